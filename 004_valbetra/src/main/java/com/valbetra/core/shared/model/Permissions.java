/*
 * Holds a role's permission set as a JDO entity: a list of Permission constants plus two scope
 * flags. The nested Permission enum ties each constant to a PermissionCategory and can filter
 * constants by category. Callers read the list directly or as a fresh map or set built from it.
 * They write either a new list reference or a true/false map, and the map replaces the list
 * contents in place. API_PERMISSIONS and ADMIN_PERMISSIONS are fixed subsets of the enum.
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
 * The "complete" fetch group names the permissions member, and that member is also in the default
 * fetch group, so it loads either way.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroup(name = "complete", members = @Persistent(name = "permissions"))
public class Permissions implements Serializable{

    private static final long serialVersionUID = 1L;

    //IMPORTANT: NEVER change a permission's name
    // as it is stored in the database
    public enum Permission implements SecurityElement, HasParentPermissionCategory {
        /**
         * Every constant passes its category to the category constructor, which marks it ACTIVE;
         * the category chosen here decides which list getPermissionsByCategory puts it in.
         */
        MANAGE_VALBETRA_USERS (PermissionCategory.GENERAL),
        VIEW_USER_DETAILS (PermissionCategory.GENERAL),
        AUDIT_TRANSACTIONS (PermissionCategory.GENERAL),
        VIEW_COMMENTS (PermissionCategory.GENERAL),
        STORE_COMMENTS (PermissionCategory.GENERAL),
        DELETE_COMMENTS (PermissionCategory.GENERAL),

        /**
         * CENTRES, BRANCHES and NOTIFICATIONS are children of ADMINISTRATION, so these permissions
         * sit two levels below the top of the category tree.
         */
        VIEW_CENTRE_DETAILS (PermissionCategory.CENTRES),
        STORE_CENTRE (PermissionCategory.CENTRES),

        VIEW_BRANCH_DETAILS (PermissionCategory.BRANCHES),
        STORE_BRANCH (PermissionCategory.BRANCHES),

        STORE_NOTIFICATION (PermissionCategory.NOTIFICATIONS),

        VIEW_LOAN_PRODUCT_DETAILS (PermissionCategory.PRODUCTS),
        VIEW_SAVINGS_PRODUCT_DETAILS (PermissionCategory.PRODUCTS),

        VIEW_CLIENT_DETAILS (PermissionCategory.CLIENTS),
        STORE_CLIENT (PermissionCategory.CLIENTS),
        DELETE_CLIENTS (PermissionCategory.CLIENTS),
        APPROVE_CLIENT (PermissionCategory.CLIENTS),
        REJECT_CLIENT (PermissionCategory.CLIENTS),
        EXIT_CLIENT (PermissionCategory.CLIENTS),
        BLACKLIST_CLIENT (PermissionCategory.CLIENTS),
        UNDO_CLIENT_STATE_CHANGED (PermissionCategory.CLIENTS),
        EDIT_CLIENT_ID(PermissionCategory.CLIENTS),
        CHANGE_CLIENT_TYPE(PermissionCategory.CLIENTS),
        
        VIEW_GROUP_DETAILS (PermissionCategory.GROUPS),
        STORE_GROUP (PermissionCategory.GROUPS),
        DELETE_GROUP (PermissionCategory.GROUPS),
        CHANGE_GROUP_TYPE(PermissionCategory.GROUPS),

        VIEW_LOAN_ACCOUNT_DETAILS (PermissionCategory.LOAN_ACCOUNTS),
        STORE_LOAN_ACCOUNT (PermissionCategory.LOAN_ACCOUNTS),
        ENTER_REPAYMENT (PermissionCategory.LOAN_ACCOUNTS),
        EDIT_REPAYMENT_SCHEDULE (PermissionCategory.LOAN_ACCOUNTS),
        APPROVE_LOANS (PermissionCategory.LOAN_ACCOUNTS),
        REQUEST_LOAN_APPROVAL (PermissionCategory.LOAN_ACCOUNTS),
        CLOSE_LOAN_ACCOUNTS (PermissionCategory.LOAN_ACCOUNTS),
        APPLY_LOAN_FEES (PermissionCategory.LOAN_ACCOUNTS),
        APPLY_LOAN_ADJUSTMENTS (PermissionCategory.LOAN_ACCOUNTS),
        DIBURSE_LOANS (PermissionCategory.LOAN_ACCOUNTS),
        REJECT_LOANS (PermissionCategory.LOAN_ACCOUNTS),
        BACKDATE_LOAN_TRANSACTIONS (PermissionCategory.LOAN_ACCOUNTS),
        REVERSE_LOAN_ACCOUNT_WRITE_OFF (PermissionCategory.LOAN_ACCOUNTS),
        UNDO_LOAN_ACCOUNT_CLOSURE (PermissionCategory.LOAN_ACCOUNTS),
        SET_LINE_OF_CREDIT (PermissionCategory.LOAN_ACCOUNTS),
        APPLY_ACCRUED_LOAN_INTEREST (PermissionCategory.LOAN_ACCOUNTS),
        DELETE_LOAN_ACCOUNT (PermissionCategory.LOAN_ACCOUNTS),
        LINK_ACCOUNTS (PermissionCategory.LOAN_ACCOUNTS),
        COLLECT_GUARANTIES (PermissionCategory.LOAN_ACCOUNTS),
        ADJUST_SECURITIES (PermissionCategory.LOAN_ACCOUNTS),
        PAY_OFF_LOAN (PermissionCategory.LOAN_ACCOUNTS),
        LOCK_LOAN_ACCOUNTS (PermissionCategory.LOAN_ACCOUNTS),
        POST_TRANSACTIONS_ON_LOCKED_LOAN_ACCOUNTS (PermissionCategory.LOAN_ACCOUNTS),
        REFINANCE_LOAN_ACCOUNT (PermissionCategory.LOAN_ACCOUNTS),
        RESCHEDULE_LOAN_ACCOUNT (PermissionCategory.LOAN_ACCOUNTS),
        EDIT_LOAN_TRANCHES (PermissionCategory.LOAN_ACCOUNTS),
        EDIT_PENALTY_RATE (PermissionCategory.LOAN_ACCOUNTS),
        
        VIEW_SAVINGS_ACCOUNT_DETAILS (PermissionCategory.SAVINGS_ACCOUNTS),
        STORE_SAVINGS_ACCOUNT (PermissionCategory.SAVINGS_ACCOUNTS),
        MAKE_DEPOSIT (PermissionCategory.SAVINGS_ACCOUNTS),
        MAKE_WITHDRAWAL (PermissionCategory.SAVINGS_ACCOUNTS),
        MAKE_EARLY_WITHDRAWALS (PermissionCategory.SAVINGS_ACCOUNTS),
        APPROVE_SAVINGS (PermissionCategory.SAVINGS_ACCOUNTS),
        ACTIVATE_MATURITY (PermissionCategory.SAVINGS_ACCOUNTS),
        CLOSE_SAVINGS_ACCOUNTS (PermissionCategory.SAVINGS_ACCOUNTS),
        APPLY_SAVINGS_FEES (PermissionCategory.SAVINGS_ACCOUNTS),
        REOPEN_SAVINGS_ACCOUNT (PermissionCategory.SAVINGS_ACCOUNTS),
        APPLY_SAVINGS_ADJUSTMENTS (PermissionCategory.SAVINGS_ACCOUNTS),
        LOCK_SAVINGS_ACCOUNT (PermissionCategory.SAVINGS_ACCOUNTS),
        UNLOCK_SAVINGS_ACCOUNT (PermissionCategory.SAVINGS_ACCOUNTS),
        REVERSE_SAVINGS_ACCOUNT_WRITE_OFF (PermissionCategory.SAVINGS_ACCOUNTS),
        BACKDATE_SAVINGS_TRANSACTIONS (PermissionCategory.SAVINGS_ACCOUNTS),
        DELETE_SAVINGS_ACCOUNT (PermissionCategory.SAVINGS_ACCOUNTS),
        MAKE_TRANSFER (PermissionCategory.SAVINGS_ACCOUNTS),
        MAKE_INTER_CLIENTS_TRANSFERS (PermissionCategory.SAVINGS_ACCOUNTS),
        POST_TRANSACTIONS_ON_DORMANT_ACCOUNTS (PermissionCategory.SAVINGS_ACCOUNTS),

        VIEW_DOCUMENTS (PermissionCategory.DOCUMENTS),
        STORE_DOCUMENTS (PermissionCategory.DOCUMENTS),
        DELETE_DOCUMENTS (PermissionCategory.DOCUMENTS),

        VIEW_TASK (PermissionCategory.TASKS),
        STORE_TASK (PermissionCategory.TASKS),
        DELETE_TASK (PermissionCategory.TASKS),

        VIEW_INTELLIGENCE (PermissionCategory.REPORTING),
        VIEW_REPORTS (PermissionCategory.REPORTING),
        STORE_REPORTS (PermissionCategory.REPORTING),
        DELETE_REPORTS (PermissionCategory.REPORTING),
        VIEW_HISTORICAL_ANALYSIS (PermissionCategory.REPORTING),

        MANAGE_ACCOUNTS (PermissionCategory.ACCOUNTING),
        LOG_JOURNAL_ENTRIES (PermissionCategory.ACCOUNTING),
        VIEW_ACCOUNTING_REPORTS (PermissionCategory.ACCOUNTING),
        MAKE_ACCOUNTING_CLOSURE (PermissionCategory.ACCOUNTING),
        APPLY_ACCOUNTING_ADJUSTMENTS (PermissionCategory.ACCOUNTING),
        
        /**
         * TELLERING is not among PermissionCategory.API_PERMISSION_CATEGORIES, and none of these
         * four constants appear in API_PERMISSIONS.
         */
        OPEN_TILL (PermissionCategory.TELLERING),
        CLOSE_TILL (PermissionCategory.TELLERING),
        ADD_CASH (PermissionCategory.TELLERING),
        REMOVE_CASH (PermissionCategory.TELLERING),
        /**
         * The lone semicolon ends the constant list after the trailing comma.
         */
        ;

        /**
         * Read only by getActiveValues; since every constant shown uses the category constructor,
         * each one is ACTIVE.
         */
        private FieldUsage fieldUsage;
        final private PermissionCategory category;

        private Permission(PermissionCategory category){
            this.category = category;
            this.fieldUsage = FieldUsage.ACTIVE;
        }
        
        /**
         * Leaves category null, so a constant built this way would never be returned by
         * getPermissionsByCategory; no constant shown uses this constructor.
         */
        private Permission(FieldUsage fieldUsage){
            this.category = null;
            this.fieldUsage = fieldUsage;
        }
        
        /**
         * Builds a new list on each call, in enum declaration order, keeping only constants whose
         * FieldUsage reports active.
         */
        public static List<Permission> getActiveValues(){
            List<Permission> activeValues = new ArrayList<Permission>();
            for (Permission type : Permission.values()){
                if (type.fieldUsage.isActive()){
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
        
        /**
         * Filters the active constants by exact category match, with no walk down the tree. For
         * example, ADMINISTRATION returns an empty list because no permission names it directly,
         * while BRANCHES returns VIEW_BRANCH_DETAILS and STORE_BRANCH. A null argument also
         * returns an empty list.
         */
        public static ArrayList<Permission> getPermissionsByCategory(PermissionCategory category){
            ArrayList<Permission> values = new ArrayList<Permission>();
        	List<Permission> activeValues = getActiveValues();
            for (Permission permission : activeValues){
                if (permission.category != null && permission.category == category){
                    values.add(permission);
                }
            }
            return values;
        }

        @Override
        public boolean isPermissionCategory() {
            return false;
        }
        
    }

    /**
     * Spans loan, savings, product, client, group, accounting, document, task and reporting
     * permissions; it includes no administration or tellering entries.
     */
    public final static Permission[] API_PERMISSIONS = {Permission.VIEW_LOAN_ACCOUNT_DETAILS, Permission.STORE_LOAN_ACCOUNT, Permission.APPROVE_LOANS, Permission.DIBURSE_LOANS,
        Permission.APPLY_LOAN_FEES, Permission.ENTER_REPAYMENT, Permission.EDIT_REPAYMENT_SCHEDULE,
        Permission.APPLY_LOAN_FEES, Permission.APPLY_LOAN_ADJUSTMENTS, Permission.BACKDATE_LOAN_TRANSACTIONS, Permission.APPLY_ACCRUED_LOAN_INTEREST,
        Permission.POST_TRANSACTIONS_ON_LOCKED_LOAN_ACCOUNTS, Permission.EDIT_PENALTY_RATE,
        Permission.VIEW_SAVINGS_ACCOUNT_DETAILS, Permission.STORE_SAVINGS_ACCOUNT, Permission.APPROVE_SAVINGS, Permission.MAKE_DEPOSIT, Permission.MAKE_WITHDRAWAL,
        Permission.BACKDATE_SAVINGS_TRANSACTIONS, Permission.MAKE_TRANSFER, Permission.MAKE_INTER_CLIENTS_TRANSFERS,
        Permission.VIEW_LOAN_PRODUCT_DETAILS, Permission.VIEW_SAVINGS_PRODUCT_DETAILS, Permission.VIEW_CLIENT_DETAILS, Permission.STORE_CLIENT,
        Permission.VIEW_GROUP_DETAILS, Permission.STORE_GROUP, Permission.VIEW_ACCOUNTING_REPORTS, Permission.LOG_JOURNAL_ENTRIES,
        Permission.STORE_DOCUMENTS, Permission.DELETE_DOCUMENTS, Permission.STORE_TASK, Permission.DELETE_TASK, Permission.VIEW_INTELLIGENCE
    };

    /**
     * Four store permissions, drawn from the BRANCHES, CENTRES, NOTIFICATIONS and REPORTING
     * categories.
     */
    public final static Permission[] ADMIN_PERMISSIONS = {Permission.STORE_BRANCH, Permission.STORE_CENTRE, Permission.STORE_NOTIFICATION,
        Permission.STORE_REPORTS
    };

    //The unique identifier for this Permissions object
    @PrimaryKey
    @Persistent (valueStrategy=IdGeneratorStrategy.UUIDHEX)
    @Column (jdbcType="VARCHAR", length=32)
    private String encodedKey;

    //Permissions this role is allowed to use
    @Persistent (defaultFetchGroup="true")
    private List<Permission> permissions = new ArrayList<Permission>();

    /**
     * Defaults to true for a new object; being a Boolean wrapper, it can be set to null, and a
     * caller that unboxes the getter's result would then get a NullPointerException.
     */
    @Persistent
    private Boolean canManageAllBranches = true;

    /**
     * Same default and null behaviour as canManageAllBranches.
     */
    @Persistent
    private Boolean canManageEntitiesAssignedToOtherOfficers = true;


    /**
     * Null until JDO assigns the UUID hex key on persist; there is no setter.
     */
    public String getEncodedKey() {
        return encodedKey;
    }


    /**
     * Stores the caller's list reference itself, so later changes to either list show in both, and
     * the map overload below clears that same list.
     */
    public void setPermissions(List<Permission> permissions){
        this.permissions = permissions;
    }

    /**
     * Returns the live list, not a copy; changes made through it are changes to this object.
     */
    public List<Permission> getPermissions(){
        return permissions;
    }

    /**
     * Builds a fresh map in which each held permission maps to true. A permission not held has no
     * key, so get returns null rather than false. Duplicate entries in the list collapse to one
     * key.
     */
    public HashMap<Permission,Boolean> getPermissionsMap(){
        HashMap<Permission,Boolean> map = new HashMap<Permission,Boolean>();
        for (Permission permission : permissions){
            map.put(permission, true);
        }
        return map;
    }
    
    /**
     * Builds a fresh set from the list, collapsing any duplicates.
     */
    public HashSet<Permission> getPermissionSet() {
        HashSet<Permission> set = new HashSet<Permission>();
        for (Permission permission : permissions){
            set.add(permission);
        }
        return set;
    }
    
    /**
     * Chosen over the List overload when the argument's static type is HashMap. It rewrites the
     * existing list in place rather than replacing it.
     */
    public void setPermissions(HashMap<Permission,Boolean> map){
        // keep only the permissions mapped to true
        permissions.clear();

        // Null and false values are skipped; for example {A=true, B=false, C=null} leaves the list
        // as [A]. The order follows HashMap iteration, not enum order.
        for (Permission permission : map.keySet()){
            Boolean value = map.get(permission);
            if (value != null && value){
                permissions.add(permission);
            }
        }
    }

    public Boolean getCanManageAllBranches() {
        return canManageAllBranches;
    }

    public void setCanManageAllBranches( Boolean canManageAllBranches ) {
        this.canManageAllBranches = canManageAllBranches;
    }
    
    public Boolean getCanManageEntitiesAssignedToOtherOfficers() {
        return canManageEntitiesAssignedToOtherOfficers;
    }

    public void setCanManageEntitiesAssignedToOtherOfficers( Boolean canManageEntitiesAssignedToOtherOfficers ) {
        this.canManageEntitiesAssignedToOtherOfficers = canManageEntitiesAssignedToOtherOfficers;
    }
}
