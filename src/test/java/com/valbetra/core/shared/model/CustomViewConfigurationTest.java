package com.valbetra.core.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * The configuration a custom view keeps: the first touch fixes its creation date, every touch
 * moves its last modification date.
 */
class CustomViewConfigurationTest {

    @Test
    void aConfigurationKeepsItsCreationDateAndFollowsItsLastChange() {
        CustomConfigurationInfo info = new CustomConfigurationInfo();
        Date created = new Date(1_000L);
        Date changed = new Date(2_000L);

        info.touch(created);
        info.touch(changed);

        assertEquals(created, info.getCreationDate());
        assertEquals(changed, info.getLastModifiedDate());
    }
}
