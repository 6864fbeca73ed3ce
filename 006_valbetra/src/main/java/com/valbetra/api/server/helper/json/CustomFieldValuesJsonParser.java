package com.valbetra.api.server.helper.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.admin.server.service.GetCustomFieldsService;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.helper.APICustomFieldValue;
import com.valbetra.api.server.helper.CustomFieldValuesValidator;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.server.helper.StringUtils;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.service.ValidateCustomFieldValuesService;
import com.valbetra.core.shared.exception.InvalidDependentCustomFieldValueException;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

/**
 * Turns API custom field values into validated CustomFieldValue models. The parser keeps no
 * per-request state, so one instance is shared.
 */
@Singleton
public class CustomFieldValuesJsonParser {
	
	private final PMFProvider pMFProvider;
	
	private final GetCustomFieldsService getCustomFieldsService;
	
	private final ValidateCustomFieldValuesService validateCustomFieldValuesService;

	@Inject
	public CustomFieldValuesJsonParser(PMFProvider pMFProvider,
            GetCustomFieldsService getCustomFieldsService,
            ValidateCustomFieldValuesService validateCustomFieldValuesService) {
		this.pMFProvider = pMFProvider;
		this.getCustomFieldsService = getCustomFieldsService;
		this.validateCustomFieldValuesService = validateCustomFieldValuesService;
    }

	/**
	 * Reads the plain custom field value JSON by hand. Absent keys leave the matching property
	 * unset rather than failing.
	 */
	public static class CustomFieldValueJsonDeserializer implements JsonDeserializer<CustomFieldValue> {
		
		@Override
		public CustomFieldValue deserialize(JsonElement json, Type typeOfT,
		        JsonDeserializationContext context) throws JsonParseException {

			// Throws IllegalStateException if the element is not a JSON object, for example an
			// array or a bare string.
			JsonObject jsonObject = json.getAsJsonObject();
			
			CustomFieldValue customFieldValue = new CustomFieldValue();

			if (jsonObject.get("value") != null) {
				customFieldValue.setValue(jsonObject.get("value").getAsString());
			}

			if (jsonObject.get("customFieldID") != null) {
				customFieldValue.setCustomFieldId(jsonObject.get("customFieldID").getAsString());
			}

			if (jsonObject.get("customFieldSetGroupIndex") != null) {
				// The index is read as a string and then parsed, so both 2 and "2" are accepted.
				// Non-numeric text throws NumberFormatException.
				customFieldValue.setCustomFieldSetGroupIndex(Integer.valueOf(jsonObject.get(
				        "customFieldSetGroupIndex").getAsString()));
			}

			if (jsonObject.get("linkedEntityKeyValue") != null) {

				customFieldValue.setLinkedEntityKeyValue(jsonObject.get("linkedEntityKeyValue")
				        .getAsString());
			}

			return customFieldValue;
		}
	}

    /**
     * Validates and enriches each {@link CustomFieldValue} with the encoded key of the {@link CustomField} model for
     * further processing.
     * 
     * @param fieldType the type of the entity that this call refers to
     * @throws InvalidRequestParameterException when the required custom fields are not provided
     * @throws InvalidCustomFieldValueException when the custom field is Deactivated
     * @throws InvalidDependentCustomFieldValueException when the dependent value of a {@link CustomField} is not valid
     */
    public void processCustomInformation(String tenantID, List<CustomFieldValue> customInformation,
            CustomFieldType fieldType) throws InvalidRequestParameterException, InvalidCustomFieldValueException,
            InvalidDependentCustomFieldValueException {
        
        // A null entity key means the required fields are looked up for the field type alone.
        processCustomInformation(tenantID, customInformation, null, fieldType);
    }

