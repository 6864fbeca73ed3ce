package com.valbetra.core.shared.helpers;

/**
 * Tells whether a custom field selection's constraint accepts the current selection of the field
 * it depends on.
 */
public interface CustomFilterConstraintEvaluator {

    /**
     * @param customFieldKey the key of the custom field the selection depends on
     * @param selectionKey the key of that field's current selection
     * @return true if the constraint accepts the selection
     */
    boolean eval(String customFieldKey, String selectionKey);
}
