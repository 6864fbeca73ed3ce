/*
 * Pairs an Organization with its Address as a JSON API object, reporting the organization's key
 * and presence.
 */
package com.valbetra.api.server.handler.settings.organization.model;

import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.Organization;

public class JSONOrganization implements IsJSONObject {

  private Organization organization;
  private Address address;

  public JSONOrganization(final Organization organization, final Address address) {
    this.organization = organization;
    this.address = address;
  }

  @Override
  public String getEncodedKey() {
    // Dereferences organization, so it needs isEntityPresent to be true.
    return organization.getEncodedKey();
  }

  public Organization getOrganization() {
    return organization;
  }

  public Address getAddress() {
    return address;
  }

  @Override
  public boolean isEntityPresent() {
    // Presence ignores the address; an organization without an address still counts as present.
    return this.organization != null;
  }

}
