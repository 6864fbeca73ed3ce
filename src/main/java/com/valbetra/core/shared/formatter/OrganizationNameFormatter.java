package com.valbetra.core.shared.formatter;

import com.valbetra.core.client.i18n.CoreMessage;
import com.valbetra.core.shared.model.BranchState;

import net.lightoze.gwt.i18n.client.LocaleFactory;

/**
 * Formats the names of the organization's branches as shown to users.
 */
public class OrganizationNameFormatter {

    /**
     * @return the branch name, marked as inactive when the branch is inactive
     */
    public static String getFormattedBranchName(final BranchState branchState, final String name) {
        // Only INACTIVE changes the text; any other state, or null, returns the name unchanged.
        if (branchState == BranchState.INACTIVE) {
            // The localized message decides how the inactive marker is placed around the name.
            return LocaleFactory.get(CoreMessage.class).inactiveName(name);
        }
        return name;
    }
}
