package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.helper.BaseDateFormatter;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.dto.LoanTrancheDTO;
import com.valbetra.loans.shared.model.LoanTranche;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Converts loan tranches between entities and DTOs and answers list queries. All methods are
 * static and keep the input order.
 */
public class LoanTrancheHelper {

    public static ArrayList<LoanTranche> dtosToEntity(List<LoanTrancheDTO> tranchesDtos, BaseDateFormatter dateFormatter) {

        // Presized to the input size. The entities are built in the same order as the DTOs.
        ArrayList<LoanTranche> entities = new ArrayList<>(tranchesDtos.size());
        for (LoanTrancheDTO dto : tranchesDtos) {
            LoanTranche entity = dtoToEntity(dto, dateFormatter);
            entities.add(entity);
        }

        return entities;
    }

    public static LoanTranche dtoToEntity(LoanTrancheDTO dto, BaseDateFormatter dateFormatter) {
        LoanTranche entity = new LoanTranche();
        updateEntityFromDto(entity, dto,  dateFormatter);
        return entity;
    }

    public static void updateEntityFromDto(LoanTranche entity, LoanTrancheDTO dto, BaseDateFormatter dateFormatter) {
        // The encoded key is copied so the entity keeps the identity that searchTranche matches
        // on.
        entity.setEncodedKey(dto.getEncodedKey());
        entity.setAmount(dto.getAmount());
        // The date goes through the formatter, while entityToDto uses createDateDTOAsUTC. A round
        // trip relies on the two agreeing.
        entity.setExpectedDisbursementDate(dateFormatter.createDate(dto.getExpectedDisbursementDate()));
        entity.setDisbursementTransactionKey(dto.getDisbursementTransactionKey());
        entity.setIndex(dto.getIndex());
    }

    public static List<LoanTrancheDTO> entitiesToDtos(List<LoanTranche> entities, BaseDateFormatter dateFormatter) {
        List<LoanTrancheDTO> dtos = new ArrayList<>(entities.size());
        for (LoanTranche entity : entities) {
            LoanTrancheDTO dto = entityToDto(entity, dateFormatter);
            dtos.add(dto);
        }

        return dtos;
    }

    public static LoanTrancheDTO entityToDto(LoanTranche entity, BaseDateFormatter dateFormatter) {
        LoanTrancheDTO dto = new LoanTrancheDTO();
        dto.setEncodedKey(entity.getEncodedKey());
        // The entity amount is wrapped as Money for the DTO.
        dto.setAmount(Money.from(entity.getAmount()));
        dto.setExpectedDisbursementDate(dateFormatter.createDateDTOAsUTC(entity.getExpectedDisbursementDate()));
        dto.setDisbursementTransactionKey(entity.getDisbursementTransactionKey());
        dto.setIndex(entity.getIndex());
        return dto;
    }

    /**
     * Search the tranche by ID in the given list
     *
     * @param tranches
     *            list of tranches in which the dto will be searched
     * @param trancheDto
     *            the tranche that needs to be searched
     * @return the tranche from the list with the same ID as the dto or {@code null} if a tranche cannot be found
     */
    public static LoanTranche searchTranche(List<LoanTranche> tranches, LoanTrancheDTO trancheDto) {
        // A DTO with a null or empty key returns null without scanning, so tranches not yet saved
        // never match.
        if (trancheDto.getEncodedKey() != null && !trancheDto.getEncodedKey().isEmpty()) {
            return searchTranche(tranches, trancheDto.getEncodedKey());
        }
        return null;
    }

    /**
     * Search the tranche by ID in the given list
     *
     * @param tranches
     *            list of tranches in which the id will be searched
     * @param trancheKey
     *            the tranche id that needs to be searched
     * @return the tranche from the list with the same ID as the id or {@code null} if a tranche cannot be found
     */
    public static LoanTranche searchTranche(List<LoanTranche> tranches, String trancheKey) {
        for (final LoanTranche tranche : tranches) {
            // trancheKey must not be null. Tranches with a null key never match. If keys are
            // duplicated, the first match wins.
            if (trancheKey.equals(tranche.getEncodedKey())) {
                return tranche;
            }
        }
        return null;
    }

