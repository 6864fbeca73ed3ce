package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * This class wraps all the DataFields that must be fetched in a particular query for a Data Item
 * type. Because of the custom fields, each DataItemType (eg: client, loan etc) can be included with
 * multiple Field Groups in the Java Data Providers.
 * 
 * There can be one Field Group that includes the NATIVE fields, and multiple Field Groups with
 * each of the custom field sections (using native custom fields mechanism).
 * 
 */
public class FieldGroup {

	/**
	 * Insertion order matters because fields are read from the ResultSet in this order; a field
	 * added twice keeps its first position.
	 */
	private Set<DataField> fields = new LinkedHashSet<DataField>();

	public void addField(DataField field) {
		fields.add(field);
	}

	/**
	 * A null list is ignored.
	 */
	public void addFields(List<DataField> fields) {
		if (fields != null) {
			this.fields.addAll(fields);
		}
	}

	/**
	 * Adds the provided list at the beginning of the Set, so that these are fetched first, from the
	 * ResultSet.
	 * 
	 * Eg: the JOscAndValue custom field must be fetch before other joined JCuFV valueFields, so
	 * that the mapping is created correctly.
	 */
	public void addFieldsFirst(List<DataField> fieldsToAdd) {
		// A null list leaves the group unchanged. Fields already present keep the new leading
		// position, because the incoming list is added to the new set first.
		if (fieldsToAdd != null) {
			Set<DataField> newFields = new LinkedHashSet<DataField>();
			newFields.addAll(fieldsToAdd);
			newFields.addAll(fields);
			// The set is replaced rather than edited, so a list returned earlier by getFields does
			// not see the reordering.
			fields = newFields;
		}
	}

	public List<DataField> getFields() {
		// This is a fresh list on each call, so changing it does not change the group.
		return new ArrayList<DataField>(fields);
	}

	public DataItemType getDataItemType() {
		// The type is taken from the first field in order, so every field is assumed to share one
		// DataItemType. An empty group throws NoSuchElementException.
		return fields.iterator().next().getDataItemType();
	}

	/**
	 * This keeps the group's fetch order. Fields that are neither CUSTOM nor NATIVE are left out
	 * here and in getNativeFields.
	 */
	public List<DataField> getCustomFields() {
		List<DataField> customFields = new ArrayList<DataField>();
		for (DataField item : fields) {
			if (item.getDataFieldType() == DataFieldType.CUSTOM) {
				customFields.add(item);
			}
		}
		return customFields;
	}

	public boolean hasCustomFields() {
		for (DataField item : fields) {
			if (item.getDataFieldType() == DataFieldType.CUSTOM) {
				return true;
			}
		}
		return false;
	}

	public List<DataField> getNativeFields() {
		List<DataField> nativeFields = new ArrayList<DataField>();
		for (DataField item : fields) {
			if (item.getDataFieldType() == DataFieldType.NATIVE) {
				nativeFields.add(item);
			}
		}
		return nativeFields;
	}

	/**
	 * Checks whether the list with passed {@link DataField} have at lease one common field with
	 * fields.
	 * 
	 * @param dataFields the DataFields to check
	 * @return true if the passed DataFields list have at lease one common field with fields, otherwise
	 *         false.
	 */
	public boolean atLeastOneFieldContained(List<? extends DataField> dataFields) {
		// This stops at the first match. An empty list gives false, and a null list throws.
		for (DataField dataField : dataFields) {
			if (fields.contains(dataField)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks whether a {@link DataField} is contained in fields Set.
	 * 
	 * @param field the DataField to check for.
	 * @return true if the provided DataField is part of the fields, otherwise false.
	 */
	public boolean constainsField(DataField field) {
		return fields.contains(field);
	}
}
