package com.valbetra.core.shared.model.security;

import com.valbetra.core.shared.model.UserAccessRight;

import java.util.List;

/**
 * Entities (users) whose access is given by access rights and the support flag.
 */
public interface IsEntityWithSecurityAccessRights {

    boolean isSupport();

    /**
     * Access is judged from this list together with the isSupport flag.
     */
    List<UserAccessRight> getAccessRights();
}
