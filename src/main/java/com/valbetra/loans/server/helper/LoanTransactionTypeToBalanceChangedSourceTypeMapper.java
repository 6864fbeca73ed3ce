package com.valbetra.loans.server.helper;

import com.valbetra.loans.shared.model.BalanceChangedSourceType;
import com.valbetra.loans.shared.model.LoanTransactionType;

/**
 * Maps the type of a loan transaction to the source type of the balance change it makes.
 */
public final class LoanTransactionTypeToBalanceChangedSourceTypeMapper {

    private LoanTransactionTypeToBalanceChangedSourceTypeMapper() {
    }

    /**
     * @return the source type of the transaction type
     * @throws IllegalArgumentException for a type that changes no balance
     */
    public static BalanceChangedSourceType toSourceType(LoanTransactionType type) {
        // A null type throws a NullPointerException at the switch, not the
        // IllegalArgumentException below.
        switch (type) {
            case REPAYMENT:
                return BalanceChangedSourceType.REPAYMENT;
            // The two enums spell this constant differently, so a mapping by name would not find
            // it.
            case DISBURSMENT:
                return BalanceChangedSourceType.DISBURSEMENT;
            case TRANSFER:
                return BalanceChangedSourceType.TRANSFER;
            case INTEREST_APPLIED:
                return BalanceChangedSourceType.INTEREST_APPLIED;
            case INTEREST_RATE_CHANGED:
                return BalanceChangedSourceType.INTEREST_RATE_CHANGED;
            case TERMS_CHANGED:
                return BalanceChangedSourceType.TERMS_CHANGED;
            case TAX_RATE_CHANGED:
                return BalanceChangedSourceType.TAX_RATE_CHANGED;
            // Every type not listed above ends here, including any constant added to the enum
            // later.
            default:
                throw new IllegalArgumentException("No balance changed source type for " + type);
        }
    }
}
