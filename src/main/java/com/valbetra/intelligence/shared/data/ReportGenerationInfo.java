/*
 * Holds the result of one report generation: a status, an exception and a link to the report.
 * Callers build an instance with newReportGenerationInfo(), set values on the Builder and then
 * call build(). Once built, the class offers only getters. The public no-argument constructor
 * leaves all three fields null.
 */
package com.valbetra.intelligence.shared.data;

import com.valbetra.admin.shared.rpc.ReportGenerationException;
import com.valbetra.admin.shared.rpc.ReportGenerationStatus;

import java.io.Serializable;

public final class ReportGenerationInfo implements Serializable {

    private static final long serialVersionUID = -7421058583274253044L;

    private ReportGenerationStatus    status;

    private ReportGenerationException exception;

    private String                    reportLink;

    public ReportGenerationInfo() {

    }

    /**
     * Reads the builder's values once, at build time, so changes made to the builder later do not
     * reach an instance that is already built.
     */
    private ReportGenerationInfo(Builder builder) {
        status = builder.status;
        exception = builder.exception;
        reportLink = builder.reportLink;
    }

    public static Builder newReportGenerationInfo() {
        return new Builder();
    }

    /**
     * @return the status
     */
    public ReportGenerationStatus getStatus() {
        return status;
    }

    /**
     * @return the reportLink
     */
    public String getReportLink() {
        return reportLink;
    }

    /**
     * @return the exception
     */
    public ReportGenerationException getException() {
        return exception;
    }

    public static final class Builder {

        private ReportGenerationStatus    status;
        private ReportGenerationException exception;
        private String                    reportLink;

        private Builder() {
        }

        /**
         * Each call makes a new instance from the builder's current values, and any value never
         * set stays null.
         */
        public ReportGenerationInfo build() {
            return new ReportGenerationInfo(this);
        }

        public Builder status(ReportGenerationStatus status) {
            this.status = status;
            return this;
        }

        public Builder exception(ReportGenerationException exception) {
            this.exception = exception;
            return this;
        }

        public Builder reportLink(String reportLink) {
            this.reportLink = reportLink;
            return this;
        }

    }

}
