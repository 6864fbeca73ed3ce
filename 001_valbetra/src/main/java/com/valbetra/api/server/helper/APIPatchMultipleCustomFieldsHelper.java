/*
 * Handles an API patch of several custom field values on one owner entity in three steps. First,
 * patchMultipleCustomFields runs the validator chain. Then processCustomFieldList looks up each
 * submitted field and sorts its value into the standard or grouped part of one
 * StoreGroupedCustomFieldValuesRequest. Only after that is the whole request handed to
 * StoreCustomFieldValueService. Any step can end the call early with an error response, and
 * because storing comes last, an error in the first two steps stores nothing. Checked failures
 * from storing become API error responses through CommonApiErrorsHelper.
 */
package com.valbetra.api.server.helper;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.admin.server.service.GetCustomFieldsService;
import com.valbetra.admin.shared.exception.InvalidCustomFieldException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.handler.customfields.CustomFieldValueAbstractAPIHandler;
import com.valbetra.api.server.model.APIMultipleCustomFieldValue;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.server.model.Validator;
import com.valbetra.clients.shared.rpc.exception.InvalidClientStateException;
import com.valbetra.core.server.model.StoreGroupedCustomFieldValuesRequest;
import com.valbetra.core.server.service.customfields.StoreCustomFieldValueService;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.exception.DependentCustomFieldRequiredException;
import com.valbetra.core.shared.exception.InvalidDependentCustomFieldValueException;
import com.valbetra.core.shared.exception.MissingCustomFieldEditRightsException;
import com.valbetra.core.shared.exception.MissingRequiredCustomFieldValue;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.StoreCustomValueParameter;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;
import com.valbetra.loans.shared.rpc.exception.InvalidAccountStateException;

import java.util.List;

/**
 * Guice keeps one instance, and this class adds only a final injected service, so each request's
 * data travels through parameters and local variables.
 */
@Singleton
public class APIPatchMultipleCustomFieldsHelper extends CustomFieldValueAbstractAPIHandler {

    private final StoreCustomFieldValueService storeCustomFieldValueService;

    @Inject
    public APIPatchMultipleCustomFieldsHelper(APIValidatorHelper apiValidatorHelper,
                                              EntityKeyHelper entityKeyHelper,
                                              GetCustomFieldsService getCustomFieldsService, 
                                              StoreCustomFieldValueService storeCustomFieldValueService) {
        // The validator helper, entity key helper and custom field service go to the base handler,
        // from which getCustomField and validateGroupSetIndex are inherited.
        super(apiValidatorHelper,entityKeyHelper, getCustomFieldsService);
        this.storeCustomFieldValueService = storeCustomFieldValueService;
    }


    /**
     * Returns the validation error, a lookup or group index error, a store error mapped by
     * CommonApiErrorsHelper, or a success response; tenantId, user and ownerKey say where the
     * values are stored, and dataItemType reaches only the validators.
     */
    public ApiHandlerResponse patchMultipleCustomFields(APIMultipleCustomFieldValue request,
                                         final String tenantId,
                                         final User user,
                                         final DataItemType dataItemType,
                                         final String ownerKey) {

        // Handed to the validators only; processCustomFieldList does its own lookups and does not
        // read this list.
        List<CustomField> customFields = Lists.newLinkedList();

        //validate entries
        ApiHandlerResponse validationResponse = validate(tenantId, user, request.getCustomInformation(),
                customFields, 
                dataItemType, ownerKey);

        // Any non-200 validation result is returned as is, before a store request is built.
        if (!validationResponse.isHttpOK200()) {
            return validationResponse;
        }

        // prepare grouped custom values
        StoreGroupedCustomFieldValuesRequest storeGroupRequest = new StoreGroupedCustomFieldValuesRequest(tenantId, user, ownerKey);

        // iterate over provided custom field List
        int groupSetIndex = -1;
        // A non-null result is the error response for the first bad element; null means every
        // element was queued in storeGroupRequest.
        ApiHandlerResponse apiHandlerResponse = processCustomFieldList(tenantId, ownerKey, request, storeGroupRequest, groupSetIndex);
        if (apiHandlerResponse != null) {
            return apiHandlerResponse;
        }


        // store all custom field values and values from field sets
        try {
            // Writes the standard and grouped values together from the one collected request.
            storeCustomFieldValueService.storeCustomFieldValues(storeGroupRequest);
        } catch (InvalidAccountStateException | InvalidClientStateException
                 | InvalidCustomFieldValueException | InvalidDependentCustomFieldValueException
                 | DependentCustomFieldRequiredException | InvalidCustomFieldException
                 | MissingRequiredCustomFieldValue | MissingCustomFieldEditRightsException e) {
            // Each listed checked exception is turned into its matching API error response;
            // exceptions not listed here are not caught by this method.
            return CommonApiErrorsHelper.getErrorResponse(e);
        }

        return ApiHandlerResponseImpl.successResponse();
    }

