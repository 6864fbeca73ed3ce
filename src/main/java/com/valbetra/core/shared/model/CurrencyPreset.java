/*
 * Describes one currency as a read-only value: the four fields are set only by the full
 * constructor, as no setters exist, and are read through getters.
 */
package com.valbetra.core.shared.model;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * A predefined currency: its name, ISO 4217 code, symbol and number of digits after the decimal
 * point.
 */
public class CurrencyPreset implements IsSerializable {

    private String name;

    private String code;

    private String symbol;

    private int digitsAfterDecimal;

    /**
     * GWT RPC serialization needs this constructor, because it creates the object empty before
     * filling its fields.
     */
    public CurrencyPreset() {
    }

    public CurrencyPreset(String name, String code, String symbol, int digitsAfterDecimal) {
        this.name = name;
        this.code = code;
        this.symbol = symbol;
        this.digitsAfterDecimal = digitsAfterDecimal;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getDigitsAfterDecimal() {
        return digitsAfterDecimal;
    }
}
