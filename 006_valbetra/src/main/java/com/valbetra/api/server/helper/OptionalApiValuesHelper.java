/*
 * Merges optional request data into what is stored for a client or group. Custom field values are
 * passed to APICustomFieldHelper for merging. Only the first request address is used: without an
 * encoded key it is appended to the stored list as new, and with one it overwrites the stored
 * address carrying the same key.
 */
package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Helps applying optional API values, such as custom field values and addresses, to Clients or Groups.
 */
@Singleton
public class OptionalApiValuesHelper {

    private final APICustomFieldHelper apiCustomFieldHelper;

    @Inject
    public OptionalApiValuesHelper(APICustomFieldHelper apiCustomFieldHelper) {
        this.apiCustomFieldHelper = apiCustomFieldHelper;
    }

    /**
     * @return the merged custom field values, or null if no values or no identifier were given
     */
    public List<CustomFieldValue> updateCustomInformation(
            String tenantId, String identifier,
            List<CustomFieldValue> customFieldValuesFromJson) {
        // Either input being null yields null rather than an empty list. An empty JSON list still
        // goes through the merge.
        if (customFieldValuesFromJson == null || identifier == null) {
            return null;
        }
        List<CustomFieldValue> mergedCustomFieldValues = apiCustomFieldHelper.mergeCustomFields(
                tenantId, identifier, customFieldValuesFromJson, true);
        return mergedCustomFieldValues;
    }

    public void updateAdresses(List<Address> addressesFromJson, List<Address> addressesFromDb) {
        // A null list leaves stored addresses alone. An empty list still runs setToBeDeleted on
        // them and then adds nothing.
        if (addressesFromJson == null) {
            return;
        }

        // Runs before matching, so that updateAddress can clear toBeDeleted on the one stored
        // address that is kept.
        APISortedListEntryHelper.setToBeDeleted(addressesFromDb);
        if (!addressesFromJson.isEmpty()) {
            processAddress(addressesFromDb, addressesFromJson.get(0));
        }
    }

    private void processAddress(List<Address> addressesFromDb, Address address) {
        if (StringUtils.isBlank(address.getEncodedKey())) {
            addressesFromDb.add(address);
        } else {
            handleExistingAddress(addressesFromDb, address);
        }
    }

    private void handleExistingAddress(List<Address> addressesFromDb, Address address) {
        // An encoded key matching no stored address changes nothing. The break stops after the
        // first case-insensitive match.
        for (Address addressFromDb : addressesFromDb) {
            if (addressFromDb.getEncodedKey().equalsIgnoreCase(address.getEncodedKey())) {
                updateAddress(address, addressFromDb);
                break;
            }
        }
    }

    private void updateAddress(Address address, Address addressFromDb) {
        addressFromDb.setAddressType(address.getAddressType());
        addressFromDb.setCity(address.getCity());
        addressFromDb.setCountry(address.getCountry());
        addressFromDb.setLatitude(address.getLatitude());
        addressFromDb.setLine1(address.getLine1());
        addressFromDb.setLine2(address.getLine2());
        addressFromDb.setLongitude(address.getLongitude());
        addressFromDb.setPostcode(address.getPostcode());
        addressFromDb.setRegion(address.getRegion());
        addressFromDb.setToBeDeleted(false);
    }
}
