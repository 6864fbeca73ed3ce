/*
 * Validates group requests through deferred checks: each check is wrapped in a Guava Supplier or a
 * Validator that yields an ApiHandlerResponse, OK/SUCCESS on a pass or an error response naming
 * the failed field. Subclasses implement validate and can chain suppliers through
 * getValidationResponse, which runs them in argument order and stops at the first non-200
 * response. The injected services sit in final fields and are only called when a check runs, not
 * when it is built, so building a check has no side effects.
 */
package com.valbetra.api.server.helper;

import com.google.common.base.Supplier;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.admin.server.helper.DataImportValidationUtils;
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

public abstract class BaseGroupAPIValidator
{
	/**
	 * Collaborators set once in the constructor; the class holds no mutable state, so one instance
	 * can build checks for many requests.
	 */
	protected final ValidateForeignKeyService validateForeignKeyService;
	protected final APIValidatorHelper apiValidatorHelper;
	/**
	 * Used only to load the centre in the assignments check, to compare its branch with the
	 * group's.
	 */
	protected final GetCentresService getCentresService;
	/**
	 * Used only to look up the assigned user in the assignments check.
	 */
	protected final UsersService getUsersService;
	protected final CustomFieldValuesJsonParser customFieldValuesJsonParser;

	public BaseGroupAPIValidator(ValidateForeignKeyService validateForeignKeyService, APIValidatorHelper apiValidatorHelper,
			GetCentresService getCentresService, UsersService getUsersService, CustomFieldValuesJsonParser customFieldValuesJsonParser) {
        this.validateForeignKeyService = validateForeignKeyService;
        this.apiValidatorHelper = apiValidatorHelper;
        this.getCentresService = getCentresService;
        this.getUsersService = getUsersService;
        this.customFieldValuesJsonParser = customFieldValuesJsonParser;
    }

    /**
     * Subclasses define the whole validation for a tenant and acting user, typically by building
     * checks from the methods below.
     */
    public abstract ApiHandlerResponse validate(String tenantId, User user, GroupExpanded group, String groupKey);

