package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.helper.BaseDateFormatter;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.dto.LoanTrancheDTO;
import com.valbetra.loans.shared.model.LoanTranche;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LoanTrancheHelper {

    /**
     * Convert a list of DTOs to list of entities.
     *
     * @param tranchesDtos list of current tranches of loan account
     * @param dateFormatter
     * @return a list of LoanTranche entities
     */
    public static ArrayList<LoanTranche> dtosToEntity(List<LoanTrancheDTO> tranchesDtos, BaseDateFormatter dateFormatter) {
        ArrayList<LoanTranche> entities = new ArrayList<>(tranchesDtos.size());
        for (LoanTrancheDTO dto : tranchesDtos) {
            LoanTranche entity = dtoToEntity(dto, dateFormatter);
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Convert a DTO to LoanTranche Entity
     *
     * @param dto
     * @param dateFormatter
     * @return LoanTranche entity
     */
    public static LoanTranche dtoToEntity(LoanTrancheDTO dto, BaseDateFormatter dateFormatter) {
        LoanTranche entity = new LoanTranche();
        updateEntityFromDto(entity, dto, dateFormatter);

        return entity;
    }

    /**
     * Copy info from a DTO to a LoanTranche entity
     *
     * @param dto
     * @param entity
     * @param dateFormatter
     */
    public static void updateEntityFromDto(LoanTranche entity, LoanTrancheDTO dto, BaseDateFormatter dateFormatter) {
        // All fields are overwritten, including the key and index, so an existing entity takes the
        // DTO's identity.
        entity.setEncodedKey(dto.getEncodedKey());
        entity.setAmount(dto.getAmount());
        // The DTO date is parsed through the formatter; entityToDto writes it back as UTC.
        entity.setExpectedDisbursementDate(dateFormatter.createDate(dto.getExpectedDisbursementDate()));
        entity.setDisbursementTransactionKey(dto.getDisbursementTransactionKey());
        entity.setIndex(dto.getIndex());
    }

    /**
     * Convert a list of entities tranches to list of DTOs tranches.
     *
     * @param entities list of current tranches of loan account
     * @param dateFormatter
     * @return a list of LoanTrancheDTOs
     */
    public static List<LoanTrancheDTO> entitiesToDtos(List<LoanTranche> entities, BaseDateFormatter dateFormatter) {
        List<LoanTrancheDTO> dtos = new ArrayList<>(entities.size());
        for (LoanTranche entity : entities) {
            LoanTrancheDTO dto = entityToDto(entity, dateFormatter);
            dtos.add(dto);
        }
        return dtos;
    }

    /**
     * Convert an entity into DTO format
     *
     * @param entity
     * @param dateFormatter
     * @return tranche in DTO format
     */
    public static LoanTrancheDTO entityToDto(LoanTranche entity, BaseDateFormatter dateFormatter) {
        LoanTrancheDTO dto = new LoanTrancheDTO();
        dto.setEncodedKey(entity.getEncodedKey());
        // The amount is rewrapped with Money.from on the way out.
        dto.setAmount(Money.from(entity.getAmount()));
        dto.setExpectedDisbursementDate(dateFormatter.createDateDTOAsUTC(entity.getExpectedDisbursementDate()));
        dto.setDisbursementTransactionKey(entity.getDisbursementTransactionKey());
        dto.setIndex(entity.getIndex());

        return dto;
    }

    /**
     * Searches the tranche matching the encoded key of the given DTO in the list of tranches.
     *
     * @param tranches    tranches
     * @param trancheDto tranche DTO to search in tranches
     * @return the tranche, if found, otherwise null
     */
    public static LoanTranche searchTranche(List<LoanTranche> tranches, LoanTrancheDTO trancheDto) {
        // A null or empty key means a new tranche, so no lookup is done and null is returned.
        if (trancheDto.getEncodedKey() != null && !trancheDto.getEncodedKey().isEmpty()) {
            return searchTranche(tranches, trancheDto.getEncodedKey());
        }
        return null;
    }

    /**
     * Searches the tranche with the given encoded key in the list of tranches.
     *
     * @param tranches    tranches
     * @param trancheKey tranche key to search
     * @return the tranche, if found, otherwise null
     */
    public static LoanTranche searchTranche(List<LoanTranche> tranches, String trancheKey) {
        for (LoanTranche tranche : tranches) {
            // The key is the receiver, so tranches without a key are skipped; a null key here
            // throws.
            if (trancheKey.equals(tranche.getEncodedKey())) {
                return tranche;
            }
        }
        return null;
    }


    /**
     * Gets the sum of amounts of tranches DTOs.
     *
     * @param tranches list of new tranches DTOs
     * @return sum of amounts of tranches
     */
    public static Money getTrancheDtosTotalAmount(List<LoanTrancheDTO> tranches) {
        // Starts at zero, so an empty list totals zero, which the tranche validators compare
        // against the loan amount.
        Money totalTranchesAmount = Money.zero();
        for (LoanTrancheDTO tranche : tranches) {
            totalTranchesAmount = totalTranchesAmount.add(tranche.getAmount());
        }
        return totalTranchesAmount;
    }

    /**
     * Gets the sum of amounts of tranches entities.
     *
     * @param tranches list of new tranches entities
     * @return sum of amounts of tranches
     */
    public static Money getTranchesTotalAmount(List<LoanTranche> tranches) {
        // Same sum as for DTOs but over entities; both validator subclasses rely on it.
        Money totalTranchesAmount = Money.zero();
        for (LoanTranche tranche : tranches) {
            totalTranchesAmount = totalTranchesAmount.add(tranche.getAmount());
        }
        return totalTranchesAmount;
    }

    /**
     * Merges an existing list of tranches with another list.
     * The new list has disbursed tranches from the original list + tranches from the new list that are not disbursed.
     *
     * @param originalTranches tranches which may contain disbursed tranches that should be preserved
     * @param newTranches new tranches to add that are not disbursed
     * @return The new list
     */
    public static ArrayList<LoanTranche> getUpdatedTranches(List<LoanTranche> originalTranches, List<LoanTranche> newTranches) {
        ArrayList<LoanTranche> newTranchesEntities = new ArrayList<>();
        // Disbursed tranches from the original list always come first, in their original order,
        // ahead of any new ones, which keeps validateDisbursedTranchesFirst passing.
        for (LoanTranche tranche : originalTranches) {
            if (tranche.isDisbursed()) {
                newTranchesEntities.add(tranche);
            }
        }
        for (LoanTranche tranche : newTranches) {
            // Disbursed entries in the new list are dropped, so disbursed tranches can only come
            // from the original list.
            if (!tranche.isDisbursed()) {
                newTranchesEntities.add(tranche);
            }
        }

        return newTranchesEntities;
    }

    /**
     * Gets the list of non disbursed tranches
     *
     * @param tranches list of all tranches
     * @return list of non disbursed tranches
     */
    public static List<LoanTranche> getNonDisbursedTranches(List<LoanTranche> tranches) {
        List<LoanTranche> nonDisbursedTranches = new ArrayList<>();
        for (LoanTranche tranche : tranches) {
            if (!tranche.isDisbursed()) {
                nonDisbursedTranches.add(tranche);
            }
        }
        return nonDisbursedTranches;
    }

    /**
     * Gets the list of disbursed tranches
     *
     * @param tranches list of all tranches
     * @return list of disbursed tranches
     */
    public static List<LoanTranche> getDisbursedTranches(List<LoanTranche> tranches) {
        List<LoanTranche> disbursedTranches = new ArrayList<>();
        for (LoanTranche tranche : tranches) {
            if (tranche.isDisbursed()) {
                disbursedTranches.add(tranche);
            }
        }
        return disbursedTranches;
    }

    /**
     * Gets the last (by chronological order) of disbursed tranches
     *
     * @param tranches list of all tranches
     * @return last disbursed tranche
     */
    public static LoanTranche getLastDisbursedTranche(List<LoanTranche> tranches) {
        LoanTranche lastDisbursedTranche = null;
        // Sorts a copy so the caller's list order is kept; a null expected date throws in the
        // comparator.
        List<LoanTranche> sortedTranches = new ArrayList<>(tranches);
        Collections.sort(sortedTranches, new Comparator<LoanTranche>() {
            @Override
            public int compare(LoanTranche t1, LoanTranche t2) {
                return t1.getExpectedDisbursementDate().compareTo(t2.getExpectedDisbursementDate());
            }
        });
        // The last disbursed tranche in date order wins; returns null if none is disbursed or the
        // list is empty.
        for (LoanTranche tranche : sortedTranches) {
            if (tranche.isDisbursed()) {
                lastDisbursedTranche = tranche;
            }
        }

        return lastDisbursedTranche;
    }

}
