/*
 * Collects validation errors for a release update step. The status is derived: SUCCESS while no
 * errors have been added, and FAIL once any are added.
 */
package com.valbetra.api.server.releaseupdate.model;

import com.valbetra.api.server.releaseupdate.exception.ValidateReleaseUpdateStepErrorInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ValidateReleaseUpdateStepResult {

    public enum Status {
        SUCCESS,
        FAIL
    }

    private List<ValidateReleaseUpdateStepErrorInfo> stepErrors = new ArrayList<>();

    public Status getStatus() {
        if( stepErrors.isEmpty() ){
            return Status.SUCCESS;
        } else {
            return Status.FAIL;
        }
    }

    public void addErrors( List<ValidateReleaseUpdateStepErrorInfo> errors ){
        stepErrors.addAll(errors);
    }

    public List<ValidateReleaseUpdateStepErrorInfo> getErrors(){
        // Callers get a read-only view, so errors can be added only through addErrors; the view
        // still shows errors added later.
        return Collections.unmodifiableList(stepErrors);
    }

    public boolean isFail() {
        return getStatus() == Status.FAIL;
    }

}
