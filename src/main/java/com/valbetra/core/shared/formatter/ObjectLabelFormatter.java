package com.valbetra.core.shared.formatter;

/**
 * Gives the organization's labels for its main entities (client, group, centre, branch), in the
 * singular and the plural.
 */
public interface ObjectLabelFormatter {

    String getClient();

    String getClients();

    String getGroup();

    String getGroups();

    /**
     * Centre and branch have only singular labels; there are no plural getters for them.
     */
    String getCentre();

    String getBranch();
}
