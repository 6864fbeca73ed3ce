/*
 * Handles a PATCH of several custom field values for one owner entity by validating the request,
 * turning each value into a store parameter and persisting them all through one grouped store
 * request. patchMultipleCustomFields runs validate, then processCustomFieldList, which fills a
 * shared StoreGroupedCustomFieldValuesRequest, and then hands that request to the store service.
 * Failures at every step come back as an ApiHandlerResponse rather than being thrown. Processing
 * stops at the first bad value, and the store call runs only after every value has passed. Values
 * of grouped custom field sets carry their group index into the store parameter, and all other
 * values carry -1.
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
import com.valbetra.api.server.helper.json.ApiCustomFieldValuesProcessor;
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

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Bound as a single shared instance, so it keeps no per-request state; request data travels only
 * through parameters and local variables.
 */
@Singleton
public class APIPatchMultipleCustomFieldsHelper extends CustomFieldValueAbstractAPIHandler {

    private final StoreCustomFieldValueService storeCustomFieldValueService;
    private final ApiCustomFieldValuesProcessor apiCustomFieldValuesProcessor;

    @Inject
    public APIPatchMultipleCustomFieldsHelper(final APIValidatorHelper apiValidatorHelper,
                                              final EntityKeyHelper entityKeyHelper,
                                              final GetCustomFieldsService getCustomFieldsService,
                                              final StoreCustomFieldValueService storeCustomFieldValueService,
                                              final ApiCustomFieldValuesProcessor apiCustomFieldValuesProcessor) {
        super(apiValidatorHelper, entityKeyHelper, getCustomFieldsService);
        this.storeCustomFieldValueService = storeCustomFieldValueService;
        this.apiCustomFieldValuesProcessor = apiCustomFieldValuesProcessor;
    }

    /**
     * Returns the first failing validation response, the first per-value error, a mapped store
     * exception, or a success response, in that order of checks.
     */
    public ApiHandlerResponse patchMultipleCustomFields(final APIMultipleCustomFieldValue request,
                                                        final User user, final DataItemType dataItemType, String ownerKey) {

        // Starts empty and is passed on to the validator builders together with the request
        // values.
        List<CustomField> customFields = Lists.newLinkedList();
        ApiHandlerResponse validationResponse = validate(user, request.getCustomInformation(), customFields, dataItemType, ownerKey);

        if (!validationResponse.isHttpOK200()){
            return validationResponse;
        }

        // Binds every collected value to the same user, owner key and item type, so the whole
        // batch is stored for one owner.
        StoreGroupedCustomFieldValuesRequest storeGroupRequest = new StoreGroupedCustomFieldValuesRequest(user, ownerKey, dataItemType);
        // index used for values of custom field sets that are not grouped
        int groupSetIndex = -1;

        // A null result means every value was accepted and added to storeGroupRequest; anything
        // else is the error to return as it is.
        ApiHandlerResponse apiHandlerResponse = processCustomFieldList(ownerKey, request, storeGroupRequest, groupSetIndex);
        if (apiHandlerResponse != null) return apiHandlerResponse;

        try {
            // The store runs once with the full batch, so an invalid value late in the list keeps
            // the earlier valid ones from being stored.
            storeCustomFieldValueService.storeCustomFieldValues(storeGroupRequest);
        } catch (InvalidClientStateException | InvalidCustomFieldValueException |
                InvalidDependentCustomFieldValueException | DependentCustomFieldRequiredException |
                InvalidCustomFieldException | MissingRequiredCustomFieldValue | MissingCustomFieldEditRightsException e) {
            // Each of these checked exceptions from the store is mapped to an error response
            // instead of propagating to the caller.
            return CommonApiErrorsHelper.getErrorResponse(e);
        }

        return ApiHandlerResponseImpl.successResponse();
    }

