package com.valbetra.loans.shared.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.loans.shared.model.LoanAccount;

/**
 * Loan tranche validator factory.
 * <p>
 * Returned validator depends on loan account state
 */
@Singleton
public class LoanTrancheValidatorFactory {

    private final NotActiveLoanAccountTrancheValidator notActiveLoanTrancheValidator;
    private final ActiveLoanAccountTrancheValidator activeLoanTrancheValidator;

    @Inject
    public LoanTrancheValidatorFactory(NotActiveLoanAccountTrancheValidator createLoanTrancheValidator,
            ActiveLoanAccountTrancheValidator editLoanTrancheValidator) {
        // Constructor parameter names differ from the fields; the mapping is by type, not by name.
        this.notActiveLoanTrancheValidator = createLoanTrancheValidator;
        this.activeLoanTrancheValidator = editLoanTrancheValidator;
    }

    /**
     * Gets the tranches validator according to loan account state
     *
     * @return the validator
     */
    public BaseLoanTrancheValidator getLoanTrancheValidator(LoanAccount account) {
        // Active accounts may have tranches totalling less than the loan amount, while inactive
        // ones must match it exactly.
        if (account.isActive()) {
            return activeLoanTrancheValidator;
        } else {
            return notActiveLoanTrancheValidator;
        }
    }
}
