package com.valbetra.core.server.persistence.model;

/**
 * String names of the database targets: the master and the read replicas.
 */
public class DatabaseType {

    /**
     * Master database
     */
    public static final String MASTER = "MASTER";

    /**
     * The default read replica
     */
    public static final String READ_REPLICA_DEFAULT = "READ_REPLICA_DEFAULT";
    /**
     * A second read replica
     */
    public static final String READ_REPLICA_SECONDARY = "READ_REPLICA_SECONDARY";

    /**
     * Read replica used for database migrations.
     */
    public static final String READ_REPLICA_MIGRATION = "READ_REPLICA_MIGRATION";
}
