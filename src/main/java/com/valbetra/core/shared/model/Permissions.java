/*
 * Stores one user's granted permissions as a detachable, cacheable JDO object, together with the
 * fixed enum of every permission and its category. Enum constants built with a category are
 * ACTIVE; constants built with a FieldUsage have a null category and take the usage they pass.
 * getActiveValues filters all constants by usage, and getPermissionsByCategory filters that active
 * list again by category. The outer object holds the granted list and two Boolean flags that
 * default to true. The list can be read or replaced directly, copied into a set, or converted to
 * and from a permission-to-Boolean map.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * model class for storage of Valbetra User permissions
 * 
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroup(name = "complete", members = { @Persistent(name = "permissions") })
public class Permissions implements Serializable {

	// Explicit serial version id; Java serialization checks it when reading an instance back, so
	// changing it makes earlier serialized forms unreadable.
	private static final long serialVersionUID = 1L;

	/**
	 * Permissions that may belong to a Valbetra User
	 * 
	 */
	public enum Permission implements SecurityElement,HasParentPermissionCategory {

		/**
		 * Each categorized constant goes through the category constructor, which also marks it
		 * ACTIVE, so its block position only sets its place in values() order.
		 */
		MANAGE_VALBETRA_USERS(PermissionCategory.GENERAL),
		VIEW_USER_DETAILS(PermissionCategory.GENERAL),
		AUDIT_TRANSACTIONS(PermissionCategory.GENERAL),
		VIEW_COMMENTS(PermissionCategory.GENERAL),
		CREATE_COMMENTS(PermissionCategory.GENERAL),
		EDIT_COMMENTS(PermissionCategory.GENERAL),
		DELETE_COMMENTS(PermissionCategory.GENERAL),
		CREATE_INDEX_RATE(PermissionCategory.GENERAL),

		VIEW_CENTRE_DETAILS(PermissionCategory.CENTRES),
		CREATE_CENTRE(PermissionCategory.CENTRES),
		EDIT_CENTRE(PermissionCategory.CENTRES),

		VIEW_BRANCH_DETAILS(PermissionCategory.BRANCHES),
		CREATE_BRANCH(PermissionCategory.BRANCHES),
		EDIT_BRANCH(PermissionCategory.BRANCHES),

		VIEW_COMMUNICATION_HISTORY(PermissionCategory.COMMUNICATION_TEMPLATES),
		CREATE_COMMUNICATION_TEMPLATES(PermissionCategory.COMMUNICATION_TEMPLATES),
		EDIT_COMMUNICATION_TEMPLATES(PermissionCategory.COMMUNICATION_TEMPLATES),

		VIEW_LOAN_PRODUCT_DETAILS(PermissionCategory.PRODUCTS),
		VIEW_SAVINGS_PRODUCT_DETAILS(PermissionCategory.PRODUCTS),

		VIEW_CLIENT_DETAILS(PermissionCategory.CLIENTS),
		CREATE_CLIENT(PermissionCategory.CLIENTS),
		EDIT_CLIENT(PermissionCategory.CLIENTS),
		DELETE_CLIENTS(PermissionCategory.CLIENTS),
		APPROVE_CLIENT(PermissionCategory.CLIENTS),
		REJECT_CLIENT(PermissionCategory.CLIENTS),
		EXIT_CLIENT(PermissionCategory.CLIENTS),
		BLACKLIST_CLIENT(PermissionCategory.CLIENTS),
		UNDO_CLIENT_STATE_CHANGED(PermissionCategory.CLIENTS),
		EDIT_CLIENT_ID(PermissionCategory.CLIENTS),
		CHANGE_CLIENT_TYPE(PermissionCategory.CLIENTS),

		VIEW_GROUP_DETAILS(PermissionCategory.GROUPS),
		CREATE_GROUP(PermissionCategory.GROUPS),
		EDIT_GROUP(PermissionCategory.GROUPS),
		DELETE_GROUP(PermissionCategory.GROUPS),
		CHANGE_GROUP_TYPE(PermissionCategory.GROUPS),

		VIEW_LINE_OF_CREDIT_DETAILS(PermissionCategory.LINES_OF_CREDIT),
		CREATE_LINES_OF_CREDIT(PermissionCategory.LINES_OF_CREDIT),
		EDIT_LINES_OF_CREDIT(PermissionCategory.LINES_OF_CREDIT),
		ADD_ACCOUNTS_TO_LINE_OF_CREDIT(PermissionCategory.LINES_OF_CREDIT),
		REMOVE_ACCOUNTS_FROM_LINE_OF_CREDIT(PermissionCategory.LINES_OF_CREDIT),
		CLOSE_LINES_OF_CREDIT(PermissionCategory.LINES_OF_CREDIT),
		DELETE_LINES_OF_CREDIT(PermissionCategory.LINES_OF_CREDIT),

		VIEW_LOAN_ACCOUNT_DETAILS(PermissionCategory.LOAN_ACCOUNTS),
		CREATE_LOAN_ACCOUNT(PermissionCategory.LOAN_ACCOUNTS),
		EDIT_LOAN_ACCOUNT(PermissionCategory.LOAN_ACCOUNTS),
		DELETE_LOAN_ACCOUNT(PermissionCategory.LOAN_ACCOUNTS),
		ENTER_REPAYMENT(PermissionCategory.LOAN_ACCOUNTS),
		EDIT_REPAYMENT_SCHEDULE(PermissionCategory.LOAN_ACCOUNTS),
		APPROVE_LOANS(PermissionCategory.LOAN_ACCOUNTS),
		REQUEST_LOAN_APPROVAL(PermissionCategory.LOAN_ACCOUNTS),
		DIBURSE_LOANS(PermissionCategory.LOAN_ACCOUNTS),
		WITHDRAW_LOAN_ACCOUNTS(PermissionCategory.LOAN_ACCOUNTS),
		UNDO_WITHDRAW_LOAN_ACCOUNTS(PermissionCategory.LOAN_ACCOUNTS),
		REJECT_LOANS(PermissionCategory.LOAN_ACCOUNTS),
		UNDO_REJECT_LOANS(PermissionCategory.LOAN_ACCOUNTS),
		CLOSE_LOAN_ACCOUNTS(PermissionCategory.LOAN_ACCOUNTS),
		WRITE_OFF_LOAN_ACCOUNTS(PermissionCategory.LOAN_ACCOUNTS),
		PAY_OFF_LOAN(PermissionCategory.LOAN_ACCOUNTS),
		UNDO_LOAN_ACCOUNT_CLOSURE(PermissionCategory.LOAN_ACCOUNTS),
		REVERSE_LOAN_ACCOUNT_WRITE_OFF(PermissionCategory.LOAN_ACCOUNTS),
		REFINANCE_LOAN_ACCOUNT(PermissionCategory.LOAN_ACCOUNTS),
		RESCHEDULE_LOAN_ACCOUNT(PermissionCategory.LOAN_ACCOUNTS),
		APPLY_ACCRUED_LOAN_INTEREST(PermissionCategory.LOAN_ACCOUNTS),
		APPLY_LOAN_FEES(PermissionCategory.LOAN_ACCOUNTS),
		APPLY_LOAN_ADJUSTMENTS(PermissionCategory.LOAN_ACCOUNTS),
		BACKDATE_LOAN_TRANSACTIONS(PermissionCategory.LOAN_ACCOUNTS),
		LINK_ACCOUNTS(PermissionCategory.LOAN_ACCOUNTS),
		COLLECT_GUARANTIES(PermissionCategory.LOAN_ACCOUNTS),
		CREATE_SECURITIES(PermissionCategory.LOAN_ACCOUNTS),
		EDIT_SECURITIES(PermissionCategory.LOAN_ACCOUNTS),
		DELETE_SECURITIES(PermissionCategory.LOAN_ACCOUNTS),
		LOCK_LOAN_ACCOUNTS(PermissionCategory.LOAN_ACCOUNTS),
		POST_TRANSACTIONS_ON_LOCKED_LOAN_ACCOUNTS(PermissionCategory.LOAN_ACCOUNTS),
		EDIT_LOAN_TRANCHES(PermissionCategory.LOAN_ACCOUNTS),
		EDIT_PENALTY_RATE(PermissionCategory.LOAN_ACCOUNTS),

		VIEW_SAVINGS_ACCOUNT_DETAILS(PermissionCategory.SAVINGS_ACCOUNTS),
		CREATE_SAVINGS_ACCOUNT(PermissionCategory.SAVINGS_ACCOUNTS),
		EDIT_SAVINGS_ACCOUNT(PermissionCategory.SAVINGS_ACCOUNTS),
		DELETE_SAVINGS_ACCOUNT(PermissionCategory.SAVINGS_ACCOUNTS),
		MAKE_DEPOSIT(PermissionCategory.SAVINGS_ACCOUNTS),
		MAKE_WITHDRAWAL(PermissionCategory.SAVINGS_ACCOUNTS),
		MAKE_EARLY_WITHDRAWALS(PermissionCategory.SAVINGS_ACCOUNTS),
		APPROVE_SAVINGS(PermissionCategory.SAVINGS_ACCOUNTS),
		ACTIVATE_MATURITY(PermissionCategory.SAVINGS_ACCOUNTS),
		CLOSE_SAVINGS_ACCOUNTS(PermissionCategory.SAVINGS_ACCOUNTS),
		APPLY_SAVINGS_FEES(PermissionCategory.SAVINGS_ACCOUNTS),
		REOPEN_SAVINGS_ACCOUNT(PermissionCategory.SAVINGS_ACCOUNTS),
		APPLY_SAVINGS_ADJUSTMENTS(PermissionCategory.SAVINGS_ACCOUNTS),
		LOCK_SAVINGS_ACCOUNT(PermissionCategory.SAVINGS_ACCOUNTS),
		UNLOCK_SAVINGS_ACCOUNT(PermissionCategory.SAVINGS_ACCOUNTS),
		REVERSE_SAVINGS_ACCOUNT_WRITE_OFF(PermissionCategory.SAVINGS_ACCOUNTS),
		BACKDATE_SAVINGS_TRANSACTIONS(PermissionCategory.SAVINGS_ACCOUNTS),
        MAKE_TRANSFER(PermissionCategory.SAVINGS_ACCOUNTS),
		MAKE_INTER_CLIENTS_TRANSFERS(PermissionCategory.SAVINGS_ACCOUNTS),
		POST_TRANSACTIONS_ON_DORMANT_ACCOUNTS(PermissionCategory.SAVINGS_ACCOUNTS),

		VIEW_DOCUMENTS(PermissionCategory.DOCUMENTS),
		CREATE_DOCUMENTS(PermissionCategory.DOCUMENTS),
		EDIT_DOCUMENTS(PermissionCategory.DOCUMENTS),
		DELETE_DOCUMENTS(PermissionCategory.DOCUMENTS),

		VIEW_TASK(PermissionCategory.TASKS),
		CREATE_TASK(PermissionCategory.TASKS),
		EDIT_TASK(PermissionCategory.TASKS),
		DELETE_TASK(PermissionCategory.TASKS),

		VIEW_INTELLIGENCE(PermissionCategory.REPORTING),
		VIEW_REPORTS(PermissionCategory.REPORTING),
		CREATE_REPORTS(PermissionCategory.REPORTING),
		EDIT_REPORTS(PermissionCategory.REPORTING),
		DELETE_REPORTS(PermissionCategory.REPORTING),

		MANAGE_ACCOUNTS(PermissionCategory.ACCOUNTING),
		LOG_JOURNAL_ENTRIES(PermissionCategory.ACCOUNTING),
		VIEW_ACCOUNTING_REPORTS(PermissionCategory.ACCOUNTING),
		MAKE_ACCOUNTING_CLOSURE(PermissionCategory.ACCOUNTING),
        APPLY_ACCOUNTING_ADJUSTMENTS(PermissionCategory.ACCOUNTING),

		OPEN_TILL(PermissionCategory.TELLERING),
		CLOSE_TILL(PermissionCategory.TELLERING),
		ADD_CASH(PermissionCategory.TELLERING),
		REMOVE_CASH(PermissionCategory.TELLERING),

		SELL_LOAN_FRACTION(PermissionCategory.INVESTOR_FUNDS),

		// Unused Permissions
		@Deprecated STORE_REPORTS(FieldUsage.UNUSED), 
		/**
		 * These constants use the FieldUsage constructor, so their category is null and
		 * getPermissionsByCategory can never return them, whatever category is asked for.
		 */
		@Deprecated STORE_TASK(FieldUsage.UNUSED), 
		@Deprecated STORE_DOCUMENTS(FieldUsage.UNUSED),
		@Deprecated STORE_BRANCH(FieldUsage.UNUSED),
		@Deprecated STORE_CENTRE(FieldUsage.UNUSED),
		@Deprecated STORE_NOTIFICATION(FieldUsage.UNUSED),
		@Deprecated STORE_CLIENT(FieldUsage.UNUSED),
		@Deprecated STORE_GROUP(FieldUsage.UNUSED),
		@Deprecated STORE_LOAN_ACCOUNT(FieldUsage.UNUSED),
		@Deprecated STORE_SAVINGS_ACCOUNT(FieldUsage.UNUSED),
		@Deprecated STORE_COMMENTS(FieldUsage.UNUSED),
		@Deprecated VIEW_HISTORICAL_ANALYSIS(FieldUsage.UNUSED),
		@Deprecated SET_LINE_OF_CREDIT(FieldUsage.UNUSED),
		@Deprecated ADJUST_SECURITIES(FieldUsage.UNUSED);

		/**
		 * Read by getActiveValues; set once per constant by whichever constructor built it.
		 */
		private FieldUsage fieldUsage;
		/**
		 * Null only for constants built with the FieldUsage constructor.
		 */
		private final PermissionCategory category;

		/**
		 * Used by every categorized constant; pairs the category with ACTIVE usage.
		 */
		Permission(PermissionCategory category) {
			this.category = category;
			this.fieldUsage = FieldUsage.ACTIVE;
		}

		/**
		 * Used by the deprecated constants; they get no category, only the given usage.
		 */
		Permission(FieldUsage fieldUsage) {
			this.category = null;
			this.fieldUsage = fieldUsage;
		}


        /**
         * Walks values() in declaration order and keeps those whose usage reports active, so the
         * result follows enum order; a new list is built on each call, so callers may change it
         * freely.
         */
        public static List<Permission> getActiveValues() {
			List<Permission> activeValues = new ArrayList<Permission>();
			for (Permission type : Permission.values()) {
				if (type.fieldUsage.isActive()) {
					activeValues.add(type);
				}
			}
			return activeValues;
		}

        /**
         * @return this permission's category
         */
        @Override
        public PermissionCategory getParentPermissionCategory() {
            // Null for constants built with the FieldUsage constructor, so callers that group by
            // category must handle null.
            return category;
        }

        @Override
        public SecurityElementType getType() {
            // Every constant reports the same element type, PERMISSION.
            return SecurityElementType.PERMISSION;
        }

        /**
         * get all permissions belonging to provided category that are currently active
         * 
         * @param category
         * @return the active permissions of the category
         */
        public static ArrayList<Permission> getPermissionsByCategory(final PermissionCategory category) {
            // Keeps declaration order; for example, TELLERING yields OPEN_TILL, CLOSE_TILL,
            // ADD_CASH, REMOVE_CASH. A null argument yields an empty list, because the null check
            // below rejects every constant.
            ArrayList<Permission> values = new ArrayList<Permission>();
            List<Permission> activeValues = Permission.getActiveValues();
    
            for (Permission permission : activeValues) {
                // The null check excludes uncategorized constants even when the argument itself is
                // null, so null never matches anything.
                if (permission.category != null && permission.category == category) {
                    values.add(permission);
                }
            }
    
            return values;
        }

        @Override
        public boolean isPermissionCategory() {
            // Returns false for every constant, since each Permission is a single permission
            // rather than a category.
            return false;
        }

	}

	/**
	 * Permissions available for Valbetra API access
	 */
	public static final Permission[] API_PERMISSIONS = {
			Permission.AUDIT_TRANSACTIONS, 
			Permission.VIEW_LOAN_ACCOUNT_DETAILS,
			Permission.CREATE_LOAN_ACCOUNT, 
			Permission.EDIT_LOAN_ACCOUNT, 
			Permission.APPROVE_LOANS,
			Permission.DIBURSE_LOANS, 
			Permission.APPLY_LOAN_FEES,
			Permission.ENTER_REPAYMENT,
			Permission.EDIT_REPAYMENT_SCHEDULE,
			Permission.APPLY_LOAN_FEES,
			Permission.APPLY_LOAN_ADJUSTMENTS,
			Permission.BACKDATE_LOAN_TRANSACTIONS,
			Permission.APPLY_ACCRUED_LOAN_INTEREST,
			Permission.POST_TRANSACTIONS_ON_LOCKED_LOAN_ACCOUNTS,
			Permission.EDIT_PENALTY_RATE,
			Permission.CREATE_SECURITIES,
			Permission.EDIT_SECURITIES,
			Permission.VIEW_SAVINGS_ACCOUNT_DETAILS,
			Permission.CREATE_SAVINGS_ACCOUNT, 
			Permission.EDIT_SAVINGS_ACCOUNT, 
			Permission.APPROVE_SAVINGS,
			Permission.MAKE_DEPOSIT, 
			Permission.MAKE_WITHDRAWAL, 
			Permission.BACKDATE_SAVINGS_TRANSACTIONS,			 
			Permission.APPLY_SAVINGS_ADJUSTMENTS,
			Permission.MAKE_TRANSFER, 
			Permission.MAKE_INTER_CLIENTS_TRANSFERS, 
			Permission.VIEW_LOAN_PRODUCT_DETAILS, 
			Permission.VIEW_SAVINGS_PRODUCT_DETAILS,
			Permission.VIEW_CLIENT_DETAILS,
			Permission.CREATE_CLIENT,
			Permission.EDIT_CLIENT,
			Permission.VIEW_GROUP_DETAILS,
			Permission.CREATE_GROUP,
			Permission.EDIT_GROUP,
			Permission.VIEW_ACCOUNTING_REPORTS, 
			Permission.LOG_JOURNAL_ENTRIES, 
			Permission.VIEW_DOCUMENTS,
			Permission.CREATE_DOCUMENTS,
			Permission.EDIT_DOCUMENTS,
			Permission.DELETE_DOCUMENTS,
			Permission.VIEW_TASK,
			Permission.CREATE_TASK,
			Permission.EDIT_TASK,
			Permission.DELETE_TASK,
			Permission.VIEW_INTELLIGENCE,
			Permission.CREATE_INDEX_RATE,
			Permission.VIEW_COMMENTS,
			Permission.CREATE_COMMENTS,
			Permission.EDIT_COMMENTS };

	// Eight create and edit permissions for branches, centres, communication templates and
	// reports, listed by enum constant so a rename is caught at compile time.
	public static final Permission[] ADMIN_PERMISSIONS = { 
			Permission.CREATE_BRANCH, 
			Permission.EDIT_BRANCH, 
			Permission.CREATE_CENTRE,
			Permission.EDIT_CENTRE, 
			Permission.CREATE_COMMUNICATION_TEMPLATES,
			Permission.EDIT_COMMUNICATION_TEMPLATES,
			Permission.CREATE_REPORTS,
			Permission.EDIT_REPORTS };
	
	

	// Primary key filled by the JDO implementation using the UUIDHEX strategy, whose 32 hex
	// characters match the column length; only a getter is offered.
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType="VARCHAR", length=32)
	private String encodedKey;

	// Loaded together with the object as part of the default fetch group. It starts as an empty
	// list, so the map and set views work on a new instance. Being a list, it can hold the same
	// permission more than once.
	@Persistent(defaultFetchGroup = "true")
	private List<Permission> permissions = new ArrayList<Permission>();

	// New instances start with this flag set to true; the setter may replace it with false or
	// null.
	@Persistent
	private Boolean canManageAllBranches = Boolean.TRUE;
	
	// Defaults to true like the branch flag; the getter returns whatever Boolean was last set,
	// including null.
	@Persistent
	private Boolean canManageEntitiesAssignedToOtherOfficers = Boolean.TRUE;

	/**
	 * @return the encodedKey
	 */
	public String getEncodedKey() {
		return encodedKey;
	}

	/**
	 * Sets the permissions for this Valbetra user
	 * 
	 * @param permissions
	 *            the list of permissions
	 */
	public void setPermissions(List<Permission> permissions) {
		// Stores the given reference as is, so later changes by the caller show up here. A null
		// list makes getPermissionsMap, getPermissionSet and the map setter throw
		// NullPointerException. A list that cannot be modified makes the map setter fail on clear.
		this.permissions = permissions;
	}

	/**
	 * @return a list of the permissions for this Valbetra user
	 */
	public List<Permission> getPermissions() {
		// Returns the live list rather than a copy, so callers who modify it change this object's
		// state directly.
		return permissions;
	}

	// Every value is TRUE and duplicates collapse into one key; for example, [VIEW_TASK,
	// VIEW_TASK, EDIT_TASK] gives {VIEW_TASK=true, EDIT_TASK=true}.
	public HashMap<Permission, Boolean> getPermissionsMap() {
		HashMap<Permission, Boolean> map = new HashMap<Permission, Boolean>();
		for (Permission permission : permissions) {
			map.put(permission, Boolean.TRUE);
		}
		return map;
	}
	
	// Builds a new set on each call, independent of the stored list; duplicates collapse, and
	// changes to the set do not reach the list.
	public HashSet<Permission> getPermissionSet() {
        HashSet<Permission> set = new HashSet<Permission>();
        for (Permission permission : permissions) {
            set.add(permission);
        }
        return set;
    }
	

	// Clears the stored list in place rather than replacing it, so a list earlier passed to
	// setPermissions(List) is emptied and refilled. Only keys mapped to TRUE are kept; for
	// example, {A=true, B=false, C=null} leaves [A]. The result follows HashMap iteration order,
	// not enum order.
	public void setPermissions(HashMap<Permission, Boolean> map) {
		permissions.clear();
		for (Permission permission : map.keySet()) {
			Boolean value = map.get(permission);
			// The null check comes before unboxing, so a null value is skipped instead of throwing
			// NullPointerException.
			if (value != null && value) {
				permissions.add(permission);
			}
		}
	}

	// May return null if null was set, so callers should not unbox it blindly.
	public Boolean getCanManageAllBranches() {
		return canManageAllBranches;
	}

	// Accepts null as well as true or false; no validation is done.
	public void setCanManageAllBranches(Boolean canManageAllBranches) {
		this.canManageAllBranches = canManageAllBranches;
	}
	
	public Boolean getCanManageEntitiesAssignedToOtherOfficers() {
		return canManageEntitiesAssignedToOtherOfficers;
	}

	// Replaces the officer-scope flag as given, null included.
	public void setCanManageEntitiesAssignedToOtherOfficers(
			Boolean canManageEntitiesAssignedToOtherOfficers) {
		this.canManageEntitiesAssignedToOtherOfficers = canManageEntitiesAssignedToOtherOfficers;
	}

}
