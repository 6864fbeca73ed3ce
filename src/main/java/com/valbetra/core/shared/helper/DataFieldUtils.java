package com.valbetra.core.shared.helper;

import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.shared.data.CustomPredefinedFeeDataField;
import com.valbetra.accounts.shared.data.PredefinedFeeDataField;
import com.valbetra.accounts.shared.data.TransactionChannelDataField;
import com.valbetra.accounts.shared.data.TransactionDetailsDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.clients.shared.data.IdentificationDocumentDataField;
import com.valbetra.core.shared.collections.filter.CollectionsFilter;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.model.FieldColumn;
import com.valbetra.linesofcredit.shared.model.data.LineOfCreditDataField;
import com.valbetra.loans.shared.data.DisbursementDetailsDataField;
import com.valbetra.loans.shared.data.LoanProductDataField;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.PrincipalPaymentSettingsDataField;
import com.valbetra.loans.shared.data.ProductArrearsSettingsDataField;
import com.valbetra.loans.shared.data.RepaymentCollectionDataField;
import com.valbetra.loans.shared.data.RepaymentDataField;
import com.valbetra.loans.shared.data.TrancheDataField;
import com.valbetra.notifications.shared.model.NotificationMessageDataField;
import com.valbetra.organization.shared.data.BranchDataField;
import com.valbetra.organization.shared.data.CentreDataField;
import com.valbetra.savings.shared.data.SavingsDataField;
import com.valbetra.tasks.shared.model.data.TaskDataField;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DataFieldUtils {

    /**
     * The suffix appended to a prefix to build the parent key custom field alias.
     */
    private static final String CF_PARENT_SUFFIX = "_PARENT";

    /**
     * Created on first use and cached; creation is not synchronized, so concurrent first calls may
     * build more than one instance, which is harmless because they behave the same.
     */
    private static Comparator<DataField> listColumnComparator;

    /**
     * Checks whether the data field refers to a disbursement detail custom field in the context of
     * the given root data item type, i.e. a custom field on transactions while the root is set to
     * loans.
     *
     * @param rootDataItemType The data item type which represents a view in which one can apply
     *                         filter
     * @param dataField        the data field to check
     * @return true if the root is a loan and the data field is a custom field on transactions
     */
    public static boolean isDisbursementDetailsCustomDataField(DataItemType rootDataItemType,
            DataField dataField) {
        return rootDataItemType == DataItemType.LOANS
                && dataField.getDataItemType() == DataItemType.TRANSACTION
                && dataField.getDataFieldType().isCustom();
    }

    /**
     * Checks whether the filter constraint is a disbursement details constraint, i.e. a custom
     * constraint on transactions while the root is set to loans.
     *
     * @param rootDataItemType The data item type which represents a view in which one can apply
     *                         filter
     * @param filterConstraint the custom filter constraint to check
     * @return true if the root is a loan and the filter constraint is a custom constraint on
     * transactions
     */
    public static boolean isDisbursementDetailsConstraint(DataItemType rootDataItemType,
            CustomFilterConstraint filterConstraint) {
        // All three conditions must hold; a null filter constraint throws.
        return rootDataItemType == DataItemType.LOANS
                && filterConstraint.getDataItemType() == DataItemType.TRANSACTION
                && filterConstraint.isCustom();
    }


    /**
     * Get a comparator used to sort a list of {@link DataField} alphabetically.
     */
    public static Comparator<DataField> getAlphabeticalComparator() {

        if (listColumnComparator == null) {
            listColumnComparator = new Comparator<DataField>() {

                @Override
                public int compare(DataField o1, DataField o2) {

                    String o1String = null;
                    String o2String = null;

                    // Custom fields sort by their display name, native fields by their enum name,
                    // so both kinds are ordered together as plain strings; the comparison is case
                    // sensitive.
                    if (o1.getDataFieldType().isCustom()) {
                        o1String = ((CustomDataField) o1).getName();
                    } else {
                        o1String = o1.toString();
                    }

                    if (o2.getDataFieldType().isCustom()) {
                        o2String = ((CustomDataField) o2).getName();
                    } else {
                        o2String = o2.toString();
                    }
                    return o1String.compareTo(o2String);
                }
            };
        }

        return listColumnComparator;
    }

    /**
     * Get {@link DataField} by a string value with encoded key or name.
     *
     * @param dataItemType       the {@link DataItemType}
     * @param dataFieldString    the string value of the dataField
     * @param keysToCustomFields a map from keys to {@link CustomField}
     * @return the {@link DataField}, null otherwise
     */
    public static DataField getValueOf(DataItemType dataItemType, String dataFieldString,
            Map<String, CustomField> keysToCustomFields) {

        // A custom field key takes precedence over any native field of the same name.
        if (keysToCustomFields != null && keysToCustomFields.containsKey(dataFieldString)) {
            return new CustomDataField(keysToCustomFields.get(dataFieldString));
        }

        // Native lookup uses the enum valueOf, so an unknown name throws an
        // IllegalArgumentException rather than returning null; only item types without a case
        // return null, and a null item type throws.
        switch (dataItemType) {
            case CLIENT:
                return ClientsDataField.valueOf(dataFieldString);
            case ACTIVITY:
                return ActivityDataField.valueOf(dataFieldString);
            case USER:
                return UserDataField.valueOf(dataFieldString);
            case NOTIFICATION_MESSAGE:
                return NotificationMessageDataField.valueOf(dataFieldString);
            case REPAYMENT_COLLECTION:
                return RepaymentCollectionDataField.valueOf(dataFieldString);
            case TASK:
                return TaskDataField.valueOf(dataFieldString);
            case BRANCH:
                return BranchDataField.valueOf(dataFieldString);
            case CENTRE:
                return CentreDataField.valueOf(dataFieldString);
            case GROUP:
                return GroupsDataField.valueOf(dataFieldString);
            case LOAN_PRODUCT:
                return LoanProductDataField.valueOf(dataFieldString);
            case LOANS:
                return LoansDataField.valueOf(dataFieldString);
            case JOURNAL_ENTRY:
                return GLJournalEntryDataField.valueOf(dataFieldString);
            case PRODUCT_ARREARS_SETTINGS:
                return ProductArrearsSettingsDataField.valueOf(dataFieldString);
            case SAVINGS:
                return SavingsDataField.valueOf(dataFieldString);
            // All three transaction item types share one field set.
            case TRANSACTION:
            case LOAN_TRANSACTION:
            case SAVINGS_TRANSACTION:
                return TransactionsDataField.valueOf(dataFieldString);
            case IDENTIFICATION_DOCUMENT:
                return IdentificationDocumentDataField.valueOf(dataFieldString);
            case PRINCIPAL_PAYMENT_SETTINGS:
                return PrincipalPaymentSettingsDataField.valueOf(dataFieldString);
            case TRANCHE:
                return TrancheDataField.valueOf(dataFieldString);
            case REPAYMENT:
                return RepaymentDataField.valueOf(dataFieldString);
            case DISBURSEMENT_DETAILS:
                return DisbursementDetailsDataField.valueOf(dataFieldString);
            case TRANSACTION_DETAILS:
                return TransactionDetailsDataField.valueOf(dataFieldString);
            case TRANSACTION_CHANNEL:
                return TransactionChannelDataField.valueOf(dataFieldString);
            case LINE_OF_CREDIT:
                return LineOfCreditDataField.valueOf(dataFieldString);
            case CUSTOM_PREDEFINED_FEE:
                return CustomPredefinedFeeDataField.valueOf(dataFieldString);
            case PREDEFINED_FEE:
                return PredefinedFeeDataField.valueOf(dataFieldString);
            default:
                return null;
        }
    }

    /**
     * Converts list of {@link CustomField} to list of {@link CustomDataField}
     *
     * @param customFields {@link CustomField} that need to be converted to {@link CustomDataField}
     */
    public static List<CustomDataField> convertToCustomDataFields(
            List<CustomField> customFields) {
        // Null in gives null out, not an empty list.
        if (customFields == null) {
            return null;
        }
        ArrayList<CustomDataField> customDataFields = new ArrayList<CustomDataField>();
        for (CustomField customField : customFields) {
            customDataFields.add(new CustomDataField(customField));
        }

        return customDataFields;
    }

    /**
     * Filters the dataFields according to the filter dataItemTypes
     *
     * @param dataFields    the data fields to be filtered
     * @param dataItemTypes the data item types that have to be in the returning list
     * @return the list of data fields having one of the data item types
     */
    public static List<DataField> filterDataFields(List<DataField> dataFields,
            List<DataItemType> dataItemTypes) {
        List<DataField> filteredDataFields = new ArrayList<DataField>();
        for (DataField dataField : dataFields) {
            // A field is kept if its item type is any of the given ones; the input order is
            // preserved.
            if (dataItemTypes.contains(dataField.getDataItemType())) {
                filteredDataFields.add(dataField);
            }
        }
        return filteredDataFields;
    }

    /**
     * Filters the dataFields according to the filter dataItemType
     *
     * @param dataFields the data fields to be filtered
     * @param dataItemType the data item type that has to be in the returning list
     * @return the list of data fields having the data item type
     */
    public static List<DataField> filterDataFields(List<DataField> dataFields,
            DataItemType dataItemType) {
        List<DataField> filteredDataFields = new ArrayList<DataField>();
        for (DataField dataField : dataFields) {
            if (dataField.getDataItemType() == dataItemType) {
                filteredDataFields.add(dataField);
            }
        }
        return filteredDataFields;
    }

    public static <T extends DataField> List<T> filterDataFieldsByType(
            Collection<T> dataFields, final DataFieldType dataFieldType) {
        return CollectionsFilter.filter(dataFields, new CollectionsFilter.Predicate<T>() {

            @Override
            public boolean evaluate(T item) {
                return item.getDataFieldType() == dataFieldType;
            }
        });
    }

    /**
     * Converts a {@link DataField} to {@link FieldColumn} object
     *
     * @param dataField the data field to convert
     * @return the resulting {@link FieldColumn}
     */
    public static FieldColumn convertDataFieldToFieldColumn(DataField dataField) {
        FieldColumn fieldColumn = new FieldColumn();
        // Native fields are stored by name; any other field type is assumed to be a
        // CustomDataField and cast, which throws for other implementations.
        if (dataField.getDataFieldType() == DataFieldType.NATIVE) {
            fieldColumn.setDataField(dataField.toString());
            fieldColumn.setDataItemType(dataField.getDataItemType());
        } else {
            CustomField customField = ((CustomDataField) dataField).getCustomField();
            fieldColumn.setCustomField(customField);
            fieldColumn.setDataItemType(dataField.getDataItemType());
        }
        return fieldColumn;
    }

    public static ArrayList<FieldColumn> convertDataFieldsToFieldColumns(
            List<DataField> dataFields) {
        ArrayList<FieldColumn> columns = new ArrayList<FieldColumn>(dataFields.size());
        for (DataField dataField : dataFields) {
            columns.add(convertDataFieldToFieldColumn(dataField));
        }

        return columns;
    }

    /**
     * Search if a {@link DataField} is available in a list of {@link FieldColumn}
     *
     * @param dataField    the {@link DataField} to be found
     * @param fieldColumns the list of {@link FieldColumn} in which we try to find the value
     * @return return the {@link FieldColumn} which contains the searched value if found, null
     * otherwise
     */
    private static FieldColumn searchDataFieldInFieldColumnList(DataField dataField,
            List<FieldColumn> fieldColumns) {
        for (FieldColumn field : fieldColumns) {
            // Native fields match on item type and name, custom fields on the custom field encoded
            // key; the first match wins.
            if (dataField.getDataFieldType() == DataFieldType.NATIVE
                    && dataField.getDataItemType().equals(field.getDataItemType()) && dataField
                    .toString().equals(field.getDataField())) {
                return field;
            } else if (dataField.getDataFieldType() == DataFieldType.CUSTOM
                    && field.getCustomField() != null) {
                CustomDataField customDataField = (CustomDataField) dataField;
                if (customDataField.getKey().equals(field.getCustomField().getEncodedKey())) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * Converts a list of {@link DataField} to {@link FieldColumn}. If the {@link FieldColumn} is
     * already contained in the original list of FieldColumns, use that object, rather than
     * creating a new one.
     *
     * @param dataFields              the data fields to convert
     * @param existingFieldColumnList the existing field columns to reuse
     */
    public static ArrayList<FieldColumn> convertDataFieldsToFieldColumns(
            List<DataField> dataFields, List<FieldColumn> existingFieldColumnList) {
        ArrayList<FieldColumn> newFieldColumns = new ArrayList<FieldColumn>(dataFields.size());
        FieldColumn fieldColumn = null;
        for (DataField dataField : dataFields) {

            // Reusing the existing column object keeps whatever state it already carries instead
            // of replacing it with a fresh one.
            fieldColumn = searchDataFieldInFieldColumnList(dataField, existingFieldColumnList);
            if (fieldColumn != null) {
                newFieldColumns.add(fieldColumn);
            } else {
                newFieldColumns.add(convertDataFieldToFieldColumn(dataField));
            }
        }

        return newFieldColumns;
    }

    /**
     * Converts a {@link FieldColumn} to {@link DataField} object
     *
     * @param fieldColumn the field column to convert
     */
    public static DataField convertFieldColumnToDataField(FieldColumn fieldColumn) {
        DataField dataField = null;
        // A native field name wins over a custom field; a column with neither yields null, which
        // is added to the list as is.
        if (fieldColumn.getDataField() != null) {
            dataField = getValueOf(fieldColumn.getDataItemType(), fieldColumn.getDataField(), null);
        } else if (fieldColumn.getCustomField() != null) {
            dataField = new CustomDataField(fieldColumn.getCustomField());
        }
        return dataField;
    }

    /**
     * Converts a list of FieldColumns to {@link DataField} object
     *
     * @param fieldColumns the field columns to convert
     */
    public static ArrayList<DataField> convertFieldColumnsToDataFields(
            List<FieldColumn> fieldColumns) {
        ArrayList<DataField> listColumns = new ArrayList<DataField>();
        for (FieldColumn column : fieldColumns) {
            listColumns.add(convertFieldColumnToDataField(column));
        }
        return listColumns;
    }

    /**
     * Convert a string column which is representing a custom field, but named differently. For
     * example for transactions is named TRANSACTION_CFVxxx.
     *
     * @param customFieldColumnName the column name containing the custom field key after "CFV"
     */
    public static CustomDataField convertStringColumnToCustomDataField(
            String customFieldColumnName) {
        // Everything after the first "CFV" is taken as the key, e.g. "TRANSACTION_CFV8a1" gives
        // "8a1". Without "CFV", indexOf is -1 and the substring starts at index 2, so the key is
        // the name minus its first two characters.
        String customFieldKey = customFieldColumnName
                .substring(customFieldColumnName.indexOf("CFV") + "CFV".length());
        CustomField transactionCustomField = new CustomField();
        transactionCustomField.setEncodedKey(customFieldKey);
        return new CustomDataField(transactionCustomField);
    }

    /**
     * Checks if the list of {@link DataField} contains columns to calculate totals
     *
     * @param dataFields list with {@link DataField}
     * @return true if list contains at least one data field for total, otherwise false
     */
    public static boolean containsDataFieldsForTotal(List<? extends DataField> dataFields) {
        if (dataFields != null) {
            for (DataField column : dataFields) {
                // numeric columns that are not deprecated can be totalled
                if (column.getDataType().isNumber() && column.getDisplayingCapabilities()
                        != DisplayingCapabilities.DEPRECATED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Get display-able {@link DataField} columns from the list passed.
     *
     * @param columns list of {@link DataField}
     * @return the columns whose displaying capabilities are displayable, in order
     */
    public static <T extends DataField> List<T> getDisplayableColumns(List<T> columns) {
        return CollectionsFilter.filter(columns, new CollectionsFilter.Predicate<T>() {

            @Override
            public boolean evaluate(T column) {
                return column.getDisplayingCapabilities().isDisplayable();
            }
        });
    }

    /**
     * Returns corresponding parent key custom field alias from prefix.
     *
     * @param prefix of the loaded transaction custom field
     */
    public static String getParentKeyCustomFieldAlias(final String prefix) {
        // For example the prefix "LOAN_TX" gives "LOAN_TX_PARENT".
        return prefix + CF_PARENT_SUFFIX;
    }

    /**
     * Creates a new {@link CustomDataField} with specified key.
     *
     * @param key of parent custom field
     */
    public static CustomDataField buildCustomDataField(final String key) {
        CustomDataField customParentDataField = new CustomDataField(new CustomField());
        customParentDataField.setKey(key);

        return customParentDataField;
    }

    /**
     * Get the display value of item for specific column. For the custom field selection columns we
     * have to display the item name, but for custom field value we have to display this item
     * value.
     *
     * @param column for which we get the display value
     * @param item   from which we get the display value
     * @return the item value
     */
    public static Object getItemValue(DataField column, DataItem item) {
        Object itemValue = null;
        if (column.getDataFieldType().isCustom()) {
            CustomField customField = ((CustomDataField) column).getCustomField();
            // The value is read again for each check, so the item must return the same object each
            // time.
            boolean isCustomFieldItem = item.getValue(column) instanceof CustomFieldValue;
            if (isCustomFieldItem) {
                CustomFieldValue customFieldValue = (CustomFieldValue) item.getValue(column);
                // Linked entity fields show the linked entity name, other custom values their raw
                // value; selections show the selection value.
                if (customField.getDataType().isLinkedEntityTypeCustomField()) {
                    itemValue = customFieldValue.getLinkedEntitySummary().getLinkedEntityName();
                } else {
                    itemValue = customFieldValue.getValue();
                }
            } else {
                boolean isCustomFieldSelection = item.getValue(column) instanceof CustomFieldSelection;
                if (isCustomFieldSelection) {
                    CustomFieldSelection customFieldSelection =
                            (CustomFieldSelection) item.getValue(column);
                    itemValue = customFieldSelection.getValue();
                } else {
                    itemValue = item.getValue(column);
                }
            }
        } else {
            itemValue = item.getValue(column);
        }
        return itemValue;
    }

    public static BigDecimal getItemScore(final String valueWithoutScore, final String valueWithScore) {
        BigDecimal score = null;

        // A score is only read when the two values differ and the scored value contains "(";
        // otherwise null is returned.
        if (!valueWithoutScore.equals(valueWithScore) &&
                valueWithScore.contains("(")) {

            // The last parenthesised part is used, e.g. "Gold (12.5)" gives 12.5. A missing ")" or
            // non numeric text throws.
            int numberBeginIndex = valueWithScore.lastIndexOf("(") + 1;
            int numberEndIndex = valueWithScore.lastIndexOf(")");

            String rawValue = valueWithScore.substring(numberBeginIndex, numberEndIndex);
            score = new BigDecimal(rawValue);
        }

        return score;
    }

    public static boolean isCustomFieldValueColumn(String columnValue) {
        // Matches the column prefix used by convertStringColumnToCustomDataField; a null value
        // throws.
        return columnValue.startsWith("CFV");
    }

    public static String removeScoreFromValue(String valueWithScore, BigDecimal customFieldScore) {
        // Expects the form " (score)" at the end, e.g. "Gold (12.5)" with 12.5 gives "Gold". The
        // score text must match BigDecimal.toString exactly, or indexOf is -1 and substring
        // throws.
        String scoreToBeReplaced =" (" + customFieldScore.toString() + ")";
        int indexOfScore = valueWithScore.lastIndexOf(scoreToBeReplaced);
        return valueWithScore.substring(0, indexOfScore);
    }
}
