package com.valbetra.admin.shared.column;

import static com.valbetra.admin.shared.column.UserDataField.ADMINISTRATOR;
import static com.valbetra.admin.shared.column.UserDataField.CREDIT_OFFICER;
import static com.valbetra.admin.shared.column.UserDataField.ENCODED_KEY;
import static com.valbetra.admin.shared.column.UserDataField.TELLER;
import static com.valbetra.admin.shared.column.UserDataField.TRANSACTIONS_LIMIT;
import static com.valbetra.admin.shared.column.UserDataField.USER_STATE;
import static com.valbetra.core.shared.data.DataItemType.USER;
import static com.valbetra.core.shared.helper.DataFieldUtils.isCustomFieldValueColumn;

import com.valbetra.accounts.shared.model.TransactionLimitType;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.UserState;
import com.valbetra.core.shared.model.UserType;

import java.util.HashMap;

/**
 * Represents a row of user data in the user browser screen
 */
public class UserDataItem extends DataItem {

	private static final long serialVersionUID = -3781183392163757549L;

	/** Whether the current user has permission to edit this user */
	private boolean canBeEdited;

	/** Whether the current user has permission to delete this user */
	private boolean canBeDeleted;

	/** Whether current user has permission to edit permissions */
	private boolean canHavePermissionsEdited;

	/** Whether current user has permission to activate/deactivate this user */
	private boolean canBeActivatedDeactivated;

	/** Whether current user has permission to unlock this user */
	private boolean canBeUnlocked;

	public UserDataItem() {
		super(USER);
	}

	/**
	 * Returns the encoded key of this user.
	 */
	@Override
	public String getEncodedKey() {
		return (String) getValue(ENCODED_KEY);
	}

	/** Returns whether or not the user has the specific user type. */
	public boolean hasUserType(UserType userType) {
		// Only ADMIN, TELLER and CREDIT_OFFICER map to a column; every other type returns false.
		// If the stored value is null, unboxing it throws a NullPointerException.
		switch (userType) {

		case ADMIN:
			return (Boolean) getValue(ADMINISTRATOR);

		case TELLER:
			return (Boolean) getValue(TELLER);

		case CREDIT_OFFICER:
			return (Boolean) getValue(CREDIT_OFFICER);

		default:
			return false;
		}
	}

	/** Sets whether the current user has permission to edit this user */
	public void setCanBeEdited(boolean canBeEdited) {
		this.canBeEdited = canBeEdited;
	}

	/** Returns whether the current user has permission to edit this user */
	public boolean canBeEdited() {
		return canBeEdited;
	}

	/** Sets whether the current user has permission to delete this user */
	public void setCanBeDeleted(boolean canBeDeleted) {
		this.canBeDeleted = canBeDeleted;
	}

	/** Returns whether the current user has permission to delete this user */
	public boolean canBeDeleted() {
		return canBeDeleted;
	}

	/** Sets whether current user has permission to edit permissions */
	public void setCanHavePermissionsEdited(boolean canHavePermissionsEdited) {
		this.canHavePermissionsEdited = canHavePermissionsEdited;
	}

	/** Returns whether current user has permission to edit permissions */
	public boolean canHavePermissionsEdited() {
		return canHavePermissionsEdited;
	}

	/** Sets whether current user has permission to activate/deactivate the user */
	public void setBeActivatedDeactivated(boolean canBeActivatedDeactivated) {
		this.canBeActivatedDeactivated = canBeActivatedDeactivated;
	}

	/** Returns whether current user has permission to activate/deactivate the user */
	public boolean canBeActivatedDeactivated() {
		return canBeActivatedDeactivated;
	}

	/** Returns whether current user has permission to unlock this user */
	public boolean canBeUnlocked() {
		return canBeUnlocked;
	}

	/** Sets whether current user has permission to unlock this user */
	public void setCanBeUnlocked(boolean canBeUnlocked) {
		this.canBeUnlocked = canBeUnlocked;
	}

	/** Returns whether or not this user is active */
	public boolean isActive() {
		// Compares with ==, which is correct for the enum; a missing state makes the user
		// inactive.
		return getValue(USER_STATE) == UserState.ACTIVE;
	}

	/** Returns whether or not this user is an administrator */
	public boolean isAdministrator() {
		// Throws a NullPointerException if the ADMINISTRATOR value was never put.
		return (Boolean) getValue(ADMINISTRATOR);
	}

	@Override
	public void put(Object column, Object value) {

		// Custom field columns are kept under their raw string name. Any other column must match a
		// UserDataField name, or valueOf throws an IllegalArgumentException.
		if (isCustomFieldValueColumn(column.toString())) {
			putCustomFieldValue((String) column, value);
		} else {
			super.put(UserDataField.valueOf(column.toString()), value);
		}
	}

	@SuppressWarnings("unchecked")
	public HashMap<TransactionLimitType, Money> getTransactionLimits() {
		// The cast is unchecked and is right only if TRANSACTIONS_LIMIT was stored as such a map;
		// a missing value returns null.
		return (HashMap<TransactionLimitType, Money>) getValue(TRANSACTIONS_LIMIT);
	}
}
