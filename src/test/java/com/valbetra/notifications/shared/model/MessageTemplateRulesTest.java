package com.valbetra.notifications.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;

import org.junit.jupiter.api.Test;

class MessageTemplateRulesTest {

    @Test
    void newTemplateIsAnOptInForAllRecipientsAndKeepsItsFirstCreationDate() {
        MessageTemplate template = new MessageTemplate(TemplateTrigger.CLIENT_CREATED, TemplateType.SMS, "Hi", "welcome");
        Date first = new Date(1000);

        template.touch(first);
        template.touch(new Date(2000));

        assertEquals(first, template.getCreationDate());
        assertEquals(SubscriptionOption.OPT_IN, template.getOption());
        assertEquals(RecipientType.ALL, template.getRecipientType());
        assertThrows(NullPointerException.class, () -> template.setRecipientType(null));
    }
}
