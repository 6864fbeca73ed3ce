package com.valbetra.api.server.model.dataaccessstate;

/**
 *  Represents the mode a tenant is in:
 *
 *  In read-write mode users can make changes to the database.
 *  In read-only mode users can only read data from the database.
 */
public enum DataAccessMode {
    /**
     * Only these two modes exist, so a tenant is in exactly one of read-only or read-write.
     */
    IS_READ_ONLY,
    IS_READ_WRITE
}
