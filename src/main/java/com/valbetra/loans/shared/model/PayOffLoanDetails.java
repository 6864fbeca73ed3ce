package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.TransactionMethod;
import com.valbetra.core.shared.model.BaseTransactionDetails;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Data Transfer Object for preparing and transporting data for doing a pay off loan operation
 * 
 */
public class PayOffLoanDetails extends BaseTransactionDetails implements HasCustomFields, Serializable {

    private static final long serialVersionUID = -7608773539584976553L;

    /**
     * The amount types that are adjustable in a pay off operation
     */
    public static List<RepaymentAllocationElement> ADJUSTABLE_AMOUNTS = Arrays.asList(RepaymentAllocationElement.FEE,
            RepaymentAllocationElement.INTEREST, RepaymentAllocationElement.PENALTY);

    /**
     * Keyed by element; setting the same element twice keeps only the last amount, and storing
     * null reads back as zero.
     */
    private Map<RepaymentAllocationElement, Money> amountsToBePaid = new HashMap<RepaymentAllocationElement, Money>();

    private String comments;


    private TransactionMethod transactionMethod;

    private List<CustomFieldValue> customFieldValues = new ArrayList<CustomFieldValue>();



    /**
     * Gets the user generated comments for this action
     */
    public String getComments() {
        return comments;
    }

    /**
     * Sets the user generated comments for this action
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Gets the interest amount that will be paid off as part of this pay off action, or zero if none was set
     */
    public Money getInterestPaid() {
        Money interestPaid = amountsToBePaid.get(RepaymentAllocationElement.INTEREST);
        // A missing entry and a null entry both read as zero, so callers never need a null check.
        return interestPaid == null ? Money.zero() : interestPaid;
    }

    /**
     * Sets the interest amount that will be paid off as part of this pay off action
     */
    public void setInterestPaid(Money interestPaid) {
        amountsToBePaid.put(RepaymentAllocationElement.INTEREST, interestPaid);
    }

    /**
     * Gets the fees amount that will be paid off as part of this pay off action, or zero if none was set
     */
    public Money getFeesPaid() {
        Money feesPaid = amountsToBePaid.get(RepaymentAllocationElement.FEE);
        return feesPaid == null ? Money.zero() : feesPaid;
    }

    /**
     * Sets the fees amount that will be paid off as part of this pay off action
     */
    public void setFeesPaid(Money feesPaid) {
        amountsToBePaid.put(RepaymentAllocationElement.FEE, feesPaid);
    }

    /**
     * Gets the penalty amount that will be paid off as part of this pay off action, or zero if none was set
     */
    public Money getPenaltyPaid() {
        Money penaltyPaid = amountsToBePaid.get(RepaymentAllocationElement.PENALTY);
        return penaltyPaid == null ? Money.zero() : penaltyPaid;
    }

    /**
     * Sets the penalty amount that will be paid off as part of this pay off action
     */
    public void setPenaltyPaid(Money penaltyPaid) {
        amountsToBePaid.put(RepaymentAllocationElement.PENALTY, penaltyPaid);
    }

    /**
     * Gets the paid amount for the specified repayment element. In case there is no paid amount for the specified type
     * (the user hasn't set any amount for it), zero is returned
     */
    public Money getPaidAmount(RepaymentAllocationElement repaymentElementType) {
        // A null element throws a NullPointerException from the switch before any case is tried.
        switch (repaymentElementType) {
            case FEE:
                return getFeesPaid();
            case INTEREST:
                return getInterestPaid();
            case PENALTY:
                return getPenaltyPaid();
            default:
                // Principal and any other element outside FEE, INTEREST and PENALTY are rejected
                // rather than read as zero.
                throw new RuntimeException("Unsupported element for pay off loan: " + repaymentElementType);
        }
    }


    /**
     * Gets the method in which the transaction was created.
     */
    public TransactionMethod getTransactionMethod() {
        return transactionMethod;
    }

    /**
     * Sets the method in which the transaction was created.
     */
    public void setTransactionMethod(TransactionMethod transactionMethod) {
        this.transactionMethod = transactionMethod;
    }

    /**
     * Gets the custom field values for the custom fields used when doing this pay off.
     */
    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        // Returns the live list, so changes by the caller change this object; it starts empty, not
        // null.
        return customFieldValues;
    }

    /**
     * Sets the custom field values for the custom fields used when doing this pay off.
     */
    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        // Stores the list as given, null included, which replaces the empty default.
        this.customFieldValues = customFieldValues;
    }

}
