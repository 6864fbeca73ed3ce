package com.valbetra.notifications.shared.model;

/**
 * List of SMS Gateways available
 */
public enum SMSGateway {
    /**
     * NONE means no SMS gateway is selected.
     */
    NONE,
    TWILIO,
    INFOBIP
}
