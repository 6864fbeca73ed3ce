package com.valbetra.core.shared.model;

import com.google.gwt.user.client.ui.SuggestOracle;

/**
 * Suggestion object to be used in the suggestion box for holding the id of the selected object needed to load up the
 * entire object and the display string of the object
 * 
 */
public interface HasIdAndValueSuggestion extends SuggestOracle.Suggestion {

    /**
     * Return the id associated with the Suggestion
     * 
     * @return the id
     */
    String getId();

    /**
     * Return the value associated with the suggestion
     * 
     * @return the value
     */
    String getValue();
    
    /**
     * Return the display string for the suggestion unescaped
     * 
     * @return the unescaped display string
     */
    String getUnEscapedDisplayString();
}
