package com.valbetra.core.shared.model;

import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.docs.shared.model.OwnerType;

/**
 * Possible data types for a custom field
 */
public enum CustomFieldDataType {

    /**
     * The plain types have no target. Only the link types carry a CustomFieldTarget.
     */
    STRING, SELECTION, NUMBER, CHECKBOX, DATE,
    CLIENT_LINK(CustomFieldTarget.CLIENT), GROUP_LINK(CustomFieldTarget.GROUP), USER_LINK(CustomFieldTarget.USER);

    private CustomFieldTarget target = null;

    CustomFieldDataType(CustomFieldTarget target) {
        this.target = target;
    }

    CustomFieldDataType() {
    }

    /**
     * All link types map to DataType.KEY. A null argument throws when the switch evaluates it.
     */
    public static DataType getCustomFieldType(CustomFieldDataType customFieldDataType) {

        switch (customFieldDataType) {

            case STRING:

                return DataType.STRING;

            case SELECTION:

                return DataType.ENUM;

            case NUMBER:

                return DataType.NUMBER;

            case CHECKBOX:

                return DataType.BOOLEAN;

            case DATE:

                return DataType.DATE;

            case CLIENT_LINK:

            case GROUP_LINK:
            case USER_LINK:
                return DataType.KEY;

            default:
                return null;
        }
    }

    /**
     * True only for the link types, the types that have an owner.
     */
    public boolean isLinkedEntityTypeCustomField() {
        return getOwner() != null;
    }

    public OwnerType getOwner() {
        switch (this) {
            case CLIENT_LINK:
                return OwnerType.CLIENT;
            case GROUP_LINK:
                return OwnerType.GROUP;
            case USER_LINK:
                return OwnerType.USER;
            default:
                return null;
        }
    }

    /**
     * Null for every type except the link types.
     */
    public SearchType getSearchType() {
        SearchType type = null;
        switch (this) {
            case CLIENT_LINK:
                type = SearchType.CLIENT;
                break;
            case GROUP_LINK:
                type = SearchType.GROUP;
                break;
            case USER_LINK:
                type = SearchType.USER;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Entity class for a linked value; null for the types that are not links.
     */
    public Class<?> getEntityClass() {
        switch (this) {
            case CLIENT_LINK:
                return Client.class;
            case GROUP_LINK:
                return Group.class;
            case USER_LINK:
                return User.class;
            default:
                return null;
        }
    }

    public CustomFieldTarget getTarget() {
        return target;
    }

}
