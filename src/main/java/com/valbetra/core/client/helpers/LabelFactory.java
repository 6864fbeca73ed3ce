/*
 * Returns the organization's labels for object types such as clients, groups and branches, read
 * from the current session's SessionInfo at each call, either directly or through an
 * ObjectLabelFormatter whose getters each do the same lookup.
 */
package com.valbetra.core.client.helpers;

import com.valbetra.core.shared.formatter.ObjectLabelFormatter;
import com.valbetra.core.shared.model.ObjectLabelType;
import com.valbetra.core.shared.model.ObjectLabelValueType;
import com.valbetra.core.shared.security.SessionInfo;

/**
 * Gives the organization's labels of the current session.
 */
public class LabelFactory {

    /**
     * @return the plural label of branches
     */
    public static String branches() {
        // Same lookup as the formatter's getBranch, but in plural form.
        return label(ObjectLabelType.BRANCH, ObjectLabelValueType.PLURAL);
    }

    /**
     * @return a formatter reading the session's labels
     */
    public static ObjectLabelFormatter getObjectLabelFormatter() {
        // A new stateless formatter each time; its getters look the label up when called, so a
        // label changed in the session later is still picked up.
        return new ObjectLabelFormatter() {

            @Override
            public String getClient() {
                return label(ObjectLabelType.CLIENT, ObjectLabelValueType.SINGULAR);
            }

            @Override
            public String getClients() {
                return label(ObjectLabelType.CLIENT, ObjectLabelValueType.PLURAL);
            }

            @Override
            public String getGroup() {
                return label(ObjectLabelType.GROUP, ObjectLabelValueType.SINGULAR);
            }

            @Override
            public String getGroups() {
                return label(ObjectLabelType.GROUP, ObjectLabelValueType.PLURAL);
            }

            @Override
            public String getCentre() {
                return label(ObjectLabelType.CENTRE, ObjectLabelValueType.SINGULAR);
            }

            @Override
            public String getBranch() {
                return label(ObjectLabelType.BRANCH, ObjectLabelValueType.SINGULAR);
            }
        };
    }

    private static String label(ObjectLabelType type, ObjectLabelValueType valueType) {
        // Every label goes through this one lookup of the session's value for the object type and
        // its singular or plural form.
        return SessionInfo.get().getObjectLabelValue(type, valueType);
    }
}