    /**
     * Validates and enriches each {@link CustomFieldValue} with the encoded key of the {@link CustomField} model for
     * further processing.
     * 
     * @param entityKey the encoded key of the entity to which the custom field ids are related
     * @param fieldType the type of the entity that this call refers to
     * @throws InvalidRequestParameterException when the required custom fields are not provided
     * @throws InvalidCustomFieldValueException when the custom field is Deactivated
     * @throws InvalidDependentCustomFieldValueException when the dependent value of a {@link CustomField} is not valid
     */
    public void processCustomInformation(String tenantID, List<CustomFieldValue> customInformation, String entityKey,
            CustomFieldType fieldType) throws InvalidRequestParameterException, InvalidCustomFieldValueException,
                    InvalidDependentCustomFieldValueException {
        
        // we validate the values for all grouped and ungrouped custom fields
        if (customInformation != null) {

            // process all custom fields values
            for (CustomFieldValue customFieldValue : customInformation) {

                // Each value is checked in list order, and the first invalid one stops processing
                // with an exception. Values that were already checked keep the changes made to
                // them.
                String customFieldId = customFieldValue.getCustomFieldId();
                // if the id is missing, we cannot fetch the custom field and it is invalid
                // displays the Invalid custom field ID message to the user
                if (customFieldId == null || customFieldId.isEmpty()) {
                       // An empty id is rejected with the same return code as an unknown id, but
                       // without naming the id.
                       throw new InvalidRequestParameterException(ReturnCode.INVALID_CUSTOM_FIELD_ID);
                }

                // fetch the custom field
                CustomField customField = getCustomFieldsService.getCustomFieldById(tenantID, customFieldId);

                // if database doesn't hold any custom field with such id, throw exception
                if (customField == null) {
                    throw new InvalidRequestParameterException(ReturnCode.INVALID_CUSTOM_FIELD_ID, customFieldId);
                }

                // A deactivated field fails even when the submitted value would otherwise be
                // valid.
                if (customField.isDeactivated()) {
                    throw new InvalidCustomFieldValueException(InvalidCustomFieldValueException.Reason.CUSTOM_FIELD_DEACTIVATED);
                }

                // show a nice message if the group index is missing
                if (customField.getCustomFieldSet().isGrouped() && customFieldValue
                        .getCustomFieldSetGroupIndex() == null) {
                    // Grouped sets need an index to tell repeated groups apart. Index presence is
                    // checked before the value itself is validated.
                    throw new InvalidRequestParameterException(ReturnCode.INVALID_CUSTOM_FIELD_GROUP_INDEX);
                }

                // compose the APICustomFieldValue object using the values from the customFieldValue
                String value = customFieldValue.getValue();
                String linkedEntityValue = customFieldValue.getLinkedEntityKeyValue();
                // The linked entity key travels with the value so the validator can check linked
                // entity fields.
                APICustomFieldValue valueObject = new APICustomFieldValue(value, linkedEntityValue);

                // delegate the validation to the CustomFieldValuesValidator helper
                CustomFieldValuesValidator.validateInputValue(entityKey, customField, valueObject);

                // If the custom field value is checkbox value, we need to transform it to uppercase
                // to enable usage of "true", "True", "TRUE"
                if (customField.getDataType() == CustomFieldDataType.CHECKBOX) {
                    // This runs after validateInputValue has accepted the raw text, so "true",
                    // "True" and "TRUE" are all stored as "TRUE".
                    value = value.toUpperCase();
                    customFieldValue.setValue(value);
                }

                if (customField.getDataType() == CustomFieldDataType.DATE) {
                    // Strict parsing rejects out-of-range dates such as "2021-02-30" instead of
                    // rolling them over. SimpleDateFormat is not thread-safe, so a new one is
                    // built for each value.
                    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                    dateFormatter.setLenient(false);
                    Date dateValue = null;
                    try {
                        // parse reads only a leading date, so trailing characters after yyyy-MM-dd
                        // are ignored. Reformatting on the next step drops them, and a
                        // single-digit month or day is padded, for example "2021-3-5" becomes
                        // "2021-03-05".
                        dateValue = dateFormatter.parse(value);
                    } catch (ParseException e) {
                        throw new InvalidRequestParameterException(
                                ReturnCode.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, customFieldId);
                    }
                    // normalize the date to the yyyy-MM-dd format
                    customFieldValue.setValue(new SimpleDateFormat("yyyy-MM-dd").format(dateValue));
                }

                // apply customField key
                customFieldValue.setCustomFieldKey(customField.getEncodedKey());
                // isFieldProvidedInAllGroups later reads the field set through getCustomField(),
                // so it depends on this reference being attached.
                customFieldValue.setCustomField(customField);
                // Dependent validation receives the whole list on every pass. At this point only
                // the values processed so far have their field key and model attached.
                validateDependentCustomFieldValue(tenantID, customInformation);
            }
            
        }

        // get all required custom fields for entity type
        List<CustomField> requiredCustomFields = getCustomFieldsService.getRequiredCustomFields(tenantID, entityKey, fieldType);

        // The caller may send no values at all. Only the first required field is named, but all of
        // them are missing.
        if (!requiredCustomFields.isEmpty() && (customInformation == null || customInformation.isEmpty())) {
            // everything is missing, but we'll show the first one in the message
            throw new InvalidRequestParameterException(ReturnCode.REQUIRED_CUSTOM_FIELD_MISSING, requiredCustomFields.get(0).getId());
        }
        
        // check if any required custom fields are missing
        for (CustomField requiredCustomField : requiredCustomFields) {

            // The loop below only runs when there are required fields, and the check above
            // guarantees customInformation is non-null and non-empty in that case.
            boolean fieldIsSet = false;

            // if the current required custom field is a grouped one, then we need to check if all
            // group indexes are provided in the customInformation as customField values
            if (requiredCustomField.getCustomFieldSet().isGrouped()) {
                // For a grouped field, the field must be present in every group index that the
                // request uses for its set.
                fieldIsSet = isFieldProvidedInAllGroups(requiredCustomField, customInformation);

            } else {

                // the current field is not grouped, so check if any of the custom field values
                // holds this custom field's id.
                // if so, it means that the field is set properly
                for (CustomFieldValue customFieldValue : customInformation) {
                    // A value counts as provided as soon as its id matches. The value's content is
                    // not checked here.
                    if (customFieldValue.getCustomFieldId().equals(requiredCustomField.getId())) {
                        fieldIsSet = true;
                    }
                }
            }

            // if entity does not have this field then throw exception
            if (!fieldIsSet) {
                throw new InvalidRequestParameterException(ReturnCode.REQUIRED_CUSTOM_FIELD_MISSING, requiredCustomField.getId());
            }
        }

    }

