package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.api.versioning.APIVersionHolder;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.User;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Contains the update api custom information related operations
 */
@Singleton
public class OptionalApiValuesHelper {

    private final APICustomFieldHelper apiCustomFieldHelper;

    @Inject
    public OptionalApiValuesHelper(APICustomFieldHelper apiCustomFieldHelper) {
        this.apiCustomFieldHelper = apiCustomFieldHelper;
    }

    /**
     * Update api custom information
     * 
     * @param idOfClientFromDb the id of client from DB
     * @param customFieldsFromJsonValues the json {@link CustomFieldValue} list
     * @param isGroupRoleChanged true if group role is changed
     * @param user the user
     * @return {@link CustomFieldValue} list
     */

    public List<CustomFieldValue> updateCustomInformation(String idOfClientFromDb,
            List<CustomFieldValue> customFieldsFromJsonValues,
            boolean isGroupRoleChanged, User user) {

        /*
         * Don't process custom fields in API v1.X if customFields json attribute is not given to
         * avoid deletion.
         */
        if (APIVersionHolder.getAPIVersion() == null
                && (customFieldsFromJsonValues == null || idOfClientFromDb == null)) {
            return null;
        }
        // A group role change keeps existing entries and merges; otherwise existing entries not
        // sent are deleted.
        if (isGroupRoleChanged) {
            return apiCustomFieldHelper.mergeCustomFieldsKeepingExistingEntries(idOfClientFromDb,
                    customFieldsFromJsonValues);
        }

        return apiCustomFieldHelper.mergeCustomFieldsDeletingExistingEntries(idOfClientFromDb,
                customFieldsFromJsonValues);
    }

    /**
     * Updates the addresses list from DB with new values received from REST interface.
     * 
     * It deletes all of them in memory, and then it adds what it was sent through REST interface.
     * Removed addresses will be removed from database by calling save on parent entity (client or
     * group in our case).
     * 
     * @param addressesFromJson addresses list received from REST interface
     * @param addressesFromDb addresses list stored in database
     */
    public void updateAdresses(List<Address> addressesFromJson, List<Address> addressesFromDb) {

        /*
         * Don't process addresses list in API v1.X if addresses json attribute is not given to
         * avoid deletion.
         */
        if (APIVersionHolder.getAPIVersion() == null && addressesFromJson == null) {
            // Same rule as custom fields: an absent addresses attribute leaves stored addresses as
            // they are.
            return;
        }

        // add to be deleted all addresses from database
        APISortedListEntryHelper.setToBeDeleted(addressesFromDb);

        // Only the first JSON address is used; any others are ignored. An empty list leaves every
        // stored address marked for deletion.
        if (!CollectionUtils.isEmpty(addressesFromJson)) {
            processAddress(addressesFromDb, addressesFromJson.get(0));
        }

    }

    /**
     * Process db addresses and update its values
     * 
     * @param addressesFromDb address from DB for updating
     * @param addressFromJson address from JSON for update against DB address
     */
    private void processAddress(List<Address> addressesFromDb, Address addressFromJson) {
        // A blank encoded key means a new address, added as is and not marked for deletion.
        if (StringUtils.isBlank(addressFromJson.getEncodedKey())) {
            addressesFromDb.add(addressFromJson);
        } else {
            handleExistingAddress(addressesFromDb, addressFromJson);
        }
    }

    /**
     * Update address received from REST
     * 
     * @param addressesFromDb addresses from DB
     * @param addressFromJson address from REST
     */
    private void handleExistingAddress(List<Address> addressesFromDb, Address addressFromJson) {
        for (Address addressFromDb : addressesFromDb) {
            // Keys match case-insensitively; a key found in no stored address is silently ignored.
            // Assumes stored addresses have non-null keys.
            if (addressFromDb.getEncodedKey().equalsIgnoreCase(addressFromJson.getEncodedKey())) {
                updateAddress(addressFromJson, addressFromDb);
                break;
            }
        }
    }

    /**
     * Update address
     * 
     * @param addressFromJson address from JSON
     * @param addressFromDb address from DB
     */
    private void updateAddress(Address addressFromJson, Address addressFromDb) {
        addressFromDb.setAddressType(addressFromJson.getAddressType());
        addressFromDb.setCity(addressFromJson.getCity());
        addressFromDb.setCountry(addressFromJson.getCountry());
        addressFromDb.setLatitude(addressFromJson.getLatitude());
        addressFromDb.setLine1(addressFromJson.getLine1());
        addressFromDb.setLine2(addressFromJson.getLine2());
        addressFromDb.setLongitude(addressFromJson.getLongitude());
        addressFromDb.setPostcode(addressFromJson.getPostcode());
        addressFromDb.setRegion(addressFromJson.getRegion());
        // Unmarks the matched address so it survives the save of the parent entity.
        addressFromDb.setToBeDeleted(false);
    }

}
