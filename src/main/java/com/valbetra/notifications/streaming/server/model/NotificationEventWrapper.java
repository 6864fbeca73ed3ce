/*
 * Pairs a NotificationEventStream with a topic name and a notification key. The Builder sets all
 * three values and checks them in build, and the object then exposes them through getters only.
 */
package com.valbetra.notifications.streaming.server.model;

import com.valbetra.core.shared.helpers.ObjectUtils;

import java.util.Objects;

public class NotificationEventWrapper {

    private NotificationEventStream event;
    private String topicName;
    private String notificationKey;

    /**
     * Being private, this constructor leaves the Builder as the only way to create an instance.
     */
    private NotificationEventWrapper(Builder builder) {
        this.event = builder.event;
        this.topicName = builder.topicName;
        this.notificationKey = builder.notificationKey;
    }

    public NotificationEventStream getEvent() {
        return event;
    }

    /**
     * Returns the value set through withTopic, which is stored as topicName.
     */
    public String getTopic() {
        return topicName;
    }

    public String getNotificationKey() {
        return notificationKey;
    }

    public static class Builder {
        private NotificationEventStream event;
        private String topicName;
        private String notificationKey;

        public Builder withEvent(NotificationEventStream event) {
            this.event = event;
            return this;
        }

        public Builder withTopic(String topicName) {
            this.topicName = topicName;
            return this;
        }

        public Builder withNotificationKey(String notificationKey) {
            this.notificationKey = notificationKey;
            return this;
        }

        /**
         * A missing event throws NullPointerException before the wrapper is created, and the topic
         * and key must both pass requireNonEmpty.
         */
        public NotificationEventWrapper build() {
            Objects.requireNonNull(event);
            ObjectUtils.requireNonEmpty(topicName);
            ObjectUtils.requireNonEmpty(notificationKey);

            return new NotificationEventWrapper(this);
        }
    }
}
