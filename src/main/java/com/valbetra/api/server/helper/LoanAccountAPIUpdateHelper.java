package com.valbetra.api.server.helper;

import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;

import java.math.BigDecimal;

import org.apache.commons.collections.CollectionUtils;

/**
 * Class containing code used for updating loan accounts via API
 */
public class LoanAccountAPIUpdateHelper {

    private LoanAccountAPIUpdateHelper() {}

    /**
     * Updates interest commission of the loan
     * 
     * 
     * @param apiLoanAccount - API accounts
     * @param oldLoanAccount - existing account in database
     * @param newAccount - new loan account after update
     */
    public static void updateInterestCommission(final LoanAccount apiLoanAccount,
            final LoanAccount oldLoanAccount, final LoanAccount newAccount) {

        final BigDecimal apiInterestCommission = apiLoanAccount.getInterestCommission();
        final BigDecimal oldInterestCommission = oldLoanAccount.getInterestCommission();

        // A null in the API request means "keep the stored value"; it cannot clear the commission.
        final BigDecimal interestCommission = apiInterestCommission != null ? apiInterestCommission
                : oldInterestCommission;

        newAccount.setInterestCommission(interestCommission);
    }

    /**
     * Creates a basic copy of the loan account
     * 
     * @param apiLoanAccount the API loan account
     * @param originalLoanAccount the original loan account to copy from
     * @param loanProduct the product of the loan account
     * 
     * @return the new basic copy of loan account
     */
    public static LoanAccount createBasicLoanAccount(final LoanAccount apiLoanAccount,
            final LoanAccount originalLoanAccount, final LoanProduct loanProduct) {

        // Only the fields set below are carried over; anything else on the new account keeps the
        // LoanAccount defaults.
        final LoanAccount newAccount = new LoanAccount(apiLoanAccount.getId());
        newAccount.setProductTypeKey(apiLoanAccount.getProductTypeKey());
        newAccount.setLoanName(apiLoanAccount.getLoanName());
        newAccount.setLoanAmount(apiLoanAccount.getLoanAmount());
        newAccount.setRepaymentInstallments(apiLoanAccount.getRepaymentInstallments());
        newAccount.setInterestRate(apiLoanAccount.getInterestRate());
        newAccount.setRepaymentPeriodCount(apiLoanAccount.getRepaymentPeriodCount());
        newAccount.setRepaymentPeriodUnit(apiLoanAccount.getRepaymentPeriodUnit());
        newAccount.setGracePeriod(apiLoanAccount.getGracePeriod());
        newAccount.setFirstRepaymentDate(apiLoanAccount.getFirstRepaymentDate());
        newAccount.setGuarantees(apiLoanAccount.getGuarantees());
        // Branch always comes from the stored account; the API value is ignored.
        newAccount.setAssignedBranchKey(originalLoanAccount.getAssignedBranchKey());

        // Null or empty fixed days in the request keep the stored days, so the list cannot be
        // cleared through the API.
        if (CollectionUtils.isEmpty(apiLoanAccount.getFixedDaysOfMonth())) {
            newAccount.setFixedDaysOfMonth(originalLoanAccount.getFixedDaysOfMonth());
        } else {
            newAccount.setFixedDaysOfMonth(apiLoanAccount.getFixedDaysOfMonth());
        }

        // With no rate in the request, the stored rate is kept only when the product calculates
        // penalties; with NONE it stays unset.
        if (apiLoanAccount.getPenaltyRate() != null) {
            newAccount.setPenaltyRate(apiLoanAccount.getPenaltyRate());
        } else if (loanProduct.getLoanPenaltyCalculationMethod() != LoanPenaltyCalculationMethod.NONE) {
            newAccount.setPenaltyRate(originalLoanAccount.getPenaltyRate());
        }

        String notes = apiLoanAccount.getNotes() == null ? originalLoanAccount.getNotes()
                : apiLoanAccount.getNotes();
        newAccount.setNotes(notes);

        return newAccount;
    }

    /**
     * Copies the principal payment settings from the original loan account
     * 
     * @param oldLoanAccount the original loan account to copy from
     * @param newAccount the new loan account
     */
    public static void updatePaymentSettings(final LoanAccount oldLoanAccount,
            final LoanAccount newAccount) {
        newAccount.setPrincipalPaymentSettings(oldLoanAccount.getPrincipalPaymentSettings());
    }
}
