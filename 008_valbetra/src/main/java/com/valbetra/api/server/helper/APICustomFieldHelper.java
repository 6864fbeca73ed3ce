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
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.User;

import java.util.List;

/**
 * Singleton Stateless Helper class which offers generic useful methods
 * related to API Custom Fields validation and data normalization
 *
 */
@Singleton
public class APICustomFieldHelper {

    /**
     * Injected dependencies; the static helpers below do not use them.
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
     * Always returns null.
     */
    public List<CustomFieldValue> mergeCustomFieldsDeletingExistingEntries(final String parentKey, final List<CustomFieldValue> newCustomFields) {

        return null;
    }

    /**
     * Always returns null.
     */
    public List<CustomFieldValue> mergeCustomFieldsKeepingExistingEntries(final String hasCustomFieldsObjectKey, final List<CustomFieldValue> newCustomFields) {

        return null;
    }

    /**
     * Always returns null.
     */
    private CustomFieldValue updateMatchingCustomFieldOrMarkAsDeleted(final List<CustomFieldValue> newCustomFields,
                                                                      final User currentUser, final CustomFieldValue dbCustomFieldValue) {
        return null;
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
     * Returns the stored value unchanged; newCustomFields is not consulted.
     */
    private CustomFieldValue updateMatchingCustomField(List<CustomFieldValue> newCustomFields, final CustomFieldValue dbCustomFieldValue) {

        return dbCustomFieldValue;
    }

}
