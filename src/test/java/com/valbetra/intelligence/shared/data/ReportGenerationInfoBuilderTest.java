/*
 * Checks the report status builder. A built info returns the status, link and exception set on the
 * builder, and unset fields read as null. A builder reused after build() does not alter the infos
 * it has already produced.
 */
package com.valbetra.intelligence.shared.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.valbetra.admin.shared.rpc.ReportGenerationException;
import com.valbetra.admin.shared.rpc.ReportGenerationStatus;

import org.junit.jupiter.api.Test;

class ReportGenerationInfoBuilderTest {

    @Test
    void aFinishedReportCarriesItsLink() {
        ReportGenerationInfo info = ReportGenerationInfo.newReportGenerationInfo()
                .status(ReportGenerationStatus.COMPLETED).reportLink("reports/balance-sheet.xls").build();
        assertEquals(ReportGenerationStatus.COMPLETED, info.getStatus());
        assertEquals("reports/balance-sheet.xls", info.getReportLink());
        assertNull(info.getException());
    }

    @Test
    void laterBuilderCallsDoNotChangeABuiltInfo() {
        ReportGenerationInfo.Builder builder = ReportGenerationInfo.newReportGenerationInfo()
                .status(ReportGenerationStatus.IN_PROGRESS);
        // Built before the builder is changed again; asserting on it afterwards shows that build()
        // captures the values at that moment rather than sharing the builder's state.
        ReportGenerationInfo inProgress = builder.build();
        ReportGenerationException failure = new ReportGenerationException("no data");
        ReportGenerationInfo failed = builder.status(ReportGenerationStatus.FAILED).exception(failure).build();
        assertEquals(ReportGenerationStatus.IN_PROGRESS, inProgress.getStatus());
        assertNull(inProgress.getException());
        // assertSame: the built info holds the very exception instance passed to the builder.
        assertSame(failure, failed.getException());
    }
}
