package com.valbetra.core.server;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The security settings of the server, read once from the {@value #FILE_NAME} file in the
 * classpath root. A setting missing from the file, or a missing file, reads as null.
 */
public class SecurityProperties {

    public static final String FILE_NAME = "security.properties";

    public enum SecurityProperty {
        DOCUMENTS_SIZE_MAX("documents.size.max");

        private final String key;

        SecurityProperty(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    private static Properties properties;

    private SecurityProperties() {
    }

    public static String getProperty(SecurityProperty property) {
        return getProperties().getProperty(property.getKey());
    }

    /**
     * Synchronized so concurrent first calls read the file once.
     */
    private static synchronized Properties getProperties() {
        if (properties == null) {
            Properties loaded = new Properties();
            try (InputStream in = SecurityProperties.class.getResourceAsStream("/" + FILE_NAME)) {
                if (in != null) {
                    loaded.load(in);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not read " + FILE_NAME, e);
            }
            // Assigned only after a full load. After an IOException it stays null, so the next
            // call reads the file again.
            properties = loaded;
        }
        return properties;
    }
}
