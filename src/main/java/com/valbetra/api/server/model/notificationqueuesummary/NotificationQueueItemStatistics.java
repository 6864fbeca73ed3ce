package com.valbetra.api.server.model.notificationqueuesummary;

import java.io.Serializable;

/**
 * The figures of one item (the oldest or the newest) of the notification queue.
 */
public class NotificationQueueItemStatistics implements Serializable {

    /**
     * This version id is fixed; change it only when the serialized form changes incompatibly.
     */
    private static final long serialVersionUID = 1L;
}
