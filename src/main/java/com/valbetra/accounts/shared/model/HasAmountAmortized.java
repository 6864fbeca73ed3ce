package com.valbetra.accounts.shared.model;

import java.io.Serializable;

/**
 * The owner of an amortization preview: the payment whose amount is split over the actual and
 * future due installments.
 */
public interface HasAmountAmortized extends Serializable {
}
