package com.valbetra.core.shared.formatter;

import com.valbetra.core.shared.model.CustomFieldType;

/**
 * Formats a custom field type as the text shown to users, using the organization's labels for
 * clients, groups, centres and branches.
 */
public class CustomFieldFormatter {

    /**
     * @return the label of the entity that custom fields of this type belong to, e.g. "Client"
     */
    public static String getStringForType(final CustomFieldType type,
            final ObjectLabelFormatter objectLabelFormatter) {
        // A null type throws NullPointerException here, as any switch on an enum does.
        switch (type) {
            case CLIENT_INFO:
                return objectLabelFormatter.getClient();
            case GROUP_INFO:
                return objectLabelFormatter.getGroup();
            case CENTRE_INFO:
                return objectLabelFormatter.getCentre();
            case BRANCH_INFO:
                return objectLabelFormatter.getBranch();
            // From here on the labels are fixed English text, not taken from the organization's
            // formatter.
            case LOAN_ACCOUNT_INFO:
                return "Loan Account";
            case SAVINGS_ACCOUNT_INFO:
                return "Savings Account";
            case GUARANTOR_INFO:
                return "Guarantor";
            case ASSET_INFO:
                return "Asset";
            // USER_INFO and any type without its own case both give "User".
            case USER_INFO:
            default:
                return "User";
        }
    }
}
