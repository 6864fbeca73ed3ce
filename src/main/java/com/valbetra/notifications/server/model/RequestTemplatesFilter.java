/*
 * Holds the criteria for a template lookup, built step by step through the nested Builder. Callers
 * chain the Builder's with* methods, each of which stores one value and returns the same Builder,
 * then call build(). build() copies every builder field into this class's final fields. Any
 * criterion that was never set stays null in the filter, and the getters return exactly what was
 * stored.
 */
package com.valbetra.notifications.server.model;

import com.valbetra.docs.shared.model.OwnerType;
import com.valbetra.notifications.shared.model.MessageTemplateEvent;
import com.valbetra.notifications.shared.model.MessageTemplateRecipientType;
import com.valbetra.notifications.shared.model.TemplateType;

import java.util.List;

public class RequestTemplatesFilter {

    private final String ownerKey;
    private final OwnerType ownerType;
    private final MessageTemplateEvent event;
    private final List<TemplateType> typeList;
    private final MessageTemplateRecipientType recipientType;
    private final String customFieldKey;

    /**
     * The Builder is mutable and can be reused. Each build() call reads its fields at that moment,
     * so setting a value again replaces the earlier one for later builds only.
     */
    public static class Builder {
        private String ownerKey;
        private OwnerType ownerType;
        private MessageTemplateEvent event;
        private List<TemplateType> typeList;
        private MessageTemplateRecipientType recipientType;
        private String customFieldKey;

        public Builder withOwnerKey(final String ownerKeyParam) {
            this.ownerKey = ownerKeyParam;
            return this;
        }

        public Builder withOwnerType(final OwnerType ownerTypeParam) {
            this.ownerType = ownerTypeParam;
            return this;
        }

        public Builder withEvent(final MessageTemplateEvent eventParam) {
            this.event = eventParam;
            return this;
        }

        public Builder withTemplateTypeList(final List<TemplateType> typeListParam) {
            this.typeList = typeListParam;
            return this;
        }

        public Builder withRecipientType(final MessageTemplateRecipientType recipientTypeParam) {
            this.recipientType = recipientTypeParam;
            return this;
        }

        public Builder withCustomFieldKey(final String customFieldKeyParam) {
            this.customFieldKey = customFieldKeyParam;
            return this;
        }

        public RequestTemplatesFilter build() {
            return new RequestTemplatesFilter(this);
        }
    }

    /**
     * Private, so build() is the only way to create a filter. The copy is taken when build() is
     * called, so later Builder calls do not change this instance.
     */
    private RequestTemplatesFilter(final Builder builder) {
        this.ownerKey = builder.ownerKey;
        this.ownerType = builder.ownerType;
        this.event = builder.event;
        this.typeList = builder.typeList;
        this.recipientType = builder.recipientType;
        this.customFieldKey = builder.customFieldKey;
    }

    public String getOwnerKey() {
        return this.ownerKey;
    }

    public OwnerType getOwnerType() {
        return this.ownerType;
    }

    public MessageTemplateEvent getEvent() {
        return this.event;
    }

    /**
     * Returns the list reference the builder was given, not a copy. It is null when
     * withTemplateTypeList was never called.
     */
    public List<TemplateType> getTypeList() {
        return this.typeList;
    }

    public MessageTemplateRecipientType getRecipientType() {
        return this.recipientType;
    }

    public String getCustomFieldKey() {
        return this.customFieldKey;
    }

}
