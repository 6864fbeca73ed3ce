package com.valbetra.core.server.i18n;

import com.valbetra.core.shared.model.Language;

import java.util.Locale;

import net.lightoze.gwt.i18n.server.ThreadLocalLocaleProvider;

/**
 * Sets the language of the messages that LocaleFactory gives on the server, for the current
 * thread.
 */
public final class ValbetraLocaleProxy {

    /** How many languages this thread has started here and not stopped yet. */
    private static final ThreadLocal<Integer> STARTED = ThreadLocal.withInitial(() -> 0);

    private ValbetraLocaleProxy() {
    }

    /**
     * Starts the language for this thread; pair it with {@link #stop()}.
     */
    public static void start(Language language) {
        // The ISO code becomes the Locale language. A null language throws before anything is
        // pushed or counted.
        ThreadLocalLocaleProvider.pushLocale(new Locale(language.getIsoCode()));
        // The count lets stop pop only locales pushed here, so an unmatched stop does nothing.
        STARTED.set(STARTED.get() + 1);
    }

    /**
     * Ends the language last started on this thread, going back to the one before it.
     */
    public static void stop() {
        if (STARTED.get() > 0) {
            ThreadLocalLocaleProvider.popLocale();
            STARTED.set(STARTED.get() - 1);
        }
    }

    /**
     * Starts the language in place of the one last started on this thread, so that calling it
     * without {@link #stop()} leaves no languages piling up.
     */
    public static void startSafe(Language language) {
        // On a thread with nothing started here, this stop does nothing and only start takes
        // effect.
        stop();
        start(language);
    }
}
