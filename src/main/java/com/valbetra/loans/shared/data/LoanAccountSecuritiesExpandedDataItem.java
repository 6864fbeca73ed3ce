/*
 * Holds a loan account's guarantor and asset entries, each paired with its own custom-field list,
 * on top of the inherited base data.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.model.CustomField;

import java.util.List;

public class LoanAccountSecuritiesExpandedDataItem extends BaseLoanAccountSecuritiesExpandedDataItem {

    /**
     * Guarantors and assets share the LoanAccountGuarantyDataItem type and are told apart only by
     * their field; all four lists stay null until set.
     */
    private List<LoanAccountGuarantyDataItem> loanGuarantors;
    private List<CustomField> loanGuarantorCustomFields;
    private List<LoanAccountGuarantyDataItem> loanAssets;
    private List<CustomField> loanAssetCustomFields;

    public List<LoanAccountGuarantyDataItem> getLoanGuarantorsDataItems() {
        return loanGuarantors;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setLoanGuarantorsDataItems(List<LoanAccountGuarantyDataItem> loanGuarantors) {
        this.loanGuarantors = loanGuarantors;
    }

    public List<LoanAccountGuarantyDataItem> getLoanAssetsDataItems() {
        return loanAssets;
    }

    public void setLoanAssetsDataItems(List<LoanAccountGuarantyDataItem> loanAssets) {
        this.loanAssets = loanAssets;
    }

    public List<CustomField> getLoanAssetCustomFields() {
        return loanAssetCustomFields;
    }

    /**
     * Replaces only the asset custom fields; guarantor custom fields stay separate.
     */
    public void setLoanAssetCustomFields(List<CustomField> loanAssetCustomFields) {
        this.loanAssetCustomFields = loanAssetCustomFields;
    }

    public List<CustomField> getLoanGuarantorCustomFields() {
        return loanGuarantorCustomFields;
    }

    public void setLoanGuarantorCustomFields(List<CustomField> loanGuarantorCustomFields) {
        this.loanGuarantorCustomFields = loanGuarantorCustomFields;
    }
}
