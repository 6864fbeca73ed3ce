/*
 * Lists permission categories as a two-level tree, where each constant may hold a parent passed to
 * its constructor. The helpers scan values() to find parents or children. Only BRANCHES, CENTRES,
 * PRODUCTS and COMMUNICATION_TEMPLATES have a parent, ADMINISTRATION.
 */
package com.valbetra.core.shared.model;

import java.util.ArrayList;
import java.util.List;

public enum PermissionCategory implements HasParentPermissionCategory {
  GENERAL, ADMINISTRATION,

  /** Sub Categories of {@link #ADMINISTRATION} category */
  BRANCHES(ADMINISTRATION), CENTRES(ADMINISTRATION), PRODUCTS(ADMINISTRATION),

  COMMUNICATION_TEMPLATES(ADMINISTRATION),

  CLIENTS, GROUPS, LINES_OF_CREDIT, LOAN_ACCOUNTS, SAVINGS_ACCOUNTS, DOCUMENTS, TASKS, REPORTING, ACCOUNTING, TELLERING;

  private final PermissionCategory category;

  private PermissionCategory() {
    this(null);
  }

  private PermissionCategory(PermissionCategory category) {
    this.category = category;
  }

  /**
   * Linear scan of every constant. Only ADMINISTRATION returns true, since it is the only parent
   * any constant names.
   */
  public boolean hasCategory() {
    for (PermissionCategory category : values()) {
      if (category.getParentPermissionCategory() == this) {
        return true;
      }
    }
    return false;
  }

  /**
   * Reads the argument's field directly, so a null argument throws NullPointerException.
   */
  public static PermissionCategory getCategory(PermissionCategory category) {
    return category.category;
  }

  public PermissionCategory getParentPermissionCategory() {
    return category;
  }

  public boolean isPermissionCategory() {
    return true;
  }

  /**
   * Returns children in declaration order. ADMINISTRATION gives BRANCHES, CENTRES, PRODUCTS,
   * COMMUNICATION_TEMPLATES, and null gives an empty list.
   */
  public static List<PermissionCategory> getPermissionsByCategory(PermissionCategory category) {
    List<PermissionCategory> values = new ArrayList<PermissionCategory>();
    PermissionCategory[] activeValues = PermissionCategory.values();
    for (PermissionCategory perm : activeValues) {
      if (perm.category != null && perm.category == category) {
        values.add(perm);
      }
    }
    return values;
  }

  /**
   * The permission categories displayed in API
   */
  public static final PermissionCategory[] API_PERMISSION_CATEGORIES = new PermissionCategory[] {GENERAL, ADMINISTRATION,
      PRODUCTS, CLIENTS, GROUPS, LOAN_ACCOUNTS, SAVINGS_ACCOUNTS, DOCUMENTS, TASKS, REPORTING, ACCOUNTING};
}
