package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldLink;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps between custom field types and the data view and data item types used to list or filter
 * them.
 */
public class CustomFieldUtils {

    /**
     * calculate the total score including only non null values.
     */
    public static BigDecimal getTotalScore( List<CustomFieldValue> customFieldValues, CustomFieldSet customFieldSet ){
        BigDecimal totalScore = new BigDecimal(0);
        boolean scoresFound = false;

        ArrayList<CustomFieldValue> customFieldsValuesFromSet = new ArrayList<CustomFieldValue>();
        for( CustomFieldValue customFieldValue : customFieldValues ) {
            // Only values whose field belongs to the given set are kept; fields with no set never
            // count towards the total.
            if( customFieldValue.getCustomField().getCustomFieldSet() != null &&
                    customFieldValue.getCustomField().getCustomFieldSet().equals( customFieldSet )) {
                customFieldsValuesFromSet.add( customFieldValue );
            }
        }

        for( CustomFieldValue customFieldValue : customFieldsValuesFromSet ) {
            // Values marked for deletion or without an amount are left out of the sum.
            if( customFieldValue.getAmount() != null && !customFieldValue.isToBeDeleted() ) {
                    totalScore = totalScore.add( customFieldValue.getAmount() );
                    scoresFound = true;
            }
        }

        // Returns null rather than zero when no value contributed, so callers can tell "no scores"
        // apart from a total of 0.
        if( scoresFound ) {
            return totalScore;
        }      
        else
            return null;        
    }
    
    /**
     * format a custom field select option including its score
     */
    public static String getOptionWithScore( String option, BigDecimal amount ) {
        // Blank options produce an empty string even when an amount is given.
        if( option == null || option.trim().isEmpty() ) {
            return "";
        }
        else if( amount == null ) {
            return option;
        }
        // For example option "High" with amount 5 gives "High (5)".
        return option + " (" + amount + ")";
    }

    /**
     * Both the list view and the overview of an entity map to the same field type; any other view
     * gives null, and a null argument throws.
     */
    public static CustomField.Type getCustomFieldType( DataViewType dataItemType ) {

        switch( dataItemType ) {
        case CLIENT:
        case CLIENT_OVERVIEW:
            return CustomField.Type.CLIENT_INFO;
        case GROUP:
        case GROUP_OVERVIEW:
            return CustomField.Type.GROUP_INFO;
        case LOANS:
        case LOAN_ACCOUNT_OVERVIEW:
            return CustomField.Type.LOAN_ACCOUNT_INFO;
        case SAVINGS:
        case SAVINGS_OVERVIEW:
            return CustomField.Type.SAVINGS_ACCOUNT_INFO;
        case BRANCH_OVERVIEW:
        case ORGANIZATION_BRANCHES:
            return CustomField.Type.BRANCH_INFO;
        case CENTRE_OVERVIEW:
        case ORGANIZATION_CENTRES:
            return CustomField.Type.CENTRE_INFO;
        case USER_OVERVIEW:
        case ORGANIZATION_USERS:
            return CustomField.Type.USER_INFO;
        default:
            break;
        }
        return null;
    }

    /**
     * Reverse mapping from field type to data item type; types not listed give null.
     */
    public static DataItemType getDataItemType( CustomField.Type type ) {
        switch( type ) {
        case CLIENT_INFO:
            return DataItemType.CLIENT;
        case GROUP_INFO:
            return DataItemType.GROUP;
        case LOAN_ACCOUNT_INFO:
            return DataItemType.LOANS;
        case SAVINGS_ACCOUNT_INFO:
            return DataItemType.SAVINGS;
        case BRANCH_INFO:
            return DataItemType.BRANCH;
        case CENTRE_INFO:
            return DataItemType.CENTRE;
        case USER_INFO:
            return DataItemType.USER;
        default:
            break;
        }
        return null;
    }

    /**
     * Implicit types based on related Entities
     */
    public static List<CustomField.Type> getCustomFieldTypes( DataViewType dataViewType, DataItemType dataItemType ) {
        List<CustomField.Type> types = new ArrayList<CustomField.Type>();

        // Loan and savings items also show client and group fields, since an account's holder may
        // be either kind.
        switch( dataItemType ) {
        case CLIENT:
            types.add( CustomField.Type.CLIENT_INFO );
            break;
        case GROUP:
            types.add( CustomField.Type.GROUP_INFO );
            break;
        case LOANS:
            types.add( CustomField.Type.LOAN_ACCOUNT_INFO );
            types.add( CustomField.Type.CLIENT_INFO );
            types.add( CustomField.Type.GROUP_INFO );
            break;
        case SAVINGS:
            types.add( CustomField.Type.SAVINGS_ACCOUNT_INFO );
            types.add( CustomField.Type.CLIENT_INFO );
            types.add( CustomField.Type.GROUP_INFO );
            break;
        case BRANCH:
            types.add( CustomField.Type.BRANCH_INFO );
            break;
        case CENTRE:
            types.add( CustomField.Type.CENTRE_INFO );
            break;
        case USER:
            types.add( CustomField.Type.USER_INFO );
            break;
        // Transactions only get types for the loan or savings lookup views; any other view leaves
        // the list empty.
        case TRANSACTION:
            if( dataViewType == DataViewType.LOAN_TRANSACTIONS_LOOKUP ) {
                types.add( CustomField.Type.LOAN_ACCOUNT_INFO );
                types.add( CustomField.Type.CLIENT_INFO );
                types.add( CustomField.Type.GROUP_INFO );
            }
            else if( dataViewType == DataViewType.SAVINGS_TRANSACTIONS_LOOKUP ) {
                types.add( CustomField.Type.SAVINGS_ACCOUNT_INFO );
                types.add( CustomField.Type.CLIENT_INFO );
                types.add( CustomField.Type.GROUP_INFO );
            }
            break;
        default:
            break;
        }

        // Never null; an unmatched item type yields an empty list.
        return types;
    }

