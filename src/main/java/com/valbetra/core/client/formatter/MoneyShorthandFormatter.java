package com.valbetra.core.client.formatter;

/**
 * Formats large amounts in their short form (thousands, millions).
 */
public class MoneyShorthandFormatter {

}
