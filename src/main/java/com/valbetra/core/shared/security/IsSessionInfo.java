package com.valbetra.core.shared.security;

import com.valbetra.core.shared.formatter.ObjectLabelFormatter;

/**
 * What a session offers to shared code.
 */
public interface IsSessionInfo {

    /**
     * SessionInfo answers this through LabelFactory on every call and holds no formatter of its
     * own.
     */
    ObjectLabelFormatter getObjectLabelFormatter();
}
