package com.valbetra.savings.shared.model;

/**
 * Defines when interest is paid
 * 
 */

public enum InterestPaymentPoint {
  /**
   * Constant order is the ordinal order, so reordering changes any ordinal-based comparison or
   * storage.
   */
  FIRST_DAY_OF_MONTH, EVERY_WEEK, EVERY_OTHER_WEEK, EVERY_MONTH, EVERY_3_MONTHS

}
