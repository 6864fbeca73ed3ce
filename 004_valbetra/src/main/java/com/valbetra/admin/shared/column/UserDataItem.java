/*
 * Holds the values of one user record on top of the generic DataItem store, keyed by UserDataField
 * constants, and adds typed readers for the key, role flags, state and transaction limits. Column
 * names passed to put are mapped to constants by name, except names starting with CFV, which go to
 * the custom field store. The four permission flags are set only by callers.
 */
package com.valbetra.admin.shared.column;

import com.valbetra.accounts.shared.model.TransactionLimitType;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.Language;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.UserState;
import com.valbetra.core.shared.model.UserType;

import java.util.HashMap;

public class UserDataItem extends DataItem {

    private static final long serialVersionUID = -3781183392163757549L;

    /**
     * The permission flags default to false and are not derived from the record's values.
     */
    private boolean canBeEdited;

    private boolean canBeDeleted;

    private boolean canHavePermissionsEdited;

    private boolean canHaveStateChanged;

    public UserDataItem() {

        super(DataItemType.USER);
    }

    @Override
    public Enum<?> getEnumValue(DataField column, Object value) {

        // The column is converted by name before the null check. A column that is not a
        // UserDataField constant therefore throws IllegalArgumentException even when value is
        // null.
        UserDataField userColumn = UserDataField.valueOf(column.toString());

        if (value == null) {
            return null;
        }

        // Only LANGUAGE and USER_STATE map to enums, using the value's string form; for example, a
        // USER_STATE value whose toString is ACTIVE yields UserState.ACTIVE.
        switch (userColumn) {
            case LANGUAGE:
                return Language.valueOf(value.toString());
            case USER_STATE:
                return UserState.valueOf(value.toString());
            default:
                return null;
        }
    }

    @Override
    public String getEncodedKey() {
        return (String) getValue(UserDataField.ENCODED_KEY);
    }

    /**
     * Each role flag is unboxed from Boolean, so it must hold a non-null value; any other user
     * type returns false without reading a value.
     */
    public boolean hasUserType(UserType userType) {

        switch (userType) {
            case ADMIN:
                return (Boolean) getValue(UserDataField.ADMINISTRATOR);
            case TELLER:
                return (Boolean) getValue(UserDataField.TELLER);
            case CREDIT_OFFICER:
                return (Boolean) getValue(UserDataField.CREDIT_OFFICER);
            default:
                return false;
        }
    }

    public void setCanBeEdited(boolean canBeEdited) {
        this.canBeEdited = canBeEdited;
    }

    public boolean canBeEdited() {
        return canBeEdited;
    }

    public void setCanBeDeleted(boolean canBeDeleted) {
        this.canBeDeleted = canBeDeleted;
    }

    public boolean canBeDeleted() {
        return canBeDeleted;
    }

    public void setCanHavePermissionsEdited(boolean canHavePermissionsEdited) {
        this.canHavePermissionsEdited = canHavePermissionsEdited;
    }

    public boolean canHavePermissionsEdited() {
        return canHavePermissionsEdited;
    }

    public void setCanHaveStateChanged(boolean canHaveStateChanged) {
        this.canHaveStateChanged = canHaveStateChanged;
    }

    public boolean canHaveStateChanged() {
        return canHaveStateChanged;
    }

    public boolean isActive() {
        // A missing state gives false, because null never equals ACTIVE.
        return (UserState) getValue(UserDataField.USER_STATE) == UserState.ACTIVE;
    }

    public boolean isAdministrator() {
        return (Boolean) getValue(UserDataField.ADMINISTRATOR);
    }

    @Override
    public void put(Object column, Object value) {

        // Quick check for custom fields
        if (column.toString().startsWith("CFV")) {
            // Custom field columns must be String instances, because the column is cast before it
            // is stored.
            putCustomFieldValue((String) column, value);
        } else {
            // Any other name must match a UserDataField constant exactly, or valueOf throws
            // IllegalArgumentException.
            super.put(UserDataField.valueOf(column.toString()), value);
        }
    }

    public HashMap<TransactionLimitType, Money> getTransactionLimits() {
        // Unchecked cast, so the stored value must be a HashMap keyed by TransactionLimitType, or
        // null.
        return (HashMap<TransactionLimitType, Money>) getValue(UserDataField.TRANSACTIONS_LIMIT);
    }

}
