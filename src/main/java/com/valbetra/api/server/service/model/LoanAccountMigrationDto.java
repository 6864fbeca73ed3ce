/*
 * Carries a loan account's encoded key together with its principal balance. Both can be set
 * through the two-argument constructor, or afterwards through the setters.
 */
package com.valbetra.api.server.service.model;

import java.math.BigDecimal;

public class LoanAccountMigrationDto {

  private String encodedKey;

  private BigDecimal principalBalance;

  /**
   * Leaves both fields null until the setters fill them, so readers must handle a missing key or
   * balance.
   */
  public LoanAccountMigrationDto() {

  }

  public LoanAccountMigrationDto(String encodedKey, BigDecimal principalBalance) {
    super();
    this.encodedKey = encodedKey;
    this.principalBalance = principalBalance;
  }

  public String getEncodedKey() {
    return encodedKey;
  }

  public void setEncodedKey(String encodedKey) {
    this.encodedKey = encodedKey;
  }

  public BigDecimal getPrincipalBalance() {
    return principalBalance;
  }

  public void setPrincipalBalance(BigDecimal principalBalance) {
    this.principalBalance = principalBalance;
  }
}
