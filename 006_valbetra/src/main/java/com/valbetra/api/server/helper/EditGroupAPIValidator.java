/*
 * Validates a request to edit an existing group before it is applied. The path identifier is first
 * checked against the body's id and encoded key. The stored group is then loaded and compared with
 * the body, and only after that are the field checks built. Each check is wrapped in a Guava
 * Supplier or a Validator, so its work runs only when get() or validate() is called. The stored
 * GroupExpanded is passed into these closures as the reference for member, role and address keys.
 * The collected Validators finish in APIHandlerValidatorChain, whose result is the answer.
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
import com.valbetra.clients.server.service.GetGroupsService;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.GroupExpanded;
import com.valbetra.clients.shared.model.GroupMember;
import com.valbetra.clients.shared.model.GroupRole;
import com.valbetra.core.server.service.AddressesService;
import com.valbetra.core.server.service.ValidateForeignKeyService;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.User;
import com.valbetra.organization.server.service.GetCentresService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@Singleton
public class EditGroupAPIValidator extends BaseGroupAPIValidator {

    /**
     * Loads the stored group, with its members and roles, that the key checks in this class
     * compare the request against.
     */
    private final GetGroupsService getGroupsService;
    /**
     * Reads the group's stored addresses, and only when a request address carries an encoded key.
     */
    private final AddressesService addressesService;

    @Inject
    public EditGroupAPIValidator(ValidateForeignKeyService validateForeignKeyService,
                                 APIValidatorHelper apiValidatorHelper, GetCentresService getCentresService,
                                 UsersService getUsersService, CustomFieldValuesJsonParser customFieldValuesJsonParser,
                                 GetGroupsService getGroupsService, AddressesService addressesService) {
        // The shared services are held by BaseGroupAPIValidator; validateAddressParentKey reads
        // validateForeignKeyService back from there.
        super(validateForeignKeyService, apiValidatorHelper, getCentresService,
                getUsersService, customFieldValuesJsonParser);
        this.getGroupsService = getGroupsService;
        this.addressesService = addressesService;
    }

    @Override
    public ApiHandlerResponse validate(String tenantId, User user, GroupExpanded groupExpanded, String identifier) {

        // Called with get() right away, so a request that names no group, or whose body
        // contradicts the path identifier, is rejected before any database lookup.
        ApiHandlerResponse validationGroupIdResponse = validateGroupIdAndEncodedKey(groupExpanded.getGroup(), identifier).get();
        if (!validationGroupIdResponse.isHttpOK200()) {
            return validationGroupIdResponse;
        }

        // Depends on the check above: with a blank identifier it guarantees the body has an id or
        // encoded key to look up by.
        GroupExpanded groupExpandedFromDB = getGroupFromDatabase(tenantId, identifier, groupExpanded.getGroup());

        // Null here means no stored group was found, including the case where the service threw
        // ObjectNotFoundException.
        if (groupExpandedFromDB == null) {
            return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_GROUP_ID);
        }

        // Needs the stored group, so it can run only after the null check. It rejects the edit
        // with INCONSISTENT_IDENTIFIER_WITH_JSON when ApiParamUtils.validateIdAndEncodedKeyMatch
        // reports the body and stored group as different.
        ApiHandlerResponse response = validateExistenceOfGroupInDatabase(tenantId, groupExpanded.getGroup(), identifier, groupExpandedFromDB).get();
        if (!response.isHttpOK200()) {
            return response;
        }

        // The member, role and address validators read groupExpandedFromDB, so they can only be
        // built once the group is known to exist. The list order is the order in which they are
        // handed to the chain.
        List<Validator> validators = new ArrayList<>();
        validators.add(getGroupValidator(tenantId, user, groupExpanded.getGroup(), identifier));
        validators.add(getAssignmentsValidator(tenantId, user, groupExpanded.getGroup()));
        validators.add(getGroupMembersValidator(tenantId, groupExpanded.getGroupMembers(), groupExpanded.getGroup(), groupExpandedFromDB));
        // The role checks receive the request's member list, not the stored one. Role membership
        // is therefore judged against the members sent in the same request.
        validators.add(getGroupRolesValidator(tenantId, groupExpanded.getGroupRoles(), groupExpanded.getGroupMembers(), groupExpandedFromDB));
        // Addresses are tied to the stored group's encoded key rather than the body's, because the
        // body may identify the group only by id.
        validators.add(getAddressesValidator(tenantId, groupExpanded.getAddresses(), groupExpandedFromDB.getEncodedKey()));
        validators.add(getGroupRoleValidator(tenantId, groupExpanded.getGroup().getClientRole()));
        validators.add(getCustomFieldValuesValidator(tenantId, groupExpanded.getCustomFieldValues(), groupExpanded.getGroup().getClientRole()));

        return new APIHandlerValidatorChain(validators).validate();
    }

    /**
     * The path identifier wins when present. Otherwise the body's encoded key is looked up first
     * and then its id, so when both are set the id lookup runs last and its result is kept.
     * Example: blank identifier, encodedKey "k1" and id "g7" make two service calls and return the
     * group found for "g7". An ObjectNotFoundException from either call becomes null.
     */
    private GroupExpanded getGroupFromDatabase(String tenantId, String identifier, Group group) {
        GroupExpanded groupExpandedFromDB = null;
        try {
            if (!StringUtils.isBlank(identifier)) {
                groupExpandedFromDB = getGroupsService.getExpandedGroup(tenantId, identifier, true);
            }
            else {
                if (!StringUtils.isBlank(group.getEncodedKey())) {
                    groupExpandedFromDB = getGroupsService.getExpandedGroup(tenantId, group.getEncodedKey(), true);
                }
                if (!StringUtils.isBlank(group.getId())) {
                    groupExpandedFromDB = getGroupsService.getExpandedGroup(tenantId, group.getId(), true);
                }
            }
        }
        catch (ObjectNotFoundException e) {
            return null;
        }
        return groupExpandedFromDB;
    }

    /**
     * Built as a Supplier like the other checks, but validate() calls get() on it at once, after
     * the stored group has been shown to be non-null.
     */
    protected Supplier<ApiHandlerResponse> validateExistenceOfGroupInDatabase(
            final String tenantId, final Group group, final String identifier, final GroupExpanded groupExpandedFromDB) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {


                //validating that encoded key or id in body matches the encoded key or id in database
                if(!ApiParamUtils.validateIdAndEncodedKeyMatch(group, groupExpandedFromDB.getGroup())){
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INCONSISTENT_IDENTIFIER_WITH_JSON);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * The role list is optional in an edit: null or empty passes with no checks. Each role runs
     * six checks through getValidationResponse, and the first role whose response is not OK is
     * returned unchanged.
     */
    protected Validator getGroupRolesValidator(final String tenantId,
                                               final List<GroupRole> groupRoles, final List<GroupMember> groupMembers, final GroupExpanded groupExpandedFromDB) {
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {

                if(groupRoles==null || groupRoles.size()<=0){
                    return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
                }

                // The map holds only the client keys from the request's members. With null members
                // it stays empty for the membership check.
                Map<String, Boolean> groupMemberMap = new HashMap<>();
                if (groupMembers != null) {
                    for (GroupMember groupMember : groupMembers) {
                        groupMemberMap.put(groupMember.getClientKey(), true);
                    }
                }

                // Each role gets freshly built suppliers, so the checks for one role never see
                // another role's data.
                for (GroupRole groupRole : groupRoles) {
                    ApiHandlerResponse response = getValidationResponse(
                            validateGroupRoleEncodedKey(groupRole, groupExpandedFromDB),
                            validateGroupRoleRequiredKeys(groupRole),
                            validateGroupRoleGroupKey(groupRole, groupExpandedFromDB),
                            validateGroupRoleClientKey(tenantId, groupRole.getClientKey()),
                            validateGroupRoleNameKey(tenantId, groupRole.getGroupRoleNameKey()),
                            validateGroupRoleIsGroupMember(groupRole, groupMemberMap));
                    if (!response.isHttpOK200()) {
                        return response;
                    }
                }

                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * param checks the encoded key of the group role from json to see if it exists in expandedGroup retrieved from database
     * if not, returns bad request with {@link com.valbetra.api.server.model.ReturnCode#INCONSISTENT_GROUP_ROLE_ENCODED_KEY}
     * if everything is ok, only returns successful response
     */
    protected Supplier<ApiHandlerResponse> validateGroupRoleEncodedKey(
            final GroupRole groupRole, final GroupExpanded groupExpandedFromDB) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                // A role without an encoded key is not looked up at all. A role with one must
                // match a stored role of this group, compared without regard to case by
                // groupFromDBContainsGroupRoleWithEncodedKey.
                if (!StringUtils.isBlank(groupRole.getEncodedKey())) {

                    if (!groupFromDBContainsGroupRoleWithEncodedKey(groupRole.getEncodedKey(), groupExpandedFromDB)) {
                        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INCONSISTENT_GROUP_ROLE_ENCODED_KEY);
                    }
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * A parent key is optional, but when given it must equal the stored group's encoded key
     * ignoring case. For example, "ABC" against a stored "abc" passes, and the key of any other
     * group is rejected with INCONSISTENT_GROUP_ROLE_PARENT_KEY.
     */
    protected Supplier<ApiHandlerResponse> validateGroupRoleGroupKey(final GroupRole groupRole,
                                                                     final GroupExpanded groupExpandedFromDB) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (!StringUtils.isBlank(groupRole.getParentKey())) {
                    if (!groupRole.getParentKey().equalsIgnoreCase(
                            groupExpandedFromDB.getGroup().getEncodedKey())) {
                        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INCONSISTENT_GROUP_ROLE_PARENT_KEY);
                    }
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * Each member runs five checks and the first failing response is returned. A null list passes
     * at once, and an empty list passes because the loop never runs.
     */
    protected Validator getGroupMembersValidator(final String tenantId, final List<GroupMember> groupMembers,
                                                 final Group group, final GroupExpanded groupExpandedFromDB) {
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                if (groupMembers==null) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
                }
                // Tracks the client keys of members already accepted in this request; it is shared
                // with validateGroupMemberDuplicate.
                Map<String, Boolean> occurrencesMap = new HashMap<>();

                for (GroupMember groupMember : groupMembers) {
                    ApiHandlerResponse response = getValidationResponse(
                            validateGroupMemberEncodedKey(groupMember, groupExpandedFromDB),
                            validateGroupMemberRequiredKeys(groupMember),
                            validateGroupMemberClientKey(tenantId, groupMember.getClientKey()),
                            validateGroupMemberDuplicate(groupMember, occurrencesMap),
                            validateGroupMemberGroupKey(groupMember, groupExpandedFromDB));
                    if (!response.isHttpOK200()) {
                        return response;
                    }
                    // The key is recorded only after the member passes, so the duplicate check
                    // sees earlier members only. With client keys A, B, A, the third member fails
                    // with INVALID_PARAMETERS.
                    occurrencesMap.put(groupMember.getClientKey(), true);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }

        };
    }

    /**
     * Uses isBlank, so a client key made only of spaces counts as missing here.
     */
    protected Supplier<ApiHandlerResponse> validateGroupMemberRequiredKeys(final GroupMember groupMember) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (StringUtils.isBlank(groupMember.getClientKey())) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_PARAMETERS);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    protected Supplier<ApiHandlerResponse> validateGroupMemberEncodedKey(
            final GroupMember groupMember, final GroupExpanded groupExpandedFromDB) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                // A member without an encoded key is treated like the role case and not looked up.
                // One with a key must already be a stored member of this group.
                if (!StringUtils.isBlank(groupMember.getEncodedKey())) {

                    if (!groupFromDBContainsGroupMemberWithEncodedKey(groupMember.getEncodedKey(), groupExpandedFromDB)) {
                        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INCONSISTENT_GROUP_MEMBER_ENCODED_KEY);
                    }
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * A null stored member list returns false, so any member encoded key sent in that case fails
     * with INCONSISTENT_GROUP_MEMBER_ENCODED_KEY. The comparison ignores case.
     */
    protected boolean groupFromDBContainsGroupMemberWithEncodedKey(String encodedKey, GroupExpanded groupExpandedFromDB) {
        if(groupExpandedFromDB.getGroupMembers()==null){
            return false;
        }
        for (GroupMember member : groupExpandedFromDB.getGroupMembers()) {
            if (member.getEncodedKey().equalsIgnoreCase(encodedKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the member lookup, applied to stored roles. A null role list makes every role
     * encoded key fail its check.
     */
    protected boolean groupFromDBContainsGroupRoleWithEncodedKey(String encodedKey, GroupExpanded groupExpandedFromDB) {
        if(groupExpandedFromDB.getGroupRoles()==null){
            return false;
        }
        for (GroupRole role : groupExpandedFromDB.getGroupRoles()) {
            if (role.getEncodedKey().equalsIgnoreCase(encodedKey)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Same rule as the role parent key: optional, but when present it must equal the stored
     * group's encoded key ignoring case.
     */
    protected Supplier<ApiHandlerResponse> validateGroupMemberGroupKey(final GroupMember groupMember,
                                                                       final GroupExpanded groupExpandedFromDB) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (!StringUtils.isBlank(groupMember.getParentKey())) {
                    if (!groupMember.getParentKey().equalsIgnoreCase(
                            groupExpandedFromDB.getGroup().getEncodedKey())) {
                        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INCONSISTENT_GROUP_MEMBER_PARENT_KEY);
                    }
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * Combines the name, email, assigned branch, centre and credit officer keys, and the store
     * rule for this user, into one response from getValidationResponse.
     */
    protected Validator getGroupValidator(final String tenantId, final User user,
                                          final Group group, final String identifier) {
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                return getValidationResponse(
                        validateGroupName(group.getGroupName()),
                        validateEmailAdress(group.getEmailAddress()),
                        validateBranchKey(tenantId, group.getAssignedBranchKey()),
                        validateCentryKey(tenantId, group.getAssignedCentreKey()),
                        validateCreditOfficerKey(tenantId, group.getAssignedUserKey()),
                        validateGroupStoreRule(tenantId, user, group));
            }
        };
    }

    /**
     * Only reads the map. getGroupMembersValidator fills it after each member that passes, so at
     * the time of this check it holds the keys of the members before this one.
     */
    protected Supplier<ApiHandlerResponse> validateGroupMemberDuplicate(
            final GroupMember groupMember, final Map<String, Boolean> occurrencesMap) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                boolean isDuplicate = occurrencesMap.containsKey(groupMember.getClientKey());
                if (isDuplicate) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_PARAMETERS);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    protected Supplier<ApiHandlerResponse> validateGroupRoleRequiredKeys(final GroupRole groupRole) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                // Uses isEmpty, so a name key or client key made only of spaces passes this check
                // and is left to the client and role-name lookups that follow.
                boolean areRequiredKeysMissing = StringUtils.isEmpty(groupRole.getGroupRoleNameKey()) || StringUtils.isEmpty(groupRole.getClientKey());
                if (areRequiredKeysMissing) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_PARAMETERS);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    protected Supplier<ApiHandlerResponse> validateGroupIdAndEncodedKey(
            final Group group, final String identifier) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                // With no path identifier, the body must carry an id or an encoded key, or the
                // request fails with MISSING_GROUP_ID.
                if (StringUtils.isBlank(identifier)) {
                    if (StringUtils.isBlank(group.getEncodedKey()) && StringUtils.isBlank(group.getId())) {
                        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.MISSING_GROUP_ID);
                    }
                }
                else if (!(identifier.equalsIgnoreCase(group.getId())) && !(equalsNonNullEncodedKey(group, identifier))) {
                    // Reached when the identifier matches neither the body id (ignoring case;
                    // equalsIgnoreCase is false for a null id) nor a present body encoded key.
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_GROUP_ID);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }

            // A null body encoded key counts as a match. For example, identifier "G1" with body id
            // "G2" and no encoded key passes this check. An empty encoded key does not count as a
            // match, because it is not null.
            private boolean equalsNonNullEncodedKey(Group group, String identifier) {
                return group.getEncodedKey() == null || identifier.equalsIgnoreCase(group.getEncodedKey());
            }
        };
    }

    /**
     * Only the first request address is checked; any others are ignored here. parentKey is the
     * stored group's encoded key, and a null or empty list passes.
     */
    protected Validator getAddressesValidator(final String tenantId,
                                              final List<Address> addresses, final String parentKey) {
        return new Validator() {

            @Override
            public ApiHandlerResponse validate() {
                if(!CollectionUtils.isEmpty(addresses)) {
                    Address address = addresses.get(0);
                    return getValidationResponse(
                            validateAddressEncodedKey(tenantId, address, parentKey),
                            validateAddressParentKey(tenantId, address, parentKey));
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }

        };
    }

    protected Supplier<ApiHandlerResponse> validateAddressParentKey(final String tenantId,
                                                                    final Address address, final String groupEncodedKey) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                // A parent key is optional. When given, it must name an existing Group for the
                // tenant and also be this group's encoded key, so a valid key belonging to another
                // group is still rejected.
                if (!StringUtils.isEmpty(address.getParentKey())) {
                    if (!validateForeignKeyService.isValidKey(tenantId, Group.class, address.getParentKey())) {
                        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_PARAMETERS);
                    }
                    if (!groupEncodedKey.equalsIgnoreCase(address.getParentKey())) {
                        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_PARAMETERS);
                    }
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    protected Supplier<ApiHandlerResponse> validateAddressEncodedKey(
            final String tenantId, final Address address, final String parentKey) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (!StringUtils.isEmpty(address.getEncodedKey())) {
                    // Only the first stored address is compared, which mirrors
                    // getAddressesValidator checking only the first request address. The match
                    // ignores case.
                    List<Address> addresses = addressesService.getAddresses(tenantId, parentKey);
                    // an encoded key cannot match when the group has no stored address
                    if (CollectionUtils.isEmpty(addresses)) {
                        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_PARAMETERS);
                    }
                    Address addressFromDb = addresses.get(0);
                    if (!addressFromDb.getEncodedKey().equalsIgnoreCase(address.getEncodedKey())) {
                        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_PARAMETERS);
                    }
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }
}
