/*
 * Wraps a single line of credit as a JSON object whose encoded key comes from the wrapped entity;
 * the entity can be read or replaced at any time through the getter and setter.
 */
package com.valbetra.api.server.handler.linesofcredit.model;

import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;

/**
 * JSON interface for line of credit
 */
public class JSONLineOfCredit implements IsJSONObject {

    /**
     * line of credit entity
     */
    private LineOfCredit lineOfCredit;

    public JSONLineOfCredit(LineOfCredit lineOfCredit) {
        this.lineOfCredit = lineOfCredit;
    }

    public LineOfCredit getLineOfCredit() {
        return lineOfCredit;
    }

    public void setLineOfCredit(LineOfCredit lineOfCredit) {
        this.lineOfCredit = lineOfCredit;
    }

    @Override
    public String getEncodedKey() {
        // With no wrapped entity there is no key, so null is returned instead of dereferencing.
        if (lineOfCredit == null) {
            return null;
        }
        return lineOfCredit.getEncodedKey();
    }

}
