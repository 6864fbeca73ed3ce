/*
 * Checks two layers of the multi-tenant maintenance API. TenantsActionsFacadeValidator decides
 * whether an action may run on an environment type, while TenantsActionsServletValidator checks a
 * request's tenant and action parameters; it is built with a
 * MandatoryMultiTenantParameterServletValidator that shares its parameter reader. Requests come
 * from params, which wraps a proxy request that answers only getParameterMap, and facade inputs
 * come from input, always for tenant "demo".
 */
package com.valbetra.api.server.helper.validator;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.api.server.exception.MultiTenantIdsException;
import com.valbetra.api.server.exception.TenantsActionsException;
import com.valbetra.api.server.helper.PrivateApiRequestParameterReader;
import com.valbetra.api.server.model.HttpServletRequestParametersHolder;
import com.valbetra.api.server.model.Action;
import com.valbetra.api.server.model.EnvironmentType;
import com.valbetra.api.server.model.tenantsactions.TenantsActionsInput;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.Test;

/**
 * Checks on calls to the multi-tenant maintenance API.
 */
class TenantsActionsChecksTest {

    private final TenantsActionsFacadeValidator validator = new TenantsActionsFacadeValidator();

    @Test
    void deletingTenantsIsAllowedOnlyOnDevelopment() throws Exception {
        // DELETE passes on DEVELOPMENT, while on PRODUCTION it is refused with
        // INVALID_ACTION_FOR_ENVIRONMENT_TYPE.
        assertDoesNotThrow(() -> validator.validate(input(Action.DELETE, EnvironmentType.DEVELOPMENT)));

        TenantsActionsException e = assertThrows(TenantsActionsException.class,
                () -> validator.validate(input(Action.DELETE, EnvironmentType.PRODUCTION)));
        assertEquals(TenantsActionsException.Reason.INVALID_ACTION_FOR_ENVIRONMENT_TYPE, e.getReason());
    }

    @Test
    void otherActionsAreNotImplementedOnAnyEnvironment() {
        // BACKUP is refused even on DEVELOPMENT, with a reason separate from the environment one.
        TenantsActionsException e = assertThrows(TenantsActionsException.class,
                () -> validator.validate(input(Action.BACKUP, EnvironmentType.DEVELOPMENT)));
        assertEquals(TenantsActionsException.Reason.ACTION_NOT_YET_IMPLEMENTED_FOR_ENVIRONMENT, e.getReason());
    }

    @Test
    void environmentWithoutConfiguredTypeIsInvalid() {
        // Called without an input; in the test run it throws INVALID_ENVIRONMENT_TYPE.
        TenantsActionsException e = assertThrows(TenantsActionsException.class, validator::validateEnvironment);
        assertEquals(TenantsActionsException.Reason.INVALID_ENVIRONMENT_TYPE, e.getReason());
    }

    @Test
    void tenantsActionsCallNeedsATenantAndAKnownAction() throws Exception {
        TenantsActionsServletValidator servletValidator = servletValidator();

        // A single tenantId with a known action is enough.
        assertDoesNotThrow(() -> servletValidator.validateParameters(params("tenantId", "demo", "action", "DELETE")));
        // overrideTenantId satisfies the tenant requirement next to multipleTenantIds, and BACKUP
        // passes here as a known action although the facade refuses it.
        assertDoesNotThrow(() -> servletValidator.validateParameters(params("overrideTenantId", "demo", "multipleTenantIds", "a,b", "action", "BACKUP")));

        // Action names are matched in their exact case, so "delete" is refused with
        // INVALID_ACTION.
        assertEquals(TenantsActionsException.Reason.INVALID_ACTION, assertThrows(TenantsActionsException.class,
                () -> servletValidator.validateParameters(params("tenantId", "demo", "action", "delete"))).getReason());
        // multipleTenantIds without tenantId or overrideTenantId fails with
        // MISSING_MANDATORY_TENANT_ID.
        assertEquals(TenantsActionsException.Reason.MISSING_MANDATORY_TENANT_ID, assertThrows(TenantsActionsException.class,
                () -> servletValidator.validateParameters(params("multipleTenantIds", "a,b", "action", "DELETE")))
                .getReason());
    }

    @Test
    void tenantParametersMayNotBeCombinedAndOneIsMandatory() {
        TenantsActionsServletValidator servletValidator = servletValidator();

        // With no tenant parameter at all, the multi-tenant check fails with its own exception
        // type.
        assertEquals(MultiTenantIdsException.Reason.NO_TENANT_ID_PARAMETER_SPECIFIED, assertThrows(MultiTenantIdsException.class,
                () -> servletValidator.validateParameters(params("action", "DELETE"))).getReason());
        // The parameter is sent as TENANTID and still counts as a tenant id, so this check does
        // not depend on the name's case; combined with excludeTenantIds it is refused.
        assertEquals(MultiTenantIdsException.Reason.SIMULTANEOUS_LIST_TENANT_IDS_AND_TENANT_ID_PARAMETER_NOT_ALLOWED,
                assertThrows(MultiTenantIdsException.class, () -> servletValidator
                        .validateParameters(params("TENANTID", "demo", "excludeTenantIds", "b", "action", "DELETE"))).getReason());
        // A list of tenants and a list of exclusions are refused together as well.
        assertEquals(MultiTenantIdsException.Reason.SIMULTANEOUS_EXCLUDED_AND_MULTIPLE_TENANT_IDS_PARAMETERS_NOT_ALLOWED,
                assertThrows(MultiTenantIdsException.class, () -> servletValidator
                        .validateParameters(params("multipleTenantIds", "a", "excludeTenantIds", "b", "action", "DELETE"))).getReason());
    }

    /**
     * Both validators share one parameter reader.
     */
    private static TenantsActionsServletValidator servletValidator() {
        PrivateApiRequestParameterReader reader = new PrivateApiRequestParameterReader();
        return new TenantsActionsServletValidator(reader, new MandatoryMultiTenantParameterServletValidator(reader));
    }

    /**
     * The parameters of a request, given as name, value, name, value...
     */
    private static HttpServletRequestParametersHolder params(String... namesAndValues) {
        Map<String, String[]> map = new HashMap<>();
        // Steps through the pairs; with an odd count the last name reads past the end of the array
        // and throws.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put(namesAndValues[i], new String[] { namesAndValues[i + 1] });
        }
        // Only getParameterMap is answered and any other request method throws, so these tests
        // fail if the holder or the validators read the request in another way.
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(
                TenantsActionsChecksTest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
                (proxy, method, args) -> {
                    if (method.getName().equals("getParameterMap")) {
                        return map;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        return HttpServletRequestParametersHolder.ofRequest(request);
    }

    /**
     * The facade input always names tenant "demo", so only the action and the environment type
     * vary.
     */
    private static TenantsActionsInput input(Action action, EnvironmentType environmentType) {
        return new TenantsActionsInput.Builder().withTenantId("demo").withAction(action)
                .withEnvironmentType(environmentType).build();
    }
}
