/*
 * Builds lazily run checks for group create and update API requests, each giving an
 * ApiHandlerResponse that is either OK with SUCCESS or BAD_REQUEST with a specific return code.
 * Single-field checks are wrapped as Guava Suppliers, while the assignment, role, custom field and
 * address checks are wrapped as Validator objects for subclasses to run. Creating a Supplier or
 * Validator does no work; key lookups and service calls happen only on get() or validate().
 * getValidationResponse runs Suppliers in the order given and stops at the first non-OK response,
 * so that order decides which error the caller sees.
 */
package com.valbetra.api.server.helper;

import com.google.common.base.Supplier;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.admin.server.helper.DataImportUtils;
import com.valbetra.admin.server.service.UsersService;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.helper.json.CustomFieldValuesJsonParser;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.server.model.Validator;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.GroupExpanded;
import com.valbetra.clients.shared.model.GroupRole;
import com.valbetra.clients.shared.model.GroupRoleName;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.server.service.ValidateForeignKeyService;
import com.valbetra.core.shared.exception.InvalidDependentCustomFieldValueException;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.CustomFieldType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;
import com.valbetra.organization.server.service.GetCentresService;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Handles validations for create and update group resources
 * 
 * @see APIValidatorHelper 
 */
public abstract class BaseGroupAPIValidator {

    /**
     * Checks that a key names an existing entity of a given class within a tenant; used for the
     * branch, centre, credit officer, client and group role name checks.
     */
    protected final ValidateForeignKeyService validateForeignKeyService;

    /**
     * Delegate for the group store rule and for checking a client role against the group account
     * holder type.
     */
    protected final APIValidatorHelper apiValidatorHelper;

    /**
     * Loads the assigned centre so its branch can be compared with the group's branch.
     */
    protected final GetCentresService getCentresService;

    /**
     * Loads the assigned user so the user's branch can be compared with the group's branch.
     */
    protected final UsersService getUsersService;

    /**
     * Parses and checks custom field values sent with the group.
     */
    protected final CustomFieldValuesJsonParser customFieldValuesJsonParser;

    /**
     * The services are stored without null checks, so every inner check that uses one needs it to
     * be non-null by the time it runs.
     */
    public BaseGroupAPIValidator(ValidateForeignKeyService validateForeignKeyService,
            APIValidatorHelper apiValidatorHelper, GetCentresService getCentresService, UsersService getUsersService,
            CustomFieldValuesJsonParser customFieldValuesJsonParser) {

        this.validateForeignKeyService = validateForeignKeyService;
        this.apiValidatorHelper = apiValidatorHelper;
        this.getCentresService = getCentresService;
        this.getUsersService = getUsersService;
        this.customFieldValuesJsonParser = customFieldValuesJsonParser;
    }

