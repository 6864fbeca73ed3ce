/*
 * Lists the kinds of template: only EMAIL has a subject, and WEB_HOOK and EVENT_STREAM are grouped
 * together.
 */
package com.valbetra.notifications.shared.model;

import java.util.Arrays;
import java.util.List;

public enum TemplateType {

    EMAIL,
    
    SMS,
    
    WEB_HOOK,
    
    EVENT_STREAM,
    
    TASK;
    
    public boolean hasSubject() {
        return this == TemplateType.EMAIL;
    }
    
    public boolean isWebHookOrEventStream() {
        return this == TemplateType.WEB_HOOK || this == TemplateType.EVENT_STREAM;
    }
    
    /**
     * Builds a new fixed-size list on each call, leaving out TASK.
     */
    public static List<TemplateType> getNotificationTypes() {
        return Arrays.asList(TemplateType.EMAIL, TemplateType.SMS, TemplateType.WEB_HOOK, TemplateType.EVENT_STREAM);
    }
}
