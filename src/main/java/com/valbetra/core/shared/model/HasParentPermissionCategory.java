package com.valbetra.core.shared.model;

/**
 * Permissions and permission categories placed under a parent permission category.
 */
public interface HasParentPermissionCategory {

    /**
     * Permissions and categories share this getter, so callers check isPermissionCategory to tell
     * them apart.
     */
    PermissionCategory getParentPermissionCategory();

    /**
     * @return true for a permission category, false for a permission
     */
    boolean isPermissionCategory();
}
