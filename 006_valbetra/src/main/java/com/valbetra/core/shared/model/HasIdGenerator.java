/*
 * Contract for objects whose IDs come from a chosen generator type and pattern, each reporting
 * which EntityType it is.
 */
package com.valbetra.core.shared.model;

public interface HasIdGenerator {
  
  public enum EntityType {
    LOAN_ACCOUNT, SAVINGS_ACCOUNT, CLIENT, GROUP, GL_JOURNAL_ENTRY, TILL, DOCUMENT_LOCATION, LINE_OF_CREDIT
  }
  
  IdGeneratorType getIdGeneratorType();

  void setIdGeneratorType(IdGeneratorType generatorType);

  String getIdPattern();

  void setIdPattern(String idPattern);

  EntityType getEntityType();

}
