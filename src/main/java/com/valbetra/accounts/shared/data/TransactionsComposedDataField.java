package com.valbetra.accounts.shared.data;

import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.model.ValbetraFeature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a field, composed of several data fields, with the data item type
 * {@link DataItemType#COMPOSED_TRANSACTIONS}.
 * 
 * This field doesn't hold any metadata, it is just an in between field which joins several
 * filter data fields into a single one for displaying the result in a table cell.
 */
public class TransactionsComposedDataField implements DataField, Serializable {

    /** generated serialisation id */
    private static final long serialVersionUID = 3296605954609658068L;

    /** the data fields included */
    private List<DataField> dataFieldList;

    /** the data item type for the data fields */
    private DataItemType dataItemType;

    /** the data type for the field */
    private DataType columnType;

    /**
     * Never assigned in this class, so getDependentFeatures always returns null.
     */
    private List<ValbetraFeature> dependentFeatures;

    /**
     * Private: instances come only from Builder, which fills the list and the column type after
     * construction.
     */
    private TransactionsComposedDataField(DataItemType dataItemType) {
        this.dataItemType = dataItemType;
        dataFieldList = new ArrayList<DataField>();
    }

    /** gets the data type for this field */
    public DataType getColumnType() {
        // Same value as getDataType; may be null when the builder was given no data type.
        return columnType;
    }

    /** get the included data fields */
    public List<DataField> getDataFieldList() {
        // Returns the live list, so changes by the caller affect this field and its equals and
        // hashCode.
        return dataFieldList;
    }

    /**
     * A helper class that allows the user to construct a composed transaction data field.<br>
     * It's necessary to provide all the required parameters, check
     * {@link TransactionsComposedDataField.Builder#canBeBuilt()} to find out whether everything is
     * set up. <br>
     * Only {@link TransactionsDataField} data fields are added to a composed transaction data
     * field.
     */
    public static class Builder {

        /** how many data fields we expect to find in the list of included data fields */
        private static final int DATA_FIELDS_LIST_SIZE = 2;

        /** the data fields included */
        private List<DataField> dataFields;

        /** the data item type for the data fields */
        private DataItemType dataItemType;

        /** the data type for the field */
        private DataType dataType;

        /** the public constructor */
        public Builder() {
            dataFields = new ArrayList<DataField>();
        }

        /** sets the data item type for the fields which will be included */
        public Builder withDataItemType(DataItemType dataItemType) {
            this.dataItemType = dataItemType;
            return this;
        }

        /** set the data type for the field */
        public Builder withDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        /** include a new data field */
        public Builder withDataField(DataField dataField) {
            dataFields.add(dataField);
            return this;
        }

        /** builder method for the composed data field */
        public TransactionsComposedDataField build() {
            // Must run before copying, so a builder without exactly two fields or without an item
            // type fails instead of producing an empty composed field.
            validate();

            TransactionsComposedDataField result =
                    new TransactionsComposedDataField(this.dataItemType);
            // Fields that are not TransactionsDataField are dropped silently; with two
            // non-matching fields the result has an empty list and the capability getters then
            // throw IndexOutOfBoundsException.
            for (DataField dataField : dataFields) {
                if (dataField instanceof TransactionsDataField) {
                    result.dataFieldList.add(dataField);
                }
            }
            // Data type is optional; canBeBuilt does not check it, so the column type may be null.
            result.columnType = this.dataType;

            return result;
        }

        /** check whether all the required parameters were set */
        public boolean canBeBuilt() {
            // The size counts every added field, including ones build later discards, so three
            // added fields fail even if only two would be kept.
            return dataItemType != null && dataFields != null
                    && dataFields.size() == DATA_FIELDS_LIST_SIZE;
        }

        /** perform validation before any build operation */
        private void validate() {
            if (!canBeBuilt()) {
                throw new IllegalStateException(
                        "Not enough data to construct the composed data field.");
            }
        }
    }

    @Override
    public DataItemType getDataItemType() {
        // Always COMPOSED_TRANSACTIONS, whatever item type was passed to the builder; that stored
        // type is used only by equals and hashCode.
        return DataItemType.COMPOSED_TRANSACTIONS;
    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    @Override
    public DataFieldType getDataFieldType() {
        return DataFieldType.NATIVE;
    }

    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        // first data field is representative, suppose all are the same anyway
        return dataFieldList.get(0).getDisplayingCapabilities();
    }

    @Override
    public SortingCapabilities getSortingCapabilities() {
        // first data field is representative, suppose all are the same anyway
        return dataFieldList.get(0).getSortingCapabilities();
    }

    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        // first data field is representative, suppose all are the same anyway
        return dataFieldList.get(0).getFilteringCapabilities();
    }

    @Override
    public DataField getLinkedDataField() {
        return null;
    }

    @Override
    public DataField getDataStoreField() {
        return null;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }

    /**
     * Uses the same three fields as equals so equal objects share a hash code; the list hash
     * depends on element order.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((columnType == null) ? 0 : columnType.hashCode());
        result = prime * result + ((dataFieldList == null) ? 0 : dataFieldList.hashCode());
        result = prime * result + ((dataItemType == null) ? 0 : dataItemType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TransactionsComposedDataField other = (TransactionsComposedDataField) obj;
        // Reference comparison is sound because DataType is compared as an enum constant here, as
        // dataItemType is below.
        if (columnType != other.columnType) {
            return false;
        }
        if (dataFieldList == null) {
            if (other.dataFieldList != null) {
                return false;
            }
        } else if (!dataFieldList.equals(other.dataFieldList)) {
            return false;
        }
        if (dataItemType != other.dataItemType) {
            return false;
        }
        return true;
    }

}
