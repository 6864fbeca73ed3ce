package com.valbetra.accounts.shared.model;

import com.valbetra.linesofcredit.shared.model.LineOfCredit;

/**
 * An account holder that may have a line of credit.
 */
public interface HasLineOfCredit {

    /**
     * @return the holder's line of credit, or null if it has none
     */
    LineOfCredit getTheLineOfCredit();

    /**
     * Null stands for no line of credit, as in the getter.
     */
    void setTheLineOfCredit(LineOfCredit lineOfCredit);
}
