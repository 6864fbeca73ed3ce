/*
 * Checks a group store request before it is saved: validate builds one Validator per concern
 * (group fields, assignments, members, roles, addresses, client role, custom field values) and
 * hands the list to an APIHandlerValidatorChain. Each Validator is an anonymous class that
 * captures its inputs and defers its work until the chain calls validate on it. Inside, several
 * Supplier checks are combined through getValidationResponse from the base class. The members and
 * roles checks share one pattern: a map keyed by client key is built first and then consulted per
 * item, and the first non-OK response is returned as is.
 */
package com.valbetra.api.server.helper;

import com.google.common.base.Supplier;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.admin.server.service.UsersService;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.helper.json.CustomFieldValuesJsonParser;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.server.model.Validator;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.GroupExpanded;
import com.valbetra.clients.shared.model.GroupMember;
import com.valbetra.clients.shared.model.GroupRole;
import com.valbetra.core.server.service.ValidateForeignKeyService;
import com.valbetra.core.shared.model.User;
import com.valbetra.organization.server.service.GetCentresService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Store group API validator.
 */
@Singleton
public class StoreGroupAPIValidator extends BaseGroupAPIValidator {

    /**
     * Keeps no state of its own; every injected service is handed to the base validator, whose
     * inherited helpers the checks below call.
     */
    @Inject
    public StoreGroupAPIValidator(ValidateForeignKeyService validateForeignKeyService, APIValidatorHelper apiValidatorHelper,
            GetCentresService getCentresService, UsersService getUsersService, CustomFieldValuesJsonParser customFieldValuesJsonParser) {
        super(validateForeignKeyService, apiValidatorHelper, getCentresService, getUsersService, customFieldValuesJsonParser);
    }

    @Override
    public ApiHandlerResponse validate(String tenantId, User user, GroupExpanded groupExpanded,
            String identifier) {

        // The list order is the order in which the chain receives the validators.
        List<Validator> validators = new ArrayList<Validator>();
        validators.add(getGroupValidator(tenantId, user, groupExpanded.getGroup()));
        validators.add(getAssignmentsValidator(tenantId, user, groupExpanded.getGroup()));
        validators.add(getGroupMembersValidator(tenantId, groupExpanded.getGroupMembers()));
        // The roles check also receives the member list so it can test whether each role's client
        // belongs to the group.
        validators.add(getGroupRolesValidator(tenantId, groupExpanded.getGroupRoles(), groupExpanded.getGroupMembers()));
        validators.add(getAddressesValidator(tenantId, groupExpanded.getAddresses()));
        // getGroup() is dereferenced here, while the list is being built rather than when a
        // validator runs, so the group must be non-null before validate is called.
        validators.add(getGroupRoleValidator(tenantId, groupExpanded.getGroup().getClientRole()));
        validators.add(getCustomFieldValuesValidator(tenantId, groupExpanded.getCustomFieldValues(),
                groupExpanded.getGroup().getClientRole()));

        return new APIHandlerValidatorChain(validators).validate();
    }

