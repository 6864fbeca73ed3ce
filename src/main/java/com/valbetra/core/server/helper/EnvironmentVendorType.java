package com.valbetra.core.server.helper;

/**
 * Enumeration for possible type of file storages, configured for the environment
 *
 */
public enum EnvironmentVendorType {
    AWS, ALIYUN, LOCAL, ON_PREMISE;

    /**
     * Factory method for retrieving the file storage type from string value
     */
    public static EnvironmentVendorType getFileStorageType(String definedType) {
        // A null setting defaults to local storage; any unknown name throws
        // IllegalArgumentException.
        if (definedType == null) {
            return LOCAL;
        }
        return valueOf(definedType);
    }
}
