package com.valbetra.intelligence.shared.model;

import java.util.Date;

/**
 * A report users can run: an imported or a custom one.
 */
public interface Report {

    String getName();

    String getDescription();

    Date getCreationDate();
}
