package com.valbetra.api.server.releaseupdate.model;

import com.valbetra.api.server.model.ReleaseVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds the {@link ReleaseVersion} that was executed and the results of its steps. The latter are
 * held in an internal list.
 */
public class ReleaseUpdateResult {

    /**
     * Never null; the constructor rejects null.
     */
    private ReleaseVersion releaseVersion;

    /**
     * Starts empty so addResult works without a setter call.
     */
    private List<ReleaseUpdateStepResult> stepsResults = new ArrayList<>();

    public ReleaseUpdateResult(ReleaseVersion releaseVersion) {
        Objects.requireNonNull(releaseVersion);

        this.releaseVersion = releaseVersion;
    }

    /**
     * Returns the underlying {@link ReleaseVersion} that holds the step results.
     */
    public ReleaseVersion getReleaseVersion() {
        return releaseVersion;
    }

    /**
     * Returns the results of the underlying steps that are defined for the underlying release
     * version.
     */
    public List<ReleaseUpdateStepResult> getStepsResults() {
        // Returns the live list, so the caller can change the stored results.
        return stepsResults;
    }

    /**
     * Sets the step results to the ones passed.
     */
    public void setStepsResults(List<ReleaseUpdateStepResult> stepsResults) {
        // Replaces the list by reference; passing null makes a later addResult throw, and an
        // unmodifiable list makes it fail.
        this.stepsResults = stepsResults;
    }

    /**
     * Adds a {@link ReleaseUpdateStepResult} to the existing collection of step results contained
     * by this class.
     */
    public void addResult(ReleaseUpdateStepResult result) {
        stepsResults.add(result);
    }
}
