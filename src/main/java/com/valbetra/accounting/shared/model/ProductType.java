package com.valbetra.accounting.shared.model;

/**
 * Enum that enumerates different product types in Valbetra.
 */
public enum ProductType {
  /**
   * Distinct from Account.Type and ContractPlaceholder.ProductType, though the constants match.
   */
  LOAN, SAVINGS
}
