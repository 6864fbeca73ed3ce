package com.valbetra.api.server.releaseupdate.model;

/**
 * Holds the result of a release update step execution.
 *
 * This normally is part of a {@link ReleaseUpdateResult} object.
 *
 * The successfulness of the operation is determined by the Exception variable. If the latter is
 * null then the step is deemed successful.
 */
public class ReleaseUpdateStepResult {

    /**
     * May be null when no step is associated with the result.
     */
    private String stepId;
    private Exception exception;

    /**
     * Returns the id of the step that is contained within this result.
     *
     * It can return null if there's no step associated with this result.
     */
    public String getStepId() {
        return stepId;
    }

    /**
     * Sets the passed step id to the internal stepId variable.
     */
    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    /**
     * Sets the passed exception to the internal exception variable.
     * <p>
     * The happy flow case is when the passed exception is set to null.
     */
    public void setException(Exception exception) {
        // Passing null marks the step as successful, even after an exception was recorded earlier.
        this.exception = exception;
    }

    /**
     * Reads the internal exception variable and returns whether the step execution was
     * successful, i.e. no exception was set.
     */
    public boolean isSuccess() {
        // A new result with no exception set counts as successful.
        return exception == null;
    }
}
