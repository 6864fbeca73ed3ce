package com.valbetra.core.shared.helper;

/**
 * Text operations shared by the client and the server splitters.
 */
public abstract class BaseStringSplitter {

    /**
     * Removes the HTML tags from a text, keeping the text between them: "<b>Paid</b> in full"
     * gives "Paid in full".
     */
    public String stripHtml(String text) {
        // Tags are removed without adding spaces, so "a<br>b" gives "ab"; entities such as &amp;
        // stay as they are, and a null text throws.
        return text.replaceAll("<[^>]*>", "");
    }
}
