package com.valbetra.linesofcredit.client.i18n;

import com.google.gwt.i18n.client.Messages;

/**
 * The lines of credit texts shown to users, looked up through LocaleFactory in the user's language.
 */
public interface LinesOfCreditMessage extends Messages {

    /**
     * Used when the user's locale has no translation for this text.
     */
    @DefaultMessage("Line of Credit")
    String lineOfCredit();
}
