package com.valbetra.core.shared.model;

import java.util.List;

/**
 * Interface for entities that hold a list of addresses.
 */
public interface HasAddress {

    public List<Address> getAddresses();

    /**
     * The setter takes a whole list; there is no single-address add or remove.
     */
    public void setAddresses(List<Address> addresses);
}