    /**
     * Sum of all loan tranches amount
     *
     * @param tranches
     *            the tranches to sum amounts from
     * @return total amount from all tranches
     */
    public static Money getTrancheDtosTotalAmount(List<LoanTrancheDTO> tranches) {
        // An empty list gives zero. Amounts are summed in list order.
        Money totalTranchesAmount = Money.zero();
        for (final LoanTrancheDTO tranche : tranches) {
            totalTranchesAmount = totalTranchesAmount.add(tranche.getAmount());
        }
        return totalTranchesAmount;
    }
    /**
     * Sum of all loan tranches amount
     *
     * @param tranches
     *            the tranches to sum amounts from
     * @return total amount from all tranches
     */
    public static Money getTranchesTotalAmount(List<LoanTranche> tranches) {
        Money totalTranchesAmount = Money.zero();
        for (final LoanTranche tranche : tranches) {
            totalTranchesAmount = totalTranchesAmount.add(tranche.getAmount());
        }
        return totalTranchesAmount;
    }

    /**
     * Prepares the tranches list for update. Keeps already disbursed tranches from existing list and inserts non disbursed tranches from new one
     */
    public static ArrayList<LoanTranche> getUpdatedTranches (List<LoanTranche> originalTranches, List<LoanTranche> newTranches) {
        // Disbursed originals come first, in their original order, followed by the undisbursed new
        // tranches. Disbursed entries in newTranches and undisbursed originals are both dropped.
        // Indexes are not reassigned here; use updateTranchesIndex.
        ArrayList<LoanTranche> newTranchesEntities = new ArrayList<>();
        for (final LoanTranche tranche : originalTranches) {
            if (tranche.isDisbursed()) {
                newTranchesEntities.add(tranche);
            }
        }
        for (final LoanTranche tranche : newTranches) {
            if (!tranche.isDisbursed()) {
                newTranchesEntities.add(tranche);
            }
        }
        return newTranchesEntities;
    }

    /**
     * @param tranches of loan
     * @return not disbursed loan tranches
     */
    public static List<LoanTranche> getNonDisbursedTranches (List<LoanTranche> tranches) {
        // Returns a new list; the input is left unchanged.
        List<LoanTranche> nonDisbursedTranches = new ArrayList<>();
        for (final LoanTranche tranche : tranches) {
            if (!tranche.isDisbursed()) {
                nonDisbursedTranches.add(tranche);
            }
        }
        return nonDisbursedTranches;

    }

    /**
     * @param tranches of loan
     * @return disbursed loan tranches
     */
    public static List<LoanTranche> getDisbursedTranches (List<LoanTranche> tranches) {
        List<LoanTranche> disbursedTranches = new ArrayList<>();
        for (final LoanTranche tranche : tranches) {
            if (tranche.isDisbursed()) {
                disbursedTranches.add(tranche);
            }
        }
        return disbursedTranches;

    }

    /**
     * @param tranches of loan
     * @return last disbursed loan tranche
     */
    public static LoanTranche getLastDisbursedTranche(List<LoanTranche> tranches) {
        LoanTranche lastDisbursedTranche = null;
        // Sorting a copy leaves the caller's list order unchanged. Any tranche with a null
        // expected date makes the comparison throw.
        List<LoanTranche> sortedTranches = new ArrayList<>(tranches);
        Collections.sort(sortedTranches, new Comparator<LoanTranche>() {
            @Override
            public int compare(LoanTranche t1, LoanTranche t2) {
                return t1.getExpectedDisbursementDate().compareTo(t2.getExpectedDisbursementDate());
            }
        });
        // The last disbursed tranche in date order wins. The sort is stable, so for equal dates
        // the later position in the list wins. Returns null if none is disbursed.
        for (final LoanTranche tranche : sortedTranches) {
            if (tranche.isDisbursed()) {
                lastDisbursedTranche = tranche;
            }
        }
        return lastDisbursedTranche;
    }

    /**
     * Reassigns indexes according to the current list order.
     */
    public static void updateTranchesIndex(List<LoanTranche> tranches) {
        CollectionUtils.setIndexes(tranches);
    }
}