    /**
     * The name is captured now but tested only when get() runs; StringUtils.isEmpty treats null
     * and "" as missing, while a whitespace-only name such as " " passes.
     */
    public Supplier<ApiHandlerResponse> validateGroupName(final String groupName) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (StringUtils.isEmpty(groupName)) {
                    return ApiHandlerResponseImpl.requiredParameter("group name");
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * Email is optional: null skips the format check, and any non-null value goes to isValidEmail.
     */
    public Supplier<ApiHandlerResponse> validateEmailAdress(final String email) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (email != null && !DataImportValidationUtils.isValidEmail(email)) {
                    return ApiHandlerResponseImpl.invalidParametersResponse("email is invalid");
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * Existence is decided by isValidKey for Branch within the tenant; a failure maps to
     * INVALID_BRANCH_KEY with BAD_REQUEST.
     */
    public Supplier<ApiHandlerResponse> validateBranchKey(final String tenantId, final String branchAssignedKey) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (!validateForeignKeyService.isValidKey(tenantId, Branch.class, branchAssignedKey)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_BRANCH_KEY);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK,ReturnCode.SUCCESS);
            }
        };
    }

    public Supplier<ApiHandlerResponse> validateCentryKey(final String tenantId, final String centreAssignedKey) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (!validateForeignKeyService.isValidKey(tenantId, Centre.class, centreAssignedKey)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,ReturnCode.INVALID_CENTRE_KEY);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK,ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * The credit officer is checked as a User key, not as a separate entity type.
     */
    public Supplier<ApiHandlerResponse> validateCreditOfficerKey(final String tenantId, final String assignedCreditOfficerKey) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (!validateForeignKeyService.isValidKey(tenantId, User.class, assignedCreditOfficerKey)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                            ReturnCode.INVALID_CREDIT_OFFICER_KEY);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK,ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * Wraps the helper call only to defer it, so it can be chained with the other suppliers.
     */
    public Supplier<ApiHandlerResponse> validateGroupStoreRule(final String tenantId, final User user, final Group group) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                return apiValidatorHelper.validateGroupStoreRule(tenantId, user, group);
            }
        };
    }

    /**
     * Returns a Validator, not a Supplier, so it cannot be passed to getValidationResponse
     * directly. Checks run only when a branch key is set, and the centre is checked before the
     * user. Example: group branch B1 with a centre whose branch is B2 returns INVALID_CENTRE_KEY,
     * and the user is never looked up.
     */
    protected Validator getAssignmentsValidator(final String tenantId, final User user, final Group group) {
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                if (!StringUtils.isEmpty(group.getAssignedBranchKey())) {
                    if (!StringUtils.isEmpty(group.getAssignedCentreKey())) {
                        // The acting user must be non-null here, since its encoded key goes into
                        // the transaction info for the centre lookup.
                        TransactionInfo transactionInfo = new TransactionInfo(tenantId, user.getEncodedKey());
                        Centre centre = getCentresService.getCentreByKey(group.getAssignedCentreKey(), transactionInfo);
                        // equals is called on the group's branch key, so a centre whose branch key
                        // is null counts as a mismatch.
                        if (!group.getAssignedBranchKey().equals(centre.getAssignedBranchKey())) {
                            return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                                    ReturnCode.INVALID_CENTRE_KEY);
                        }
                    }
                    if (!StringUtils.isEmpty(group.getAssignedUserKey())) {
                        User assignedUser = getUsersService.getUserOrNull(group.getAssignedUserKey());
                        // The assigned user must belong to the group's branch; a mismatch is
                        // reported as INVALID_CREDIT_OFFICER_KEY.
                        if (!group.getAssignedBranchKey().equals(assignedUser.getAssignedBranchKey())) {
                            return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                                    ReturnCode.INVALID_CREDIT_OFFICER_KEY);
                        }
                    }
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK,ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * Same test and return code as validateGroupRoleClientKey, so the response alone does not show
     * which of the two checks failed.
     */
    public Supplier<ApiHandlerResponse> validateGroupMemberClientKey(final String tenantId, final String clientKey) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (!validateForeignKeyService.isValidKey(tenantId, Client.class, clientKey)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_CLIENT_ID);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK,ReturnCode.SUCCESS);
            }
        };
    }

    public Supplier<ApiHandlerResponse> validateGroupRoleClientKey(final String tenantId, final String clientKey) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (!validateForeignKeyService.isValidKey(tenantId, Client.class, clientKey)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                            ReturnCode.INVALID_CLIENT_ID);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK,
                        ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * The key must name an existing GroupRoleName in the tenant, else INVALID_GROUP_ROLE_NAME_KEY.
     */
    public Supplier<ApiHandlerResponse> validateGroupRoleNameKey(final String tenantId, final String groupRoleNameKey) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (!validateForeignKeyService.isValidKey(tenantId, GroupRoleName.class, groupRoleNameKey)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                            ReturnCode.INVALID_GROUP_ROLE_NAME_KEY);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK,ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * Membership is decided by key presence only; the Boolean values are ignored, so a client
     * mapped to false still counts as a member.
     */
    public Supplier<ApiHandlerResponse> validateGroupRoleIsGroupMember(final GroupRole groupRole,
			final Map<String, Boolean> groupMemberMap) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (!groupMemberMap.containsKey(groupRole.getClientKey())) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                            ReturnCode.GROUP_ROLE_CLIENT_NOT_GROUP_MEMBER);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK,ReturnCode.SUCCESS);
            }
        };
    }

	/**
	 * Passes AccountHolderType.GROUP so the helper checks the role as a group role rather than a
	 * client role.
	 */
	protected Validator getGroupRoleValidator(final String tenantId, final ClientRole groupRole) {
		return new Validator() {
			@Override
			public ApiHandlerResponse validate() {
				return apiValidatorHelper.validateClientRole(tenantId, groupRole, AccountHolderType.GROUP);
			}
		};

	}

    /**
     * Parsing runs first and its failures become responses; the linked-set check runs only after a
     * clean parse. The role's encoded key scopes both steps.
     */
    protected Validator getCustomFieldValuesValidator(final String tenantId, final User user,
                    final List<CustomFieldValue> customInformation, final ClientRole groupRole) {
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                try {
                    customFieldValuesJsonParser.processCustomInformation(tenantId, user, customInformation,
                            groupRole.getEncodedKey(), CustomFieldType.GROUP_INFO);
                } catch (InvalidRequestParameterException e) {
                    // Keeps the exception's own return code and error source, so the caller learns
                    // which field failed.
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                            e.getReturnCode(), e.getErrorSource());

                } catch (InvalidDependentCustomFieldValueException | InvalidCustomFieldValueException e) {
                    // Both custom-field exception types share one mapping in
                    // CommonApiErrorsHelper.
                    return CommonApiErrorsHelper.getErrorResponse(e);
                }

                // validate that linked custom field sets do not have values
                return APICustomFieldHelper.validateLinkedEntityCustomFieldSets(customInformation,
                        groupRole.getEncodedKey());

            }
        };
    }

	/**
	 * Addresses must be new: neither a parent key nor an encoded key may be sent. A null or empty
	 * list passes.
	 */
	protected Validator getAddressesValidator(final String tenantId, final List<Address> addresses) {
		return new Validator() {
			@Override
			public ApiHandlerResponse validate() {
				if (addresses != null) {
					for (Address address : addresses) {
						// The first offending address ends the check, and the parent key is tested
						// first, so an address carrying both keys gets the parent-key message.
						if (!StringUtils.isEmpty(address.getParentKey())) {
							return ApiHandlerResponseImpl
									.invalidParametersResponse("address parent key cannot be specified");
						}
						if (!StringUtils.isEmpty(address.getEncodedKey())) {
							return ApiHandlerResponseImpl
									.invalidParametersResponse("address key cannot be specified");
						}
					}
				}
				return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
			}
		};
    }

	/**
	 * Runs the suppliers in argument order and returns the first non-200 response. Example: (name
	 * OK, email invalid, branch) returns the email error, and the branch lookup never runs. With
	 * no suppliers it returns success.
	 */
	public ApiHandlerResponse getValidationResponse(final Supplier<ApiHandlerResponse>... validationSuppliers) {
		for (Supplier<ApiHandlerResponse> apiHandlerSupplier : validationSuppliers) {
			ApiHandlerResponse response = apiHandlerSupplier.get();
			// Only the HTTP status decides; any non-200 response ends the loop, whatever its
			// ReturnCode.
			if (!response.isHttpOK200()) {
				return response;
			}
		}
		return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
	}

}
