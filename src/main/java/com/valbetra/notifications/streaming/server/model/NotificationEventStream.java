/*
 * Carries a rendered notification as a broker event: a body, its content type, the template name
 * and a category, on top of the fields of BaseEvent. Instances are made only through the fluent
 * Builder. Its build method checks the values before the protected constructor copies them. The
 * class has no setters, so the fields keep the values copied from the builder.
 */
package com.valbetra.notifications.streaming.server.model;

import com.valbetra.core.shared.helpers.ObjectUtils;
import com.valbetra.events.broker.server.model.BaseEvent;
import com.valbetra.notifications.server.model.NotificationEventStreamCategory;

import java.util.Objects;

public class NotificationEventStream extends BaseEvent {

    private String body;
    private String contentType;
    private String templateName;
    private NotificationEventStreamCategory category;

    /**
     * Hands the builder to BaseEvent first, then copies the four fields that belong to this class.
     */
    protected NotificationEventStream(Builder builder) {
        super(builder);
        this.body = builder.body;
        this.contentType = builder.contentType;
        this.category = builder.category;
        this.templateName = builder.templateName;
    }

    public String getBody() {
        return body;
    }

    public String getContentType() {
        return contentType;
    }

    public String getTemplateName() {
        return templateName;
    }

    public NotificationEventStreamCategory getCategory() {
        return category;
    }


    public static class Builder extends BaseEvent.BaseBuilder<NotificationEventStream, Builder> {
        private String body;
        private String contentType;
        private String templateName;
        private NotificationEventStreamCategory category;


        public Builder withBody(String body) {
            this.body = body;
            return this;
        }

        public Builder withContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder withTemplateName(String templateName) {
            this.templateName = templateName;
            return this;
        }

        public Builder withCategory(NotificationEventStreamCategory category) {
            this.category = category;
            return this;
        }

        @Override
        public NotificationEventStream build() {
            // Content type and template name must be non-empty, and category and occurredAt, which
            // comes from BaseBuilder, must be non-null. The body is not checked, so it may be
            // null.
            ObjectUtils.requireNonEmpty(contentType);
            ObjectUtils.requireNonEmpty(templateName);
            Objects.requireNonNull(category);
            Objects.requireNonNull(occurredAt);

            return new NotificationEventStream(this);
        }

    }
}
