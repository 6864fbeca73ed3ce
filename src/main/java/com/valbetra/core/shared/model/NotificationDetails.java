package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * The notification details that go with an action on an account.
 */
public class NotificationDetails implements Serializable {

    /**
     * Changing this value stops instances serialized earlier from being read back.
     */
    private static final long serialVersionUID = 1L;

}
