package com.valbetra.savings.shared.model;

import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Represents the savings account overdraft terms. This determines the limit parameters of the overdraft.
 */
public class OverdraftTerms implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Used to calculate interest on overdraft
   */
  private BigDecimal interestRate;

  /**
   * The overdraft limit
   */
  private Money      overdraftLimit;

  /**
   * Date up to which this specific overdraft limit is applicable
   */
  private DateDTO    overdraftExpiryDateDTO;

  /**
   * Constructor
   */
  OverdraftTerms(){
  }

  /**
   * Constructor
   */
  public OverdraftTerms(BigDecimal interestRate, Money overdraftLimit, DateDTO overdraftExpiryDateDTO) {
    // The values are stored as given, with no null defaulting, unlike setOverdraftLimit.
    this.interestRate = interestRate;
    this.overdraftLimit = overdraftLimit;
    this.overdraftExpiryDateDTO = overdraftExpiryDateDTO;
  }

  /**
   * @return the interestRate
   */
  public BigDecimal getInterestRate() {
    return interestRate;
  }

  /**
   * @param interestRate
   *          the interestRate to set
   */
  public void setInterestRate(BigDecimal interestRate) {
    this.interestRate = interestRate;
  }


  /**
   * @return the overdraft limit, zero if not set
   */
  public Money getOverdraftLimit() {
    // A null limit reads as zero, so callers never get null from this getter. This also covers
    // objects built with a null limit in the constructor.
    return overdraftLimit == null ? Money.zero() : overdraftLimit;
  }

  /**
   * @param overdraftLimit
   *          the overdraft limit to set, null is stored as zero
   */
  public void setOverdraftLimit(Money overdraftLimit) {
    // A null limit is stored as zero, but the constructor stores whatever it is given, including
    // null.
    this.overdraftLimit = overdraftLimit == null ? Money.zero() : overdraftLimit;
  }

  /**
   * @return the overdraftExpiryDateDTO
   */
  public DateDTO getOverdraftExpiryDateDTO() {
    return overdraftExpiryDateDTO;
  }

  /**
   * @param expiryDate
   *          the overdraftExpiryDateDTO to set
   */
  public void setOverdraftExpiryDateDTO(DateDTO expiryDate) {
    this.overdraftExpiryDateDTO = expiryDate;
  }
}
