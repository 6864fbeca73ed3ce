package com.valbetra.notifications.shared.model;

import java.util.Arrays;
import java.util.List;

/**
 * Represents an enumeration for the type of template to be used for sending a Valbetra notification.
 * 
 */
public enum TemplateType {
    EMAIL, SMS, WEB_HOOK, TASK;

    public static List<TemplateType> getNotificationTypes() {
        // TASK is excluded here; this returns a fresh fixed-size list on each call.
        return Arrays.asList(EMAIL, SMS, WEB_HOOK);
    }
}
