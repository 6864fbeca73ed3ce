/*
 * Two repayment amount methods, serializable through GWT RPC and Java serialization.
 */
package com.valbetra.accounts.shared.model;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.io.Serializable;

public enum RepaymentAmountMethod implements IsSerializable, Serializable {

    PRINCIPAL_PAYMENT, TOTAL_DUE_PAYMENT
}
