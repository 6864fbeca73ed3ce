package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.admin.server.service.GetCustomFieldsService;
import com.valbetra.admin.shared.exception.InvalidCustomFieldException;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.server.util.LinkedEntityCustomFieldsValidator;
import com.valbetra.core.shared.helpers.CustomFieldValueMatcher;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasCustomFields;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

@Singleton
public class APICustomFieldHelper {

    private final GetCustomFieldsService getCustomFieldsService;

    /**
     * Injects a {@link GetCustomFieldsService}
     *
     * @param getCustomFieldsService
     */
    @Inject
    public APICustomFieldHelper(GetCustomFieldsService getCustomFieldsService) {
        this.getCustomFieldsService = getCustomFieldsService;
    }

    /**
     * For each of the custom field values contained in the given {@link HasCustomFields}, sets the customFieldId from
     * the custom field it refers to.
     *
     * @param hasCustomFields
     */
    public void updateCustomFieldId(HasCustomFields hasCustomFields) {
        // Values with no linked custom field keep whatever customFieldId they already had.
        for (CustomFieldValue customFieldValue : hasCustomFields.getCustomFieldValues()) {
            if (customFieldValue.getCustomField() != null) {
                customFieldValue.setCustomFieldId(customFieldValue.getCustomField().getId());
            }
        }
    }


    /**
     * Merging the new list of {@link CustomFieldValue} that has been updated by user and the one that is found in the
     * database to address the PATCH API
     * 
     * @param hasCustomFieldsObjectKey The encoded key of the owner of the given custom fields
     * @param newCustomFields          The list of new {@link CustomFieldValue}s
     * @param isPatchMethod            If true the list of custom fields that are not sent by the user are considered as
     *                                 unmodified, otherwise they will be deleted
     * @return merged {@link CustomFieldValue} to be saved to the database
     */
    public List<CustomFieldValue> mergeCustomFields(String tenantId, String hasCustomFieldsObjectKey,
                                                    List<CustomFieldValue> newCustomFields, boolean isPatchMethod) {
        List<CustomFieldValue> oldCustomFields = getCustomFieldsService.getCustomFieldValuesForObject(tenantId,
                                                                                                      hasCustomFieldsObjectKey);
        // With nothing stored for the owner, the incoming list is returned unchanged, and that may
        // be null.
        if (oldCustomFields == null || oldCustomFields.isEmpty()) {
            return newCustomFields;
        }
        
        // If Patch is wanted by the user, no new changes in the list of the custom fields sent by the user means
        // no modifications on the custom field value set; but if it is a PUT and user does not
        // send any custom fields, all the existing custom fields values should be deleted
        if (!isPatchMethod && newCustomFields == null){
            // For a PUT with no custom fields sent, every stored value is returned flagged for
            // deletion rather than dropped. This lets the caller still delete them.
            for (CustomFieldValue oldCustomField : oldCustomFields) {
                oldCustomField.setToBeDeleted(true);
            }
            return oldCustomFields;
        }
        // For a PATCH with no custom fields sent, the stored values are returned untouched.
        if (newCustomFields == null) {
            return oldCustomFields;
        }
        
        List<CustomFieldValue> mergedCustomFields = new ArrayList<>();
        List<CustomFieldValue> updatedOldCustomFields = new ArrayList<>();
        
        // First go through the old values, see if they are modified,
        // if they are not included in the list check if it is a PATCH method call, then it means
        // there is no change to this custom field value but if it is a PUT, the custom field value is deleted

        for (CustomFieldValue oldCustomFieldValue : oldCustomFields) {
            // Only the first matching incoming value is applied to a stored value, and the rest
            // are ignored.
            boolean isOldCfExists = false;
            for (CustomFieldValue newCustomfield : newCustomFields) {
                CustomFieldValueMatcher customFieldValueMatcher = new CustomFieldValueMatcher(oldCustomFieldValue);
                if (customFieldValueMatcher.matches(newCustomfield)) {
                    // The stored object is updated in place, not replaced by the incoming one, so
                    // it keeps its persisted identity. Only the value and the linked entity key
                    // are copied.
                    oldCustomFieldValue.setValue(newCustomfield.getValue());
                    oldCustomFieldValue.setLinkedEntityKeyValue(newCustomfield.getLinkedEntityKeyValue());
                    updatedOldCustomFields.add(oldCustomFieldValue);
                    isOldCfExists = true;
                    break;
                }
            }
            if (!isOldCfExists) {
                // if it is a PUT, old custom field value is no longer needed, so it is marked for deletion.
                // Otherwise, if it is a PATCH, the custom field value won't be deleted
                if (!isPatchMethod) {
                    oldCustomFieldValue.setToBeDeleted(true);
                }
                // Every stored value ends up in updatedOldCustomFields, either here or in the
                // match branch. The next loop relies on that.
                updatedOldCustomFields.add(oldCustomFieldValue);
            }
        }

        // Pick up any new fields created in the custom field value set, and add to the list
        for (CustomFieldValue newCustomField : newCustomFields) {
            boolean isNewCustomFieldExists = false;
            
            // Any incoming value that matches a stored one was already merged above, so only
            // unmatched incoming values are added as new.
            for (CustomFieldValue updatedOldCustomField : updatedOldCustomFields) {
                CustomFieldValueMatcher customFieldValueMatcher = new CustomFieldValueMatcher(updatedOldCustomField);
                if (customFieldValueMatcher.matches(newCustomField)) {
                    isNewCustomFieldExists = true;
                    break;
                }
            }
            
            if (!isNewCustomFieldExists) {
                mergedCustomFields.add(newCustomField);
            }
        }
        // New values come first, then all stored ones. For example, with stored {A, B} and sent
        // {A', C}, a PUT gives [C, A with A's value, B flagged for deletion]. A PATCH gives [C, A
        // with A's value, B unchanged].
        mergedCustomFields.addAll(updatedOldCustomFields);
        return mergedCustomFields;
    }

    /**
     * <p>
     * Validates the custom field sets used on linked entities.
     * <p>
     *
     * @param colCustomFieldValuesJson
     * @param ownerEntityKey
     * @return a {@link ApiHandlerResponseImpl} with the code and return code being set
     */
    public static ApiHandlerResponseImpl validateLinkedEntityCustomFieldSets(List<CustomFieldValue> colCustomFieldValuesJson, String ownerEntityKey) {
        // A null or empty list counts as valid.
        if (colCustomFieldValuesJson != null && !colCustomFieldValuesJson.isEmpty()) {
            try {
                for (CustomFieldValue value : colCustomFieldValuesJson) {
                    LinkedEntityCustomFieldsValidator.validateCustomFieldValue(value, ownerEntityKey);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            } catch (InvalidCustomFieldException e) {
                // Validation stops at the first invalid value, and all of them map to the same
                // return code.
                return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_CUSTOM_FIELD_ENTITY_KEY);
            }
        } else {
            return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
        }
    }
    
    /**
     * If list contains custom field values with custom field links, the custom field links will be removed in order
     * to save considerable size on the returned JSON.
     * 
     * @param customFieldValues the custom field values to process
     */
    public static void removeCustomFieldLinks(List<CustomFieldValue> customFieldValues) {
        // This works in place on the given values. Null or empty lists are skipped.
        if (!CollectionUtils.isEmpty(customFieldValues)) {
            for (CustomFieldValue customFieldValue : customFieldValues) {
                if (customFieldValue.getCustomField() != null) {
                    customFieldValue.getCustomField().setCustomFieldLinks(null);
                }
            }
        }
    }
    
}
