/*
 * Collects fee amounts with taxes for a disbursement, keyed by PredefinedFee in insertion order,
 * plus a running total for the selected fees. mergeAmounts folds another instance into this one:
 * fees present in both are summed with AmountWithTaxes.add, new fees are appended, and the other
 * instance's selected total is added to this one.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.PredefinedFee;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class DisbursementFeesAmounts implements Serializable {

    private static final long serialVersionUID = -1665030301081112829L;

    /**
     * LinkedHashMap keeps fees in first-insertion order; putting a fee that is already present
     * replaces its value but keeps its position.
     */
    private Map<PredefinedFee, AmountWithTaxes> feesAmounts = new LinkedHashMap<>();

    /**
     * Starts non-null so mergeAmounts can call add on it; setting it to null makes a later merge
     * throw NullPointerException.
     */
    private AmountWithTaxes selectedFeesTotalAmount = new AmountWithTaxes();

    /**
     * Overwrites any amount already stored for the same fee, unlike mergeAmounts, which sums the
     * two.
     */
    public void addFeesAmount(PredefinedFee fee, AmountWithTaxes amount) {
        feesAmounts.put(fee, amount);
    }

    public void mergeAmounts(DisbursementFeesAmounts disbursementFeesAmounts) {
        Map<PredefinedFee, AmountWithTaxes> feesAmountsToAdd = disbursementFeesAmounts.getFeesAmounts();

        for (PredefinedFee predefinedFee : feesAmountsToAdd.keySet()) {
            AmountWithTaxes amountToAdd = feesAmountsToAdd.get(predefinedFee);

            if (feesAmounts.containsKey(predefinedFee)) {
                AmountWithTaxes currentAmount = feesAmounts.get(predefinedFee);
                AmountWithTaxes newAmount = currentAmount.add(amountToAdd);

                feesAmounts.put(predefinedFee, newAmount);
            } else {
                feesAmounts.put(predefinedFee, amountToAdd);
            }
        }

        // Adds the other instance's total as a whole rather than recomputing it from the merged
        // map.
        selectedFeesTotalAmount = selectedFeesTotalAmount.add(disbursementFeesAmounts.getSelectedFeesTotalAmount());
    }

    public Map<PredefinedFee, AmountWithTaxes> getFeesAmounts() {
        return feesAmounts;
    }

    public AmountWithTaxes getSelectedFeesTotalAmount() {
        return selectedFeesTotalAmount;
    }

    public void setSelectedFeesTotalAmount(AmountWithTaxes selectedFeesTotalAmount) {
        this.selectedFeesTotalAmount = selectedFeesTotalAmount;
    }
}
