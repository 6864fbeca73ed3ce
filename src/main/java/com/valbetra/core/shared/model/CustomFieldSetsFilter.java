/*
 * Filters custom field sets by a list of types and a list of built-in types, and says whether
 * custom field selections are loaded, which defaults to true.
 */
package com.valbetra.core.shared.model;

import com.valbetra.core.shared.model.CustomFieldSet.BuiltInType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomFieldSetsFilter extends BaseFilter implements Serializable {

    private static final long serialVersionUID = 2264144622203287965L;

    private List<CustomFieldType> types = new ArrayList<CustomFieldType>();
    private List<BuiltInType> builtInTypes = new ArrayList<BuiltInType>();
    
    private boolean loadCustomFieldSelection = true;

    public List<CustomFieldType> getTypes() {
        return types;
    }

    /**
     * Stores the given list itself, so later setType calls add to the caller's list.
     */
    public void setTypes(List<CustomFieldType> types) {
        this.types = types;
    }

    /**
     * Appends rather than replaces: two calls give two entries, and after setTypes(null) this
     * throws NullPointerException.
     */
    public void setType(CustomFieldType type) {
        types.add(type);
    }

    public List<BuiltInType> getBuiltInTypes() {
        return builtInTypes;
    }

    public void setBuiltInTypes(List<BuiltInType> builtInTypes) {
        this.builtInTypes = builtInTypes;
    }

    /**
     * Appends to builtInTypes the same way setType appends to types, including the
     * NullPointerException after setBuiltInTypes(null).
     */
    public void setBuiltInType(BuiltInType builtInType) {
        builtInTypes.add(builtInType);
    }

    public boolean isLoadCustomFieldSelection() {
        return loadCustomFieldSelection;
    }

    public void setLoadCustomFieldSelection(boolean loadCustomFieldSelection) {
        this.loadCustomFieldSelection = loadCustomFieldSelection;
    }
}
