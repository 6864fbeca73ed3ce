/*
 * Presents an accrued amount as a FinancialTransaction, so an accrual can be handled as a
 * transaction. The accrual type is fixed at construction, and the caller sets the accrued amount,
 * product type, product key, branch key and entry date through setters. getAmount,
 * getParentAccountType, getType and getTransactionAmounts read these fields when called. Many
 * other interface members return null or false, or ignore their argument.
 */
package com.valbetra.accounting.server.model;

import com.valbetra.accounting.shared.model.AccuredAmountTransactionType;
import com.valbetra.accounts.server.model.AccruedAmount;
import com.valbetra.accounts.shared.model.Account;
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
 * Financial transaction built from an accrued amount.
 *
 */
public class AccruedAmountTransaction implements FinancialTransaction {

    private String productKey;
    private ProductType productType;
    private String branchKey;
    private Date entryDate;
    /**
     * Source of the transaction amount; getAmount and getTransactionAmounts dereference it, so it
     * must be set before either is called or a NullPointerException follows.
     */
    private AccruedAmount accruedAmount;
    /**
     * Set only by the constructor and copied into every type object that getType builds.
     */
    private AccuredAmountTransactionType.AccuredAmountType accuredAmountType;

    public AccruedAmountTransaction(AccuredAmountTransactionType.AccuredAmountType accuredAmountType) {
        this.accuredAmountType = accuredAmountType;
    }

    @Override
    public List<PredefinedFeeAmount> getPredefinedFeeAmounts() {
        return null;
    }

    @Override
    public void setPredefinedFeeAmounts(List<PredefinedFeeAmount> predefinedFeeAmounts) {

    }

    @Override
    public PredefinedFee getPredefinedFee() {
        return null;
    }
    
    @Override
    public Money getAmount() {
        // Reads the accrued amount at call time, so a later setAccruedAmount changes what this
        // returns.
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
    
    public void setBranchKey(String branchKey) {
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
    public void setComment(String comment) {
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
        // Derives the account type from the product type, so setProductType must be called first
        // or this throws a NullPointerException.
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
    
    public void setEntryDate(Date entryDate) {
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
    public void setUserKey(String userKey) {
    }

    @Override
    public String getTillKey() {
        return null;
    }

    @Override
    public void setTillKey(String tillKey) {

    }

    @Override
    public String getReversalTransactionKey() {
        return null;
    }

    @Override
    public boolean isReversal() {
        return false;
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
        return productKey;
    }
    
    public void setProductTypeKey(String productKey) {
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
        // Builds a fresh type object on each call from the current product type and the
        // constructor's accrual type, so separate calls never share an instance.
        AccuredAmountTransactionType accuredAmountTransactionType = new AccuredAmountTransactionType();
        accuredAmountTransactionType.setProductType(productType);
        accuredAmountTransactionType.setAccuredAmountType(accuredAmountType);
        return accuredAmountTransactionType;
    }
    
    @Override
    public TransactionAmounts getTransactionAmounts() {
        Money amount = getAmount();
        TransactionAmounts transactionAmounts = new TransactionAmounts();        
        // The overall amount is the accrual's magnitude whatever its sign, while the sign chooses
        // which interest bucket holds it.
        transactionAmounts.setAmount(amount.absValue());
        // Zero takes this branch, so an empty accrual is recorded as regular interest. For an
        // accrual of 5, both the amount and the interest amount are 5. For an accrual of -5, the
        // amount is 5 and the overdraft interest amount is 5 after the sign change.
        if (amount.isPositiveOrZero()) {
            transactionAmounts.setInterestAmount(amount);
        } else {
            // A negative accrual is recorded as overdraft interest
            transactionAmounts.setOverdraftInterestAmount(amount.changeSign());
        }
        // Only one of the two interest fields is set on the returned object.
        return transactionAmounts;
    }

}
