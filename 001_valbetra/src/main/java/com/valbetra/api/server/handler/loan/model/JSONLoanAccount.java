package com.valbetra.api.server.handler.loan.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.api.server.service.V4_1.helper.TransactionDetailsUtil;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.loans.shared.model.DisbursementDetails;
import com.valbetra.loans.shared.model.LoanAccount;

import java.util.List;

/**
 * JSON interface for loan account with custom fields
 */
public class JSONLoanAccount implements IsJSONObject {

    /**
     * Loan account entity
     */
    private LoanAccount             loanAccount;

    /**
     * List of custom field values that are associated with the loan.
     */
    private List<CustomFieldValue> customInformation;

    public JSONLoanAccount() {}

    public JSONLoanAccount(LoanAccount loanAccount) {
        this.loanAccount = loanAccount;
    }

    public void setCustomInformation(List<CustomFieldValue> customInformation) {
        this.customInformation = customInformation;
    }

    public List<CustomFieldValue> getCustomInformation() {
        return customInformation;
    }

    public void setLoanAccount(LoanAccount loanAccount) {
        this.loanAccount = loanAccount;
    }

    public LoanAccount getLoanAccount() {
        return loanAccount;
    }

    /**
     * Unlike the line of credit wrapper this has no null guard, so calling it on an instance made
     * with the no-argument constructor throws a NullPointerException.
     */
    @Override
    public String getEncodedKey() {
        return loanAccount.getEncodedKey();
    }

    /**
     * Converts the channel fields of the disbursement transaction details to custom field values and adds them
     * to the custom field values of the disbursement details.
     */
    public static void convertChannelFieldsToCustomFields(DisbursementDetails disbursementDetails) {
        // A null disbursement or null transaction details leaves everything unchanged. When custom
        // values already exist the extracted ones are appended to that same list, so a second call
        // adds the channel values again.
        if(disbursementDetails != null) {
            if(disbursementDetails.getTransactionDetails() != null) {
                TransactionDetails details = disbursementDetails.getTransactionDetails();
                List<CustomFieldValue> customFieldValues = TransactionDetailsUtil.extractCutomFieldValues(details, true);
                if (disbursementDetails.getCustomFieldValues() == null) {
                    disbursementDetails.setCustomFieldValues(customFieldValues);
                } else {
                    disbursementDetails.getCustomFieldValues().addAll(customFieldValues);
                }
            }
        }
    }
}
