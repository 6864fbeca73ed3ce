package com.valbetra.accounting.server.model;

import com.valbetra.accounting.server.helper.InterBranchTransferTransactionAccountingHelper;
import com.valbetra.accounting.shared.model.EntryType;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.core.shared.model.Money;

/**
 *
 * Holds a {@link GLFinancialResource} as well as the monetary amount that should be applied to it
 *
 */
public class GLFinancialResourceAmount {

    private GLFinancialResource financialResource;
    private Money amount;
    private String predefinedFeeKey;
    private EntryType entryType;

    /*
     * Inter-branch transfer related properties. This object is populated with that data if there is an
     * interBranchTransfer entry.
     */
    private boolean isInterBranchTransferEntry = false;
    private boolean isAffectedByInterBranchTransfers = false;
    private InterBranchTransferTransactionAccountingHelper.InterBranchTransferType interBranchTransferType;

    /**
     * Constructor with {@link GLFinancialResource} and the {@link Money} that should be applied to
     * it.
     * 
     * @param financialResource
     * @param amount
     */
    public GLFinancialResourceAmount(GLFinancialResource financialResource, Money amount) {

        // Delegates with a null entry type and a null fee key, so switchEntryType cannot be used
        // until setEntryType is called.
        this(null, financialResource, amount, null);
    }

    /**
     * Constructor with an {@link EntryType}, a {@link GLFinancialResource} and the {@link Money}
     * that should be applied to it.
     * 
     * @param entryType
     * @param financialResource
     * @param amount
     */
    public GLFinancialResourceAmount(
            EntryType entryType,
            GLFinancialResource financialResource,
            Money amount) {

        this(entryType, financialResource, amount, null);
    }

    /**
     * Constructor with an {@link EntryType}, a {@link GLFinancialResource}, It's {@link Money}
     * amount and a <i>predefinedFeeKey</i>.
     * 
     * @param entryType
     * @param financialResource
     * @param amount
     * @param predefinedFeeKey
     */
    public GLFinancialResourceAmount(
            EntryType entryType,
            GLFinancialResource financialResource,
            Money amount,
            String predefinedFeeKey) {

        this.entryType = entryType;
        this.financialResource = financialResource;
        this.amount = amount;
        this.predefinedFeeKey = predefinedFeeKey;
    }

    /**
     * @return the financialResource
     */
    public GLFinancialResource getFinancialResource() {

        return financialResource;
    }

    /**
     * @param financialResource the financialResource to set
     */
    public void setFinancialResource(GLFinancialResource financialResource) {

        this.financialResource = financialResource;
    }

    /**
     * Returns the {@link #amount} associated with this object.
     * 
     * @return
     */
    public Money getAmount() {
        return amount;
    }

    /**
     * Sets the {@link #amount} for this object.
     * 
     * @param amount
     */
    public void setAmount(Money amount) {
        this.amount = amount;
    }

    /**
     * Adds an amount. If {@link #amount} has not been set or it has a zero value then it overrides
     * the previous value with the supplied.
     * 
     * @param amount
     */
    public void putOrAddAmount(Money amount) {

        // A null or zero amount is replaced outright rather than added to, so the first non-zero
        // amount needs no existing value. A zero stored amount is dropped in favour of the
        // supplied one, which may itself be null.
        if (this.amount == null || this.amount.isZero()) {
            this.amount = amount;
        } else {
            // Otherwise the sum is built through Money.add and the result is stored in place of
            // the old amount.
            this.amount = this.amount.add(amount);
        }
    }

    public String getPredefinedFeeKey() {
        return predefinedFeeKey;
    }

    public void setPredefinedFeeKey(String predefinedFeeKey) {
        this.predefinedFeeKey = predefinedFeeKey;
    }

    public EntryType getEntryType() {
        return entryType;
    }

    public void switchEntryType() {
        // Throws NullPointerException when no entry type was set, for example after the
        // two-argument constructor.
        this.entryType = entryType.switchType();
    }

    public void setEntryType(EntryType entryType) {
        this.entryType = entryType;
    }

    /**
     * Compares if two {@link GLFinancialResourceAmount} have the same {@link GLFinancialResource},
     * entry type and predefined fee key.
     * 
     * @param resourceAmount
     */
    public boolean isSameGLFinancialResource(GLFinancialResourceAmount resourceAmount) {

        if (resourceAmount == null) {
            return false;
        }
        // Resources are compared by reference, not equals, so two equal but distinct
        // GLFinancialResource instances count as different.
        if (this.financialResource != resourceAmount.financialResource) {
            return false;
        }
        // Entry types are compared with != as well, so two null entry types match here.
        if (this.entryType != resourceAmount.entryType) {
            return false;
        }
        // Fee keys must both be null or be equal strings. This block handles a non-null own key,
        // and the check after it rejects a null own key paired with a non-null other key.
        if (this.predefinedFeeKey != null) {
            if (resourceAmount.predefinedFeeKey == null) {
                return false;
            } else if (!this.predefinedFeeKey.equals(resourceAmount.predefinedFeeKey)) {
                return false;
            }
        }
        if (this.predefinedFeeKey == null && resourceAmount.predefinedFeeKey != null) {
            return false;
        }
        return true;
    }

    public boolean isInterBranchTransferEntry() {
        return isInterBranchTransferEntry;
    }

    public void setIsInterBranchTransferEntry(boolean isInterBranchTransferEntry) {
        this.isInterBranchTransferEntry = isInterBranchTransferEntry;
    }

    public boolean isAffectedByInterBranchTransfers() {
        return isAffectedByInterBranchTransfers;
    }

    public void setIsAffectedByInterBranchTransfers(boolean isAffectedByInterBranchTransfers) {
        this.isAffectedByInterBranchTransfers = isAffectedByInterBranchTransfers;
    }

    public InterBranchTransferTransactionAccountingHelper.InterBranchTransferType getInterBranchTransferType() {
        return interBranchTransferType;
    }

    public void setInterBranchTransferType(
            InterBranchTransferTransactionAccountingHelper.InterBranchTransferType interBranchTransferType) {
        this.interBranchTransferType = interBranchTransferType;
    }
}
