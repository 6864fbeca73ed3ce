package com.valbetra.accountsecurity.shared.model;

/**
 * An entity whose versions share one identifier, by which they are grouped.
 */
public interface HasVersionsIdentifier {

    /**
     * @return the identifier shared by all versions of the entity
     */
    String getVersionGroupIdentifier();
}
