/*
 * Value object wrapping a step id. It is created through a Builder that requires a non-empty id,
 * and its equality and hash code depend solely on that id.
 */
package com.valbetra.api.server.releaseupdate.model;

import com.google.common.base.Objects;
import com.valbetra.core.shared.helpers.ObjectUtils;

public class StepIdentifier {

    private String stepId;

    private StepIdentifier(Builder builder) {
        this.stepId = builder.stepId;
    }

    public String getStepId() {
        return stepId;
    }

    public static class Builder {
        private String stepId;

        public Builder withStepId(String stepId) {
            this.stepId = stepId;
            return this;
        }

        private void validate() {
            ObjectUtils.requireNonEmpty(stepId);
        }

        public StepIdentifier build() {
            validate();

            // The constructor copies only stepId, so later withStepId calls on the builder do not
            // alter an identifier that was already built.
            return new StepIdentifier(this);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(stepId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof StepIdentifier)) {
            return false;
        }

        StepIdentifier other = (StepIdentifier) obj;

        // Guava's Objects.equal compares null-safely and matches Objects.hashCode above, so equal
        // ids give equal hash codes.
        return Objects.equal(stepId, other.getStepId());
    }
}
