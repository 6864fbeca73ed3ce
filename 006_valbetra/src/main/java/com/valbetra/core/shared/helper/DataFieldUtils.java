package com.valbetra.core.shared.helper;

import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounting.shared.model.GLAccountType;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.clients.shared.model.ClientState;
import com.valbetra.core.shared.collections.filter.CollectionsFilter;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.DayOfWeek;
import com.valbetra.core.shared.model.FieldColumn;
import com.valbetra.core.shared.model.Gender;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.Language;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.UserState;
import com.valbetra.docs.shared.model.OwnerType;
import com.valbetra.linesofcredit.shared.model.LineOfCreditState;
import com.valbetra.linesofcredit.shared.model.data.LineOfCreditDataField;
import com.valbetra.loans.shared.data.LoanAccountGuarantyDataField;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.RepaymentDataField;
import com.valbetra.loans.shared.model.GracePeriodType;
import com.valbetra.loans.shared.model.Guaranty;
import com.valbetra.loans.shared.model.InterestApplicationMethod;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.loans.shared.model.PaymentMethod;
import com.valbetra.loans.shared.model.RepaymentScheduleMethod;
import com.valbetra.loans.shared.model.ScheduleDueDatesMethod;
import com.valbetra.notifications.shared.model.NotificationMessageDataField;
import com.valbetra.organization.shared.data.BranchDataField;
import com.valbetra.organization.shared.data.CentreDataField;
import com.valbetra.portal.shared.model.ClientPortalState;
import com.valbetra.savings.shared.data.SavingsDataField;
import com.valbetra.savings.shared.model.InterestCalculationBalance;
import com.valbetra.savings.shared.model.InterestPaymentPoint;
import com.valbetra.savings.shared.model.SavingsTransactionType;
import com.valbetra.savings.shared.model.SavingsType;
import com.valbetra.tasks.shared.model.TaskStatus;
import com.valbetra.tasks.shared.model.data.TaskDataField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DataFieldUtils {

    private static final String CF_PARENT_SUFFIX = "_PARENT";
    /**
     * Shared alphabetical dataFields comparator, created lazily as a single anonymous instance
     */
    private static Comparator<DataField> listColumnComparator;

    /**
     * Returns a Comparator instance that orders dataFields alphabetically
     * 
     * @return the {@link Comparator} instance
     */
    public static Comparator<DataField> getAlphabeticalComparator() {

        // The comparator is created on first call without synchronization, so two threads calling
        // at once may each build an instance; both order fields the same way, so either result is
        // usable.
        if (listColumnComparator == null) {
            listColumnComparator = new Comparator<DataField>() {

                /** {@inheritDoc} */
                @Override
                public int compare(DataField o1, DataField o2) {

                    String o1String = null;
                    String o2String = null;

                    // Custom fields compare by their display name and native fields by toString();
                    // a null custom name or toString() result on the left side throws
                    // NullPointerException.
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
                    // The comparison is case-sensitive String ordering, so upper-case names sort
                    // before lower-case ones.
                    return o1String.compareTo(o2String);
                }

            };

        }

        return listColumnComparator;

    }

    /**
     * Translate the string to column
     */
    public static DataField getValueOf(DataItemType listType, String listColumnString, Map<String, CustomField> keysToCustomFields) {

        // Custom field keys are checked first, so a custom field whose key matches a native column
        // name takes precedence over the native column.
        if (keysToCustomFields != null && keysToCustomFields.containsKey(listColumnString)) {
            return new CustomDataField(keysToCustomFields.get(listColumnString));
        }

        // Each enum valueOf throws IllegalArgumentException for an unknown name and
        // NullPointerException for a null name; it does not return null.
        switch (listType) {
            case CLIENT:
                return ClientsDataField.valueOf(listColumnString);

            case GROUP:
                return GroupsDataField.valueOf(listColumnString);

            case SAVINGS:
                return SavingsDataField.valueOf(listColumnString);

            case LOANS:
                return LoansDataField.valueOf(listColumnString);

            case BRANCH:
                return BranchDataField.valueOf(listColumnString);

            case CENTRE:
                return CentreDataField.valueOf(listColumnString);

            case JOURNAL_ENTRY:
                return GLJournalEntryDataField.valueOf(listColumnString);

            // All three transaction list types share the same column enum, so their column names
            // resolve identically.
            case SAVINGS_TRANSACTION:
            case LOAN_TRANSACTION:
            case TRANSACTION:
                return TransactionsDataField.valueOf(listColumnString);

            case ACTIVITY:
                return ActivityDataField.valueOf(listColumnString);

            case USER:
                return UserDataField.valueOf(listColumnString);

            case NOTIFICATION_MESSAGE:
                return NotificationMessageDataField.valueOf(listColumnString);
            case REPAYMENT:
                return RepaymentDataField.valueOf(listColumnString);
            case TASK:
                return TaskDataField.valueOf(listColumnString);

            // Item types without a column enum here, such as LOAN_ACCOUNT_GUARANTY or
            // LINE_OF_CREDIT, yield null rather than throwing.
            default:
                return null;

        }

    }

    /**
     * Given a list of customFields return a list of custom dataFields
     * 
     * @param customFields
     * @return the list of custom dataFields
     */
    public static ArrayList<CustomDataField> convertToCustomDataFields(List<CustomField> customFields) {
        // A null input gives null, not an empty list, so callers must check for null.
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
     * Filter a list of dataFields by their data item type, and return a filtered list
     * 
     * @param dataFields the list of dataFields to be filtered
     * @param dataItemType the data item type name to use as filter
     * @return the list of results
     */
    public static List<DataField> filterDataFields(List<DataField> dataFields, final DataItemType dataItemType) {
        // Item types are enum constants, so identity comparison is enough; a null list throws
        // NullPointerException.
        List<DataField> filteredDataFields = new ArrayList<DataField>();
        for (DataField dataField : dataFields) {
            if (dataField.getDataItemType() == dataItemType) {
                filteredDataFields.add(dataField);
            }
        }

        return filteredDataFields;
    }

    /**
     * Filter a list of dataFields by type
     * 
     * @param dataFields the list of dataFields to filter
     * @param dataFieldType the type the dataField should be in order to be included in the result
     * @return
     */
    public static <T extends DataField> List<T> filterDataFieldsByType(Collection<T> dataFields, final DataFieldType dataFieldType) {

        return CollectionsFilter.filter(dataFields, new CollectionsFilter.Predicate<T>() {

            @Override
            public boolean evaluate(T item) {
                return item.getDataFieldType() == dataFieldType;
            }
        });
    }

    /**
     * Return a {@link FieldColumn} instance that match a {@link DataField } instance
     * 
     * @param dataField the {@link DataField} instance to convert into {@link FieldColumn}
     * @return the converted {@link FieldColumn}
     */
    public static FieldColumn convertDataFieldToFieldColumn(DataField dataField) {
        FieldColumn fieldColumn = new FieldColumn();

        // Every non-native field is assumed to be a CustomDataField; any other DataField
        // implementation fails the cast with ClassCastException.
        if (dataField.getDataFieldType() == DataFieldType.NATIVE) {
            // The native column is stored by its toString() name, which getValueOf later resolves
            // back through valueOf, so the two must stay in step.
            fieldColumn.setDataField(dataField.toString());
            fieldColumn.setDataItemType(dataField.getDataItemType());
        } else {
            CustomField customField = ((CustomDataField) dataField).getCustomField();
            fieldColumn.setCustomField(customField);
            fieldColumn.setDataItemType(dataField.getDataItemType());
        }
        return fieldColumn;
    }

    /**
     * Converts a list of {@link DataField} into a list of {@link FieldColumn}
     * 
     * @param dataFields
     * @return the converted list of {@link FieldColumn}
     */
    public static ArrayList<FieldColumn> convertDataFieldsToFieldColumns(List<DataField> dataFields) {

        ArrayList<FieldColumn> columns = new ArrayList<FieldColumn>(dataFields.size());
        for (DataField dataField : dataFields) {
            columns.add(DataFieldUtils.convertDataFieldToFieldColumn(dataField));
        }

        return columns;
    }

    /**
     * Search for the key of the dataField in the fieldColumn list.
     * 
     * @return the fieldColumn
     * */
    private static FieldColumn searchDataFieldInFieldColumnList(DataField dataField, List<FieldColumn> fieldColumns) {
        for (FieldColumn field : fieldColumns) {
            // Native matches compare the field's toString() name against the stored column string,
            // the same name convertDataFieldToFieldColumn stores.
            if (dataField.getDataFieldType() == DataFieldType.NATIVE && dataField.getDataItemType().equals(field.getDataItemType())
                    && dataField.toString().equals(field.getDataField())) {
                return field;
            }
            // Custom fields match on encoded key alone, regardless of data item type.
            if (dataField.getDataFieldType() == DataFieldType.CUSTOM && field.getCustomField() != null) {

                final CustomDataField customDataField = (CustomDataField) dataField;
                if (customDataField.getKey().equals(field.getCustomField().getEncodedKey())) {
                    return field;
                }
            }
        }

        return null;
    }

    /**
     * Converts a list of {@link DataField} into a list of {@link FieldColumn}.
     * 
     * If the {@link DataField} is in the existing FieldColumn list the original {@link FieldColumn} object will be returned
     * 
     * @param dataFields the list of {@link DataField} for conversion
     * @param existingFieldColumnList the list of {@link FieldColumn} containing the columns. We use this list to see if we could use the original
     *            {@link FieldColumn} object instead of providing it self-made {@link FieldColumn} objects upon converting.
     * @return the converted list of {@link FieldColumn}
     */
    public static ArrayList<FieldColumn> convertDataFieldsToFieldColumns(List<DataField> dataFields, List<FieldColumn> existingFieldColumnList) {
        ArrayList<FieldColumn> newFieldColumnList = new ArrayList<FieldColumn>(dataFields.size());

        for (DataField dataField : dataFields) {

            // Reusing the existing FieldColumn instance keeps whatever state it already carries
            // instead of building a fresh copy.
            FieldColumn existingFieldColumn = searchDataFieldInFieldColumnList(dataField, existingFieldColumnList);
            if (existingFieldColumn != null) {
                newFieldColumnList.add(existingFieldColumn);
                continue;
            }

            newFieldColumnList.add(DataFieldUtils.convertDataFieldToFieldColumn(dataField));
        }

        return newFieldColumnList;
    }

    /**
     * Builds a {@link DataField} object given a {@link FieldColumn} object.
     * 
     * A native data field is resolved from the "dataField" and "dataItemType" values, otherwise a custom data field is built from the
     * "customField" value.
     * 
     * @param fieldColumn the {@link FieldColumn} object
     * @return the respective {@link DataField} object, or null if none of the fields is set
     */
    public static DataField convertFieldColumnToDataField(FieldColumn fieldColumn) {
        DataField dataField = null;

        // The native column name wins when both the column name and the custom field are set;
        // custom keys are not consulted because null is passed as the map.
        if (fieldColumn.getDataField() != null) {

            dataField = DataFieldUtils.getValueOf(fieldColumn.getDataItemType(), fieldColumn.getDataField(), null);
            return dataField;

        } else if (fieldColumn.getCustomField() != null) {

            dataField = new CustomDataField(fieldColumn.getCustomField());
        }

        return dataField;
    }

    /**
     * 
     * @return a list of {@link DataField}, one entry (possibly null) for each given {@link FieldColumn}
     */
    public static ArrayList<DataField> convertFieldColumnsToDataFields(List<FieldColumn> fieldColumns) {
        ArrayList<DataField> listColumns = new ArrayList<DataField>();
        for (FieldColumn column : fieldColumns) {
            listColumns.add(convertFieldColumnToDataField(column));
        }
        return listColumns;
    }

    /**
     * Given a string representing a custom field column name (saved filters), return proper CustomDataField. <code>customFieldColumnName</code> is a
     * string that contains a custom field column name, but the name holds only the encoded key to the custom field. We use this key to construct the
     * custom field and use it to create the proper {@link CustomDataField}.
     * 
     * @return the custom data field
     */
    public static CustomDataField convertStringColumnToCustomDataField(String customFieldColumnName) {

        // given the string that holds the custom field, we have to extract the encoded key
        // of the custom field from it, so that we can reconstruct the custom field
        String customFieldKey = customFieldColumnName.substring(customFieldColumnName.indexOf("CFV") + "CFV".length());

        CustomField customField = new CustomField();
        customField.setEncodedKey(customFieldKey);

        CustomDataField customDataField = new CustomDataField(customField);
        return customDataField;
    }

    /**
     * Returns the enum value of a transaction column value.
     */
    private static Enum<?> getTransactionEnumValue(TransactionsDataField column, Object value, ProductType productType) {
        // Round-tripping through the name yields the same constant, so this lookup has no effect
        // on the result.
        TransactionsDataField transactionColumn = TransactionsDataField.valueOf(column.toString());
        if (value == null) {
            return null;
        }

        switch (transactionColumn) {
            case EVENT:
                // A null product type throws NullPointerException when switching on it, so the
                // caller must supply one for EVENT.
                switch (productType) {
                    case LOAN:
                        return LoanTransactionType.valueOf(value.toString());

                    case SAVINGS:
                        return SavingsTransactionType.valueOf(value.toString());

                    // Only EVENT depends on the product type; every other transaction column
                    // returns null from this overload.
                    default:
                        return null;
                }
            default:
                break;
        }
        return null;
    }

    public static Enum<?> getTransactionEnumValue(TransactionsDataField column, Object value) {
        if (value == null) {
            return null;
        }

        switch (column) {
            case PRODUCT_TYPE:
                return ProductType.valueOf(value.toString());

            case PARENT_ACCOUNT_HOLDER_TYPE:
                return AccountHolderType.valueOf(value.toString());

            case FEE_TYPE:
                return PredefinedFee.Trigger.valueOf(value.toString());

            default:
                break;
        }

        return null;

    }

    /**
     * Gets the enum value of a {@link LoansDataField#ACCOUNT_STATE},
     * {@link LoansDataField#REPAYMENT_SCHEDULE_METHOD},
     * {@link LoansDataField#INTEREST_APPLICATION_METHOD},
     * {@link LoansDataField#INTEREST_CALCULATION_METHOD},
     * {@link LoansDataField#INTEREST_CHARGE_FREQUENCY} and
     * {@link LoansDataField#PAYMENT_METHOD}
     * 
     * @param dataField
     * @param value
     * @return
     */
    public static Enum<?> getAccountEnumValue(LoansDataField dataField, Object value) {

        if (value == null) {
            return null;
        }

        switch (dataField) {

            case ACCOUNT_HOLDER_TYPE:
                return AccountHolderType.valueOf(value.toString());

            case ACCOUNT_STATE:
            // Both the state and the sub-state are stored as AccountState names.
            case ACCOUNT_SUB_STATE:
                return AccountState.valueOf(value.toString());

            case REPAYMENT_SCHEDULE_METHOD:
            case PRODUCT_REPAYMENT_SCHEDULE_METHOD:
                return RepaymentScheduleMethod.valueOf(value.toString());

            case INTEREST_APPLICATION_METHOD:
                return InterestApplicationMethod.valueOf(value.toString());

            case INTEREST_CALCULATION_METHOD:
                return InterestCalculationMethod.valueOf(value.toString());

            case INTEREST_CHARGE_FREQUENCY:
                return LoanAccount.InterestChargeFrequency.valueOf(value.toString());

            case PAYMENT_METHOD:
                return PaymentMethod.valueOf(value.toString());

            case REPAYMENT_PERIOD_UNIT:
                return LoanAccount.RepaymentPeriodUnit.valueOf(value.toString());

            case GRACE_PERIOD_TYPE:
                return GracePeriodType.valueOf(value.toString());

            case SCHEDULE_DUE_DATES_METHOD:
                return ScheduleDueDatesMethod.valueOf(value.toString());
            case PENALTY_CALCULATION_METHOD:
                return LoanPenaltyCalculationMethod.valueOf(value.toString());
            default:
                break;

        }
        return null;

    }

    /**
     * Gets the enum value of a {@link SavingsDataField}
     * 
     * @param column
     * @param value
     * @return
     */
    public static Enum<?> getSavingsEnumValue(SavingsDataField column, Object value) {

        if (value == null) {
            return null;
        }

        switch (column) {

            case ACCOUNT_HOLDER_TYPE:
                return AccountHolderType.valueOf(value.toString());
            case ACCOUNT_STATE:
                return AccountState.valueOf(value.toString());
            case INTEREST_CALCULATION_BALANCE:
                return InterestCalculationBalance.valueOf(value.toString());
            case INTEREST_PAYMENT_POINT:
                return InterestPaymentPoint.valueOf(value.toString());
            case ACCOUNT_TYPE: {
                return SavingsType.valueOf(value.toString());
            }

            default:
                break;

        }
        return null;

    }

    /**
     * Gets the enum value of a {@link ClientsDataField}
     * 
     * @param column
     * @param value
     * @return
     */
    public static Enum<?> getClientEnumValue(ClientsDataField column, Object value) {

        if (value == null) {
            return null;
        }

        switch (column) {

            case GENDER:
                return Gender.valueOf(value.toString());
            case CLIENT_STATE:
                return ClientState.valueOf(value.toString());
            case PORTAL_STATE:
                return ClientPortalState.valueOf(value.toString());
            case PORTAL_LANGUAGE:
                return Language.valueOf(value.toString());
            default:
                break;
        }
        return null;

    }

    /**
     * Gets the enum value of a {@link ActivityDataField}
     * 
     * @param column
     * @param value
     * @return
     */
    public static Enum<?> getActivityEnumValue(ActivityDataField column, Object value) {

        if (value == null) {
            return null;
        }

        switch (column) {

            case EVENT:
                return ActivityType.valueOf(value.toString());

            // same values as the TargetType for AffectedClientType and AffectedItemType, which are TargetType fields
            case AFFECTED_ITEM_TYPE:
            case AFFECTED_CLIENT_TYPE:
                return GenericTransactionTarget.TargetType.valueOf(value.toString());

            default:
                break;

        }

        return null;
    }

    /**
     * Returns the enum value of the data field having assigned val
     * 
     * @param item the data item that has to be displayed
     * @param dataField the data field to get value for
     * @param value
     * @return
     */
    public static Enum<?> getEnumValue(DataItem item, DataField dataField, Object value) {
        if (value == null) {
            return null;
        }

        switch (dataField.getDataItemType()) {
            case CLIENT:
                return DataFieldUtils.getClientEnumValue((ClientsDataField) dataField, value);
            case SAVINGS:
                return DataFieldUtils.getSavingsEnumValue((SavingsDataField) dataField, value);
            case LOANS:
                return DataFieldUtils.getAccountEnumValue((LoansDataField) dataField, value);
            case CENTRE:
                return DataFieldUtils.getCentreEnumValue((CentreDataField) dataField, value);

            case JOURNAL_ENTRY:
                return DataFieldUtils.getJournalEntryEnumValue((GLJournalEntryDataField) dataField, value);

            case TRANSACTION:

                // The EVENT enum depends on the row's product type, so that value is read from the
                // same item before the value is decoded.
                if (dataField.equals(TransactionsDataField.EVENT)) {

                    // This cast assumes the item already stores PRODUCT_TYPE as the enum rather
                    // than as a string.
                    ProductType productType = (ProductType) item.getValue(TransactionsDataField.PRODUCT_TYPE);
                    return getTransactionEnumValue((TransactionsDataField) dataField, value, productType);
                } else {
                    return getTransactionEnumValue((TransactionsDataField) dataField, value);
                }
            case ACTIVITY:
                return DataFieldUtils.getActivityEnumValue((ActivityDataField) dataField, value);
            case USER:
                return DataFieldUtils.getUserEnumValue((UserDataField) dataField, value);
            case TASK:
                // enum-looking fields
                return DataFieldUtils.getTaskEnumValue((TaskDataField) dataField, value);
            case LOAN_ACCOUNT_GUARANTY:
                return DataFieldUtils.getLoanGuarantyType((LoanAccountGuarantyDataField) dataField, value);
            case LINE_OF_CREDIT:
                return DataFieldUtils.getLineOfCreditEnumValue((LineOfCreditDataField) dataField, value);
            // The SAVINGS_TRANSACTION and LOAN_TRANSACTION types fall here and get null, even
            // though they share the transaction columns.
            default:
                return null;

        }
    }

    /**
     * Returns enum value for {@link CentreDataField}.
     * 
     * @param dataField
     * @param value
     * @return
     */
    public static Enum<?> getCentreEnumValue(CentreDataField dataField, Object value) {
        // Unlike the other lookups, this one and the following ones do not check for null; a null
        // value reaching them throws NullPointerException on toString().
        switch (dataField) {
            case MEETING_DAY:
                return DayOfWeek.valueOf(value.toString());
            default:
                return null;

        }
    }

    /**
     * Returns enum value for {@link LineOfCreditDataField}.
     * 
     * @param dataField
     * @param value
     * @return
     */
    public static Enum<?> getLineOfCreditEnumValue(LineOfCreditDataField dataField, Object value) {
        switch (dataField) {
            case OWNER_TYPE:
                return AccountHolderType.valueOf(value.toString());
            case STATE:
                return LineOfCreditState.valueOf(value.toString());
            default:
                return null;

        }
    }

    /**
     * Returns enum value for {@link TaskDataField}.
     * 
     * @param dataField
     * @param value
     * @return
     */
    public static Enum<?> getTaskEnumValue(TaskDataField dataField, Object value) {
        switch (dataField) {
            case STATUS:
                return TaskStatus.valueOf(value.toString());
            case TASK_LINK_TYPE:
                return OwnerType.valueOf(value.toString());
            default:
                return null;

        }
    }

    private static Enum<?> getLoanGuarantyType(LoanAccountGuarantyDataField column, Object value) {
        switch (column) {
            case TYPE:
                // String.valueOf turns a null value into "null", so valueOf throws
                // IllegalArgumentException rather than NullPointerException.
                return Guaranty.GuarantyType.valueOf(String.valueOf(value));
            default:
                return null;
        }
    }

    public static Enum<?> getUserEnumValue(UserDataField column, Object value) {
        switch (column) {
            case LANGUAGE:
                return Language.valueOf(value.toString());
            case USER_STATE:
                return UserState.valueOf(value.toString());
            default:
                return null;
        }
    }

    /**
     * Provide enum value for {@link GLJournalEntryDataField} columns.
     * <p>
     * Do not add data fields for highlighting purposes only.Use this method to provide better values representation given the data field type. Make
     * sure the data field and the value always match a possible data value, otherwise return a null value at the end of the method, which will be
     * handled automatically.
     * 
     * @param column the data field to evaluate
     * @param value the value to be transformed to enum or null in case the data field is not of enum type
     * 
     * @return the enum value for the journal entry data field that corresponds to the given value or null otherwise
     * 
     */
    private static Enum<?> getJournalEntryEnumValue(GLJournalEntryDataField column, Object value) {
        switch (column) {
            case GL_ACCOUNT_TYPE:
                return GLAccountType.valueOf(String.valueOf(value));
            case PRODUCT_TYPE:
                return ProductType.valueOf(String.valueOf(value));

            default:
                // no enum value
                return null;
        }
    }

    public static boolean containsDataFieldsForTotal(List<? extends DataField> dataFields) {

        if (null != dataFields) {

            for (DataField column : dataFields) {

                // Returns true at the first numeric, non-deprecated column; a null or empty list
                // gives false.
                if (column.getDataType().isNumber()
                        && column.getDisplayingCapabilities() != DisplayingCapabilities.DEPRECATED) {

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns a custom field allias to be used for parent selection in data mixer.
     * 
     * @param prefix the custom field prefix that identifies it. This is the string value returned by {@link DataField#toString()}
     * @return the custom field alias to be used as key
     */
    public static String getParentKeyCustomFieldAlias(String prefix) {
        // identified by _PARENT suffix
        return prefix + CF_PARENT_SUFFIX;
    }

    /**
     * The custom field is left empty and only the key is set, so this is usable for key lookups
     * but not for reading field details.
     */
    public static CustomDataField buildCustomDataField(String key) {
        CustomDataField customParentDataField = new CustomDataField(new CustomField());
        customParentDataField.setKey(key);
        return customParentDataField;
    }

}
