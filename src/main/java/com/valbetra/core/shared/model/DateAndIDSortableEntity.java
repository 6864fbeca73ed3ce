package com.valbetra.core.shared.model;

import java.util.Date;

/**
 * Entities ordered by their entry date, then their creation date, then their transaction id.
 */
public interface DateAndIDSortableEntity {

    Date getEntryDate();

    Date getCreationDate();

    /**
     * A boxed Long, so code comparing it has to handle a null id.
     */
    Long getTransactionId();
}
