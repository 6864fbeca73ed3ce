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
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.service.ValidateCustomFieldValuesService;
import com.valbetra.core.shared.exception.InvalidDependentCustomFieldValueException;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

@Singleton
public class CustomFieldValuesJsonParser {

	/** Persistence Manager Provider */
	private final PMFProvider pMFProvider;

	/** A local instance of {@link GetCustomFieldsService} */
	private final GetCustomFieldsService getCustomFieldsService;

	/** A local instance of {@link ValidateCustomFieldValuesService} */
	private final ValidateCustomFieldValuesService validateCustomFieldValuesService;

	/**
	 * All collaborators are injected; the class is a singleton and holds no per-request state.
	 */
	@Inject
	public CustomFieldValuesJsonParser(PMFProvider pMFProvider, GetCustomFieldsService getCustomFieldsService,
	        ValidateCustomFieldValuesService validateCustomFieldValuesService) {
		super();
		this.pMFProvider = pMFProvider;
		this.getCustomFieldsService = getCustomFieldsService;
		this.validateCustomFieldValuesService = validateCustomFieldValuesService;
	}

	/**
	 * Calls {@link #processCustomInformation(String, User, List, String, CustomFieldType)}
	 * with entityKey = null
	 * 
	 * @param tenantId
	 * @param user
	 * @param customInformation
	 * @param fieldType
	 * @throws InvalidRequestParameterException
	 * @throws InvalidDependentCustomFieldValueException
	 * @throws InvalidCustomFieldValueException
	 */
	public void processCustomInformation(String tenantId, User user, List<CustomFieldValue> customInformation,
	        CustomFieldType fieldType) throws InvalidRequestParameterException, InvalidCustomFieldValueException,
	        InvalidDependentCustomFieldValueException {
		// Use this overload for new entities, which have no encoded key yet.
		processCustomInformation(tenantId, user, customInformation, null, fieldType);
	}

	/**
	 * Process a list of custom Information and assign the relative Object attributes to the {@link CustomFieldValue} and
	 * perform some transformations on their value (allways convert to Uppercase on Checkboxes ids and store dates
	 * as yyyy-MM-dd)
	 * 
	 * @param tenantId
	 * @param user
	 * @param customInformation
	 * @param entityKey
	 *            the encoded key of the entity. If not sure what to provide here (for new entities where this is not available
	 *            yet, see {@link #processCustomInformation(String, User, List, CustomFieldType)}
	 * @param fieldType
	 * @throws InvalidRequestParameterException
	 * @throws InvalidDependentCustomFieldValueException 
	 * @throws InvalidCustomFieldValueException 
	 */
	public void processCustomInformation(String tenantId, User user, List<CustomFieldValue> customInformation,
	        String entityKey, CustomFieldType fieldType) throws InvalidRequestParameterException,
	        InvalidCustomFieldValueException, InvalidDependentCustomFieldValueException {
		// A null list is accepted and the dependency check is skipped entirely.
		if (customInformation != null) {
			for (CustomFieldValue customFieldValue : customInformation) {
				String customFieldId = customFieldValue.getCustomFieldId();

				if (customFieldId == null || customFieldId.isEmpty()) {
					throw new InvalidRequestParameterException(ReturnCode.INVALID_CUSTOM_FIELD_ID);
				} else {
					// Each id must resolve to a field of this tenant; an unknown id aborts the
					// whole list, leaving the earlier entries already modified.
					CustomField customField = getCustomFieldsService.getCustomFieldById(tenantId, customFieldId);
					if (customField == null) {
						throw new InvalidRequestParameterException(ReturnCode.INVALID_CUSTOM_FIELD_ID, customFieldId);
					}

					// grouped custom fields need group index to be set
					if (customField.getCustomFieldSet().isGrouped()) {
						// For grouped sets the index must be set explicitly, because an absent
						// index cannot be told apart from index 0.
						if (!customFieldValue.hasSetGroupIndex()) {
							throw new InvalidRequestParameterException(ReturnCode.INVALID_CUSTOM_FIELD_GROUP_INDEX, customField.getId());
						}
					}

					String value = customFieldValue.getValue();
					String linkedEntityValue = customFieldValue.getLinkedEntityKeyValue();
					APICustomFieldValue valueObject = new APICustomFieldValue(value, linkedEntityValue);
					// perform some generic validation for the custom field value
					CustomFieldValuesValidator.validateInputValue(entityKey, customField, valueObject);

					if (customField.getDataType() == CustomFieldDataType.CHECKBOX) {
						// for CHECKBOX custom fields: need to store the values
						// in uppercase: value sent to API may be lowercase
						value = value.toUpperCase();
						customFieldValue.setValue(customField.getDataType(), value);
					}

					if (customField.getDataType() == CustomFieldDataType.DATE) {
						// Strict parsing rejects dates such as "2021-02-30" instead of rolling
						// them over; the date is then re-formatted, so "2021-2-5" is stored as
						// "2021-02-05".
						SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
						dateFormatter.setLenient(false);
						Date dateValue = null;
						try {
							dateValue = dateFormatter.parse(value);
						} catch (ParseException e) {
							throw new InvalidRequestParameterException(ReturnCode.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE,
							        customFieldId);
						}

						// for DATE custom fields: need to store the values as yyyy-MM-dd
						customFieldValue.setValue(customField.getDataType(),
						        new SimpleDateFormat("yyyy-MM-dd").format(dateValue));
					}

					// Links each value to the resolved field so later steps can use it without
					// another lookup.
					customFieldValue.setCustomFieldKey(customField.getEncodedKey());
					customFieldValue.setCustomField(customField);
				}

			}
			//Validate the Dependent Custom Field Values
			validateDependentCustomFieldValue(tenantId, customInformation);
		}
	}