    /**
     * Walks the submitted values in order and stops at the first failing element, returning its
     * error response; otherwise it returns null. Example: with a standard field followed by a
     * grouped field whose input group index is 2, the first value is queued as standard with index
     * -1, and the second is validated against the owner and field, then queued as grouped with
     * index 2.
     */
    private ApiHandlerResponse processCustomFieldList(String tenantId, String ownerKey, APIMultipleCustomFieldValue request, StoreGroupedCustomFieldValuesRequest storeGroupRequest, int groupSetIndex) {
        for (CustomFieldValue inputElement : request.getCustomInformation()) {
            // look up the custom field
            CustomField customField = getCustomField(inputElement.getCustomFieldId());
            CustomDataField customDataField = new CustomDataField(customField);

            // An id that getCustomField cannot resolve ends the whole patch with not found
            // INVALID_CUSTOM_FIELD_ID; values queued earlier are discarded along with the request,
            // since nothing has been stored yet.
            if (customField == null) {
                return ApiHandlerResponseImpl.notFound(ReturnCode.INVALID_CUSTOM_FIELD_ID);
            }

            if (customField.getCustomFieldSet().isGrouped()) {
                // Only fields of a grouped set take their index from the input element;
                // validateGroupSetIndex checks it for this owner and field, and its exception
                // becomes an error response.
                groupSetIndex = inputElement.getCustomFieldSetGroupIndex();
                try {
                    validateGroupSetIndex(tenantId, ownerKey, customField, groupSetIndex);
                } catch (InvalidRequestParameterException e) {
                    return CommonApiErrorsHelper.getErrorResponse(e);
                }
            }

            // prepare value object to be stored
            StoreCustomValueParameter valueToStore = new StoreCustomValueParameter(inputElement.getValue(), groupSetIndex);

            // save values to appropriate request structure depending on whether its standard or group fieldset
            if (customField.getCustomFieldSet().isGrouped()) {
                // The set's isGrouped flag, checked again here, decides which list of the request
                // receives the value.
                storeGroupRequest.addGroupCustomField(new StoreGroupedCustomFieldValuesRequest.StoreCustomFieldValue(valueToStore, customDataField));
            } else {
                storeGroupRequest.addStandardCustomField(new StoreGroupedCustomFieldValuesRequest.StoreCustomFieldValue(valueToStore, customDataField));
            }
        }
        return null;
    }

    /**
     * Builds the required-fields validator and the general custom field validator, in that order,
     * and returns the response of a chain run over both; that response decides whether
     * patchMultipleCustomFields continues.
     */
    private ApiHandlerResponse validate(String tenantId, User user, List<CustomFieldValue> customFieldValues,
                                        List<CustomField> customFields,
                                        DataItemType dataItemType, String ownerKey) {

        final List<Validator> validators = Lists.newArrayList();

        // Validate that the custom information objects that have been passed have the mandatory
        // fields/values
        validators.add(getRequiredFieldsValidator(customFieldValues));

        // Validate the generic parts of the custom information, each one of them needs to exist in
        // the DB, must be defined for the desired entity type etc
        validators.add(getGeneralCustomFieldValidator(tenantId, user, customFields,
                dataItemType, ownerKey));

        return new APIHandlerValidatorChain(validators).validate();
    }

    //TODO validator TBI
    private Validator getGeneralCustomFieldValidator(String tenantId, User user,
                                                     List<CustomField> customFields,
                                                     DataItemType dataItemType, String ownerKey) {

        return null;
    }

    //TODO validator TBI
    private Validator getRequiredFieldsValidator(List<CustomFieldValue> customFieldValues) {
        return null;
    }

}
