package com.valbetra.activityfeed.client.i18n;

import com.google.gwt.i18n.client.Messages;

/**
 * The activity feed texts shown to users, looked up through LocaleFactory in the user's language.
 */
public interface ActivityFeedMessage extends Messages {

    /**
     * @return the name shown for what the system itself did or sent
     */
    @DefaultMessage("Valbetra")
    String valbetra();
}
