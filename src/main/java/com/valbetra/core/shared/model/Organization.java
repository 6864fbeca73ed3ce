/*
 * Exposes the organization's encoded key through HasEncodedKey; nothing in this class assigns it.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * The organization that uses the application.
 */
public class Organization implements Serializable, HasEncodedKey {

    private static final long serialVersionUID = 1L;

    private String encodedKey;

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }
}
