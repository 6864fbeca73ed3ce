/*
 * Serializable snapshot of a notification queue: the message count plus statistics for its oldest
 * and newest items, with value-based equals and hashCode over all three fields.
 */
package com.valbetra.api.server.model.notificationqueuesummary;

import java.io.Serializable;

public class NotificationQueueStatistics implements Serializable {

    private long totalMessages;
    /**
     * Both item statistics start as fresh objects, so the getters return non-null unless a setter
     * passes null; equals and hashCode still handle null.
     */
    private NotificationQueueItemStatistics oldest = new NotificationQueueItemStatistics();
    private NotificationQueueItemStatistics newest = new NotificationQueueItemStatistics();

    public long getTotalMessages() {
        return totalMessages;
    }

    public void setTotalMessages(long totalMessages) {
        this.totalMessages = totalMessages;
    }

    public NotificationQueueItemStatistics getOldest() {
        return oldest;
    }

    public void setOldest(NotificationQueueItemStatistics oldest) {
        this.oldest = oldest;
    }

    public NotificationQueueItemStatistics getNewest() {
        return newest;
    }

    public void setNewest(NotificationQueueItemStatistics newest) {
        this.newest = newest;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NotificationQueueStatistics that = (NotificationQueueStatistics) o;

        if (totalMessages != that.totalMessages) {
            return false;
        }
        if (oldest != null ? !oldest.equals(that.oldest) : that.oldest != null) {
            return false;
        }
        return newest != null ? newest.equals(that.newest) : that.newest == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit count into an int by XOR-ing its high and low halves. For example, 2^32
        // + 5 gives 1 XOR 5 = 4 in the low bits.
        int result = (int) (totalMessages ^ (totalMessages >>> 32));
        result = 31 * result + (oldest != null ? oldest.hashCode() : 0);
        result = 31 * result + (newest != null ? newest.hashCode() : 0);
        return result;
    }
}
