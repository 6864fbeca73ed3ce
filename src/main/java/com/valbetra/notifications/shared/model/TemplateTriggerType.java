package com.valbetra.notifications.shared.model;

/**
 * Whether a notification template is sent automatically when its event happens, or manually.
 */
public enum TemplateTriggerType {
    AUTOMATIC, MANUAL
}
