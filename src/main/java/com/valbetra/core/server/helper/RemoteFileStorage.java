package com.valbetra.core.server.helper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A store that keeps each tenant's files apart and serves the environment's property files.
 * 
 */
public interface RemoteFileStorage {

    /**
     * Stores the file under the given key for the tenant.
     */
    void putFile(String tenantId, String fileKey, File theFile) throws IOException;

    /**
     * Returns the content of the tenant's file stored under the given key.
     */
    InputStream getFile(String tenantId, String fileKey) throws IOException;

    /**
     * Returns the content of the tenant's file stored under the given key in the given location
     * (a bucket or a subfolder, depending on the storage).
     */
    InputStream getFile(String tenantId, String fileKey, String location) throws IOException;

    /**
     * Deletes the tenant's file stored under the given key.
     */
    void deleteFile(String tenantId, String fileKey) throws IOException;

    /**
     * Returns the content of a property file of the environment.
     */
    InputStream getPropertyFile(String fileName) throws IOException;
}
