package com.valbetra.organization.shared.data;

import com.valbetra.admin.shared.column.UserDataItem;
import com.valbetra.core.shared.model.CustomField;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user data item together with its custom fields and managed branches.
 */
public class UserExpandedDataItem implements Serializable {
    /**
     * Plain Serializable holder; every field starts as null until its setter is called.
     */
    private static final long serialVersionUID = -1006738169069386134L;
    private UserDataItem userDataItem;
    /**
     * ArrayList rather than List keeps the declared type a concrete serializable class.
     */
    private ArrayList<CustomField> customFields;
    /**
     * The field name drops the "d" used by its accessors; serialized form depends on the field
     * name, so renaming it alters compatibility.
     */
    private ArrayList<BranchDataItem> manageBranchesDataItems;

    /**
     * @return the userDataItem
     */
    public UserDataItem getUserDataItem() {
        return userDataItem;
    }

    /**
     * @param userDataItem the userDataItem to set
     */
    public void setUserDataItem(final UserDataItem userDataItem) {
        this.userDataItem = userDataItem;
    }

    /**
     * @return the customFields
     */
    public ArrayList<CustomField> getCustomFields() {
        return customFields;
    }

    /**
     * @param customFields the customFields to set
     */
    public void setCustomFields(final ArrayList<CustomField> customFields) {
        this.customFields = customFields;
    }

    /**
     * @return the managed branches data items
     */
    public ArrayList<BranchDataItem> getManagedBranchesDataItems() {
        return manageBranchesDataItems;
    }

    /**
     * @param managedBranchesDataItems the managed branches data items to set
     */
    public void setManagedBranchesDataItems(final ArrayList<BranchDataItem> managedBranchesDataItems) {
        // Stores the caller's list itself, so later changes to that list show through the getter.
        this.manageBranchesDataItems = managedBranchesDataItems;
    }

}
