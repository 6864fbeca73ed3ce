package com.valbetra.core.server;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings of the server, read once from the {@value #FILE_NAME} file in the classpath root. A
 * setting missing from the file, or a missing file, reads as null.
 */
public final class ValbetraProperties {

    public static final String FILE_NAME = "valbetra.properties";

    private static ValbetraProperties instance;

    private final Properties properties;

    private ValbetraProperties(Properties properties) {
        this.properties = properties;
    }

    /**
     * Synchronized so concurrent first calls read the file only once.
     */
    public static synchronized ValbetraProperties getInstance() {
        if (instance == null) {
            Properties loaded = new Properties();
            try (InputStream in = ValbetraProperties.class.getResourceAsStream("/" + FILE_NAME)) {
                if (in != null) {
                    loaded.load(in);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not read " + FILE_NAME, e);
            }
            // Only a completed load is kept. After an IOException instance stays null and the next
            // call tries again.
            instance = new ValbetraProperties(loaded);
        }
        return instance;
    }

    /**
     * @return the value set in the file, or null
     */
    public String getProperty(ValbetraProperty property) {
        // The property's default value is not consulted here.
        return properties.getProperty(property.getKey());
    }
}