    /**
     * @return true if the {@link CustomFieldValue} has at least one value for this custom field in all grouped indexes
     *         that the {@link CustomField} set has
     */
    private boolean isFieldProvidedInAllGroups(CustomField requiredCustomField,
            List<CustomFieldValue> customInformation) {

        // Collects the group indexes used anywhere in the field's set, together with the field key
        // and index pairs that were actually sent.
        Set<Integer> groupedIndexes = new HashSet<>();
        Map<String, Boolean> customFieldGroupIndexMap = new HashMap<>();

        for (CustomFieldValue customFieldValue : customInformation) {

            // check if the current customFieldValue refers to the field
            // set of the custom field to check
            if (customFieldValue.getCustomField().getCustomFieldSet().getEncodedKey()
                    .equals(requiredCustomField.getCustomFieldSet().getEncodedKey())) {

                groupedIndexes.add(customFieldValue.getCustomFieldSetGroupIndex());
                // A null index becomes the text "null". It is recorded in the map, but it is never
                // looked up, because null indexes are skipped below.
                String groupIndexStr = "" + customFieldValue.getCustomFieldSetGroupIndex();
                String key = StringUtils.hashConcat(customFieldValue.getCustomFieldKey(), groupIndexStr);
                customFieldGroupIndexMap.put(key, true);
            }
        }

        // Example: indexes 0 and 1 appear for the set, but the field was sent only with index 0.
        // The key for index 1 is missing, so the result is false.
        for (Integer groupIndex : groupedIndexes) {

            // null group indexes are skipped
            if (groupIndex != null) {

                // construct the key in the following format
                // CUSTOM_FIELD_KEY + GROUP_INDEX
                // then check if map holds such value
                String groupIndexStr = "" + groupIndex;
                String key = StringUtils.hashConcat(requiredCustomField.getEncodedKey(), groupIndexStr);
                if (!customFieldGroupIndexMap.containsKey(key)) {
                    return false;
                }
            }

        }

        // Also true when no value refers to this set, because groupedIndexes is then empty. The
        // caller has already rejected a request that sends no values at all.
        return true;
    }

    
    /** 
     * If the custom field is dependent to another, then we need to verify its value
     */
    private void validateDependentCustomFieldValue(String tenantID, List<CustomFieldValue> customInformation)
            throws InvalidDependentCustomFieldValueException {
        // Uses its own persistence manager and transaction for each call, and closes the manager
        // in every case.
        PersistenceManager pm = pMFProvider.getPM(tenantID);
        Transaction tx = pm.currentTransaction();
        try {
            tx.begin();
            validateCustomFieldValuesService.validateDependentCustomFieldValues(tx, customInformation);
            tx.commit();
        } finally {
            // The transaction is still active only if validation threw before the commit, so the
            // rollback happens only on failure.
            if (tx.isActive()) {
                tx.rollback();
            }
            pm.close();
        }
    }
}
