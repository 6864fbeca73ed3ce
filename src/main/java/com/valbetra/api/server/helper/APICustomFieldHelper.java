package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.admin.server.service.UsersService;
import com.valbetra.api.exception.BaseApiException;
import com.valbetra.api.orchestration.customfields.CustomFieldsValidationUtils;
import com.valbetra.api.orchestration.validation.ApiValidator;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.server.service.customfields.GetEntitiesWithCustomFieldsService;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helpers.CustomFieldValueMatcher;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Singleton Stateless Helper class which offers generic useful methods
 * related to API Custom Fields validation and data normalization
 *
 */
@Singleton
public class APICustomFieldHelper {

    /**
     * Injected dependencies, used by the merges; the static helpers below do not use them.
     */
    private final GetEntitiesWithCustomFieldsService getEntitiesWithCustomFieldsService;
    private final UsersService usersService;

    @Inject
    public APICustomFieldHelper(final GetEntitiesWithCustomFieldsService getEntitiesWithCustomFieldsService, final UsersService usersService) {
        this.getEntitiesWithCustomFieldsService = getEntitiesWithCustomFieldsService;
        this.usersService = usersService;
    }


    /**
     * Validates that the linked custom field values in the list may be linked to the given entity key.
     *
     * @param linkedEntityKey the key of the entity to which the values will be linked
     * @param customFieldValues the custom field values to validate
     * @return ApiHandlerResponse with Success or failure with corresponding message
     */
    public static ApiHandlerResponseImpl validateLinkedEntityCustomFieldSets(final List<CustomFieldValue> customFieldValues, final String linkedEntityKey) {

        try {
            ApiValidator validator = CustomFieldsValidationUtils.createLinkedEntityCustomFieldSetsValidator(linkedEntityKey, customFieldValues);
            validator.validate();
            return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
        } catch (BaseApiException e) {
            return CommonApiErrorsHelper.getErrorResponse(e);
        }

    }

    /**
     * Clears the custom field links of the custom field of each value in the list,
     * so the nested links are not passed on to the client.
     * @param customFieldValues CustomFieldValues to be cleaned up from the nested links
     */
    public static void removeCustomFieldLinks(final List<CustomFieldValue> customFieldValues) {
        // Null or empty lists are a no-op.
        if (!CollectionUtils.isEmpty(customFieldValues)) {
            for (CustomFieldValue customFieldValue : customFieldValues) {
                // Values without a custom field are skipped rather than failing.
                if (customFieldValue.getCustomField() != null) {
                    // Changes the shared CustomField objects in place, so anything else holding
                    // them also loses its links.
                    customFieldValue.getCustomField().setCustomFieldLinks(null);
                }
            }
        }

    }

    /**
     * Merges the new {@link CustomFieldValue}s sent by the user with those stored for the owner, for a PUT: a stored
     * value that a new one matches takes its input, one that no new value matches is marked for deletion where the
     * user the thread acts for may edit it, and the new values that match no stored one are added.
     *
     * @param parentKey the encoded key of the owner of the custom field values
     * @param newCustomFields the new {@link CustomFieldValue}s, none if null
     * @return the new values that match no stored one, then the stored values
     */
    public List<CustomFieldValue> mergeCustomFieldsDeletingExistingEntries(final String parentKey, final List<CustomFieldValue> newCustomFields) {

        final User currentUser = usersService.getCurrentUser();
        final List<CustomFieldValue> dbCustomFields = getEntitiesWithCustomFieldsService.getCustomFieldValuesForObjectAndRemoveBasedOnPermissions(parentKey);
        final List<CustomFieldValue> mergedCustomFields = newCustomFields == null ? new ArrayList<>() : newCustomFields.stream()
                .filter(newCustomField -> dbCustomFields.stream().noneMatch(dbCustomField -> new CustomFieldValueMatcher(dbCustomField).matches(newCustomField)))
                .collect(Collectors.toCollection(ArrayList::new));
        for (CustomFieldValue dbCustomFieldValue : dbCustomFields) {
            mergedCustomFields.add(updateMatchingCustomFieldOrMarkAsDeleted(newCustomFields, currentUser, dbCustomFieldValue));
        }
        return mergedCustomFields;
    }

