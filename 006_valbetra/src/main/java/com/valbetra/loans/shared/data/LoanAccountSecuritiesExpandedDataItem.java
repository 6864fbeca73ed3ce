package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.model.CustomField;

import java.io.Serializable;
import java.util.List;

/**
 * Stores data about loan account securities including loan guarantees and custom values.
 * 
 */
public class LoanAccountSecuritiesExpandedDataItem implements Serializable {

    /**
     * Fixed so serialized instances stay readable across builds of this class.
     */
    private static final long serialVersionUID = 3940578380736950361L;

    // collection of loan accounts with associate guarantors
    private List<LoanAccountGuarantyDataItem> loanGuarantors;

    // collection of guarantor custom values.
    private List<CustomField> loanGuarantorCustomFields;

    // collection of loan accounts with associated loan guarantee assets.
    private List<LoanAccountGuarantyDataItem> loanAssets;

    // collection of guarantee asset custom values.
    private List<CustomField> loanAssetCustomFields;

    /**
     * Accessor names end in DataItems while the field is loanGuarantors; properties bound by name
     * follow the accessors.
     */
    public List<LoanAccountGuarantyDataItem> getLoanGuarantorsDataItems() {
        return loanGuarantors;
    }

    public void setLoanGuarantorsDataItems(List<LoanAccountGuarantyDataItem> loanGuarantors) {
        this.loanGuarantors = loanGuarantors;
    }

    /**
     * Guarantors and assets share the item type LoanAccountGuarantyDataItem, so the field, not the
     * type, tells them apart.
     */
    public List<LoanAccountGuarantyDataItem> getLoanAssetsDataItems() {
        return loanAssets;
    }

    public void setLoanAssetsDataItems(List<LoanAccountGuarantyDataItem> loanAssets) {
        this.loanAssets = loanAssets;
    }

    /**
     * Each custom field list stays separate from its items list and is not checked to match it.
     */
    public List<CustomField> getLoanAssetCustomFields() {
        return loanAssetCustomFields;
    }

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
