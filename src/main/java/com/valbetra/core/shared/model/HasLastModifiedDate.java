package com.valbetra.core.shared.model;

import java.util.Date;

/**
 * Entities that keep the date they were last modified.
 */
public interface HasLastModifiedDate {

    /**
     * Only a getter; this interface gives no way to set the date.
     */
    Date getLastModifiedDate();
}
