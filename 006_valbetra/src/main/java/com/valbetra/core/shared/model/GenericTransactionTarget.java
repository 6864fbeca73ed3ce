/*
 * Names an entity by a TargetType and a string key. InterestRateSettings reports
 * INTEREST_RATE_SETTINGS from this enum as its entity type.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

public class GenericTransactionTarget implements Serializable {
  
  private static final long serialVersionUID = -3762910518069337959L;

  public enum TargetType {
    CLIENT, GROUP, BRANCH, LOAN_PRODUCT, LOAN_ACCOUNT, SAVINGS_PRODUCT, SAVINGS_ACCOUNT, USER, CENTRE, TASK, 
    DOCUMENT, GLACCOUNT, GLACCOUNTSCLOSURE, LOAN_GROUP, AUDITABLE_ENTITY, PREDEFINED_FEE, LOAN_TRANCHE, HOLIDAY, GUARANTOR, ASSET,
    INTEREST_RATE_SETTINGS, LINE_OF_CREDIT, PREDEFINED_FEE_AMOUNT
  }
  
  /**
   * Both fields start null and change only through the setters, and nothing checks that the key
   * belongs to an entity of the given type.
   */
  private TargetType type;
  private String key;
  
  public TargetType getType() {
    return type;
  }
  
  public void setType(TargetType type) {
    this.type = type;
  }
  
  public String getKey() {
    return key;
  }
  
  public void setKey(String key) {
    this.key = key;
  }

}
