package com.valbetra.accounting.shared.model;

import static com.valbetra.accounts.shared.model.ProductType.LOAN;
import static com.valbetra.accounts.shared.model.ProductType.SAVINGS;

import com.valbetra.accounts.shared.model.ProductType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Possible actions that can be accounted in the accounting
 */
@SuppressWarnings("nls")
public enum FinancialAction {

    /*
     * loan
     */
    LOAN_DISBURSAL(LOAN),

    /*
     * loan
     */
    PRINCIPAL_PAID(LOAN),

    /*
     * loan saving
     */
    INTEREST_PAID(LOAN, SAVINGS),

    /*
     * loan saving
     */
    TAXES_PAID(LOAN, SAVINGS),

    /*
     * saving
     */
    LOAN_REPAID(SAVINGS),

    /*
     * saving
     */
    LOAN_FUNDED(SAVINGS),

    /*
     * loan
     */
    DEFERRED_INTEREST_PAID(LOAN),

    /*
     * loan
     */
    DEFERRED_TAXES_PAID(LOAN),

    /*
     * loan saving
     */
    FEE_PAID(LOAN, SAVINGS),

    /*
     * loan
     */
    DEFERRED_AMORTIZED_FEE_PAID(LOAN),

    /*
     * loan
     */
    DEFERRED_AMORTIZED_FEE_APPLIED(LOAN),

    /*
     * loan
     */
    PENALTY_PAID(LOAN),

    /*
     * loan
     */
    PRINCIPAL_WRITE_OFF(LOAN),

    /*
     * loan
     */
    INTEREST_WRITE_OFF(LOAN),

    /*
     * loan
     */
    TAXES_WRITE_OFF(LOAN),

    /*
     * loan
     */
    FEE_WRITE_OFF(LOAN),

    /*
     * loan
     */
    PENALTY_WRITE_OFF(LOAN),

    /*
     * loan
     */
    PAYMENT_MADE(LOAN),

    /*
     * loan
     */
    INTEREST_APPLIED(LOAN),

    /*
     * loan
     */
    CAPITALIZED_INTEREST_APPLIED(LOAN),

    /*
     * loan
     */
    TAXES_APPLIED(LOAN),

    /*
     * loan
     */
    TAXES_WITH_AMORTIZATION_APPLIED(LOAN),

    /*
     * loan
     */
    DEFERRED_INTEREST_APPLIED(LOAN),

    /*
     * loan
     */
    DEFERRED_TAXES_APPLIED(LOAN),

    /*
     * loan
     */
    FEE_APPLIED(LOAN),

    /*
     * loan
     */
    FEE_WITH_AMORTIZATION_APPLIED(LOAN),

    /*
     * loan
     */
    PENALTY_APPLIED(LOAN),

    /*
     * saving
     */
    DEPOSIT(SAVINGS),

    /*
     * saving
     */
    WITHDRAWAL(SAVINGS),

    /*
     * saving
     */
    INTEREST_ACCRUED(SAVINGS),

    /*
     * saving
     */
    OVERDRAFT_WRITE_OFF(SAVINGS),

    /*
     * saving
     */
    OVERDRAFT_WITHDRAWAL(SAVINGS),

    /*
     * saving
     */
    OVERDRAFT_PRINCIPAL_PAID(SAVINGS),

    /*
     * saving
     */
    OVERDRAFT_INTEREST_APPLIED(SAVINGS),

    /*
     * saving
     */
    OVERDRAFT_INTEREST_ACCRUED(SAVINGS),

    /*
     * saving
     */
    OVERDRAFT_FEE_APPLIED(SAVINGS),

    // Technical overdraft

    /*
     * saving
     */
    TECHNICAL_OVERDRAFT_WITHDRAWAL(SAVINGS),

    /*
     * saving
     */
    TECHNICAL_OVERDRAFT_PRINCIPAL_PAID(SAVINGS),

    /*
     * saving
     */
    TECHNICAL_OVERDRAFT_INTEREST_APPLIED(SAVINGS),

    /*
     * saving
     */
    TECHNICAL_OVERDRAFT_INTEREST_ACCRUED(SAVINGS),

    /*
     * saving
     */
    LOAN_FRACTION_SOLD(SAVINGS),

    /*
     * saving
     */
    LOAN_FRACTION_BOUGHT(SAVINGS);

    /**
     * The product types for which this action has a financial meaning
     */
    List<ProductType> productTypes = new ArrayList<>();

    /**
     * Constructor.
     */
    FinancialAction(final ProductType... productTypes) {
        // Each constant gets its own mutable list filled from the varargs; a constant declared
        // with no product types ends up with an empty list.
        Collections.addAll(this.productTypes, productTypes);
    }

}
