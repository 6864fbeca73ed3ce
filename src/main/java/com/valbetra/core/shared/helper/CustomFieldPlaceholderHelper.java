package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.CustomFieldType;

/**
 * Holds common constants for building and recognizing custom field placholders
 * 
 */
public final class CustomFieldPlaceholderHelper {

    public static final String CUSTOM_FIELD_PLACEHOLDER_HEADER = "CF:";
    public static final String CLIENT_CUSTOM_FIELD_PLACEHOLDER_HEADER = "CLIENT:";
    public static final String GROUP_CUSTOM_FIELD_PLACEHOLDER_HEADER = "GROUP:";
    public static final String LOAN_CUSTOM_FIELD_PLACEHOLDER_HEADER = "LOAN:";
    public static final String SAVINGS_CUSTOM_FIELD_PLACEHOLDER_HEADER = "SAVINGS:";
    public static final String USER_CUSTOM_FIELD_PLACEHOLDER_HEADER = "USER:";
    public static final String BRANCH_CUSTOM_FIELD_PLACEHOLDER_HEADER = "BRANCH:";
    public static final String CENTRE_CUSTOM_FIELD_PLACEHOLDER_HEADER = "CENTRE:";

    /**
     * Utility method for building a custom field placeholder value for a custom field and its custom field
     * type
     * <p>
     * None of the parameters should be null
     * </p>
     * 
     * @param customFieldName
     *            the custom field name
     * @param customFieldType
     *            THe custom field type
     * @return the custom field placeholder value
     */
    public static String getCustomFieldPlaceholderValue(String customFieldName,
            CustomFieldType customFieldType) {
        // Builds "CF:" plus the type header plus the upper-cased name. For example, "amount" with
        // LOAN_ACCOUNT_INFO gives "CF:LOAN:AMOUNT". toUpperCase() uses the default locale, and a
        // null name throws NullPointerException.
        return CUSTOM_FIELD_PLACEHOLDER_HEADER + getPlaceholderHeaderFromType(customFieldType)
                + customFieldName.toUpperCase();
    }

    /**
     * Utility method for getting the custom field placeholder header given a {@link CustomFieldType}
     * 
     * @param type
     *            the {@link CustomFieldType}
     * @return the custom field placeholder header
     */
    public static String getPlaceholderHeaderFromType(CustomFieldType type) {
        // Switching on a null type throws NullPointerException before any case is reached.
        switch (type) {
        case CLIENT_INFO:
            return CLIENT_CUSTOM_FIELD_PLACEHOLDER_HEADER;
        case GROUP_INFO:
            return GROUP_CUSTOM_FIELD_PLACEHOLDER_HEADER;
        case LOAN_ACCOUNT_INFO:
            return LOAN_CUSTOM_FIELD_PLACEHOLDER_HEADER;
        case SAVINGS_ACCOUNT_INFO:
            return SAVINGS_CUSTOM_FIELD_PLACEHOLDER_HEADER;
        case USER_INFO:
            return USER_CUSTOM_FIELD_PLACEHOLDER_HEADER;
        case BRANCH_INFO:
            return BRANCH_CUSTOM_FIELD_PLACEHOLDER_HEADER;
        case CENTRE_INFO:
            return CENTRE_CUSTOM_FIELD_PLACEHOLDER_HEADER;
        default:
            break;
        }

        // Returned for every CustomFieldType constant not listed above.
        return null;
    }

}
