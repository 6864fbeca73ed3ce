package com.valbetra.core.server.util;

import com.valbetra.core.server.ValbetraProperties;
import com.valbetra.core.server.ValbetraProperty;

/**
 * Typed access to the server settings: the value from {@link ValbetraProperties}, or the setting's
 * default when the file does not set it.
 */
public final class ValbetraPropertyProvider {

    private ValbetraPropertyProvider() {
        // it is not allowed to instantiate helper classes
    }

    public static String stringValueOf(ValbetraProperty property) {
        String value = ValbetraProperties.getInstance().getProperty(property);
        // Only a value read from the file is trimmed. An empty value there stays empty and does
        // not fall back to the default.
        return value != null ? value.trim() : property.getDefaultValue();
    }

    public static int intValueOf(ValbetraProperty property) {
        // A value that is not an integer, or a null one, throws NumberFormatException.
        return Integer.parseInt(stringValueOf(property));
    }

    public static boolean booleanValueOf(ValbetraProperty property) {
        // Any text other than "true" (ignoring case) gives false.
        return Boolean.parseBoolean(stringValueOf(property));
    }
}
