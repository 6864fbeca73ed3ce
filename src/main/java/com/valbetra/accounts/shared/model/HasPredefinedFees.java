package com.valbetra.accounts.shared.model;

import java.util.List;

/**
 * Implemented by types that carry a list of predefined fees and may allow fees outside that list.
 */
public interface HasPredefinedFees {
  public void setAllowArbitraryFees(boolean allowArbitraryFees);

  public boolean getAllowArbitraryFees();

  public void setFees(List<PredefinedFee> fees);

  public List<PredefinedFee> getFees();

  /**
   * @return the fee with the given key, or null
   */
  public PredefinedFee getFee(String feeKey);

}
