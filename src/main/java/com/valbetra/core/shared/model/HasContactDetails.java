package com.valbetra.core.shared.model;

/**
 * Entities that can be reached by phone or e-mail.
 */
public interface HasContactDetails {

    /**
     * Both details are plain strings; no format is enforced at this level.
     */
    String getMobilePhone1();

    String getEmailAddress();
}
