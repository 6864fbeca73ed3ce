/*
 * Checks the rules of CustomFieldUtils, DependentCustomFieldUtils, CustomFieldValueMatcher and
 * DataFieldUtils on in-memory fields and values. A field depends on another when its selection
 * option carries a constraint naming the parent's key, and the dependency chains are built that
 * way. The rules tested are set scores, storing requirements, dependency chains, matching by field
 * and group index, lookups from values, columns and data items, sample values and cascading
 * updates. Two helpers build the values and the dependent fields, and each test builds its own
 * objects.
 */
package com.valbetra.core.shared.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.clients.shared.data.ClientDataItem;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.core.client.helpers.CustomFieldDependencyInfo;
import com.valbetra.core.client.helpers.CustomFieldDependencyInfoWrapper;
import com.valbetra.core.client.helpers.CustomFieldSelectionKeyValuePair;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.DataFieldUtils;
import com.valbetra.core.shared.helpers.DependentCustomFieldUtils.UpdateCustomFieldRequest;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldLink;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.model.User;
import com.valbetra.tasks.shared.model.data.TaskDataField;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class CustomFieldRulesTest {

    /**
     * A null amount stays null rather than becoming zero, which the no-score case relies on; the
     * flag marks the value as one to be deleted.
     */
    private static CustomFieldValue value(CustomField field, String amount, boolean deleted) {
        CustomFieldValue value = new CustomFieldValue();
        value.setCustomField(field);
        value.setAmount(amount == null ? null : new BigDecimal(amount));
        value.setToBeDeleted(deleted);
        return value;
    }

    @Test
    void theScoreOfASetAddsTheAmountsOfItsLiveValuesOnly() {
        CustomFieldSet scoring = new CustomFieldSet("Scoring", CustomFieldType.CLIENT_INFO, null);
        CustomFieldSet other = new CustomFieldSet("Other", CustomFieldType.CLIENT_INFO, null);
        CustomField income = new CustomField(scoring);
        CustomField age = new CustomField(scoring);
        CustomField unrelated = new CustomField(other);

        // Only income and the live age value count: 10.5 plus 4 gives 14.5, while the age value of
        // 100 is to be deleted and the unrelated value lies in another set.
        List<CustomFieldValue> values = Arrays.asList(value(income, "10.5", false), value(age, "4", false),
                value(age, "100", true), value(unrelated, "7", false));
        assertEquals(new BigDecimal("14.5"), CustomFieldUtils.getTotalScore(values, scoring));
        // no amounts at all is no score, not zero
        assertNull(CustomFieldUtils.getTotalScore(Arrays.asList(value(income, null, false)), scoring));
    }

    @Test
    void aRequiredFieldIsOnlyRequiredForUsersWhoMayEditIt() {
        CustomField field = new CustomField();
        // The field is linked to the entity key "product", and the assertions below show the link
        // making it required for that key.
        field.setCustomFieldLinks(Arrays.asList(new CustomFieldLink("product", CustomFieldLink.LinkType.PRODUCT, false, true)));
        // Because the field is not editable by all users, only the administrator is required to
        // fill it.
        field.setEditableByAllUsers(false);
        User clerk = new User();
        User admin = new User();
        admin.setIsAdministrator(true);

        assertTrue(CustomFieldUtils.isCustomFieldRequiredForStoring(field, "product", admin));
        assertFalse(CustomFieldUtils.isCustomFieldRequiredForStoring(field, "product", clerk));
        // Another product key has no link, so the field is not required even for the
        // administrator.
        assertFalse(CustomFieldUtils.isCustomFieldRequiredForStoring(field, "other-product", admin));
    }

    /**
     * Gives the field one option, "x", whose constraint names the parent key; with a null parent
     * no options are set.
     */
    private static CustomField dependent(String key, String parentKey) {
        CustomField field = new CustomField();
        field.setEncodedKey(key);
        if (parentKey != null) {
            CustomFilterConstraint constraint = new CustomFilterConstraint();
            constraint.setCustomFieldKey(parentKey);
            field.setCustomFieldSelectionOptions(Collections.singletonList(new CustomFieldSelection("x", null, constraint)));
        }
        return field;
    }

    @Test
    void fieldsDescendingFromTheMainFieldAreFilteredOut() {
        // country <- region <- city; currency stands alone
        CustomField country = dependent("country", null);
        CustomField region = dependent("region", "country");
        CustomField city = dependent("city", "region");
        CustomField currency = dependent("currency", null);

        // With country as the main field, region (which depends on country) and city (which
        // depends on region) are dropped, while country and the unrelated currency are kept in
        // their order.
        assertEquals(Arrays.asList(country, currency),
                CustomFieldUtils.filterCircularDependencies(Arrays.asList(country, region, city, currency), "country"));
        // The parent key is read from the constraint on the field's selection option.
        assertEquals("region", DependentCustomFieldUtils.getDependencyFieldKey(city));

        // The map lists each field's dependents, and following it from country reaches region and
        // then city; the result is compared as a set, so order is not checked.
        Map<String, CustomFieldDependencyInfo> dependencies = Map.of(
                "country", new CustomFieldDependencyInfo(false, Arrays.asList("region")),
                "region", new CustomFieldDependencyInfo(true, Arrays.asList("city")));
        assertEquals(new HashSet<>(Arrays.asList(region, city)), new HashSet<>(DependentCustomFieldUtils
                .getDependentCustomFields(country, dependencies, Arrays.asList(country, region, city, currency))));
    }

    @Test
    void aDependentFieldGivesItsParentFieldAndEachDependentValueItsParentSelection() {
        // country <- city
        Map<String, CustomFieldDependencyInfo> dependencies = Map.of(
                "country", new CustomFieldDependencyInfo(false, Arrays.asList("city")),
                "city", new CustomFieldDependencyInfo(true, Collections.<String> emptyList()));
        // The wrapper gets the same map, so the lookup by group index answers as the plain map
        // lookup does.
        CustomFieldDependencyInfoWrapper wrapper = DependentCustomFieldUtils.createEmptyCustomFieldDependencyInfoWrapper();
        wrapper.getCustomFieldDependencyInfoMap().putAll(dependencies);
        assertEquals("country", DependentCustomFieldUtils.getParentCustomFieldKey("city", dependencies));
        assertEquals("country", DependentCustomFieldUtils.getParentCustomFieldKey(wrapper, "city", 1));
        // Country has no parent, so the lookup gives null.
        assertNull(DependentCustomFieldUtils.getParentCustomFieldKey(wrapper, "country", 1));

        // the city of group 1 depends on the country chosen in group 1
        Map<String, String> chosenSelections = Map.of("country###0", "pt", "country###1", "es", "city###1", "madrid");
        assertEquals(Map.of("city###1", "es"),
                DependentCustomFieldUtils.populateCustomFieldSelectionDependencyMap(chosenSelections, dependencies));

        CustomField city = dependent("city", "country");
        // The option's constraint value "pt" is the parent selection that allows the city option
        // "x".
        city.getCustomFieldSelectionOptions().get(0).getConstraint().setValue("pt");
        CustomFieldValue lisbon = value(city, null, false);
        lisbon.setValue("x");
        // The value "x" matches city's only option, which gives the pair country=pt; the income
        // field has no options, so its value adds no pair.
        List<CustomFieldSelectionKeyValuePair> pairs = DependentCustomFieldUtils.getCustomFieldSelectionKeyValuePairs(
                Arrays.asList(lisbon, value(dependent("income", null), "3", false)));
        assertEquals(Arrays.asList("country=pt"),
                pairs.stream().map(pair -> pair.getKey() + "=" + pair.getValue()).collect(Collectors.toList()));
    }

    @Test
    void aValueMatchesByFieldAndGroupIndexAndAnotherValueWithoutIndexAsTheMissingIndex() {
        CustomField phone = new CustomField();
        phone.setEncodedKey("phone-key");
        phone.setId("phone");
        CustomFieldValue second = new CustomFieldValue();
        second.setCustomField(phone);
        second.setCustomFieldKey("phone-key");
        second.setCustomFieldSetGroupIndex(1);

        // The value matches its field only at its own group index, 1.
        assertTrue(CustomFieldValueMatcher.matcher(second).matches(phone, 1));
        assertFalse(CustomFieldValueMatcher.matcher(second).matches(phone, 0));

        // an incoming value names its field by id; no group index stands for MISSING_SET_GROUP_INDEX
        CustomFieldValue incoming = new CustomFieldValue();
        incoming.setCustomFieldId("phone");
        incoming.setCustomFieldSetGroupIndex(1);
        // The incoming value names its field by id, which is compared with the id of the loaded
        // phone field, and both group indexes are 1.
        assertTrue(CustomFieldValueMatcher.matcher(second).matches(incoming));
        incoming.setCustomFieldSetGroupIndex(null);
        // A null group index counts as MISSING_SET_GROUP_INDEX, so it matches only after the
        // stored value is given that index.
        assertFalse(CustomFieldValueMatcher.matcher(second).matches(incoming));
        second.setCustomFieldSetGroupIndex(CustomFieldValue.MISSING_SET_GROUP_INDEX);
        assertTrue(CustomFieldValueMatcher.matcher(second).matches(incoming));

        // a value with no field loaded is matched by its own field id
        CustomFieldValue email = new CustomFieldValue();
        email.setCustomFieldId("email");
        // The id "email" differs from "phone", so there is no match.
        assertFalse(CustomFieldValueMatcher.matcher(email).matches(incoming));
    }

    @Test
    void fieldsAndKeysAreFoundFromTheValuesAndColumnsByTheirKind() {
        CustomField income = dependent("income", null);
        CustomField guarantor = dependent("guarantor", null);
        CustomFieldValue linked = value(guarantor, null, false);
        linked.setCustomFieldKey("guarantor");
        linked.setLinkedEntityKeyValue("client-7");
        CustomFieldValue plain = value(income, "3", false);
        plain.setCustomFieldKey("income");

        // The field is found by its encoded key, and an unknown key gives null.
        assertSame(guarantor, CustomFieldUtils.findByCustomFieldKey("guarantor", Arrays.asList(income, guarantor)));
        assertNull(CustomFieldUtils.findByCustomFieldKey("age", Arrays.asList(income, guarantor)));
        // Keys come out in the order of the values, and the linked-entity list keeps a null for
        // the value that has no linked entity, so both lists keep the same length.
        assertEquals(Arrays.asList("guarantor", "income"), CustomFieldUtils.getCustomFieldKeysFromValues(Arrays.asList(linked, plain)));
        assertEquals(Arrays.asList("client-7", null),
                CustomFieldUtils.getCustomFieldLinkedEntityKeysFromValues(Arrays.asList(linked, plain)));

        DataField custom = new CustomDataField(income);
        List<DataField> columns = Arrays.asList(TaskDataField.ID, custom, TaskDataField.ENCODED_KEY);
        // The custom column is the only CUSTOM one, and the native columns keep their order.
        assertEquals(Arrays.asList(custom), DataFieldUtils.filterDataFieldsByType(columns, DataFieldType.CUSTOM));
        assertEquals(Arrays.asList(TaskDataField.ID, TaskDataField.ENCODED_KEY),
                DataFieldUtils.filterDataFieldsByType(columns, DataFieldType.NATIVE));
        // ENCODED_KEY is dropped from the displayable columns, while ID and the custom column
        // remain.
        assertEquals(Arrays.asList(TaskDataField.ID, custom), DataFieldUtils.getDisplayableColumns(columns));

        DataField channelField = new CustomDataField(
                new CustomField(new CustomFieldSet("Channel", CustomFieldType.TRANSACTION_CHANNEL_INFO, null)));
        // A custom field from a TRANSACTION_CHANNEL_INFO set counts as a disbursement detail for
        // loans only, and a native column never does here.
        assertTrue(DataFieldUtils.isDisbursementDetailsCustomDataField(DataItemType.LOANS, channelField));
        assertFalse(DataFieldUtils.isDisbursementDetailsCustomDataField(DataItemType.SAVINGS, channelField));
        assertFalse(DataFieldUtils.isDisbursementDetailsCustomDataField(DataItemType.LOANS, TaskDataField.ID));
    }

    @Test
    void aDataItemGivesTheFieldsOfItsCustomColumnsOfTheGroupAndThoseWithAValue() {
        CustomField income = dependent("income", null);
        CustomField phone = dependent("phone", null);
        CustomField member = dependent("member", null);
        CustomFieldValue secondMember = value(member, null, false);
        secondMember.setCustomFieldSetGroupIndex(1);
        DataItem item = new ClientDataItem();
        item.put(ClientsDataField.FIRST_NAME, "Ana");
        // The Object casts pick the put that takes a single value rather than a list of values.
        item.put(new CustomDataField(income), (Object) "3");
        item.put(new CustomDataField(phone), (Object) null);
        // The member column holds a list whose one value belongs to group 1.
        item.put(new CustomDataField(member), Arrays.asList(secondMember));

        // Custom fields come in column order, and the native FIRST_NAME column is skipped.
        assertEquals(Arrays.asList(income, phone, member), CustomFieldUtils.extractCustomFieldsFromDataItem(item));
        assertEquals(Arrays.asList(income, phone, member), CustomFieldUtils.getCustomFieldsFromDataItem(item, 1));
        // In group 1 income has a value and member has its group-1 value, while phone's null does
        // not count; in group 0 member has no value, which leaves income alone.
        assertEquals(Arrays.asList(income, member), CustomFieldUtils.getCustomFieldsWithValueFromDataItem(item, 1));
        assertEquals(Arrays.asList(income), CustomFieldUtils.getCustomFieldsWithValueFromDataItem(item, 0));
    }

    @Test
    void aSampleValueOfADependentFieldTakesAnOptionAllowedByTheParentsSampleOption() {
        CustomFieldSet address = new CustomFieldSet("Address", CustomFieldType.CLIENT_INFO, null);
        CustomField country = new CustomField(address);
        country.setEncodedKey("country");
        country.setDataType(CustomFieldDataType.SELECTION);
        country.setCustomFieldSelectionOptions(Arrays.asList(new CustomFieldSelection("PT"), new CustomFieldSelection("ES")));
        CustomField city = dependent("city", "country");
        city.setCustomFieldSet(address);
        city.setDataType(CustomFieldDataType.SELECTION);
        address.setCustomFields(Arrays.asList(country, city));

        // With no existing values, a dummy value is made for city and takes "x", the only option
        // city has.
        CustomFieldValue sample = DependentCustomFieldUtils.getExistingOrCreateDummyDependentCustomFieldValue(
                new ArrayList<CustomFieldValue>(), city, 0);
        assertSame(city, sample.getCustomField());
        assertEquals("x", sample.getValue());
    }

    @Test
    void eachDependentFieldIsUpdatedOnceFromItsOwnParentsSelection() {
        // country DE -> city x -> district x: the district's options depend on the city only
        CustomFieldSet address = new CustomFieldSet("Address", CustomFieldType.CLIENT_INFO, null);
        CustomField country = dependent("country", null);
        country.setCustomFieldSelectionOptions(Arrays.asList(new CustomFieldSelection("DE")));
        CustomField city = dependent("city", "country");
        CustomField district = dependent("district", "city");
        List<CustomFieldValue> values = new ArrayList<>();
        for (CustomField field : Arrays.asList(country, city, district)) {
            field.setCustomFieldSet(address);
            values.add(value(field, null, false));
            // Country gets "DE" and the other two fields get "x", the one option each has.
            values.get(values.size() - 1).setValue(field == country ? "DE" : "x");
        }

        List<UpdateCustomFieldRequest> updates = new ArrayList<>();
        // Starting from the country value, each dependent further down the chain is reported once,
        // in chain order, through the consumer.
        DependentCustomFieldUtils.provideCustomFieldValueDependencies(values.get(0), values, updates::add);
        assertEquals(Arrays.asList(city, district),
                updates.stream().map(u -> u.getValue().getCustomField()).collect(Collectors.toList()));
        // Each update carries exactly one new selection, drawn from the options of its own parent.
        assertTrue(updates.stream().allMatch(u -> u.getNewSelections().size() == 1));
    }
}
