/*
 * Enumerates the placeholder tokens for contracts and tags each with the product types it applies
 * to, so getPlaceHolders can offer only those valid for a loan or a savings product.
 */
package com.valbetra.accounts.shared.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum ContractPlaceholder {

  CURRENT_DATE,

  ACCOUNT_ID, ACCOUNT_NAME,

  CLIENT_NAME, CLIENT_ID,

  GROUP_NAME, GROUP_ID,

  ACCOUNT_NOTES,

  ADDRESS_LINE_1, ADDRESS_LINE_2, ADDRESS_CITY, ADDRESS_REGION, ADDRESS_POSTCODE,

  GUARANTOR_NAME,

  ID_DOCUMENT_TYPE, ID_DOCUMENT_NUMBER, ID_DOCUMENT_EXPIRY_DATE,

  MOBILE_NUMBER, HOME_NUMBER,

  INTEREST_RATE,

  APPLICATION_DATE, BRANCH_NAME, BRANCH_ADDRESS,

  USER_NAME, ASSIGNED_CREDIT_OFFICER,

  MATURITY_DATE(ProductType.SAVINGS),

  LOAN_AMOUNT(ProductType.LOAN), REPAYMENT_SCHEDULE(ProductType.LOAN), APPROVAL_DATE(
      ProductType.LOAN), DISBURSAL_DATE(ProductType.LOAN), ANTICIPATED_DISBURSAL_DATE(
      ProductType.LOAN), NUMBER_OF_INSTALLMENTS(ProductType.LOAN), PENALTY_RATE(ProductType.LOAN), GRACE_PERIOD(
      ProductType.LOAN), REPAYMENT_FREQUENCY(ProductType.LOAN), REPAYMENT_PERIOD(
      ProductType.LOAN), PRINCIPAL_INTERVAL(ProductType.LOAN);

  public enum ProductType {
    LOAN, SAVINGS;
  }

  List<ProductType> validTypes;

  /**
   * Placeholders declared without arguments use this constructor, so they are valid for every
   * ProductType.
   */
  ContractPlaceholder() {
    validTypes = Arrays.asList(ProductType.values());
  }

  /**
   * Placeholders given types, such as MATURITY_DATE with SAVINGS, are valid only for those listed
   * types.
   */
  ContractPlaceholder(ProductType... validTypes) {
    this.validTypes = Arrays.asList(validTypes);
  }

  /**
   * Keeps declaration order. For example, LOAN yields every untagged entry plus the LOAN entries
   * but not MATURITY_DATE. A null type matches nothing and gives an empty list.
   */
  public static List<ContractPlaceholder> getPlaceHolders(ProductType type) {
    List<ContractPlaceholder> placeHolders = new ArrayList<ContractPlaceholder>();
    for (ContractPlaceholder value : values()) {
      if (value.validTypes.contains(type)) {
        placeHolders.add(value);
      }
    }
    return placeHolders;
  }
}
