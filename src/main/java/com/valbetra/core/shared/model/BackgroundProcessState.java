/*
 * Lists the states of a background process and combines several results into one overall state.
 */
package com.valbetra.core.shared.model;

public enum BackgroundProcessState {

    QUEUED,      IN_PROGRESS,     COMPLETE,    NOT_FOUND,
    CANCEL,      TO_BE_CANCELED,  TIMED_OUT,   ERROR,     OVERRIDDEN;

    
    /**
     * A null or empty argument gives ERROR. Otherwise the first non-COMPLETE state in argument
     * order wins, so (COMPLETE, TIMED_OUT, ERROR) gives TIMED_OUT.
     */
    public static BackgroundProcessState getExecutionState(BackgroundProcessState... results) {
        if(results == null || results.length == 0) {
            return BackgroundProcessState.ERROR;
        }
        for (BackgroundProcessState state : results) {
            if (state != BackgroundProcessState.COMPLETE) {
                return state;
            }
        }
        return BackgroundProcessState.COMPLETE;
    }
    
    public boolean inProgress() {
        return this == IN_PROGRESS;
    }
    
    public boolean isQueued() {
        return this == QUEUED;
    }

    public boolean isToBeCanceled() {
        return this == TO_BE_CANCELED;
    }
    
    public boolean isCancel() {
        return this == CANCEL;
    }
}