    /**
     * Returns a validator object necessary for the group roles validation
     */
    protected Validator getGroupRolesValidator(
            final String tenantId,
            final List<GroupRole> groupRoles,
            final List<GroupMember> groupMembers) {
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                // validate group roles only if present
                if (groupRoles != null && groupRoles.size() > 0) {

                    // build a map of the members for faster lookup
                    Map<String, Boolean> groupMemberMap = new HashMap<String, Boolean>();
                    // With a null member list the map stays empty, so every role is checked
                    // against no members at all.
                    if (groupMembers != null) {
                        for (GroupMember groupMember : groupMembers) {
                            // Only the presence of a client key matters; the stored value is
                            // always true.
                            groupMemberMap.put(groupMember.getClientKey(), true);
                        }
                    }

                    // Roles are checked in list order and the first failing role ends the loop, so
                    // later roles are not checked; for example, if the second of three roles
                    // fails, the third is skipped.
                    for (GroupRole groupRole : groupRoles) {
                        ApiHandlerResponse response =
                                getValidationResponse(
                                        validateGroupRoleClientKey(tenantId, groupRole.getClientKey()),
                                        validateGroupRoleNameKey(tenantId, groupRole.getGroupRoleNameKey()),
                                        validateGroupRoleRequiredAndForbiddenKeys(groupRole),
                                        validateGroupRoleIsGroupMember(groupRole, groupMemberMap)
                                );
                        if (!response.isHttpOK200()) {
                            return response;
                        }
                    }
                }

                // Reached when the role list is null, empty, or every role passed.
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * Returns a validator object necessary for the group members validation
     */
    protected Validator getGroupMembersValidator(
            final String tenantId,
            final List<GroupMember> groupMembers) {
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                // A null member list is accepted and yields OK.
                if (groupMembers != null) {
                    // building map of occurences for faster lookup
                    Map<String, Boolean> occurrencesMap = new HashMap<String, Boolean>();

                    // Each member is checked against the members seen before it, not against the
                    // whole list.
                    for (GroupMember groupMember : groupMembers) {
                        ApiHandlerResponse response =
                                getValidationResponse(
                                        validateGroupMemberClientKey(tenantId, groupMember.getClientKey()),
                                        validateGroupMemberDuplicateOrForbiddenParameters(groupMember, occurrencesMap)
                                );

                        if (!response.isHttpOK200()) {
                            return response;
                        }

                        // The key is recorded only after the member passes, which is what makes
                        // later repeats fail: for client keys A, B, A the third member finds A in
                        // the map and gets BAD_REQUEST.
                        occurrencesMap.put(groupMember.getClientKey(), true);
                    }
                }

                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * Returns a validator object necessary for the group validation
     */
    protected Validator getGroupValidator(final String tenantId, final User user, final Group group) {
        // The group-level check combines seven Suppliers, including the store rule that depends on
        // the calling user.
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                return getValidationResponse(
                        validateGroupName(group.getGroupName()),
                        validateGroupEncodedKey(group.getEncodedKey()),
                        validateEmailAdress(group.getEmailAddress()),
                        validateBranchKey(tenantId, group.getAssignedBranchKey()),
                        validateCentryKey(tenantId, group.getAssignedCentreKey()),
                        validateCreditOfficerKey(tenantId, group.getAssignedUserKey()),
                        validateGroupStoreRule(tenantId, user, group)
                );
            }
        };
    }

    /**
     * Validates group member parameters, check for duplicates as well as for forbidden parameters
     */
    protected Supplier<ApiHandlerResponse> validateGroupMemberDuplicateOrForbiddenParameters(final GroupMember groupMember,
            final Map<String, Boolean> occurrencesMap) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                // Duplicate means this client key was already recorded by an earlier member in the
                // members loop.
                boolean isDuplicate = occurrencesMap.containsKey(groupMember.getClientKey());
                // A member's encoded key and parent key are not accepted from the request;
                // StringUtils.isEmpty treats both null and "" as absent.
                boolean hasForbiddenKeysProvided = !StringUtils.isEmpty(groupMember.getEncodedKey()) || !StringUtils.isEmpty(groupMember.getParentKey());

                // A missing client key is rejected too; for example, a member with client key c1
                // and any parent key returns BAD_REQUEST with INVALID_PARAMETERS.
                if (isDuplicate || hasForbiddenKeysProvided || StringUtils.isEmpty(groupMember.getClientKey())) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_PARAMETERS);
                } else {
                    return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
                }
            }
        };
    }

    /**
     * Validates group role required parameters, check for required keys null fields as well as for forbidden parameters
     */
    protected Supplier<ApiHandlerResponse> validateGroupRoleRequiredAndForbiddenKeys(final GroupRole groupRole) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {

                // Both the role name key and the client key must be non-empty.
                boolean areRequiredKeysMissing = StringUtils.isEmpty(groupRole.getGroupRoleNameKey()) || StringUtils.isEmpty(groupRole.getClientKey());
                // As with members, parent key and encoded key must not be supplied.
                boolean areForbiddenKeysProvided = !StringUtils.isEmpty(groupRole.getParentKey()) || !StringUtils.isEmpty(groupRole.getEncodedKey());

                if (areRequiredKeysMissing || areForbiddenKeysProvided) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_PARAMETERS);
                } else {
                    return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
                }
            }
        };
    }

    /**
     * Accepts only a group with no encoded key, null or empty; any supplied value gives
     * BAD_REQUEST with INVALID_PARAMETERS.
     */
    protected Supplier<ApiHandlerResponse> validateGroupEncodedKey(final String groupEncodedKey) {
        return new Supplier<ApiHandlerResponse>() {

            @Override
            public ApiHandlerResponse get() {
                if (!StringUtils.isEmpty(groupEncodedKey)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_PARAMETERS);
                } else {
                    return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
                }
            }
        };
    }
}
