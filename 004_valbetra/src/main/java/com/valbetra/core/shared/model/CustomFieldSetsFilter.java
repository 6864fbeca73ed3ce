package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class used to bundle a relation between a filter and a list of object types which are retrieved along the filter
 */
public class CustomFieldSetsFilter implements Serializable {

    /**
     * The serial version UID for this class
     */
    private static final long serialVersionUID = 2264144622203287965L;

    /** a list of object type names */
    private List<CustomField.Type> types = new ArrayList<CustomField.Type>();

    /**
     * @return the types
     */
    public List<CustomField.Type> getTypes() {
        return types;
    }

    /**
     * @param types the types to set
     */
    public void setTypes(List<CustomField.Type> types) {
        this.types = types;
    }

    /**
     * @param type the type to add to the set of types which is part of this filter
     */
    public void setType(final CustomField.Type type) {
        // Appends rather than replaces, so duplicates are kept. After setTypes(null) this throws
        // NullPointerException.
        this.types.add(type);
    }
}
