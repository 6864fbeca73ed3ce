/*
 * Exposes one shared splitter instance; all splitting behaviour comes from BaseStringSplitter.
 */
package com.valbetra.core.server.helper;

import com.valbetra.core.shared.helper.BaseStringSplitter;

public class StringSplitter extends BaseStringSplitter {
    private static final StringSplitter INSTANCE = new StringSplitter();

    private StringSplitter() {

    }

    public static StringSplitter getInstance() {
        return INSTANCE;
    }
}
