package com.valbetra.accounts.shared.model;

import java.util.List;

/**
 * A transaction that carries the amounts of the predefined fees it applied.
 */
public interface HasPredefinedFeeAmounts {

    /**
     * @return the amounts of the predefined fees applied by the transaction
     */
    List<PredefinedFeeAmount> getPredefinedFeeAmounts();

    /**
     * Sets the amounts returned by getPredefinedFeeAmounts; getPredefinedFee gives the applied fee
     * as one fee instead.
     */
    void setPredefinedFeeAmounts(List<PredefinedFeeAmount> predefinedFeeAmounts);

    /**
     * @return the predefined fee applied by the transaction, seen as one fee rather than amounts
     */
    PredefinedFee getPredefinedFee();
}
