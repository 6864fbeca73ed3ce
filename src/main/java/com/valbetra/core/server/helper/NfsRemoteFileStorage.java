/*
 * Reads property files and builds tenant storage folder paths under a shared root taken from the
 * FILESTORE_ENDPOINT system property. Tenant folders are root/PARAM2/tenantId and property files
 * are read from root/PARAM1. The root is read once when the class loads, while PARAM1 and PARAM2
 * are read on every call.
 */
package com.valbetra.core.server.helper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class NfsRemoteFileStorage extends LocalDiskRemoteFileStorage {

    private static final String FILESTORE_PATH = System.getProperty("FILESTORE_ENDPOINT");

    @Override
    protected String getStorageFolder(final String tenantId) {

        String environmentFileStorageFolder = System.getProperty("PARAM2");
        String absPathToFileStorageFolder = FILESTORE_PATH + File.separator + environmentFileStorageFolder + File.separator
                + tenantId;
        return absPathToFileStorageFolder;
    }

    private String getPathToPropertiesFolder() {

        String environmentPropertiesFolder = System.getProperty("PARAM1");
        String absPathToPropertiesFolder = FILESTORE_PATH + File.separator + environmentPropertiesFolder;
        return absPathToPropertiesFolder;
    }

    @Override
    public InputStream getPropertyFile(String propertiesFileName) throws IOException {
        String pathToPropertiesFolder = getPathToPropertiesFolder();
        File file = new File(pathToPropertiesFolder, propertiesFileName);
        // The caller owns the returned stream and must close it; a missing file throws
        // FileNotFoundException, which is an IOException.
        return new BufferedInputStream(new FileInputStream(file));
    }
}
