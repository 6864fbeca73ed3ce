package com.valbetra.extensions.shared.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * An app activated in the organization, with the locations where it extends the interface.
 */
public class ValbetraApp implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The app's extension points: each location it appears in, with the address it opens there. */
    private Map<ExtensionLocation, String> extensionPoints = new HashMap<ExtensionLocation, String>();

    /**
     * Returns the map itself, so changes callers make to it change the app's extension points.
     */
    public Map<ExtensionLocation, String> getExtensionPoints() {
        return extensionPoints;
    }

    /**
     * After a null argument, getExtensionPoints returns null.
     */
    public void setExtensionPoints(Map<ExtensionLocation, String> extensionPoints) {
        this.extensionPoints = extensionPoints;
    }
}
