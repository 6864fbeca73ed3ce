package com.valbetra.audittrail.model;

import java.util.Date;

/**
 * The metadata of an event sent to the audit trail: when it occurred.
 */
public class EventMetadata {

    private final Date occurredAt;

    public EventMetadata(Date occurredAt) {
        // The Date is stored as given, not copied, so the caller's later changes to it show here.
        this.occurredAt = occurredAt;
    }

    public Date getOccurredAt() {
        return occurredAt;
    }
}
