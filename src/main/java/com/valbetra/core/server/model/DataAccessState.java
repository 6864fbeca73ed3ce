package com.valbetra.core.server.model;

/**
 * Tells if data displayed in the UI (from the SQL database) will be readonly, or created/modified/deleted afterwards.
 */
public enum DataAccessState {
    /**
     * Only these two states exist; callers can branch on them exhaustively.
     */
    IS_READ_ONLY,
    IS_READ_WRITE;
}
