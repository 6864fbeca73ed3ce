package com.valbetra.core.server.helper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Helpers for byte content stored in the database.
 */
public final class BytesUtil {

    private BytesUtil() {
        // it is not allowed to instantiate helper classes
    }

    /**
     * Reads back a Java-serialized object, as stored in a blob column.
     *
     * @param content the serialized bytes, or null
     * @return the object, or null for null content
     */
    public static Object getObjectFromByteContent(byte[] content) {
        if (content == null) {
            return null;
        }
        // Any read or class lookup failure is rethrown unchecked, so bad bytes never yield null;
        // null comes only from null content.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(content))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
