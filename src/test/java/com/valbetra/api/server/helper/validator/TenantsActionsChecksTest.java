package com.valbetra.api.server.helper.validator;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.api.server.exception.TenantsActionsException;
import com.valbetra.api.server.model.Action;
import com.valbetra.api.server.model.EnvironmentType;
import com.valbetra.api.server.model.tenantsactions.TenantsActionsInput;

import org.junit.jupiter.api.Test;

/**
 * Checks on calls to the multi-tenant maintenance API.
 */
class TenantsActionsChecksTest {

    private final TenantsActionsFacadeValidator validator = new TenantsActionsFacadeValidator();

    @Test
    void deletingTenantsIsAllowedOnlyOnDevelopment() throws Exception {
        assertDoesNotThrow(() -> validator.validate(input(Action.DELETE, EnvironmentType.DEVELOPMENT)));

        TenantsActionsException e = assertThrows(TenantsActionsException.class,
                () -> validator.validate(input(Action.DELETE, EnvironmentType.PRODUCTION)));
        assertEquals(TenantsActionsException.Reason.INVALID_ACTION_FOR_ENVIRONMENT_TYPE, e.getReason());
    }

    @Test
    void otherActionsAreNotImplementedOnAnyEnvironment() {
        TenantsActionsException e = assertThrows(TenantsActionsException.class,
                () -> validator.validate(input(Action.BACKUP, EnvironmentType.DEVELOPMENT)));
        assertEquals(TenantsActionsException.Reason.ACTION_NOT_YET_IMPLEMENTED_FOR_ENVIRONMENT, e.getReason());
    }

    @Test
    void environmentWithoutConfiguredTypeIsInvalid() {
        TenantsActionsException e = assertThrows(TenantsActionsException.class, validator::validateEnvironment);
        assertEquals(TenantsActionsException.Reason.INVALID_ENVIRONMENT_TYPE, e.getReason());
    }

    private static TenantsActionsInput input(Action action, EnvironmentType environmentType) {
        return new TenantsActionsInput.Builder().withTenantId("demo").withAction(action)
                .withEnvironmentType(environmentType).build();
    }
}
