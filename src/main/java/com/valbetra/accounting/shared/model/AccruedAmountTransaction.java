/*
 * Wraps an accrued amount so that it can be handled as a FinancialTransaction. The constructor
 * fixes the accrued amount type, and setters supply the product key, product type, branch, entry
 * date and the AccruedAmount, whose money becomes the transaction amount. getType builds a fresh
 * AccuredAmountTransactionType from productType and the accrued amount type. isReversal and
 * getParentAccountType both go through getType or productType, so those values must be set before
 * they are called. Most other interface members return null or false, or ignore their argument.
 */
package com.valbetra.accounting.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccruedAmount;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.PredefinedFeeAmount;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionAmounts;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.accounts.shared.model.TransactionType;
import com.valbetra.core.shared.model.FinancialTransaction;
import com.valbetra.core.shared.model.Money;

import java.util.Date;
import java.util.List;

/**
 * An object that holds all the necessary information for an accrued amount.
 */
public class AccruedAmountTransaction implements FinancialTransaction {

    /** product key */
    private String productKey;

    /**
     * getParentAccountType dereferences this field, and getType copies it into each type object it
     * builds.
     */
    private ProductType productType;

    private String branchKey;

    /** entry date */
    Date entryDate;

    /** accrued amount */
    AccruedAmount accruedAmount;

    /** accrued amount transaction type */
    AccuredAmountTransactionType.AccuredAmountType accuredAmountType;

    /**
     * The accrued amount type has no setter, so it is fixed for the object's lifetime. If it is
     * null, isReversal fails when it dereferences the type through getType.
     */
    public AccruedAmountTransaction(final AccuredAmountTransactionType.AccuredAmountType accuredAmountType) {
        this.accuredAmountType = accuredAmountType;
    }

    /**
     * This transaction holds no predefined fees: this getter returns null and the setter below
     * discards its list.
     */
    @Override
    public List<PredefinedFeeAmount> getPredefinedFeeAmounts() {
        return null;
    }

    @Override
    public void setPredefinedFeeAmounts(final List<PredefinedFeeAmount> predefinedFeeAmounts) {
    }

    @Override
    public PredefinedFee getPredefinedFee() {
        return null;
    }

    @Override
    public Money getAmount() {
        // Delegates to the stored AccruedAmount, so setAccruedAmount must be called first or this
        // throws NullPointerException. getTransactionAmounts has the same requirement because it
        // calls this method twice.
        return accruedAmount.getAmount();
    }

    @Override
    public Money getBalance() {
        return null;
    }

    @Override
    public String getBranchKey() {
        return branchKey;
    }

    public void setBranchKey(final String branchKey) {
        this.branchKey = branchKey;
    }

    @Override
    public String getCentreKey() {
        return null;
    }

    @Override
    public String getComment() {
        return null;
    }

    @Override
    public void setComment(final String comment) {
    }

    @Override
    public TransactionDetails getDetails() {
        return null;
    }

    @Override
    public String getEncodedKey() {
        return null;
    }

    @Override
    public String getParentAccountKey() {
        return null;
    }

    @Override
    public Account.Type getParentAccountType() {
        // The account type comes from the product type, not from a parent account, so it throws
        // NullPointerException until setProductType has been called.
        return getProductType().getAccountType();
    }

    @Override
    public Date getCreationDate() {
        return null;
    }

    @Override
    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(final Date entryDate) {
        this.entryDate = entryDate;
    }

    @Override
    public Long getTransactionId() {
        return null;
    }

    @Override
    public String getUserKey() {
        return null;
    }

    @Override
    public void setUserKey(final String userKey) {
    }

    @Override
    public String getTillKey() {
        return null;
    }

    @Override
    public void setTillKey(final String tillKey) {
    }

    @Override
    public String getReversalTransactionKey() {
        return null;
    }

    @Override
    public boolean isReversal() {
        // Follows the accrued amount type, so ACCRUED_TRANSACTION_ADJUSTMENT reports the same
        // flag as getType().isReversal().
        return getType().isReversal();
    }

    @Override
    public boolean wasReversed() {
        return false;
    }

    @Override
    public Money getOriginalAmount() {
        return null;
    }

    @Override
    public String getOriginalCurrencyCode() {
        return null;
    }

    @Override
    public String getProductTypeKey() {
        // The interface's product type key is the productKey field, which is set only through
        // setProductTypeKey.
        return productKey;
    }

    public void setProductTypeKey(final String productKey) {
        this.productKey = productKey;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public AccruedAmount getAccruedAmount() {
        return accruedAmount;
    }

    public void setAccruedAmount(AccruedAmount accruedAmount) {
        this.accruedAmount = accruedAmount;
    }

    @Override
    public TransactionType getType() {
        // A new type object is built on every call, so no instance is shared. A later
        // setProductType call is reflected in later results but not in objects that were already
        // returned.
        AccuredAmountTransactionType accuredAmountTransactionType = new AccuredAmountTransactionType();
        accuredAmountTransactionType.setProductType(productType);
        accuredAmountTransactionType.setAccuredAmountType(accuredAmountType);
        return accuredAmountTransactionType;
    }

    @Override
    public TransactionAmounts getTransactionAmounts() {
        // The amount and the interest amount both hold the accrued money. For example, an accrued
        // amount of 12.50 gives 12.50 in both fields.
        TransactionAmounts transactionAmounts = new TransactionAmounts();
        transactionAmounts.setAmount(getAmount());
        transactionAmounts.setInterestAmount(getAmount());
        return transactionAmounts;
    }
}
