package com.valbetra.api.server.model;

/**
 * Represents a type-safe enumeration of the job reply status.
 *
 */
public enum JobStatus {

    /**
     * Reply state of an asynchronous job.
     */
    SUCCESS, IN_PROGRESS, FAIL

}
