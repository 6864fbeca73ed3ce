package com.valbetra.core.client.formatter;

import com.valbetra.core.shared.formatter.NumberFormatter;
import com.valbetra.core.shared.helper.Currencies;
import com.valbetra.core.shared.model.Currency;

/**
 * Formats amounts of one currency, with a number formatter and a shorthand formatter.
 */
public class MoneyFormatter {

    private NumberFormatter numberFormatter;

    private MoneyShorthandFormatter moneyShorthandFormatter;

    private Currency currency;

    public MoneyFormatter(NumberFormatter numberFormatter, MoneyShorthandFormatter moneyShorthandFormatter,
            Currency currency) {
        this.numberFormatter = numberFormatter;
        this.moneyShorthandFormatter = moneyShorthandFormatter;
        this.currency = currency;
    }

    /**
     * @return a formatter for the preset currency of the given ISO code, with a new shorthand
     *         formatter and no number formatter yet
     */
    public static MoneyFormatter newInstance(String currencyCode) {
        // The number formatter starts null and is set later with setNumberFormatter. The code is
        // resolved through Currencies.getCurrency.
        return new MoneyFormatter(null, new MoneyShorthandFormatter(), new Currency(Currencies.getCurrency(currencyCode)));
    }

    public void setNumberFormatter(NumberFormatter numberFormatter) {
        this.numberFormatter = numberFormatter;
    }

    /**
     * Replaces only the currency; the number and shorthand formatters stay as they were.
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
    }
}