    /**
     * Returns the encoded keys of the given list of custom field values
     * 
     * @param customFieldValues
     *            the list of custom field values
     * 
     * @return the encoded keys of the given list of custom field values
     */
    public static List<String> toEncodedKeys( List<CustomFieldValue> customFieldValues ) {
        List<String> customFieldValueEncodedKeys = new ArrayList<String>();
        for( CustomFieldValue customFieldValue : customFieldValues ) {
            String encodedKey = customFieldValue.getEncodedKey();
            // Values without an encoded key, such as ones not yet stored, are skipped, so the
            // result may be shorter than the input.
            if( encodedKey != null ) {
                customFieldValueEncodedKeys.add( encodedKey );
            }
        }
        return customFieldValueEncodedKeys;
    }

    /**
     * Indexes custom field values to their encoded keys to facilitate entity's custom field values loading
     * 
     * @param customFieldValuesList
     *            a list of custom field values
     * 
     * @return a mapping that enables accessing custom field values by their encoded keys
     */
    public static HashMap<String, CustomFieldValue> indexCustomFieldValuesByKeys(
            List<CustomFieldValue> customFieldValuesList ) {
        // Null or empty input gives a new empty map rather than null.
        if( customFieldValuesList == null || customFieldValuesList.isEmpty() ) {
            return new HashMap<String, CustomFieldValue>();
        }

        HashMap<String, CustomFieldValue> keysToCustomFields = new HashMap<String, CustomFieldValue>();
        for( CustomFieldValue customFieldValue : customFieldValuesList ) {
            // If two values share a key, the later one wins; values with a null key all collapse
            // into one null entry.
            keysToCustomFields.put( customFieldValue.getEncodedKey(), customFieldValue );
        }

        return keysToCustomFields;
    }
    
    /**
     * returns only custom fields which are available for the specified entity
     */
    public static List<CustomField> filterCustomFieldsBasedOnEntity( List<CustomField> customFields,
            String                entityKey ) {

        // With no entity key the input list itself is returned, not a copy, so changes to the
        // result affect the caller's list.
        if( entityKey == null ) {
            return customFields; 
        }

        List<CustomField> filteredCustomFields = new ArrayList<CustomField>();

        for( CustomField customField : customFields ) {
            if( customField.isAvailableForEntity( entityKey ) ) {
                filteredCustomFields.add( customField );
            }
        }

        return filteredCustomFields;
    }

    /**
     * this is similar to filterCustomFieldsBasedOnEntity method but only filters custom fields whose type is linked
     * to the given entity link type; all other custom fields are kept
     */
    public static List<CustomField> filterCustomFieldsBasedOnTypeAndEntity( List<CustomField> customFields,
            CustomFieldLink.LinkType entityLinkType, String entityKey ) {
        
        // With no entity key the input list itself is returned unfiltered.
        if( entityKey == null ) {
            return customFields;
        }
        
        List<CustomField> filteredCustomFields = new ArrayList<CustomField>();
        
        for( CustomField customField : customFields ) {
            // Fields of types linked to a different entity type are always kept; only those
            // matching entityLinkType are checked against the entity.
            if( customField.getType().getLinkedEntityType() != entityLinkType ||
                    customField.isAvailableForEntity( entityKey ) ) {

                filteredCustomFields.add( customField );
            }
        }
        
        return filteredCustomFields;
    }

    /**
     * Whether the field is required for the given entity; for field types that cannot have links the entity is
     * ignored.
     */
    public static boolean isCustomFieldRequired( CustomField field, String entityKey ) {
        if( field.getType().canHaveLinks() ) {
            return field.isRequired( entityKey );
        }
        // Fields that don't support links are checked irrespective of the entity.
        return field.isRequired();
    }

    /**
     * Whether the field is default for the given entity; for field types that cannot have links the entity is
     * ignored.
     */
    public static boolean isCustomFieldDefault( CustomField field, String entityKey ) {
        if( field.getType().canHaveLinks() ) {
            return field.isDefault( entityKey );
        }
        // Fields that don't support links are checked irrespective of the entity.
        return field.isDefault();
    }

}
