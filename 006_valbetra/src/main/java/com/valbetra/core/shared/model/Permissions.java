/*
 * Holds the set of permissions granted through one persisted record, plus two Boolean scope flags
 * that start as true. The nested Permission enum gives each constant a PermissionCategory and a
 * FieldUsage. getActiveValues filters the constants by usage, and getPermissionsByCategory narrows
 * that result to one category. The outer class keeps the granted permissions as a list. It can
 * hand that list out directly or copy it into a HashMap or HashSet for lookups.
 * setPermissions(HashMap) rebuilds the list in place from a map of flags. The "complete" fetch
 * group and the default fetch group both load the list along with the record.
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
 * Contains the set of Permission that are granted to one or more users.
 * 
 * Be aware not to change the persisted value of any of the enums, and not to reuse old values.
 * 
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroup(name = "complete", members = { @Persistent(name = "permissions") })
public class Permissions implements Serializable {
	private static final long serialVersionUID = 1L;

	// Each constant reports itself as a PERMISSION security element and never as a permission
	// category. Its parent category is whatever its constructor received. Every constant listed
	// here uses the category constructor, so each one is active and has a non-null category.
	public enum Permission implements SecurityElement, HasParentPermissionCategory {

		MANAGE_VALBETRA_USERS(PermissionCategory.GENERAL),
		// Users > View
		VIEW_USER_DETAILS(PermissionCategory.GENERAL), AUDIT_TRANSACTIONS(PermissionCategory.GENERAL), VIEW_COMMENTS(
				PermissionCategory.GENERAL), CREATE_COMMENTS(PermissionCategory.GENERAL), EDIT_COMMENTS(PermissionCategory.GENERAL), DELETE_COMMENTS(
				PermissionCategory.GENERAL), CREATE_INDEX_RATE(PermissionCategory.GENERAL),
		// Organization > Centres
		VIEW_CENTRE_DETAILS(PermissionCategory.CENTRES), CREATE_CENTRE(PermissionCategory.CENTRES), EDIT_CENTRE(
				PermissionCategory.CENTRES),
		// Organization > Branch
		VIEW_BRANCH_DETAILS(PermissionCategory.BRANCHES), CREATE_BRANCH(PermissionCategory.BRANCHES), EDIT_BRANCH(
				PermissionCategory.BRANCHES),
		// Communication Templates
		CREATE_COMMUNICATION_TEMPLATES(PermissionCategory.COMMUNICATION_TEMPLATES), EDIT_COMMUNICATION_TEMPLATES(
				PermissionCategory.COMMUNICATION_TEMPLATES),
		// Products > Loans
		VIEW_LOAN_PRODUCT_DETAILS(PermissionCategory.PRODUCTS),
		// Products > Savings
		VIEW_SAVINGS_PRODUCT_DETAILS(PermissionCategory.PRODUCTS),
		// Clients
		VIEW_CLIENT_DETAILS(PermissionCategory.CLIENTS), CREATE_CLIENT(PermissionCategory.CLIENTS), EDIT_CLIENT(
				PermissionCategory.CLIENTS), DELETE_CLIENTS(PermissionCategory.CLIENTS), APPROVE_CLIENT(PermissionCategory.CLIENTS), REJECT_CLIENT(
				PermissionCategory.CLIENTS), EXIT_CLIENT(PermissionCategory.CLIENTS), BLACKLIST_CLIENT(PermissionCategory.CLIENTS), UNDO_CLIENT_STATE_CHANGED(
				PermissionCategory.CLIENTS), EDIT_CLIENT_ID(PermissionCategory.CLIENTS), CHANGE_CLIENT_TYPE(PermissionCategory.CLIENTS),
		// Groups
		VIEW_GROUP_DETAILS(PermissionCategory.GROUPS), CREATE_GROUP(PermissionCategory.GROUPS), EDIT_GROUP(PermissionCategory.GROUPS), DELETE_GROUP(
				PermissionCategory.GROUPS), CHANGE_GROUP_TYPE(PermissionCategory.GROUPS),
		// Lines of credit
		CREATE_LINES_OF_CREDIT(PermissionCategory.LINES_OF_CREDIT), EDIT_LINES_OF_CREDIT(
				PermissionCategory.LINES_OF_CREDIT), ADD_ACCOUNTS_TO_LINE_OF_CREDIT(PermissionCategory.LINES_OF_CREDIT), REMOVE_ACCOUNTS_FROM_LINE_OF_CREDIT(
				PermissionCategory.LINES_OF_CREDIT), CLOSE_LINES_OF_CREDIT(PermissionCategory.LINES_OF_CREDIT), DELETE_LINES_OF_CREDIT(
				PermissionCategory.LINES_OF_CREDIT),
		// Loans
		VIEW_LOAN_ACCOUNT_DETAILS(PermissionCategory.LOAN_ACCOUNTS), CREATE_LOAN_ACCOUNT(
				PermissionCategory.LOAN_ACCOUNTS), EDIT_LOAN_ACCOUNT(PermissionCategory.LOAN_ACCOUNTS), DELETE_LOAN_ACCOUNT(
				PermissionCategory.LOAN_ACCOUNTS), ENTER_REPAYMENT(PermissionCategory.LOAN_ACCOUNTS), EDIT_REPAYMENT_SCHEDULE(
				PermissionCategory.LOAN_ACCOUNTS), APPROVE_LOANS(PermissionCategory.LOAN_ACCOUNTS), REQUEST_LOAN_APPROVAL(
				PermissionCategory.LOAN_ACCOUNTS), DIBURSE_LOANS(PermissionCategory.LOAN_ACCOUNTS), WITHDRAW_LOAN_ACCOUNTS(
				PermissionCategory.LOAN_ACCOUNTS), UNDO_WITHDRAW_LOAN_ACCOUNTS(PermissionCategory.LOAN_ACCOUNTS), REJECT_LOANS(
				PermissionCategory.LOAN_ACCOUNTS), UNDO_REJECT_LOANS(PermissionCategory.LOAN_ACCOUNTS), CLOSE_LOAN_ACCOUNTS(
				PermissionCategory.LOAN_ACCOUNTS), WRITE_OFF_LOAN_ACCOUNTS(PermissionCategory.LOAN_ACCOUNTS), PAY_OFF_LOAN(
				PermissionCategory.LOAN_ACCOUNTS), UNDO_LOAN_ACCOUNT_CLOSURE(PermissionCategory.LOAN_ACCOUNTS), REVERSE_LOAN_ACCOUNT_WRITE_OFF(
				PermissionCategory.LOAN_ACCOUNTS), REFINANCE_LOAN_ACCOUNT(PermissionCategory.LOAN_ACCOUNTS), RESCHEDULE_LOAN_ACCOUNT(
				PermissionCategory.LOAN_ACCOUNTS), APPLY_ACCRUED_LOAN_INTEREST(PermissionCategory.LOAN_ACCOUNTS), APPLY_LOAN_FEES(
				PermissionCategory.LOAN_ACCOUNTS), APPLY_LOAN_ADJUSTMENTS(PermissionCategory.LOAN_ACCOUNTS), BACKDATE_LOAN_TRANSACTIONS(
				PermissionCategory.LOAN_ACCOUNTS), LINK_ACCOUNTS(PermissionCategory.LOAN_ACCOUNTS), COLLECT_GUARANTIES(
				PermissionCategory.LOAN_ACCOUNTS), CREATE_SECURITIES(PermissionCategory.LOAN_ACCOUNTS), EDIT_SECURITIES(
				PermissionCategory.LOAN_ACCOUNTS), DELETE_SECURITIES(PermissionCategory.LOAN_ACCOUNTS), LOCK_LOAN_ACCOUNTS(
				PermissionCategory.LOAN_ACCOUNTS), POST_TRANSACTIONS_ON_LOCKED_LOAN_ACCOUNTS(
				PermissionCategory.LOAN_ACCOUNTS), EDIT_LOAN_TRANCHES(PermissionCategory.LOAN_ACCOUNTS), EDIT_PENALTY_RATE(
				PermissionCategory.LOAN_ACCOUNTS),
		// Savings Accounts
		VIEW_SAVINGS_ACCOUNT_DETAILS(PermissionCategory.SAVINGS_ACCOUNTS), CREATE_SAVINGS_ACCOUNT(
				PermissionCategory.SAVINGS_ACCOUNTS), EDIT_SAVINGS_ACCOUNT(PermissionCategory.SAVINGS_ACCOUNTS), DELETE_SAVINGS_ACCOUNT(
				PermissionCategory.SAVINGS_ACCOUNTS), MAKE_DEPOSIT(PermissionCategory.SAVINGS_ACCOUNTS), MAKE_WITHDRAWAL(
				PermissionCategory.SAVINGS_ACCOUNTS), MAKE_EARLY_WITHDRAWALS(PermissionCategory.SAVINGS_ACCOUNTS), APPROVE_SAVINGS(
				PermissionCategory.SAVINGS_ACCOUNTS), ACTIVATE_MATURITY(PermissionCategory.SAVINGS_ACCOUNTS), CLOSE_SAVINGS_ACCOUNTS(
				PermissionCategory.SAVINGS_ACCOUNTS), APPLY_SAVINGS_FEES(PermissionCategory.SAVINGS_ACCOUNTS), REOPEN_SAVINGS_ACCOUNT(
				PermissionCategory.SAVINGS_ACCOUNTS), APPLY_SAVINGS_ADJUSTMENTS(PermissionCategory.SAVINGS_ACCOUNTS), LOCK_SAVINGS_ACCOUNT(
				PermissionCategory.SAVINGS_ACCOUNTS), UNLOCK_SAVINGS_ACCOUNT(PermissionCategory.SAVINGS_ACCOUNTS), REVERSE_SAVINGS_ACCOUNT_WRITE_OFF(
				PermissionCategory.SAVINGS_ACCOUNTS), BACKDATE_SAVINGS_TRANSACTIONS(PermissionCategory.SAVINGS_ACCOUNTS), MAKE_TRANSFER(
				PermissionCategory.SAVINGS_ACCOUNTS), MAKE_INTER_CLIENTS_TRANSFERS(
				PermissionCategory.SAVINGS_ACCOUNTS), POST_TRANSACTIONS_ON_DORMANT_ACCOUNTS(
				PermissionCategory.SAVINGS_ACCOUNTS),

		// Documents
		VIEW_DOCUMENTS(PermissionCategory.DOCUMENTS), CREATE_DOCUMENTS(PermissionCategory.DOCUMENTS), EDIT_DOCUMENTS(PermissionCategory.DOCUMENTS), DELETE_DOCUMENTS(
				PermissionCategory.DOCUMENTS),
		//Tasks
		VIEW_TASK(PermissionCategory.TASKS), CREATE_TASK(PermissionCategory.TASKS), EDIT_TASK(PermissionCategory.TASKS), DELETE_TASK(PermissionCategory.TASKS),

		// Reporting
		VIEW_INTELLIGENCE(PermissionCategory.REPORTING), VIEW_REPORTS(PermissionCategory.REPORTING), CREATE_REPORTS(
				PermissionCategory.REPORTING), EDIT_REPORTS(PermissionCategory.REPORTING), DELETE_REPORTS(PermissionCategory.REPORTING),
		// Accounting
		MANAGE_ACCOUNTS(PermissionCategory.ACCOUNTING), LOG_JOURNAL_ENTRIES(PermissionCategory.ACCOUNTING), VIEW_ACCOUNTING_REPORTS(
				PermissionCategory.ACCOUNTING), MAKE_ACCOUNTING_CLOSURE(PermissionCategory.ACCOUNTING), APPLY_ACCOUNTING_ADJUSTMENTS(
				PermissionCategory.ACCOUNTING),

		// Tellering
		OPEN_TILL(PermissionCategory.TELLERING), CLOSE_TILL(PermissionCategory.TELLERING), ADD_CASH(PermissionCategory.TELLERING), REMOVE_CASH(
				PermissionCategory.TELLERING);

		/**
		 * Set only by the constructors. getActiveValues reads it to decide whether this constant
		 * counts as active.
		 */
		private FieldUsage fieldUsage;
		/**
		 * Null only for constants built with the FieldUsage constructor. getPermissionsByCategory
		 * never returns such constants.
		 */
		private final PermissionCategory category;

		/**
		 * Builds a constant with no category. Its activity depends on the given usage, but it
		 * never appears in a per-category listing.
		 */
		Permission(FieldUsage fieldUsage) {
			category = null;
			this.fieldUsage = fieldUsage;
		}

		/**
		 * Constants given a category are always marked ACTIVE.
		 */
		Permission(PermissionCategory category) {
			this.category = category;
			this.fieldUsage = FieldUsage.ACTIVE;
		}

		/**
		 * Walks values() in declaration order and keeps the constants whose usage reports active.
		 * Each call builds a new list, so callers may change it without affecting the enum.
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

		@Override
		public SecurityElementType getType() {
			return SecurityElementType.PERMISSION;
		}

		@Override
		public PermissionCategory getParentPermissionCategory() {
			return category;
		}

		@Override
		public boolean isPermissionCategory() {
			return false;
		}

		/**
		 * Filters the active values by reference equality on the category and keeps declaration
		 * order. For example, CLIENTS gives 11 entries, from VIEW_CLIENT_DETAILS through
		 * CHANGE_CLIENT_TYPE, and TELLERING gives OPEN_TILL, CLOSE_TILL, ADD_CASH and REMOVE_CASH.
		 */
		public static ArrayList<Permission> getPermissionsByCategory(PermissionCategory category) {
			ArrayList<Permission> values = new ArrayList<Permission>();
			List<Permission> activeValues = getActiveValues();
			for (Permission permission : activeValues) {
				// The null check means a null argument returns an empty list instead of matching
				// uncategorized constants.
				if (permission.category != null && permission.category == category) {
					values.add(permission);
				}

			}
			return values;
		}
	}

	// The primary key is generated by the persistence layer as a UUID hex string, which fits the
	// 32-character VARCHAR column. No setter exists, so this class only ever reads it.
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	// Kept in the default fetch group, so it loads with the record. setPermissions(List) does not
	// remove repeated entries; the map and set views merge them.
	@Persistent(defaultFetchGroup = "true")
	private List<Permission> permissions = new ArrayList<Permission>();

	// Starts as true for every newly built instance until a setter changes it.
	@Persistent
	private Boolean canManageAllBranches = true;

	/**
	 * Indicates whether this group of permissions refers to access rights over
	 * entitles which are assigned to other user's within the branch
	 */
	@Persistent
	private Boolean canManageEntitiesAssignedToOtherOfficers = true;

	// No-argument constructor that JDO uses to create instances when loading records.
	public Permissions() {
	}

	public String getEncodedKey() {
		return encodedKey;
	}

	// Stores the caller's list by reference, so the caller's later edits show up here.
	// setPermissions(HashMap) clears and refills this same list, so the list passed in must be
	// modifiable.
	public void setPermissions(List<Permission> permissions) {
		this.permissions = permissions;
	}

	// Returns the live list, not a copy. Adding to it grants permissions directly.
	public List<Permission> getPermissions() {
		return permissions;
	}

	// Maps every granted permission to true, and repeated entries collapse into one key. A
	// permission that is not granted is absent from the map, so get returns null for it, not
	// false.
	public HashMap<Permission, Boolean> getPermissionsMap() {
		HashMap<Permission, Boolean> map = new HashMap<Permission, Boolean>();
		for (Permission permission : permissions) {
			map.put(permission, true);
		}
		return map;
	}

	// Copies the granted list into a new set for fast contains checks. Later changes to the set do
	// not reach the stored list.
	public HashSet<Permission> getPermissionSet() {
		HashSet<Permission> set = new HashSet<Permission>();
		for (Permission permission : permissions) {
			set.add(permission);
		}
		return set;
	}

	/**
	 * Replaces the granted permissions with the keys of the map whose value is true.
	 */
	public void setPermissions(HashMap<Permission, Boolean> map) {
		// Clearing first drops every permission the map does not mark true. For example,
		// {VIEW_TASK=true, EDIT_TASK=false, DELETE_TASK=null} leaves only VIEW_TASK. The new list
		// follows the HashMap's key order, not declaration order.
		permissions.clear();
		for (Permission permission : map.keySet()) {
			Boolean value = map.get(permission);
			// The null check runs before unboxing, so a null value is skipped instead of throwing.
			if (value != null && value == true) {
				permissions.add(permission);
			}
		}
	}

	public Boolean getCanManageAllBranches() {
		return canManageAllBranches;
	}

	public void setCanManageAllBranches(Boolean canManageAllBranches) {
		this.canManageAllBranches = canManageAllBranches;
	}

	public Boolean getCanManageEntitiesAssignedToOtherOfficers() {
		return canManageEntitiesAssignedToOtherOfficers;
	}

	public void setCanManageEntitiesAssignedToOtherOfficers(Boolean canManageEntitiesAssignedToOtherOfficers) {
		this.canManageEntitiesAssignedToOtherOfficers = canManageEntitiesAssignedToOtherOfficers;
	}

	/**
	 * Permissions that apply to API requests.
	 */
	public static final Permission[] API_PERMISSIONS = {
			// Users
			Permission.AUDIT_TRANSACTIONS,
			// Accounts Type
			Permission.VIEW_LOAN_ACCOUNT_DETAILS,
			Permission.CREATE_LOAN_ACCOUNT, Permission.EDIT_LOAN_ACCOUNT,
			Permission.APPROVE_LOANS, Permission.DIBURSE_LOANS,
			Permission.APPLY_LOAN_FEES, Permission.ENTER_REPAYMENT,
			Permission.EDIT_REPAYMENT_SCHEDULE, Permission.APPLY_LOAN_FEES,
			Permission.APPLY_LOAN_ADJUSTMENTS,
			Permission.BACKDATE_LOAN_TRANSACTIONS,
			Permission.APPLY_ACCRUED_LOAN_INTEREST,
			Permission.POST_TRANSACTIONS_ON_LOCKED_LOAN_ACCOUNTS,
			Permission.EDIT_PENALTY_RATE,
			// Loan collateral
			Permission.CREATE_SECURITIES, Permission.EDIT_SECURITIES,
			// Accounts Type
			Permission.VIEW_SAVINGS_ACCOUNT_DETAILS,
			Permission.CREATE_SAVINGS_ACCOUNT, Permission.EDIT_SAVINGS_ACCOUNT,
			Permission.APPROVE_SAVINGS, Permission.MAKE_DEPOSIT,
			Permission.MAKE_WITHDRAWAL, Permission.BACKDATE_SAVINGS_TRANSACTIONS,
			Permission.APPLY_SAVINGS_ADJUSTMENTS, Permission.MAKE_TRANSFER,
			Permission.MAKE_INTER_CLIENTS_TRANSFERS,
			// Products
			Permission.VIEW_LOAN_PRODUCT_DETAILS,
			Permission.VIEW_SAVINGS_PRODUCT_DETAILS,
			// Clients
			Permission.VIEW_CLIENT_DETAILS,
			Permission.CREATE_CLIENT, Permission.EDIT_CLIENT,
			// Groups
			Permission.VIEW_GROUP_DETAILS, Permission.CREATE_GROUP,
			Permission.EDIT_GROUP,
			// Accounting
			Permission.VIEW_ACCOUNTING_REPORTS, Permission.LOG_JOURNAL_ENTRIES,
			// Documents
			Permission.VIEW_DOCUMENTS, Permission.CREATE_DOCUMENTS,
			Permission.EDIT_DOCUMENTS, Permission.DELETE_DOCUMENTS,
			// Tasks
			Permission.VIEW_TASK, Permission.CREATE_TASK, Permission.EDIT_TASK,
			Permission.DELETE_TASK,
			// Reporting
			Permission.VIEW_INTELLIGENCE,
			Permission.CREATE_INDEX_RATE,
			// Comment
			Permission.VIEW_COMMENTS, Permission.CREATE_COMMENTS,
			Permission.EDIT_COMMENTS };

	// Eight create and edit permissions, covering branches, centres, communication templates and
	// reports.
	public static final Permission[] ADMIN_PERMISSIONS = {
			// Organization > Branch
			Permission.CREATE_BRANCH, Permission.EDIT_BRANCH,
			// Organization > Centres
			Permission.CREATE_CENTRE, Permission.EDIT_CENTRE,
			// Communication Templates
			Permission.CREATE_COMMUNICATION_TEMPLATES,
			Permission.EDIT_COMMUNICATION_TEMPLATES,
			// Reporting
			Permission.CREATE_REPORTS, Permission.EDIT_REPORTS, };

}
