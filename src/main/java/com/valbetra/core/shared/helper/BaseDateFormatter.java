package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.DateDTO;

import java.util.Date;

/**
 * Converts between dates and {@link DateDTO}s; each side (client, server) gives its own implementation.
 */
public abstract class BaseDateFormatter {

    /**
     * Abstract, so the shared code depends only on these three conversions and not on a time-zone
     * API.
     */
    public abstract DateDTO createDateDTO(Date date);

    public abstract DateDTO createDateDTOAsUTC(Date date);

    public abstract Date createDate(DateDTO dateDTO);
}