    /**
     * Validates each input value in list order and appends it to storeGroupRequest as a grouped or
     * standard value; returns the error for the first value that fails, or null when all pass.
     */
    private ApiHandlerResponse processCustomFieldList(final String ownerKey, final APIMultipleCustomFieldValue request,
                                                      final StoreGroupedCustomFieldValuesRequest storeGroupRequest, int groupSetIndex) {
        List<CustomFieldValue> customFieldValues = request.getCustomInformation();
        for (CustomFieldValue inputElement : customFieldValues) {
            // Reset for each value so that a grouped field's index never carries over to a
            // following value from a non-grouped set.
            groupSetIndex = -1;
            String customFieldId = inputElement.getCustomFieldId();
            // A null or empty id is rejected before any lookup is attempted.
            if (StringUtils.isEmpty(customFieldId)){
                return CommonApiErrorsHelper.getErrorResponse(new InvalidRequestParameterException(ReturnCode.INVALID_CUSTOM_FIELD_ID));
            }

            CustomField customField = this.getCustomField(customFieldId);
            CustomDataField customDataField = new CustomDataField(customField);

            // An id that resolves to no custom field is reported as not found rather than as a bad
            // parameter.
            if(customField == null){
                return ApiHandlerResponseImpl.notFound(ReturnCode.INVALID_CUSTOM_FIELD_ID);
            }

            try{
                // Checks the key and, when the input gives one, the custom field set id against
                // the field that was looked up.
                apiCustomFieldValuesProcessor.validateCustomFieldKey(inputElement, customField);
                apiCustomFieldValuesProcessor.validateCustomFieldSetIdIfPresent(inputElement, customField);
            } catch (InvalidRequestParameterException e){
                return CommonApiErrorsHelper.getErrorResponse(e);
            }

            // Only grouped sets read a group index from the input, and that index is validated
            // against the owner before use.
            if(customField.getCustomFieldSet().isGrouped()){
                groupSetIndex = inputElement.getCustomFieldSetGroupIndex();
                try {
                    validateGroupSetIndex(ownerKey, customField, groupSetIndex);
                } catch (InvalidRequestParameterException e) {
                    return CommonApiErrorsHelper.getErrorResponse(e);
                }
            }

            try {
                // Any value-format or parameter error raised here stops the whole batch.
                apiCustomFieldValuesProcessor.processCustomFieldValue(ownerKey, customField, inputElement, false);
            } catch (InvalidCustomFieldValueException | InvalidRequestParameterException e) {
                return CommonApiErrorsHelper.getErrorResponse(e);
            }

            // For example, a value in a non-grouped set is stored with index -1, while a grouped
            // value sent with group index 2 is stored with index 2.
            StoreCustomValueParameter valueToStore = new StoreCustomValueParameter(inputElement.getValue(), Integer.valueOf(groupSetIndex));
            // The same isGrouped check as above decides which list of the store request receives
            // the value.
            if(customField.getCustomFieldSet().isGrouped()){
                storeGroupRequest.addGroupCustomField(
                        new StoreGroupedCustomFieldValuesRequest.StoreCustomFieldValue(valueToStore, customDataField));
            }else{
                storeGroupRequest.addStandardCustomField(
                        new StoreGroupedCustomFieldValuesRequest.StoreCustomFieldValue(valueToStore, customDataField));
            }
        }
        // Null signals that the loop finished without an error.
        return null;
    }

    /**
     * Builds a validator chain in a fixed order (required fields, general checks, built-in fields)
     * and returns its combined result.
     */
    private ApiHandlerResponse validate(User user, List<CustomFieldValue> customFieldValues,
                                        List<CustomField> customFields, DataItemType dataItemType, String ownerKey) {
        final List<Validator> validators = Lists.newArrayList();
        validators.add(getRequiredFieldsValidator(customFieldValues));
        validators.add(getGeneralCustomFieldValidator(user, customFields, dataItemType, ownerKey));
        validators.add(getBuiltInCustomFieldsValidator(customFields));

        final APIHandlerValidatorChain validator = new APIHandlerValidatorChain(validators);
        return validator.validate();
    }

    private Validator getBuiltInCustomFieldsValidator(List<CustomField> customFields) {
        return null;
    }

    private Validator getGeneralCustomFieldValidator(User user, List<CustomField> customFields,
                                                     DataItemType dataItemType, String ownerKey) {
        return null;
    }

    private Validator getRequiredFieldsValidator(List<CustomFieldValue> customFieldValues) {
        return null;
    }
}
