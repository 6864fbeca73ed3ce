package com.valbetra.accounts.shared.model;

import java.io.Serializable;

/**
 * One of the possible amortizations listed by an {@link AmortizationAmountsPreview}.
 */
public class AmortizationAmount implements Serializable {
    private static final long serialVersionUID = 1L;
}
