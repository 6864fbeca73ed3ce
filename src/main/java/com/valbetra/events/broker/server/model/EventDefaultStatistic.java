package com.valbetra.events.broker.server.model;

import java.util.Objects;

/**
 * equals is overridden without hashCode, so equal instances may hash differently in hash-based
 * collections.
 */
public class EventDefaultStatistic {

    private Integer readParallelism;
    private Integer writeParallelism;
    private Integer messagesPerMinute;
    private Integer messageSize;

    /**
     * No-argument constructor, leaving every field null.
     */
    public EventDefaultStatistic() {}

    /**
     * Copies builder fields directly with no null checks; the checks happen only in Builder.build.
     */
    public EventDefaultStatistic(final Builder builder) {
        this.readParallelism = builder.readParallelism;
        this.writeParallelism = builder.writeParallelism;
        this.messagesPerMinute = builder.messagesPerMinute;
        this.messageSize = builder.messageSize;
    }

    public Integer getReadParallelism() {
        return readParallelism;
    }

    public Integer getWriteParallelism() {
        return writeParallelism;
    }

    public Integer getMessagesPerMinute() {
        return messagesPerMinute;
    }

    public Integer getMessageSize() {
        return messageSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EventDefaultStatistic that = (EventDefaultStatistic) o;
        return Objects.equals(readParallelism, that.readParallelism)
            && Objects.equals(writeParallelism, that.writeParallelism)
            && Objects.equals(messagesPerMinute, that.messagesPerMinute)
            && Objects.equals(messageSize, that.messageSize);
    }

    @Override
    public String toString() {
        return "EventDefaultStatistic{"
            + "readParallelism=" + readParallelism
            + ", writeParallelism=" + writeParallelism
            + ", messagesPerMinute=" + messagesPerMinute
            + ", messageSize=" + messageSize
            + '}';
    }

    public static final class Builder {
        private Integer readParallelism;
        private Integer writeParallelism;
        private Integer messagesPerMinute;
        private Integer messageSize;

        private Builder() {}

        public static Builder getInstance() {
            return new Builder();
        }

        /**
         * The partitions number sets only readParallelism.
         */
        public Builder withPartitionsNumber(final Integer partitionsNumber) {
            this.readParallelism = partitionsNumber;

            return this;
        }

        public Builder withWriteParallelism(final Integer writeParallelism) {
            this.writeParallelism = writeParallelism;

            return this;
        }

        public Builder withMessagesPerMinute(final Integer messagesPerMinute) {
            this.messagesPerMinute = messagesPerMinute;

            return this;
        }

        public Builder withMessageSize(final Integer messageSize) {
            this.messageSize = messageSize;

            return this;
        }

        /**
         * Throws a NullPointerException unless all four fields are set.
         */
        public EventDefaultStatistic build() {
            Objects.requireNonNull(this.readParallelism);
            Objects.requireNonNull(this.writeParallelism);
            Objects.requireNonNull(this.messagesPerMinute);
            Objects.requireNonNull(this.messageSize);

            return new EventDefaultStatistic(this);
        }
    }
}