	/**
	 * Validates the Custom Field Values with dependency ones if any
	 * 
	 * @param tenantId
	 * @param customInformation
	 * @throws InvalidDependentCustomFieldValueException
	 */
	private void validateDependentCustomFieldValue(String tenantId, List<CustomFieldValue> customInformation)
	        throws InvalidDependentCustomFieldValueException {
		// Opens its own transaction per call and always closes the PM; if validation throws, the
		// transaction is still active and is rolled back.
		PersistenceManager pm = pMFProvider.getPM(tenantId);
		Transaction tx = pm.currentTransaction();
		try {
			tx.begin();
			validateCustomFieldValuesService.validateDependentCustomFieldValues(tx, customInformation);
			tx.commit();
		} finally {
			if (tx.isActive()) {
				tx.rollback();
			}
			pm.close();
		}
	}

	/**
	 * Custom Field Value deserializer
	 */
	public static class CustomFieldValueJsonDeserializer implements JsonDeserializer<CustomFieldValue> {

		@Override
		public CustomFieldValue deserialize(JsonElement json, Type type, JsonDeserializationContext context)
		        throws JsonParseException {
			JsonObject jsonObject = json.getAsJsonObject();

			CustomFieldValue customFieldValue = new CustomFieldValue();

			// Missing keys leave the field unset, so a missing customFieldID is caught later as an
			// invalid id rather than here.
			if (jsonObject.get("value") != null) {
				customFieldValue.setValue(jsonObject.get("value").getAsString());
			}

			if (jsonObject.get("customFieldID") != null) {
				customFieldValue.setCustomFieldId(jsonObject.get("customFieldID").getAsString());
			}

			if (jsonObject.get("customFieldSetGroupIndex") != null) {
				// Read as a string and parsed, so both 2 and "2" are accepted; a non-numeric value
				// throws NumberFormatException.
				customFieldValue.setCustomFieldSetGroupIndex(Integer.valueOf(jsonObject.get("customFieldSetGroupIndex")
				        .getAsString()));
			}
			// in case of linked custom field check if the linked entity value is provided
			if (jsonObject.get("linkedEntityKeyValue") != null) {
				customFieldValue.setLinkedEntityKeyValue(jsonObject.get("linkedEntityKeyValue").getAsString());
			}
			return customFieldValue;
		}
	}
}
