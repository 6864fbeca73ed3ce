package com.valbetra.core.server.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataFieldWrapper;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.model.ValbetraFeature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A data field composed of several wrapped data fields of different data item types.
 */
public class ComposedDataField implements DataField, Serializable {

    /**
     * UID
     */
    private static final long serialVersionUID = -5789634830621741224L;

    /**
     * The number of inner data fields for a composed data field
     */
    private static final int WRAPPED_DATA_FIELDS_SIZE = 2;

    /**
     * The list of the data fields maintained by the container
     */
    private List<DataFieldWrapper> dataFieldList;

    /**
     * The data item type this data field refers to
     */
    private DataItemType dataItemType;

    /**
     * The features of this data field.
     */
    private List<ValbetraFeature> dependentFeatures;

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }

    /**
     * Builder for the {@link ComposedDataField}
     */
    public static class Builder {

        private DataItemType dataItemType;
        /**
         * Insertion order is kept, so the field added first becomes index 0. getDataType,
         * getDataFieldType and getSortingCapabilities read that index. Adding a second field with
         * the same DataItemType replaces the first, which leaves too few entries to build.
         */
        private Map<DataItemType, DataField> mappedDataFields = new LinkedHashMap<>();
        private List<ValbetraFeature> features;

        public Builder withDataItemType(DataItemType composedType) {
            this.dataItemType = composedType;

            return this;
        }

        public Builder withFeatures(List<ValbetraFeature> features) {
            this.features = features;
            return this;
        }

        public Builder withDataField(DataField dataField, DataItemType dataFieldType) {
            mappedDataFields.put(dataFieldType, dataField);

            return this;
        }

        /**
         * Builds an instance of the {@link ComposedDataField} from the data
         *
         * @return the {@link ComposedDataField} object
         *
         * @throws IllegalStateException in case of failing validation
         */
        public ComposedDataField build() {
            // Validation runs first, so a composed field always holds exactly two wrapped fields
            // with matching names and data types.
            validate();

            ComposedDataField result = new ComposedDataField(dataItemType);
            result.dependentFeatures = features;
            Set<Map.Entry<DataItemType, DataField>> mappedDataFieldsSet = mappedDataFields.entrySet();

            for (Map.Entry<DataItemType, DataField> entry : mappedDataFieldsSet) {
                DataItemType dataItemType = entry.getKey();
                DataField dataField = entry.getValue();

                if (dataField.getClass().isAssignableFrom(DataFieldWrapper.class)) {
                    result.dataFieldList.add((DataFieldWrapper) dataField);
                } else {
                    // Each field is wrapped together with the item type it was registered under,
                    // which is its map key.
                    result.dataFieldList.add(new DataFieldWrapper(dataField, dataItemType));
                }
            }

            return result;
        }

        /**
         * Validates whether the object can be built
         *
         * @return boolean regarding the status of the data provided
         */
        public boolean canBeBuilt() {
            // Needs an item type and exactly WRAPPED_DATA_FIELDS_SIZE (2) entries, with distinct
            // item types as map keys.
            return dataItemType != null && mappedDataFields != null && mappedDataFields.size() == WRAPPED_DATA_FIELDS_SIZE;
        }

        /**
         * Validates the data fields before proceeding with the building of the object instance
         */
        private void validate() {
            if (!canBeBuilt()) {
                throw new IllegalStateException("Not enough data to construct the composed data field.");
            }

            // Every field is compared with the first one: they must have equal toString() and
            // equal getDataType(), or an IllegalStateException is thrown.
            String key = null;
            DataType dataType = null;

            Collection<DataField> dataFields = mappedDataFields.values();

            for (DataField entry : dataFields) {
                if (key == null) {
                    key = entry.toString();
                } else if (!key.equals(entry.toString())) {
                    throw new IllegalStateException("Different columns in composed data field");
                }

                if (dataType == null) {
                    dataType = entry.getDataType();
                } else if (!dataType.equals(entry.getDataType())) {
                    throw new IllegalStateException("Different column data types in composed data field");
                }
            }
        }
    }

    private ComposedDataField(DataItemType dataItemType) {
        super();

        this.dataItemType = dataItemType;
        // Sized for the two fields that build() always adds.
        this.dataFieldList = new ArrayList<>(WRAPPED_DATA_FIELDS_SIZE);
    }

    @Override
    public DataItemType getDataItemType() {
        return dataItemType;
    }

    @Override
    public DataType getDataType() {
        /*
         * Returns the first of the fields since all have to have
         * the same data type for a composed data field
         */
        return dataFieldList.get(0).getDataType();
    }

    @Override
    public DataFieldType getDataFieldType() {
        /*
         * Returns the data field type of the first of the fields
         */

        return dataFieldList.get(0).getDataFieldType();
    }

    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        // As for sorting: the first field's capabilities, unless a following field is not
        // displayable; then that field's.
        DisplayingCapabilities capabilities = dataFieldList.get(0).getDisplayingCapabilities();
        for (int idx = 1; idx < dataFieldList.size() && capabilities == DisplayingCapabilities.DISPLAYABLE; ++idx) {
            capabilities = dataFieldList.get(idx).getDisplayingCapabilities();
        }
        return capabilities;
    }

    @Override
    public SortingCapabilities getSortingCapabilities() {
        /*
         * we take the sortable capabilities from the first element
         * and if a following element has different sortable capabilities
         * we return those of that element.
         */
        SortingCapabilities capabilities;
        // If the first field is UNSORTABLE, that wins at once. Otherwise the first later field
        // whose capability differs is returned. For example, with [X, Y] and Y different from X,
        // the result is Y.
        capabilities = dataFieldList.get(0).getSortingCapabilities();

        if (capabilities == SortingCapabilities.UNSORTABLE) {
            return capabilities;
        }
        for (int idx = 1; idx < dataFieldList.size(); ++idx) {
            DataFieldWrapper currentDataField = dataFieldList.get(idx);
            if (capabilities != currentDataField.getSortingCapabilities()) {
                return currentDataField.getSortingCapabilities();
            }
        }
        return capabilities;
    }

    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        // As for sorting: the first field's capabilities, unless a following field is not
        // filterable; then that field's.
        FilteringCapabilities capabilities = dataFieldList.get(0).getFilteringCapabilities();
        for (int idx = 1; idx < dataFieldList.size() && capabilities == FilteringCapabilities.FILTERABLE; ++idx) {
            capabilities = dataFieldList.get(idx).getFilteringCapabilities();
        }
        return capabilities;
    }

    @Override
    public DataField getLinkedDataField() {
        // Only wrapped fields that have a linked field are added, each keyed by its own item type.
        // If fewer than two remain, or both share one item type, the result is null. build() can
        // still throw if the linked fields differ in name or data type.
        Builder builder = new Builder().withDataItemType(this.dataItemType);

        for (DataFieldWrapper field : dataFieldList) {
            DataField linkedDataField = field.getLinkedDataField();

            if (linkedDataField != null) {
                builder = builder.withDataField(linkedDataField, linkedDataField.getDataItemType());
            }
        }

        if (builder.canBeBuilt()) {
            return builder.build();
        }
        return null;
    }

    @Override
    public DataField getDataStoreField() {
        // Same rules as getLinkedDataField, but applied to the data store fields.
        Builder builder = new Builder().withDataItemType(this.dataItemType);

        for (DataFieldWrapper field : dataFieldList) {
            DataField storeDataField = field.getDataStoreField();

            if (storeDataField != null) {
                builder = builder.withDataField(storeDataField, storeDataField.getDataItemType());
            }
        }

        if (builder.canBeBuilt()) {
            return builder.build();
        }
        return null;
    }

    public List<DataFieldWrapper> getDataFieldList() {
        // A read-only view, so callers cannot break the two-field rule.
        return Collections.unmodifiableList(dataFieldList);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        for (DataFieldWrapper fieldWrapper : dataFieldList) {
            builder.append(fieldWrapper.toString());
            builder.append(" ");
        }

        return builder.toString();
    }

    @Override
    public int hashCode() {
        // The fields are summed, so the order of the list does not count, as in equals.
        final int prime = 71;
        int result = 1;
        for (DataField field : dataFieldList) {
            result += (field == null) ? 0 : field.hashCode();
        }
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
        ComposedDataField other = (ComposedDataField) obj;
        if (dataFieldList == null) {
            if (other.dataFieldList != null) {
                return false;
            }
        } else if ((dataItemType != other.dataItemType) || (dataFieldList.size() != other.dataFieldList.size())) {
            return false;
        } else {
            // Order is ignored. When the sizes are equal, the union stays the same size only if
            // every element of the other list matches one here under the wrappers' equals and
            // hashCode.
            Set<DataField> set = new HashSet<>(dataFieldList);
            set.addAll(other.dataFieldList);
            if (set.size() != dataFieldList.size()) {
                return false;
            }
        }
        return true;
    }

}
