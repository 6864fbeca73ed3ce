/*
 * Contract for inputs that expose an Action and an EnvironmentType.
 */
package com.valbetra.api.server.model.tenantsactions;

import com.valbetra.api.server.model.Action;
import com.valbetra.api.server.model.EnvironmentType;

public interface HasActionAndEnvironment {
    Action getAction();
    EnvironmentType getEnvironmentType();
}
