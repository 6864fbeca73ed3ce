/*
 * Maps each entity kind that custom fields can target to its owner type, search type and details
 * kind. The entity class is resolved from the owner type through OwnerTypeToEntityTypeConverter.
 */
package com.valbetra.core.shared.model;

import com.valbetra.core.shared.helper.OwnerTypeToEntityTypeConverter;
import com.valbetra.docs.shared.model.OwnerType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public enum CustomFieldTarget {
    CLIENT(OwnerType.CLIENT, SearchType.CLIENT, CustomFieldTargetDetails.ID),
    GROUP(OwnerType.GROUP, SearchType.GROUP, CustomFieldTargetDetails.ID),
    /**
     * USER is the only target that uses USERNAME details; CLIENT and GROUP use ID.
     */
    USER(OwnerType.USER, SearchType.USER, CustomFieldTargetDetails.USERNAME);

    OwnerType ownerType;
    SearchType searchType;
    CustomFieldTargetDetails details;

    private CustomFieldTarget(OwnerType ownerType, SearchType type, CustomFieldTargetDetails details) {
        this.ownerType = ownerType;
        this.searchType = type;
        this.details = details;
    }

    /**
     * Get the owner type for the custom field target.
     * 
     * @return the owner type.
     */
    public OwnerType getOwner() {
        return ownerType;
    }

    public SearchType getSearchType() {
        return searchType;
    }

    public CustomFieldTargetDetails getDetails() {
        return details;
    }

    public Class<?> getTargetClazz() {
        return OwnerTypeToEntityTypeConverter.getEntityClass(getOwner());
    }

    /**
     * Builds a new map on each call, with one empty HashSet for each of the three constants, so
     * callers can add to any target's set without a null check.
     */
    public static Map<CustomFieldTarget, Set<String>> initCustomFieldTargetSetMap() {
        Map<CustomFieldTarget, Set<String>> targetsNotFoundAsImported = new HashMap<>();
        for (CustomFieldTarget target : CustomFieldTarget.values()) {
            targetsNotFoundAsImported.put(target, new HashSet<>());
        }
        return targetsNotFoundAsImported;
    }
}
