/*
 * Defines the permission categories as a two-level tree. BRANCHES, CENTRES, PRODUCTS and
 * NOTIFICATIONS name ADMINISTRATION as their parent, and every other constant has none. The parent
 * is kept in a final field, and the no-argument constructor passes null to the one-argument
 * constructor. hasCategory and getPermissionsByCategory find children by scanning values(),
 * because no constant stores its children.
 */
package com.valbetra.core.shared.model;

import java.util.ArrayList;
import java.util.List;

public enum PermissionCategory implements HasParentPermissionCategory {
    GENERAL,
    ADMINISTRATION,
    BRANCHES (ADMINISTRATION),
    CENTRES (ADMINISTRATION),
    PRODUCTS (ADMINISTRATION),
    NOTIFICATIONS (ADMINISTRATION),
    CLIENTS,
    GROUPS,
    LOAN_ACCOUNTS,
    SAVINGS_ACCOUNTS,
    DOCUMENTS,
    TASKS,
    REPORTING,
    ACCOUNTING,
    TELLERING;
    
    /**
     * A fixed subset of the categories. ADMINISTRATION and PRODUCTS are in it. BRANCHES, CENTRES,
     * NOTIFICATIONS and TELLERING are not.
     */
    public final static PermissionCategory[] API_PERMISSION_CATEGORIES = {
        GENERAL,
        ADMINISTRATION,
        PRODUCTS,
        CLIENTS,
        GROUPS,
        LOAN_ACCOUNTS,
        SAVINGS_ACCOUNTS,
        DOCUMENTS,
        TASKS,
        REPORTING,
        ACCOUNTING};

    
    private final PermissionCategory category;
    
    private PermissionCategory(){
        this(null);
    }

    private PermissionCategory(PermissionCategory category){
        this.category = category;
    }
    
    /**
     * Returns true when at least one constant names this one as its parent, so ADMINISTRATION
     * gives true and CLIENTS gives false. It scans all constants on every call.
     */
    public boolean hasCategory(){
        PermissionCategory[] values = PermissionCategory.values();
        for (PermissionCategory category : values){
            if (category.getParentPermissionCategory() == this){
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns the parent of the argument, or null for a top-level category; a null argument throws
     * NullPointerException on the field access.
     */
    public static PermissionCategory getCategory(PermissionCategory category){
        return category.category;
    }
    
    @Override
    public PermissionCategory getParentPermissionCategory() {
        return category;
    }

    public static List<PermissionCategory> getPermissionsByCategory(PermissionCategory category){
        List<PermissionCategory> values = new ArrayList<PermissionCategory>();
        PermissionCategory[] activeValues = PermissionCategory.values();
        for (PermissionCategory subCategory : activeValues){
            // The null check keeps top-level constants out of the result, so passing null returns
            // an empty list rather than the top-level categories.
            if (subCategory.category != null && subCategory.category == category){
                values.add(subCategory);
            }
        }
        return values;
    }

    @Override
    public boolean isPermissionCategory() {
        return true;
    }
}