    /**
     * Merges the new {@link CustomFieldValue}s sent by the user with those stored for the owner, for a PATCH: a stored
     * value that a new one matches takes its input, the others are kept as they are, and the new values that match no
     * stored one are added.
     *
     * @param hasCustomFieldsObjectKey the encoded key of the owner of the custom field values
     * @param newCustomFields the new {@link CustomFieldValue}s, none if null
     * @return the new values that match no stored one, then the stored values
     */
    public List<CustomFieldValue> mergeCustomFieldsKeepingExistingEntries(final String hasCustomFieldsObjectKey, final List<CustomFieldValue> newCustomFields) {

        final List<CustomFieldValue> dbCustomFields = getEntitiesWithCustomFieldsService.getCustomFieldValuesForObjectAndRemoveBasedOnPermissions(hasCustomFieldsObjectKey);
        final List<CustomFieldValue> mergedCustomFields = newCustomFields == null ? new ArrayList<>() : newCustomFields.stream()
                .filter(newCustomField -> dbCustomFields.stream().noneMatch(dbCustomField -> new CustomFieldValueMatcher(dbCustomField).matches(newCustomField)))
                .collect(Collectors.toCollection(ArrayList::new));
        for (CustomFieldValue dbCustomFieldValue : dbCustomFields) {
            mergedCustomFields.add(updateMatchingCustomField(newCustomFields, dbCustomFieldValue));
        }
        return mergedCustomFields;
    }

    /**
     * Updates the stored value with the new value that matches it; if none does, marks it for deletion where the
     * current user may edit its custom field.
     *
     * @return the stored value
     */
    private CustomFieldValue updateMatchingCustomFieldOrMarkAsDeleted(final List<CustomFieldValue> newCustomFields,
                                                                      final User currentUser, final CustomFieldValue dbCustomFieldValue) {
        final CustomFieldValueMatcher customFieldValueMatcher = new CustomFieldValueMatcher(dbCustomFieldValue);
        if (newCustomFields != null && newCustomFields.stream().anyMatch(customFieldValueMatcher::matches)) {
            return updateMatchingCustomField(newCustomFields, dbCustomFieldValue);
        }
        if (dbCustomFieldValue.getCustomField().isEditableBy(currentUser)) {
            dbCustomFieldValue.setToBeDeleted(true);
        }
        return dbCustomFieldValue;
    }


    /**
     * Copy the user modifiable fields of the {@link CustomFieldValue} model
     * @param dbCustomFieldValue  - the {@link CustomFieldValue} that will be updated
     * @param inputCustomFieldValue   - the input {@link CustomFieldValue} used for the update
     */
    private void updateDbValueWithUserInput(final CustomFieldValue dbCustomFieldValue, final CustomFieldValue inputCustomFieldValue) {

        // Only the value and linked entity key are copied; every other field keeps its stored
        // state.
        dbCustomFieldValue.setValue(inputCustomFieldValue.getValue());
        dbCustomFieldValue.setLinkedEntityKeyValue(inputCustomFieldValue.getLinkedEntityKeyValue());
    }

    /**
     * Updates the stored value with the first new value that matches it; without one it stays unchanged.
     *
     * @return the stored value
     */
    private CustomFieldValue updateMatchingCustomField(List<CustomFieldValue> newCustomFields, final CustomFieldValue dbCustomFieldValue) {

        final CustomFieldValueMatcher customFieldValueMatcher = new CustomFieldValueMatcher(dbCustomFieldValue);
        for (CustomFieldValue newCustomField : CollectionUtils.emptyIfNull(newCustomFields)) {
            if (customFieldValueMatcher.matches(newCustomField)) {
                updateDbValueWithUserInput(dbCustomFieldValue, newCustomField);
                break;
            }
        }
        return dbCustomFieldValue;
    }

}