    /**
     * validates that the group name is not empty
     */
    public Supplier<ApiHandlerResponse> validateGroupName(final String groupName) {
        return new Supplier<ApiHandlerResponse>() {

            @Override
            public ApiHandlerResponse get() {
                // StringUtils.isEmpty is true for both null and "", so both are rejected; a name
                // of only spaces such as " " is not empty and passes.
                if (StringUtils.isEmpty(groupName)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_PARAMETERS);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * validates group email field if is not null
     */
    public Supplier<ApiHandlerResponse> validateEmailAdress(final String email) {
        return new Supplier<ApiHandlerResponse>() {

            @Override
            public ApiHandlerResponse get() {
                // A null email is taken as not supplied and passes; any non-null value, including
                // "", goes to DataImportUtils.isValidEmail.
                if ((email != null) && !DataImportUtils.isValidEmail(email)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_PARAMETERS);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    public Supplier<ApiHandlerResponse> validateBranchKey(final String tenantId, final String branchAssignedKey) {
        return new Supplier<ApiHandlerResponse>() {

            @Override
            public ApiHandlerResponse get() {
                // There is no null or empty shortcut here, so whether a missing branch key passes
                // depends only on isValidKey for the tenant.
                if (!BaseGroupAPIValidator.this.validateForeignKeyService.isValidKey(tenantId, Branch.class,
                        branchAssignedKey)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_BRANCH_KEY);
                }

                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    public Supplier<ApiHandlerResponse> validateCentryKey(final String tenantId, final String centreAssignedKey) {
        return new Supplier<ApiHandlerResponse>() {

            @Override
            public ApiHandlerResponse get() {
                // Same pattern as the branch check, but against Centre entities, failing with
                // INVALID_CENTRE_KEY.
                if (!BaseGroupAPIValidator.this.validateForeignKeyService.isValidKey(tenantId, Centre.class,
                        centreAssignedKey)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_CENTRE_KEY);
                }

                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    public Supplier<ApiHandlerResponse> validateCreditOfficerKey(final String tenantId,
            final String assignedCreditOfficerKey) {
        return new Supplier<ApiHandlerResponse>() {

            @Override
            public ApiHandlerResponse get() {
                // The credit officer key is checked against User entities in the tenant.
                if (!BaseGroupAPIValidator.this.validateForeignKeyService.isValidKey(tenantId, User.class,
                        assignedCreditOfficerKey)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                            ReturnCode.INVALID_CREDIT_OFFICER_KEY);
                }

                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * Override this method for the case you want to add more sophisticated validation
     * 
     * @see APIValidatorHelper#validateGroupStoreRule(String, User, Group)
     */
    public Supplier<ApiHandlerResponse> validateGroupStoreRule(final String tenantId, final User loggedInUser,
            final Group group) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                // The helper is called when get() runs, not when the Supplier is built, so the
                // result reflects the data at the time the checks are evaluated.
                return BaseGroupAPIValidator.this.apiValidatorHelper.validateGroupStoreRule(tenantId, loggedInUser,
                        group);
            }
        };
    }

    /**
     * If any assigned user or assigned centre is selected based on assigned branch should be valid to
     * the provided branch
     */
    protected Validator getAssignmentsValidator(final String tenantId, final User loggedInUser, final Group group) {
        return new Validator() {

            @Override
            public ApiHandlerResponse validate() {
                // Centre and user are only cross-checked when the group names a branch; with no
                // branch key, neither is compared. For example, with branch B1 and a centre whose
                // branch is B2, INVALID_CENTRE_KEY is returned and the user check is never
                // reached.
                if (!StringUtils.isEmpty(group.getAssignedBranchKey())) {

                    if (!StringUtils.isEmpty(group.getAssignedCentreKey())) {
                        // getCentreByKey needs a TransactionInfo built from the tenant and the
                        // logged-in user's encoded key, so loggedInUser must be non-null whenever
                        // a centre key is set.
                        final TransactionInfo transactionInfo = new TransactionInfo(tenantId,
                                loggedInUser.getEncodedKey());
                        final Centre assignedCentre = BaseGroupAPIValidator.this.getCentresService.getCentreByKey(
                                group.getAssignedCentreKey(), transactionInfo);
                        // equals is called on the group's branch key, so a centre whose branch key
                        // is null compares unequal and is rejected.
                        if (!group.getAssignedBranchKey().equals(assignedCentre.getAssignedBranchKey())) {
                            return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                                    ReturnCode.INVALID_CENTRE_KEY);
                        }
                    }

                    if (!StringUtils.isEmpty(group.getAssignedUserKey())) {
                        // The user is looked up by key within the tenant and is then held to the
                        // same branch rule as the centre, failing with INVALID_CREDIT_OFFICER_KEY.
                        final User assignedUser = BaseGroupAPIValidator.this.getUsersService.getUserOrNull(tenantId,
                                group.getAssignedUserKey());
                        if (!group.getAssignedBranchKey().equals(assignedUser.getAssignedBranchKey())) {
                            return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                                    ReturnCode.INVALID_CREDIT_OFFICER_KEY);
                        }
                    }
                }

                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    public Supplier<ApiHandlerResponse> validateGroupMemberClientKey(final String tenantId, final String clientKey) {
        return new Supplier<ApiHandlerResponse>() {

            @Override
            public ApiHandlerResponse get() {
                // The key must name an existing Client in the tenant; the same check is kept apart
                // from the role check so callers can run it per member.
                if (!BaseGroupAPIValidator.this.validateForeignKeyService.isValidKey(tenantId, Client.class, clientKey)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_CLIENT_ID);
                }

                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    public Supplier<ApiHandlerResponse> validateGroupRoleClientKey(final String tenantId, final String clientKey) {
        return new Supplier<ApiHandlerResponse>() {

            @Override
            public ApiHandlerResponse get() {
                // Same Client key check as for members, applied to the client holding a group
                // role, and it also fails with INVALID_CLIENT_ID.
                if (!BaseGroupAPIValidator.this.validateForeignKeyService.isValidKey(tenantId, Client.class, clientKey)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_CLIENT_ID);
                }

                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    public Supplier<ApiHandlerResponse> validateGroupRoleNameKey(final String tenantId, final String groupRoleNameKey) {
        return new Supplier<ApiHandlerResponse>() {

            @Override
            public ApiHandlerResponse get() {
                // The role name key must name an existing GroupRoleName in the tenant.
                if (!BaseGroupAPIValidator.this.validateForeignKeyService.isValidKey(tenantId, GroupRoleName.class,
                        groupRoleNameKey)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                            ReturnCode.INVALID_GROUP_ROLE_NAME_KEY);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * validates that the client of the group role is a member of the group
     */
    public Supplier<ApiHandlerResponse> validateGroupRoleIsGroupMember(final GroupRole groupRole,
            final Map<String, Boolean> groupMemberMap) {
        return new Supplier<ApiHandlerResponse>() {

            @Override
            public ApiHandlerResponse get() {
                // Membership is decided only by the key being present in the map; the Boolean
                // values are never read, so a client mapped to false still counts as a member.
                if (!groupMemberMap.containsKey(groupRole.getClientKey())) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                            ReturnCode.GROUP_ROLE_CLIENT_NOT_GROUP_MEMBER);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * Validates the group role as a role of a group account holder
     */
    protected Validator getGroupRoleValidator(final String tenantId, final ClientRole groupRole) {
        return new Validator() {

            @Override
            public ApiHandlerResponse validate() {
                // AccountHolderType.GROUP makes the helper check the role as one for group account
                // holders rather than for individual clients.
                return BaseGroupAPIValidator.this.apiValidatorHelper.validateClientRole(tenantId, groupRole,
                        AccountHolderType.GROUP);
            }
        };
    }

    /**
     * This validator validates if a custom information received from the request is valid -
     * required fields are not null, and values are according to the corresponding custom field
     * settings set by the valbetra user. Also is validates a section parent for each individual value
     */
    protected Validator getCustomFieldValuesValidator(final String tenantId,
            final List<CustomFieldValue> customInformation, final ClientRole groupRole) {
        return new Validator() {

            @Override
            public ApiHandlerResponse validate() {
                try {
                    // The custom values are processed against the role's encoded key with
                    // CustomFieldType.GROUP_INFO; each of the three exception types below is
                    // turned into an error response instead of being thrown.
                    BaseGroupAPIValidator.this.customFieldValuesJsonParser.processCustomInformation(tenantId,
                            customInformation, groupRole.getEncodedKey(), CustomFieldType.GROUP_INFO);
                } catch (final InvalidRequestParameterException e) {
                    // This exception carries its own return code and error source, which are
                    // copied into the BAD_REQUEST response.
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, e.getReturnCode(),
                            e.getErrorSource());
                } catch (final InvalidCustomFieldValueException e) {
                    // The mapping from a custom field value error to a response is left to
                    // CommonApiErrorsHelper.
                    return CommonApiErrorsHelper.getErrorCode(e);
                } catch (final InvalidDependentCustomFieldValueException e) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                            ReturnCode.INVALID_DEPENDENT_CUSTOM_FIELD_VALUE);
                }
                // Linked entity field sets are only checked after parsing succeeds, and that
                // helper's response is returned as it is, whether OK or not.
                return APICustomFieldHelper.validateLinkedEntityCustomFieldSets(customInformation,
                        groupRole.getEncodedKey());
            }

        };
    }

    /**
     * Validates that any on the provided addresses does not provide the forbidden parent key and
     * encoded key
     */
    protected Validator getAddressesValidator(final String tenantId, final List<Address> addresses) {
        return new Validator() {

            @Override
            public ApiHandlerResponse validate() {
                // A null list and an empty list both pass.
                if (addresses != null) {
                    for (final Address address : addresses) {
                        // An address with either a parent key or an encoded key set fails the
                        // whole list; the loop returns on the first such address without checking
                        // the rest.
                        final boolean areForbiddenKeysProvided = !StringUtils.isEmpty(address.getParentKey())
                                || !StringUtils.isEmpty(address.getEncodedKey());
                        if (areForbiddenKeysProvided) {
                            return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                                    ReturnCode.INVALID_PARAMETERS);
                        }
                    }
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /*
     * gets the first validation Suppliers result if not OK and exits this Suppliers. It should be
     * called from validate method
     */
    public ApiHandlerResponse getValidationResponse(Supplier<ApiHandlerResponse>... validationSuppliers) {
        // Example: with suppliers for a valid name, a bad email and a bad branch key, the email
        // response is returned and the branch supplier is never called. With no suppliers at all,
        // OK with SUCCESS is returned.
        for (final Supplier<ApiHandlerResponse> apiHandlerSupplier : validationSuppliers) {

            final ApiHandlerResponse response = apiHandlerSupplier.get();
            // Any response that is not HTTP 200 stops the loop, whatever its return code, so later
            // checks can assume the earlier ones passed.
            if (!response.isHttpOK200()) {
                return response;
            }
        }
        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    /**
     * The method called to validate all fields in the request
     */
    public abstract ApiHandlerResponse validate(String tenantId, User loggedInUser, GroupExpanded group, String method);

}
