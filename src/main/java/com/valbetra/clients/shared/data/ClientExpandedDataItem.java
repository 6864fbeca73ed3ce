/*
 * Bundles one client record with the data loaded alongside it: its line of credit, groups,
 * identification documents, notification templates and custom field definitions, all in one
 * Serializable holder. Each setter stores the reference it is given and each getter returns it.
 * There are no defaults, so any part never set reads as null.
 */
package com.valbetra.clients.shared.data;

import com.valbetra.linesofcredit.shared.model.data.LineOfCreditDataItem;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.notifications.shared.model.NotificationTemplateDataItem;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientExpandedDataItem implements Serializable {

    /**
     * Fixed value so that serialized holders match this class; changing it makes earlier
     * serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -6971292610038347437L;

    private ClientDataItem clientDataItem;

    private LineOfCreditDataItem lineOfCreditDataItem;

    /**
     * Declared as concrete ArrayList rather than List because ArrayList implements Serializable
     * and List does not, which keeps these fields within a serializable type.
     */
    private ArrayList<GroupDataItem> groupDataItems;
    private ArrayList<IdentificationDocumentDataItem> identificationDocumentDataItems;

    private ArrayList<NotificationTemplateDataItem> notificationTemplateDataItems;

    private ArrayList<CustomField> customFields;

    /**
     * Keeps the passed item itself rather than a copy, so later changes to it show through
     * getClientDataItem.
     */
    public void setClientDataItem(final ClientDataItem clientDataItem) {
        this.clientDataItem = clientDataItem;
    }

    public ClientDataItem getClientDataItem() {
        return clientDataItem;
    }

    public void setLineOfCreditDataItem(LineOfCreditDataItem lineOfCreditDataItem) {
        this.lineOfCreditDataItem = lineOfCreditDataItem;
    }

    public LineOfCreditDataItem getLineOfCreditDataItem() {
        return lineOfCreditDataItem;
    }

    public void setIdentificationDocumentDataItems(
            final ArrayList<IdentificationDocumentDataItem> identificationDocumentDataItems) {
        this.identificationDocumentDataItems = identificationDocumentDataItems;
    }

    public ArrayList<IdentificationDocumentDataItem> getIdentificationDocumentDataItems() {
        return identificationDocumentDataItems;
    }

    public void setNotificationTemplateDataItems(
            final ArrayList<NotificationTemplateDataItem> notificationTemplateDataItems) {
        this.notificationTemplateDataItems = notificationTemplateDataItems;
    }

    public ArrayList<NotificationTemplateDataItem> getNotificationTemplateDataItems() {
        return notificationTemplateDataItems;
    }

    /**
     * The list is stored by reference, so adding to it after this call changes what
     * getGroupDataItems returns.
     */
    public void setGroupDataItems(final ArrayList<GroupDataItem> groupDataItems) {
        this.groupDataItems = groupDataItems;
    }

    public ArrayList<GroupDataItem> getGroupDataItems() {
        return groupDataItems;
    }

    /**
     * Holds custom field definitions, separate from the "CFV" values that ClientDataItem keeps on
     * the record itself.
     */
    public void setCustomFields(final ArrayList<CustomField> customFields) {
        this.customFields = customFields;
    }

    public ArrayList<CustomField> getCustomFields() {
        return customFields;
    }
}
