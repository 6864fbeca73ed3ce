package com.valbetra.accounting.server.model;

import com.valbetra.accounting.shared.model.EntryType;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.core.shared.model.Money;

/**
 * This class associates an ledger financial resource with an amount and a entry type (debit or
 * credit).
 */
public class GLFinancialResourceAmount {

    private GLFinancialResource financialResource;
    private Money amount;
    private String predefinedFeeKey;
    private EntryType entryType;

    /**
     * Constructor.
     * 
     * @param entryType
     *            entry type
     * @param financialResource
     *            {@link GLFinancialResource}
     * @param amount
     *            any {@link Money}
     */
    public GLFinancialResourceAmount(final EntryType entryType,
            final GLFinancialResource financialResource, final Money amount) {
        // Delegates with a null fee key, so two amounts built this way match in
        // isSameGLFinancialResource only if their resource and entry type also match.
        this(entryType, financialResource, amount, null);
    }

    /**
     * Constructor.
     * 
     * @param entryType
     *            entry type
     * @param financialResource
     *            {@link GLFinancialResource}
     * @param amount
     *            any {@link Money}
     * @param predefinedFeeKey
     *            the predefined fee key
     */
    public GLFinancialResourceAmount(final EntryType entryType,
            final GLFinancialResource financialResource, final Money amount,
            final String predefinedFeeKey) {
        this.entryType = entryType;
        this.financialResource = financialResource;
        this.amount = amount;
        this.predefinedFeeKey = predefinedFeeKey;
    }

    /**
     * Getter.
     * 
     * @return the financialResource
     */
    public GLFinancialResource getFinancialResource() {
        return financialResource;
    }

    /**
     * Setter.
     * 
     * @param financialResource
     *            the financialResource to set
     */
    public void setFinancialResource(final GLFinancialResource financialResource) {
        this.financialResource = financialResource;
    }

    /**
     * Getter.
     * 
     * @return the amount
     */
    public Money getAmount() {
        return amount;
    }

    /**
     * Setter.
     * 
     * @param amount
     *            the amount to set
     */
    public void setAmount(final Money amount) {
        this.amount = amount;
    }

    /**
     * Add this amount to the resource amount.
     * 
     * Amount will be set if previous value was null or zero, else will set the summation of the
     * amounts
     * 
     * @param amount
     *            amount to put or add
     */
    public void putOrAddAmount(final Money amount) {
        // A zero current amount is replaced, not summed, so the result takes the incoming Money as
        // it is; a null incoming amount then leaves this.amount null.
        if (this.amount == null || this.amount.isZero()) {
            this.amount = amount;
        } else {
            // Money.add returns the sum, which is stored back; the incoming amount is not changed
            // by this method.
            this.amount = this.amount.add(amount);
        }
    }

    /**
     * Getter.
     * 
     * @return the predefined fee key
     */
    public String getPredefinedFeeKey() {
        return predefinedFeeKey;
    }

    /**
     * Setter.
     * 
     * @param predefinedFeeKey
     *            the predefined fee key
     */
    public void setPredefinedFeeKey(final String predefinedFeeKey) {
        this.predefinedFeeKey = predefinedFeeKey;
    }

    /**
     * Getter.
     * 
     * Entry type (debit or credit).
     * 
     * @return the entryType
     */
    public EntryType getEntryType() {
        return entryType;
    }

    /**
     * Switches the value of the entry type from Debit to Credit or the opposite.
     */
    public void switchEntryType() {
        // Only CREDIT and DEBIT are swapped; any other constant is left as is. A null entryType
        // throws NullPointerException when the switch runs.
        switch (entryType) {
            case CREDIT:
                entryType = EntryType.DEBIT;
                break;
            case DEBIT:
                entryType = EntryType.CREDIT;
                break;
            default:
                break;
        }
    }

    /**
     * Setter.
     * 
     * Entry type (debit or credit).
     * 
     * @param entryType
     *            the entryType to set
     */
    public void setEntryType(final EntryType entryType) {
        this.entryType = entryType;
    }

    /**
     * Checks whether the embedded GL Financial Resource, its entry type and its predefined fee key
     * are the same with the ones in the passed Resource Amount object.
     * 
     * @param resourceAmount
     *            to compare this one with
     * 
     * @return true if the GL Fin Resource, the entry type and the predefined fee key are the same,
     *         false otherwise
     */
    public boolean isSameGLFinancialResource(final GLFinancialResourceAmount resourceAmount) {
        // A null argument never matches; there is no exception for it.
        if (resourceAmount == null) {
            return false;
        }

        // Resources are compared by reference, not by equals, so two equal but distinct resource
        // objects count as different.
        if (this.financialResource != resourceAmount.financialResource) {
            return false;
        }

        if (this.entryType != resourceAmount.entryType) {
            return false;
        }

        // Together with the check below, the fee keys match only when both are null or both are
        // equal strings.
        if (null != this.predefinedFeeKey) {
            if (null == resourceAmount.predefinedFeeKey) {
                return false;
            }
            if (!this.predefinedFeeKey.equals(resourceAmount.predefinedFeeKey)) {
                return false;
            }
        }

        if (null == this.predefinedFeeKey && null != resourceAmount.predefinedFeeKey) {
            return false;
        }

        return true;
    }

}
