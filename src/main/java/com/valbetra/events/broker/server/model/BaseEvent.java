/*
 * Abstract base for broker events. A subclass builder sets occurredAt, and the event constructor
 * copies it.
 */
package com.valbetra.events.broker.server.model;

import com.valbetra.audittrail.model.EventMetadata;

import java.util.Date;

public abstract class BaseEvent {
    private EventMetadata metadata;
    private Date occurredAt;

    protected BaseEvent(final BaseBuilder builder) {
        // The same Date reference goes into both the metadata and occurredAt. If withOccurredAt
        // was never called, null is passed.
        this.metadata = new EventMetadata(builder.occurredAt);
        this.occurredAt = builder.occurredAt;
    }

    public EventMetadata getMetadata() {
        return metadata;
    }

    public Date getOccurredAt() {
        return occurredAt;
    }

    public abstract static class BaseBuilder<I extends BaseEvent, B extends BaseBuilder<I, B>> {

        protected Date occurredAt;

        /**
         * Returns BaseBuilder rather than B, so chaining subclass methods after this call needs a
         * cast.
         */
        public BaseBuilder<I, B> withOccurredAt(final Date occurredAt) {
            this.occurredAt = occurredAt;

            return this;
        }

        public abstract I build();
    }
}
