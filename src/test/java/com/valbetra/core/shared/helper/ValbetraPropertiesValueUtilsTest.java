/*
 * Checks that the tenants notification message queue statistics thread pool size reads as 10 when
 * no properties file sets it.
 */
package com.valbetra.core.shared.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ValbetraPropertiesValueUtilsTest {

    @Test
    void theStatisticsThreadPoolSizeIsItsPropertysDefaultWhenNoFileSetsIt() {
        // no valbetra.properties on the test classpath
        assertEquals(10, ValbetraPropertiesValueUtils.getTenantsNotificationMessageQueueStatisticsThreadPoolSize());
    }
}
