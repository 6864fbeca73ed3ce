package com.valbetra.core.shared.data;

import java.io.Serializable;

/**
 * The exchange rate of one of the organization's foreign currencies, as the session keeps them.
 */
public class CurrencyExchangeRate implements Serializable {

    private static final long serialVersionUID = 1L;
}
