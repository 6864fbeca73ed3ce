package com.valbetra.core.client.security;

import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.SecurityElement;
import com.valbetra.core.shared.model.ValbetraComponent;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.core.shared.security.SessionInfo;

/**
 * Checks the security elements of the current session: the user's permissions and the
 * organization's components and features.
 */
public class ValbetraUISecurity {

    /**
     * @return true if the session has every one of the elements
     */
    public static boolean checkElements(SecurityElement... elements) {
        // With no elements the loop never runs and the result is true.
        for (SecurityElement element : elements) {
            if (!check(element)) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return true if the session has at least one of the elements
     */
    public static boolean checkAnyElements(SecurityElement... elements) {
        // With no elements the loop never runs and the result is false.
        for (SecurityElement element : elements) {
            if (check(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passed on as SecurityElement varargs, so each element is still checked by its own type.
     */
    public static boolean checkComponents(ValbetraComponent... components) {
        return checkElements(components);
    }

    public static boolean checkPermissions(Permissions.Permission... permissions) {
        return checkElements(permissions);
    }

    private static boolean check(SecurityElement element) {
        SessionInfo sessionInfo = SessionInfo.get();
        // An element of any other type is denied. The casts rely on getType() matching the
        // element's class.
        switch (element.getType()) {
            case PERMISSION:
                return sessionInfo.userCan((Permissions.Permission) element);
            case VALBETRA_COMPONENT:
                return sessionInfo.isComponentEnabled((ValbetraComponent) element);
            case VALBETRA_FEATURE:
                return sessionInfo.isFeatureEnabled((ValbetraFeature) element);
            default:
                return false;
        }
    }
}
