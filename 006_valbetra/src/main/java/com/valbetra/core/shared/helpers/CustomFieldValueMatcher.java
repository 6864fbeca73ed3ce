package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldValue;

/**
 * This is a utility class, that is used to match a custom field value with an object containing
 * information about the linked custom field and a group index.
 */
public class CustomFieldValueMatcher {
  /**
   * The reference value that fields and other values are compared against.
   */
  private CustomFieldValue customFieldValue;

  public CustomFieldValueMatcher(CustomFieldValue customFieldValue) {
    this.customFieldValue = customFieldValue;
  }

  /**
   * Matches when both the field key and the set group index agree with this value's own.
   */
  public boolean matches(final CustomField customField, final Integer groupSetIndex) {
    return ObjectUtil.equals(customFieldValue.getCustomFieldKey(), customField.getEncodedKey()) &&
        ObjectUtil.equals(customFieldValue.getCustomFieldSetGroupIndex(), groupSetIndex);
  }


  /**
   * Unlike the other overload, this one compares field ids, not keys. This value's id comes from
   * its field object, while the other value's id comes from its own accessor.
   */
  public boolean matches(final CustomFieldValue customFieldValueToMatch) {

    // matches by the custom field id and the group index
    return ObjectUtil
        .equals(customFieldValue.getCustomField().getId(), customFieldValueToMatch.getCustomFieldId())
        && ObjectUtil.equals(customFieldValue.getCustomFieldSetGroupIndex(),
            customFieldValueToMatch.getCustomFieldSetGroupIndex());
  }
}
