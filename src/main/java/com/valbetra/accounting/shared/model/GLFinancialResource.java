package com.valbetra.accounting.shared.model;

import static com.valbetra.accounts.shared.model.ProductType.LOAN;
import static com.valbetra.accounts.shared.model.ProductType.SAVINGS;

import com.valbetra.accounts.shared.model.ProductType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The financial GL resources that are allowed to be used in accounting rules.
 *
 */
@SuppressWarnings("nls")
public enum GLFinancialResource {

    /**
     * GL resource used in loans. Usually you want for all of this accounts the balance to be equals
     * to outstanding loans.
     */
    PORTFOLIO_CONTROL(LOAN),

    /**
     * GL resource used in loans. Has the balance increased by loan disbursements and decreased by
     * write-offs. Usually situated on the liability side of the balance sheet.
     */
    FUND_SOURCE(LOAN),

    /**
     * GL resource used in loans. Has the balance increased by write offs. Usually situated
     * on the asset side of the balance sheet.
     */
    WRITE_OFF_EXPENSE(LOAN),

    /**
     * GL resource used in loans. Has the balance increased by interest entries. Usually situated
     * on the income side of the balance sheet.
     */
    INTEREST_INCOME(LOAN),

    /**
     * GL resource used in loans and savings. Has the balance increased by taxes payable. Usually situated on the liability side
     * of the balance sheet.
     */
    TAXES_PAYABLE(LOAN, SAVINGS),

    /**
     * GL resource used in loans and saving. Has the balance increased by received fees. Usually situated on the
     * income side of the balance sheet.
     */
    FEE_INCOME(LOAN, SAVINGS),

    /**
     * GL resource used in loans. Has the balance increased by recived penalties. Usually situated on the
     * income side of the balance sheet.
     */
    PENALTY_INCOME(LOAN),

    /**
     * GL resource used in loans. Has the balance increased by new disbursements
     */
    INTEREST_RECEIVABLE(LOAN),

    /**
     * GL resource used in loans. Has the balance increased by new disbursements
     */
    FEE_RECEIVABLE(LOAN),

    /**
     * GL resource used in loans. Has the balance increased by new disbursements
     */
    PENALTY_RECEIVABLE(LOAN),

    /**
     * GL resource used in loans. Has the balance increased by unpaid taxes.
     */
    TAXES_RECEIVABLE(LOAN),

    /**
     * GL resource used in loans. Used as an asset to balance deferred interest income
     */
    DEFERRED_INTERESTS_INCOME(LOAN),

    /**
     * GL resource used in loans. Used as an asset to balance deferred fees income
     */
    DEFERRED_FEE_INCOME(LOAN),

    /**
     * The GL resource used in loans. Used as a liability to balance deferred taxes.
     */
    DEFERRED_TAXES(LOAN),

    /**
     * The GL resource used in savings. Used to balance deposits/withdrawals.
     */
    DEPOSIT_REFERENCE(SAVINGS),

    /**
     * The GL resource used in savings. Used as the asset account.
     */
    SAVINGS_CONTROL(SAVINGS),

    /**
     * The GL resource used in savings. Used as the income account.
     */
    INTEREST_EXPENSE(SAVINGS),

    /**
     * The GL resource used in savings. Used as the asset account.
     */
    INTEREST_PAYABLE(SAVINGS),

    /**
     * The GL resource used in savings. Used as the asset account for overdrafts.
     */
    OVERDRAFT_PORTFOLIO_CONTROL(SAVINGS),

    /**
     * The GL resource used in savings. Used as the income account for overdraft interest.
     */
    OVERDRAFT_INTEREST_INCOME(SAVINGS),

    /**
     * The GL resource used in savings. Used as the write off account in overdrafts.
     */
    OVERDRAFT_WRITE_OFF_EXPENSE(SAVINGS),

    /**
     * The GL resource used in savings. Has the balance increased by new overdraft interest accruals.
     */
    OVERDRAFT_INTEREST_RECEIVABLE(SAVINGS),

    /**
     * The GL resource that is used in intr-branch transfers.
     */
    INTER_BRANCH_TRANSFER(LOAN, SAVINGS);

    /**
     * The product types this GL resource can be used with.
     */
    private List<ProductType> productTypes;

    /**
     * Constructor
     *
     * @param productTypes as what product types can be used this GL resource
     */
    GLFinancialResource(final ProductType... productTypes) {
        // Guards against an explicit null array being passed, so getProductTypes never returns
        // null.
        if (productTypes == null) {
            this.productTypes = new ArrayList<>();
        } else {
            // Arrays.asList gives a fixed-size list backed by the varargs array, so callers cannot
            // add or remove product types through the getter.
            this.productTypes = Arrays.asList(productTypes);
        }

    }

    public List<ProductType> getProductTypes() {
        return productTypes;
    }

    public boolean isOverdraftResource() {
        // Builds a new list on each call; the check is membership in the four overdraft constants
        // only, not a check of the name prefix.
        return getOverdraftResources().contains(this);
    }

    public static List<GLFinancialResource> getOverdraftResources() {
        // A new resource that belongs with overdrafts must be added here too, or
        // isOverdraftResource will return false for it.
        return Arrays.asList(OVERDRAFT_INTEREST_RECEIVABLE, OVERDRAFT_INTEREST_INCOME, OVERDRAFT_PORTFOLIO_CONTROL,
        		OVERDRAFT_WRITE_OFF_EXPENSE);
    }

    public static List<GLFinancialResource> getTaxesResources() {
        // TAXES_PAYABLE, TAXES_RECEIVABLE and DEFERRED_TAXES make up the taxes group;
        // DEFERRED_TAXES is also the one returned by getDefferedTaxesResource.
        return Arrays.asList(TAXES_PAYABLE, TAXES_RECEIVABLE, DEFERRED_TAXES);
    }

    public static List<GLFinancialResource> getFuturePaymentsResources() {
        // Holds only deferred interest income; DEFERRED_FEE_INCOME and DEFERRED_TAXES are not in
        // this group.
        return Arrays.asList(DEFERRED_INTERESTS_INCOME);
    }

    /**
     * return {@link GLFinancialResource#DEFERRED_TAXES}
     * 
     * @return the deffered taxes
     */
    public static GLFinancialResource getDefferedTaxesResource() {
        return DEFERRED_TAXES;
    }
    
    /**
     * return {@link GLFinancialResource#DEFERRED_FEE_INCOME}
     * 
     * @return the deffered fee income
     */
    public static GLFinancialResource getDefferedFeeIncomeResource() {
        return DEFERRED_FEE_INCOME;
    }

    /**
     * Returns the interest resources.
     */
    @SuppressWarnings("null")
    public static List<GLFinancialResource> getInterestResources() {
        // Mixes a loan resource pair with the savings resource INTEREST_PAYABLE, so this list
        // spans both product types.
        return Arrays.asList(INTEREST_INCOME, INTEREST_RECEIVABLE, INTEREST_PAYABLE);
    }

    /**
     * Returns whether the resource is {@link #INTER_BRANCH_TRANSFER}.
     */
    public boolean isInterBranchTransferResource() {
        return this == INTER_BRANCH_TRANSFER;
    }

    /**
     * get the possible resource names for non investor customers, when find out the account this
     * transaction is booked to
     *
     * @return the possible resource names for non investor customers
     */
    public static List<GLFinancialResource> getNonInvestorFundsResources() {
        // PORTFOLIO_CONTROL and TAXES_PAYABLE are the candidate resources tried when finding the
        // booking account for a non-investor customer.
        return Arrays.asList(PORTFOLIO_CONTROL, TAXES_PAYABLE);
    }

}
