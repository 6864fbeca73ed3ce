/*
 * A serialisable holder for the name and id of an entity that a custom field value links to, shown
 * through the FieldAuditableEntity interface. getEntityName and getDynamicFieldNameKey both return
 * the combined text from StringUtils.formatNameId. getEntityKey returns the linked entity id
 * rather than a store key. The two fields are package-private, so same-package code may set them
 * directly without the setters.
 */
package com.valbetra.core.shared.model;

import com.valbetra.activityfeed.shared.model.FieldAuditableEntity;
import com.valbetra.core.shared.helper.StringUtils;

import java.io.Serializable;

/**
 * Class representing a summary of linked entity used as dynamic name in
 * custom field values
 */
public class CustomFieldLinkedEntitySummary implements Serializable, FieldAuditableEntity {

    private static final long serialVersionUID = -6239051580494859710L;

    String linkedEntityName;
    String linkedEntityId;

    public CustomFieldLinkedEntitySummary() {

    }

    public CustomFieldLinkedEntitySummary(String entityName, String entityId) {
        this.linkedEntityName = entityName;
        this.linkedEntityId = entityId;
    }

    public String getLinkedEntityName() {
        return linkedEntityName;
    }

    public void setLinkedEntityName(String linkedEntityName) {
        this.linkedEntityName = linkedEntityName;
    }

    public String getLinkedEntityId() {
        return linkedEntityId;
    }

    public void setLinkedEntityId(String linkedEntityId) {
        this.linkedEntityId = linkedEntityId;
    }

    /**
     * Formats from the current fields on each call, so setter changes show up at once.
     */
    public String getNameWithId() {
        return StringUtils.formatNameId(linkedEntityName, linkedEntityId);
    }

    @Override
    public String getEntityKey() {
        return linkedEntityId;
    }

    @Override
    public String getDynamicFieldNameKey() {
        return getNameWithId();
    }

    @Override
    public String getEntityName() {
        return getNameWithId();
    }
}
