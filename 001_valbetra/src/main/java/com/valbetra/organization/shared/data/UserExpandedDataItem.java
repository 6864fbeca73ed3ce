/*
 * A serializable bundle that carries a user's UserDataItem together with that user's custom
 * fields, notification templates and managed branches. Each setter stores the reference it is
 * given, and the matching getter returns that same object. Callers therefore share the list they
 * pass in. Every field is null until its setter runs.
 */
package com.valbetra.organization.shared.data;

import com.valbetra.admin.shared.column.UserDataItem;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.notifications.shared.model.NotificationTemplateDataItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The notification template methods below are the ones that fulfil HasNotificationTemplates.
 */
public class UserExpandedDataItem implements Serializable, HasNotificationTemplates {

    /**
     * Changing this value breaks deserialization of previously serialized instances.
     */
    private static final long serialVersionUID = -1006738169069386134L;

    private UserDataItem userDataItem;

    private ArrayList<CustomField> customFields;

    private List<NotificationTemplateDataItem> notificationTemplateDataItems;

    /*
     * The branches the user can manage.
     */
    private ArrayList<BranchDataItem> manageBranchesDataItems;

    /**
     * @return the userDataItem
     */
    public UserDataItem getUserDataItem() {
        // Returns null when setUserDataItem has not been called.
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
        // Keeps the caller's list itself, so later changes to that list show up here.
        this.customFields = customFields;
    }

    /**
     * @return The branches the user can manage
     */
    public ArrayList<BranchDataItem> getManagedBranchesDataItems() {
        // Reads the field named manageBranchesDataItems, even though the accessor names use
        // "managed".
        return manageBranchesDataItems;
    }

    /**
     * @param managedBranchesDataItems the branches the user can manage
     */
    public void setManagedBranchesDataItems(final ArrayList<BranchDataItem> managedBranchesDataItems) {
        this.manageBranchesDataItems = managedBranchesDataItems;
    }

    @Override
    public void setNotificationTemplateDataItems(List<NotificationTemplateDataItem> notificationTemplateDataItems) {
        // Stores the list reference as given, with no copy taken.
        this.notificationTemplateDataItems = notificationTemplateDataItems;
    }

    @Override
    public List<NotificationTemplateDataItem> getNotificationTemplateDataItems() {
        return notificationTemplateDataItems;
    }
}
