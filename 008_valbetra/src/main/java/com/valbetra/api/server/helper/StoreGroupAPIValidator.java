/*
 * Checks a GroupExpanded request before it is stored. validate builds one Validator for each part
 * of the request (group fields, assignments, members, roles, addresses, client role and custom
 * field values) and hands them to APIHandlerValidatorChain in that order. Each check is wrapped in
 * a Validator or Supplier, so nothing is evaluated until the chain calls it. The member and role
 * validators walk their lists and return the first response that is not HTTP 200. Encoded and
 * parent keys must be absent on the group, its members and its roles, while client keys and role
 * names are required.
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

@Singleton
public class StoreGroupAPIValidator extends BaseGroupAPIValidator {

	@Inject
	public StoreGroupAPIValidator(ValidateForeignKeyService validateForeignKeyService, APIValidatorHelper apiValidatorHelper,
	        GetCentresService getCentresService, UsersService getUsersService,
	        CustomFieldValuesJsonParser customFieldValuesJsonParser) {
		super(validateForeignKeyService, apiValidatorHelper, getCentresService, getUsersService,
		        customFieldValuesJsonParser);
	}

	@Override
	public ApiHandlerResponse validate(String tenantId, User user, GroupExpanded groupExpanded, String identifier) {

		// The order of these adds is the order in which the validators are handed to the chain.
		List<Validator> validators = new ArrayList<Validator>();
		validators.add(getGroupValidator(tenantId, user, groupExpanded.getGroup()));
		validators.add(getAssignmentsValidator(tenantId, user, groupExpanded.getGroup()));
		validators.add(getGroupMembersValidator(tenantId, groupExpanded.getGroupMembers()));
		// The member list is passed along with the roles so that each role's client key can be
		// checked against the members of the same request.
		validators.add(getGroupRolesValidator(tenantId, groupExpanded.getGroupRoles(), groupExpanded.getGroupMembers()));
		validators.add(getAddressesValidator(tenantId, groupExpanded.getAddresses()));
		// The group must not be null, because its client role is read here while the list is being
		// built, not later when the chain runs.
		validators.add(getGroupRoleValidator(tenantId, groupExpanded.getGroup().getClientRole()));
		validators.add(getCustomFieldValuesValidator(tenantId, user, groupExpanded.getCustomFieldValues(), groupExpanded
		        .getGroup().getClientRole()));
		
		return new APIHandlerValidatorChain(validators).validate();
	}

	protected Validator getGroupRolesValidator(final String tenantId, final List<GroupRole> groupRoles, final List<GroupMember> groupMembers) {
		return new Validator() {

			@Override
			public ApiHandlerResponse validate() {
				// A null or empty role list is accepted at once, and the member list is never read
				// in that case.
				if (groupRoles != null && groupRoles.size() > 0) {

					// helper data structure
					Map<String, Boolean> groupMemberMap = new HashMap<String, Boolean>();
					// A null member list leaves the map empty, so every role is then checked
					// against no members. Only the keys matter; each value is true. For example,
					// members with client keys A and B give {A=true, B=true}.
					if (groupMembers != null) {
						for (GroupMember groupMember : groupMembers) {
							groupMemberMap.put(groupMember.getClientKey(), true);
						}
					}

					for (GroupRole groupRole : groupRoles) {
						// The four checks for one role are combined by getValidationResponse. The
						// first role whose combined response is not 200 ends the loop, and later
						// roles are not checked.
						ApiHandlerResponse response = getValidationResponse(validateGroupRoleClientKey(tenantId, groupRole.getClientKey()),
						        validateGroupRoleNameKey(tenantId, groupRole.getGroupRoleNameKey()), validateGroupRoleRequiredAndForbiddenKeys(groupRole),
						        validateGroupRoleIsGroupMember(groupRole, groupMemberMap));

						if (!response.isHttpOK200()) {
							return response;
						}
					}
				}

				return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
			}
		};
	}

	protected Validator getGroupMembersValidator(final String tenantId, final List<GroupMember> groupMembers) {
		return new Validator() {

			@Override
			public ApiHandlerResponse validate() {

				// A null member list passes, and the result is OK/SUCCESS.
				if (groupMembers != null) {
					// handy map to check for duplicate group member records
					Map<String, Boolean> occurrencesMap = new HashMap<String, Boolean>();
					for (GroupMember groupMember : groupMembers) {

						ApiHandlerResponse response = getValidationResponse(
						        validateGroupMemberClientKey(tenantId, groupMember.getClientKey()),
						        validateGroupMemberDuplicateOrForbiddenParameters(groupMember, occurrencesMap));

						if (!response.isHttpOK200()) {
							return response;
						}

						// The key is recorded only after the member passes, so a member is never
						// compared with itself. For client keys A, B, A, the third member finds A
						// in the map and gets "duplicate group member - client key".
						occurrencesMap.put(groupMember.getClientKey(), true);
					}
				}

				return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
			}
		};
	}

	protected Validator getGroupValidator(final String tenantId, final User user, final Group group) {
		return new Validator() {

			@Override
			public ApiHandlerResponse validate() {
				// The group's own checks, including the store rule that needs the tenant and user,
				// are combined into one response by getValidationResponse.
				return getValidationResponse(validateGroupName(group.getGroupName()), validateGroupEncodedKey(group
				        .getEncodedKey()), validateEmailAdress(group.getEmailAddress()), validateBranchKey(tenantId, group
				        .getAssignedBranchKey()), validateCentryKey(tenantId, group.getAssignedCentreKey()),
				        validateCreditOfficerKey(tenantId, group.getAssignedUserKey()), validateGroupStoreRule(tenantId,
				                user, group));
			}
		};
	}

	/**
	 * Returns the first failure in this order: duplicate client key, a given encoded key, a given
	 * parent key, then a missing client key. The map holds the client keys of the members already
	 * accepted.
	 */
	protected Supplier<ApiHandlerResponse> validateGroupMemberDuplicateOrForbiddenParameters(final GroupMember groupMember,
	        final Map<String, Boolean> occurrencesMap) {
		return new Supplier<ApiHandlerResponse>() {

			@Override
			public ApiHandlerResponse get() {
				// The duplicate test runs before the required-key test.
				if (occurrencesMap.containsKey(groupMember.getClientKey())) {
					return ApiHandlerResponseImpl.invalidParametersResponse("duplicate group member - client key");
				}

				// forbidden parameters
				if (!StringUtils.isEmpty(groupMember.getEncodedKey())) {
					return ApiHandlerResponseImpl.invalidParametersResponse("group member key cannot be specified");
				}

				if (!StringUtils.isEmpty(groupMember.getParentKey())) {
					return ApiHandlerResponseImpl
					        .invalidParametersResponse("group member - parent key cannot be specified");
				}

				// required fields
				if (StringUtils.isEmpty(groupMember.getClientKey())) {
					return ApiHandlerResponseImpl.requiredParameter("group member - client key");
				}

				return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
			}
		};
	}

	/**
	 * Checks one role in this order: a role name is required, a client key is required, and a
	 * parent key or encoded key must not be given. The first failure is returned.
	 */
	protected Supplier<ApiHandlerResponse> validateGroupRoleRequiredAndForbiddenKeys(final GroupRole groupRole) {
		return new Supplier<ApiHandlerResponse>() {

			@Override
			public ApiHandlerResponse get() {
				if (StringUtils.isEmpty(groupRole.getGroupRoleNameKey())) {
					return ApiHandlerResponseImpl.requiredParameter("group role name");
				}

				if (StringUtils.isEmpty(groupRole.getClientKey())) {
					return ApiHandlerResponseImpl.requiredParameter("client key");
				}

				if (!StringUtils.isEmpty(groupRole.getParentKey())) {
					return ApiHandlerResponseImpl.invalidParametersResponse("parent key cannot be provided");
				}

				if (!StringUtils.isEmpty(groupRole.getEncodedKey())) {
					return ApiHandlerResponseImpl.invalidParametersResponse("group role key cannot be provided");
				}

				return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
			}

		};
	}
	
	protected Supplier<ApiHandlerResponse> validateGroupEncodedKey(final String groupEncodedKey) {
		return new Supplier<ApiHandlerResponse>() {

			@Override
			public ApiHandlerResponse get() {
				// StringUtils.isEmpty treats null and "" alike, so either one passes, and any
				// other value is rejected.
				if (!StringUtils.isEmpty(groupEncodedKey)) {
					return ApiHandlerResponseImpl.invalidParametersResponse("group key cannot be specified");
				}

				return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
			}
		};
		
	}
}
