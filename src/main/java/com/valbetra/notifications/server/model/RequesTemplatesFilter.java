/*
 * Holds a fixed set of six criteria (owner key and type, event, template types, recipient type,
 * custom field key) assembled through the nested Builder. Callers chain the with* setters, then
 * call build, which copies the builder's current values into a new immutable-field instance read
 * back through getters. Nothing is validated, so any criterion never set stays null.
 */
package com.valbetra.notifications.server.model;

import com.valbetra.docs.shared.model.OwnerType;
import com.valbetra.notifications.shared.model.MessageTemplateEvent;
import com.valbetra.notifications.shared.model.MessageTemplateRecipientType;
import com.valbetra.notifications.shared.model.TemplateType;

import java.util.List;

public class RequesTemplatesFilter {
    private final String ownerKey;
    private final OwnerType ownerType;
    private final MessageTemplateEvent event;
    private final List<TemplateType> typeList;
    private final MessageTemplateRecipientType recipientType;
    private final String customFieldKey;

    /**
     * Mutable and chainable: each with* call overwrites the previous value for that field and
     * returns this builder, so the last call wins.
     */
    public static class Builder {
        private String ownerKey;
        private OwnerType ownerType;
        private MessageTemplateEvent event;
        private List<TemplateType> typeList;
        private MessageTemplateRecipientType recipientType;
        private String customFieldKey;

        public Builder withOwnerKey(String ownerKey) {
            this.ownerKey = ownerKey;
            return this;
        }
        public Builder withOwnerType(OwnerType ownerType) {
            this.ownerType = ownerType;
            return this;
        }
        public Builder withEvent(MessageTemplateEvent event) {
            this.event = event;
            return this;
        }
        /**
         * The list reference is stored as passed, so later changes the caller makes to that list
         * also show through any object built from it.
         */
        public Builder withTemplateTypeList(List<TemplateType> typeList) {
            this.typeList = typeList;
            return this;
        }
        public Builder withRecipientType(MessageTemplateRecipientType recipientType) {
            this.recipientType = recipientType;
            return this;
        }
        public Builder withCustomFieldKey(String customFieldKey) {
            this.customFieldKey = customFieldKey;
            return this;
        }


        /**
         * Each call makes a new instance from the builder's current state, so one builder can
         * produce several objects with differing values.
         */
        public RequesTemplatesFilter build() {
            return new RequesTemplatesFilter(this);
        }
    }

    /**
     * Private, so instances come only from Builder.build; fields are copied one-to-one, with no
     * defaults or null checks.
     */
    private RequesTemplatesFilter(Builder builder) {
        this.ownerKey = builder.ownerKey;
        this.ownerType = builder.ownerType;
        this.event = builder.event;
        this.typeList = builder.typeList;
        this.recipientType = builder.recipientType;
        this.customFieldKey = builder.customFieldKey;
    }

    public String getOwnerKey() {
        return ownerKey;
    }

    public OwnerType getOwnerType() {
        return ownerType;
    }

    public MessageTemplateEvent getEvent() {
        return event;
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public List<TemplateType> getTypeList() {
        return typeList;
    }

    public MessageTemplateRecipientType getRecipientType() {
        return recipientType;
    }

    public String getCustomFieldKey() {
        return customFieldKey;
    }
}
