/*
 * Stores a set of client information custom fields for one tenant once, then parses field values
 * from JSON and runs them through CustomFieldValuesJsonParser.processCustomInformation. That call
 * links each value to its stored field, normalises it and checks it against the field's data type
 * and any selection dependencies. The stored fields form a chain: country with options DE and FR,
 * city with one option under each country, region with two "North" options under different
 * countries, and town with one option under the second of those. Each test goes through process,
 * which parses and processes a fresh list.
 */
package com.valbetra.api.server.helper.json;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.inject.Guice;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.shared.exception.InvalidDependentCustomFieldValueException;
import com.valbetra.core.shared.helpers.CustomFieldUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Custom field values sent to the API, parsed and checked against the tenant's stored fields.
 */
class CustomFieldValuesJsonParserTest {

    /**
     * Tenant under which the fields are stored and the values processed; both steps must use this
     * same name.
     */
    private static final String TENANT = "cfparser";

    /**
     * Shared by all tests and set in storeFields.
     */
    private static CustomFieldValuesJsonParser parser;

    /**
     * Runs once before all tests inside one transaction that is committed at the end; the
     * persistence manager is closed even if a step throws.
     */
    @BeforeAll
    static void storeFields() {
        var injector = Guice.createInjector(new PersistenceModule());
        parser = injector.getInstance(CustomFieldValuesJsonParser.class);
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            pm.currentTransaction().begin();
            // CLIENT_INFO matches the type that process passes, so these are the fields the values
            // are checked against.
            CustomFieldSet set = pm.makePersistent(new CustomFieldSet("Details", CustomFieldType.CLIENT_INFO, new Date()));
            field(pm, set, "birthday", CustomFieldDataType.DATE);
            field(pm, set, "vip", CustomFieldDataType.CHECKBOX);
            field(pm, set, "income", CustomFieldDataType.NUMBER);
            CustomField country = field(pm, set, "country", CustomFieldDataType.SELECTION,
                    new CustomFieldSelection("DE"), new CustomFieldSelection("FR"));
            // Flushes the country field and its options before the city options' constraints are
            // built from them; the later flushes do the same for region and town.
            pm.flush();
            CustomFieldSelection berlin = new CustomFieldSelection("Berlin", null, new CustomFilterConstraint());
            CustomFieldSelection paris = new CustomFieldSelection("Paris", null, new CustomFilterConstraint());
            // Berlin is allowed only under country option 0, DE, and Paris only under option 1,
            // FR.
            CustomFieldUtils.updateCustomFilterConstraint(berlin.getConstraint(), country, country.getCustomFieldSelectionOptions().get(0));
            CustomFieldUtils.updateCustomFilterConstraint(paris.getConstraint(), country, country.getCustomFieldSelectionOptions().get(1));
            field(pm, set, "city", CustomFieldDataType.SELECTION, berlin, paris);
            pm.flush();
            // Both region options are "North", one under DE and one under FR, so the value North
            // alone does not tell which option is meant.
            CustomField region = field(pm, set, "region", CustomFieldDataType.SELECTION, dependent("North", country, 0),
                    dependent("North", country, 1));
            pm.flush();
            // Lille sits under region option 1, the North that depends on FR.
            field(pm, set, "town", CustomFieldDataType.SELECTION, dependent("Lille", region, 1));
            pm.currentTransaction().commit();
        } finally {
            pm.close();
        }
    }

    /**
     * Builds a selection whose constraint points at one option of the parent field, chosen by its
     * index in that field's option list.
     */
    private static CustomFieldSelection dependent(String value, CustomField parent, int parentOption) {
        CustomFieldSelection selection = new CustomFieldSelection(value, null, new CustomFilterConstraint());
        CustomFieldUtils.updateCustomFilterConstraint(selection.getConstraint(), parent,
                parent.getCustomFieldSelectionOptions().get(parentOption));
        return selection;
    }

    /**
     * Stores a field of the set with the given id, data type and selection options; a field given
     * no options gets an empty list.
     */
    private static CustomField field(PersistenceManager pm, CustomFieldSet set, String id, CustomFieldDataType type,
            CustomFieldSelection... options) {
        CustomField field = new CustomField(set);
        field.setId(id);
        field.setDataType(type);
        field.setCustomFieldSelectionOptions(Arrays.asList(options));
        return pm.makePersistent(field);
    }

    /**
     * Values are parsed with the field value deserializer and then processed in place, so the
     * returned list is the one processCustomInformation changed; its second argument is passed as
     * null.
     */
    private static List<CustomFieldValue> process(String json) throws Exception {
        Gson gson = new GsonBuilder().registerTypeAdapter(CustomFieldValue.class,
                new CustomFieldValuesJsonParser.CustomFieldValueJsonDeserializer()).create();
        List<CustomFieldValue> values = gson.fromJson(json, new TypeToken<List<CustomFieldValue>>() {}.getType());
        parser.processCustomInformation(TENANT, null, values, CustomFieldType.CLIENT_INFO);
        return values;
    }

    @Test
    void valuesAreLinkedToTheirStoredFieldsAndNormalised() throws Exception {
        List<CustomFieldValue> values = process("[{'customFieldID':'birthday','value':'1990-3-5'},"
                + "{'customFieldID':'vip','value':'true'},{'customFieldID':'country','value':'FR'},"
                + "{'customFieldID':'city','value':'Paris'}]");

        // The single-digit month and day of 1990-3-5 are padded to two digits.
        assertEquals("1990-03-05", values.get(0).getValue());
        // The checkbox value comes back in upper case.
        assertEquals("TRUE", values.get(1).getValue());
        // The value is linked to its stored field, and its field key is set to that field's
        // encoded key.
        assertEquals(values.get(3).getCustomField().getEncodedKey(), values.get(3).getCustomFieldKey());

        // 30 February does not pass as a date value.
        InvalidCustomFieldValueException badDate = assertThrows(InvalidCustomFieldValueException.class,
                () -> process("[{'customFieldID':'birthday','value':'1990-02-30'}]"));
        assertEquals(InvalidCustomFieldValueException.Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, badDate.getReason());
    }

    @Test
    void valuesThatDoNotFitTheirFieldsDataTypeAreRefused() {
        // Each case fails its field's type: a non-number for a NUMBER field, "yes" for a CHECKBOX
        // field, and a value that is none of a selection field's options.
        for (String json : Arrays.asList("[{'customFieldID':'income','value':'abc'}]",
                "[{'customFieldID':'vip','value':'yes'}]", "[{'customFieldID':'country','value':'Rome'}]")) {
            InvalidCustomFieldValueException refused = assertThrows(InvalidCustomFieldValueException.class, () -> process(json));
            assertEquals(InvalidCustomFieldValueException.Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, refused.getReason());
        }
    }

    @Test
    void aDependentValueThatItsParentsValueDoesNotAllowIsRefused() {
        // Paris is allowed only under FR, so it is refused when the same request gives DE.
        assertThrows(InvalidDependentCustomFieldValueException.class,
                () -> process("[{'customFieldID':'country','value':'DE'},{'customFieldID':'city','value':'Paris'}]"));
        // With no country value in the request, Paris on its own passes.
        assertDoesNotThrow(() -> process("[{'customFieldID':'city','value':'Paris'}]"));
    }

    @Test
    void aValueWhoseParentsValueStandsUnderSeveralOptionsIsCheckedThroughTheGrandparentsValue() {
        // North matches both region options; the request's country FR picks the one under FR, and
        // Lille is allowed under that one, so the whole request passes.
        assertDoesNotThrow(() -> process("[{'customFieldID':'country','value':'FR'},{'customFieldID':'region','value':'North'},"
                + "{'customFieldID':'town','value':'Lille'}]"));
    }
}
