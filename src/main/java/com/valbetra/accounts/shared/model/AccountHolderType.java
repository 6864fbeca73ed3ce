/*
 * Says whether an account holder is a client or a group, with a check for each.
 */
package com.valbetra.accounts.shared.model;

public enum AccountHolderType {
  CLIENT, GROUP;

  public boolean isClient() {
    return this == CLIENT;
  }

  public boolean isGroup() {
    return this == GROUP;
  }
}
