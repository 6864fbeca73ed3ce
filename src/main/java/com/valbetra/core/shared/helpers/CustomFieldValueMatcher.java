package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.util.Objects;

/**
 * Class used for comparisons of custom field values
 */
public class CustomFieldValueMatcher  {

	/**
	 * The value that all matches methods compare against. Every method assumes it is non-null.
	 */
	private CustomFieldValue customFieldValue;
	public CustomFieldValueMatcher(CustomFieldValue customFieldValue) {
		this.customFieldValue = customFieldValue;
	}

	public static CustomFieldValueMatcher matcher(CustomFieldValue customFieldValue){
		return new CustomFieldValueMatcher(customFieldValue);
	}
	
	/**
	 * Determines whether the value belongs to a custom field and has a given group index
	 * 
	 * @param customField
	 *            the custom field
	 * @param groupSetIndex
	 *            the group index
	 * @return true is the multi-field value has the specified index
	 */
	public boolean matches(CustomField customField, Integer groupSetIndex) {
		// Both the custom field key and the group index must match. Two null indexes count as
		// equal.
		return matches(customField) &&
				ObjectUtils.equals(customFieldValue.getCustomFieldSetGroupIndex(), groupSetIndex);
	}
	
	/**
	 * @param customField Determines whether the custom field set group value belongs to {@code customField}
	 * @return true is the multi-field value belongs to the specified customField
	 */
	public boolean matches(CustomField customField) {
		// Compares the value's field key with the field's encoded key. A null customField argument
		// throws.
		return ObjectUtils.equals(customFieldValue.getCustomFieldKey(), customField.getEncodedKey());
	}
	
	/**
	 * Determines whether a custom field set group has a given index
	 * 
	 * @param groupSetIndex
	 *            the custom field set group's index
	 * @return true if the index matches the value of the custom field
	 */
	public boolean matches(Integer groupSetIndex) {
		return Objects.equals(customFieldValue.getCustomFieldSetGroupIndex(), groupSetIndex);
	}
	
	/**
	 * Determines whether the custom field time belongs to a custom field set
	 * 
	 * @param customFieldSet
	 *            The custom field set you want to test
	 * @return true if the custom field belongs to the custom field set
	 */
	public boolean matches(CustomFieldSet customFieldSet) {
		// Throws if this value has no custom field or set loaded; unlike getSetName, it does not
		// tolerate nulls.
		return ObjectUtils.equals(customFieldValue.getCustomField().getCustomFieldSet()
				.getEncodedKey(), customFieldSet.getEncodedKey());
	}
	
    /**
     * Method determines whether the custom field time matches the custom field value to be searched.
     * We firstly compare
     * CustomFieldValue ids and custom field set group indexes and if no match, we look at CustomFieldValue ids, group
     * indexes AND custom field set names.
     * 
     * @param customFieldValueToMatch
     *            The custom field you want to
     *            test
     * @return true if the custom field can be matched
     */
    public boolean matches(CustomFieldValue customFieldValueToMatch) {
        // The second check requires everything the first one does, plus the same set name, so the
        // result is true exactly when id and group index match.
        return matchesIdAndGroupIndex(customFieldValueToMatch) || matchesIdGroupIndexAndSet(customFieldValueToMatch);
    }
    
    private boolean matchesIdAndGroupIndex(CustomFieldValue customFieldValueToMatch) {
        return hasSameId(customFieldValueToMatch) && hasSameGroupIndex(customFieldValueToMatch);
    }
    
    private boolean matchesIdGroupIndexAndSet(CustomFieldValue customFieldValueToMatch) {
        return hasSameId(customFieldValueToMatch) && hasSameGroupIndex(customFieldValueToMatch)
                && hasSameCustomFieldSetName(customFieldValueToMatch);
    }
    
    /**
     * Two values whose field or set is absent both give a null name, and those count as equal.
     */
    private boolean hasSameCustomFieldSetName(CustomFieldValue customFieldValueToMatch) {
        String thisCustomFieldSetName = getSetName(customFieldValue);
        String thatCustomFieldSetName = getSetName(customFieldValueToMatch);
        return ObjectUtils.equals(thisCustomFieldSetName, thatCustomFieldSetName);
    }
    
    /**
     * Get the name of the custom field set, given the value of a CF custom field value. Null is allowed when navigating
     * the object properties.
     */
    private String getSetName(CustomFieldValue aCustomFieldValue) {
        CustomField customField = aCustomFieldValue.getCustomField();
        if (customField == null) {
            return null;
        }
        CustomFieldSet customFieldSet = customField.getCustomFieldSet();
        if (customFieldSet == null) {
            return null;
        }
        return customFieldSet.getName();
    }
    
    private boolean hasSameGroupIndex(CustomFieldValue customFieldValueToMatch) {
        Integer thisGroupIndex = customFieldValue.getCustomFieldSetGroupIndex() == null
                ? CustomFieldValue.MISSING_SET_GROUP_INDEX : customFieldValue.getCustomFieldSetGroupIndex();

        // A null index on either side counts as MISSING_SET_GROUP_INDEX.
        Integer thatGroupIndex = customFieldValueToMatch.getCustomFieldSetGroupIndex() == null
                ? CustomFieldValue.MISSING_SET_GROUP_INDEX : customFieldValueToMatch.getCustomFieldSetGroupIndex();
        return ObjectUtils.equals(thisGroupIndex, thatGroupIndex);
    }

    private boolean hasSameId(CustomFieldValue customFieldValueToMatch) {
        // This side takes its id from the loaded custom field. A value with no field loaded
        // uses its stored field id.
        CustomField customField = customFieldValue.getCustomField();
        String thisId = customField == null ? customFieldValue.getCustomFieldId() : customField.getId();
        String thatId = customFieldValueToMatch.getCustomFieldId();
        String thatOtherId = customFieldValueToMatch.getCustomField() != null ? customFieldValueToMatch.getCustomField()
                .getId() : null;
        // The other value may identify its field either by its stored id or through its loaded
        // field; either one matching is enough. A null id on this side matches a null on the other
        // side.
        return ObjectUtils.equals(thisId, thatId) || ObjectUtils.equals(thisId, thatOtherId);
    }
}
