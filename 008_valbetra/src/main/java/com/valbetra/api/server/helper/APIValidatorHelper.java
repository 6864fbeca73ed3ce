package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.admin.shared.rpc.validator.HasAssignmentFilters;
import com.valbetra.api.domain.dto.exception.ExceptionDetails;
import com.valbetra.api.exception.BaseApiException;
import com.valbetra.api.exception.BusinessException;
import com.valbetra.api.exception.ResourceNotFoundException;
import com.valbetra.api.orchestration.clients.helper.ClientValidationHelper;
import com.valbetra.api.orchestration.exception.ServiceExceptionTranslator;
import com.valbetra.api.orchestration.validation.ApiValidator;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.server.service.GetDocumentsService;
import com.valbetra.clients.server.security.ClientActionRule;
import com.valbetra.clients.server.security.ClientStoreRule;
import com.valbetra.clients.server.security.GroupActionRule;
import com.valbetra.clients.server.security.GroupStoreRule;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.server.security.AssignmentsFilterRule;
import com.valbetra.core.server.security.branch.BranchAssignmentRule;
import com.valbetra.core.server.security.branch.CommentStoreRule;
import com.valbetra.core.server.security.branch.EntityWithOwnerTypeStoreRule;
import com.valbetra.core.server.security.branch.FieldActionRule;
import com.valbetra.core.server.security.branch.ValidationContext;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.Comment;
import com.valbetra.core.shared.model.EntityAssignedToBranch;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.rpc.validator.HasCommentAndOwnerType;
import com.valbetra.core.shared.rpc.validator.HasDataFieldAndEntityKey;
import com.valbetra.core.shared.rpc.validator.HasEntityWithOwnerTypeAndKey;
import com.valbetra.docs.shared.model.Document;
import com.valbetra.docs.shared.model.OwnerType;
import com.valbetra.loans.server.security.LoanAccountStoreRule;
import com.valbetra.loans.server.security.ValidateEditRepaymentScheduleRule;
import com.valbetra.loans.server.service.GetLoanAccountService;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanRepayments;
import com.valbetra.organization.server.service.GetBranchesService;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.savings.server.security.SavingsAccountDormantRule;
import com.valbetra.savings.server.security.SavingsAccountStoreRule;
import com.valbetra.savings.server.service.GetSavingsAccountService;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.tasks.server.security.TaskStoreRule;
import com.valbetra.tasks.shared.model.Task;

import net.customware.gwt.dispatch.shared.ActionException;

/**
 * Helps populate and run Valbetra Security Rules inside API context.
 *
 */
@Singleton
public class APIValidatorHelper {
	/** the getLoanAccountService */
	private final GetLoanAccountService getLoanAccountService;
	private final GetSavingsAccountService getSavingsAccountService;
	private final GetBranchesService getBranchesService;

	/** security rules */
	private final BranchAssignmentRule branchAssignmentRule;
	private final ClientStoreRule clientStoreRule;
	private final ClientActionRule clientActionRule;
	private final GroupActionRule groupActionRule;
	private final GroupStoreRule groupStoreRule;
	private final LoanAccountStoreRule loanAccountStoreRule;
	private final SavingsAccountStoreRule savingsAccountStoreRule;
	private final GetDocumentsService getDocumentsService;
	private final EntityWithOwnerTypeStoreRule hasEntityWithOwnerTypeAndKeyRule;
	private final TaskStoreRule taskStoreRule;
	private final FieldActionRule fieldActionRule;
	private final ValidateEditRepaymentScheduleRule validateEditRepaymentScheduleRule;
	private final AssignmentsFilterRule assignmentFilterRule;
	private final SavingsAccountDormantRule savingsAccountDormantRule;
	private final CommentStoreRule commentStoreRule;

	private final ClientValidationHelper clientValidationHelper;

	@Inject
	public APIValidatorHelper(GetLoanAccountService getLoanAccountService, BranchAssignmentRule branchAssignmentRule,
	                            ClientStoreRule clientStoreRule, ClientActionRule clientActionRule, GroupActionRule groupActionRule,
	                            LoanAccountStoreRule loanAccountStoreRule, GetSavingsAccountService getSavingsAccountService,
	                            SavingsAccountStoreRule savingsAccountStoreRule,
	                            GetDocumentsService getDocumentsService,
	                            EntityWithOwnerTypeStoreRule documentStoreRule, TaskStoreRule taskStoreRule,
	                            FieldActionRule fieldActionRule,
	                            ValidateEditRepaymentScheduleRule validateEditRepaymentScheduleRule,
	                            AssignmentsFilterRule assignmentFilterRule,
	                            SavingsAccountDormantRule savingsAccountDormantRule, GroupStoreRule groupStoreRule,
	                            CommentStoreRule commentStoreRule, GetBranchesService getBranchesService,
	                            ClientValidationHelper clientValidationHelper) {
		this.getLoanAccountService = getLoanAccountService;
		this.branchAssignmentRule = branchAssignmentRule;
		this.clientStoreRule = clientStoreRule;
		this.clientActionRule = clientActionRule;
		this.groupActionRule = groupActionRule;
		this.loanAccountStoreRule = loanAccountStoreRule;
		this.getSavingsAccountService = getSavingsAccountService;
		this.savingsAccountStoreRule = savingsAccountStoreRule;
		this.getDocumentsService = getDocumentsService;
		this.hasEntityWithOwnerTypeAndKeyRule = documentStoreRule;
		this.taskStoreRule = taskStoreRule;
		this.fieldActionRule = fieldActionRule;
		this.validateEditRepaymentScheduleRule = validateEditRepaymentScheduleRule;
		this.assignmentFilterRule = assignmentFilterRule;
		this.savingsAccountDormantRule = savingsAccountDormantRule;
		this.groupStoreRule = groupStoreRule;
		this.commentStoreRule = commentStoreRule;
		this.getBranchesService = getBranchesService;

		this.clientValidationHelper = clientValidationHelper;
	}

	/**
	 * Build an apiHandlerResponse from the validation of a loanAccountActionRule for a given user and loanID
	 *
	 * @param user
	 *            the {@link User} that want to act with the entity
	 * @param identifier
	 *            Encoded key or ID of the {@link LoanAccount}
	 * @return {@link com.valbetra.api.server.handler.ApiHandlerResponse} with OK if successful, error code otherwise
	 */
	public ApiHandlerResponse validateLoanAccountActionRule(User user, String identifier) {
		try {
			validateLoanAccountActionRuleV2(user, identifier);
		} catch (BaseApiException ex) {
			return CommonApiErrorsHelper.getErrorResponse(ex);
		}
		return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
	}

	/**
	 * Validates the loanAccountActionRule for a given user and loanID
	 *
	 * @param user
	 *            the {@link User} that want to act with the entity
	 * @param identifier
	 *            Encoded key or ID of the {@link LoanAccount}
	 * @throws BaseApiException
	 *             if the identifier is missing, the account is not found, or an {@link NotAuthorizedException} or
	 *             {@link ObjectNotFoundException} was thrown in the validations
	 */
	public void validateLoanAccountActionRuleV2(User user, String identifier) throws BaseApiException {
		if (identifier == null) {
			throw new BusinessException(ReturnCode.MISSING_LOAN_ID);
		}
		LoanAccount servedLoanAccount = getLoanAccountService.getLoanAccountById(identifier);
		if (servedLoanAccount == null) {
			throw new ResourceNotFoundException(ReturnCode.INVALID_LOAN_ACCOUNT_ID);
		}

		try {
			validateLoanAccountStoreRuleV2(user, servedLoanAccount);
		} catch (NotAuthorizedException | ObjectNotFoundException e) {
			ExceptionDetails exceptionDetails = ServiceExceptionTranslator.getExceptionDetails(e);
			throw new BusinessException(exceptionDetails);
		}
	}

	public void validateSchedule(User user, LoanRepayments loanRepayments) throws NotAuthorizedException {
		validateEditRepaymentScheduleRule.validate(new ValidationContext(user), loanRepayments);
	}

	/**
	 * Build an apiHandlerResponse from the validation of the loanAccountStoreRule for a given user and account.
	 *
	 * @param user
	 *            the {@link User} that want to act with the entity
	 * @param account
	 *            the {@link LoanAccount} to check if can store
	 * @return {@link com.valbetra.api.server.handler.ApiHandlerResponse} with OK if successful, error code otherwise
	 */
	public ApiHandlerResponse validateLoanAccountStoreRule(User user, LoanAccount account) {
		try {
			validateLoanAccountStoreRuleV2(user, account);
		} catch (NotAuthorizedException | ObjectNotFoundException e) {
			return CommonApiErrorsHelper.getErrorResponse(e);
		}
		return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
	}

	/**
	 * Validates the loanAccountStoreRule for a given user and account.
	 *
	 * @param user
	 *            the {@link User} that want to act with the entity
	 * @param account
	 *            the {@link LoanAccount} to check if can store
	 * @throws NotAuthorizedException
	 *             exception on invalid action
	 * @throws ObjectNotFoundException
	 */
	public void validateLoanAccountStoreRuleV2(User user, LoanAccount account) throws NotAuthorizedException, ObjectNotFoundException {
		loanAccountStoreRule.validate(new ValidationContext(user), account);
	}

	/**
	 * Validate an apiHandlerResponse from the validation of an {@link BranchAssignmentRule} for a given user and
	 * {@link Branch} ID
	 *
	 * @param user
	 * @param branchKey
	 * @return {@link com.valbetra.api.server.handler.ApiHandlerResponse} with OK if successful, error code otherwise
	 */
	public ApiHandlerResponse validateBranchAssignmentRule(User user, String branchKey) {
		try {
			branchAssignmentRule.validate(new ValidationContext(user), new EntityAssignedToBranch(branchKey));
		} catch (NotAuthorizedException | ObjectNotFoundException e) {
			return CommonApiErrorsHelper.getErrorResponse(e);
		}
		return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
	}

	/**
	 * Validates that the branch represented by the provided {@code branchId} exists and is assigned to the
	 * {@code User}. If the branch does not exist, an {@link ApiHandlerResponse} is constructed containing the proper
	 * {@link HttpResponseCode#BAD_REQUEST} and the provided {@code invalidBranchCode}
	 *
	 * @param user
	 * @param branchId
	 * @param invalidBranchCode
	 * @return {@link com.valbetra.api.server.handler.ApiHandlerResponse} with OK if successful, error code otherwise
	 * @see GetBranchesService#getBranchByIdDetached(String)
	 */
	public ApiHandlerResponse validateBranch(User user, String branchId, ReturnCode invalidBranchCode) {
		final Branch branch = getBranchesService.getBranchByIdDetached(branchId);
		if (branch == null) {
			return ApiHandlerResponseImpl.badRequest(invalidBranchCode);
		}
		return validateBranchAssignmentRule(user, branchId);
	}

	public ApiHandlerResponse validateClientStoreRule(User user, Client client) {
		try {
			clientStoreRule.validate(new ValidationContext(user), client);
		} catch (NotAuthorizedException | ObjectNotFoundException e) {
			return CommonApiErrorsHelper.getErrorResponse(e);
		}
		return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
	}

	public ApiHandlerResponse validateClientActionRule(User user, String clientIdentifier) {
		try {
			clientActionRule.validate(new ValidationContext(user), clientIdentifier);
		} catch (NotAuthorizedException | ObjectNotFoundException e) {
			return CommonApiErrorsHelper.getErrorResponse(e);
		}
		return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
	}

	public ApiHandlerResponse validateGroupActionRule(User user, String groupIdentifier) {
		try {
			groupActionRule.validate(new ValidationContext(user), groupIdentifier);
		} catch (NotAuthorizedException | ObjectNotFoundException e) {
			return CommonApiErrorsHelper.getErrorResponse(e);
		}
		return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
	}

	public void validateGroupStoreRule(User user, Group group) throws ActionException {
		groupStoreRule.validate(new ValidationContext(user), group);
	}

	/**
	 * Build an apiHandlerResponse from the validation of the savingsAccountStoreRule for a given user and savings ID
	 *
	 * @param user
	 *            the {@link User} that want to act with the entity
	 * @param identifier
	 *            Encoded key or ID of the {@link SavingsAccount}
	 * @return {@link com.valbetra.api.server.handler.ApiHandlerResponse} with OK if successful, error code otherwise
	 */
	public ApiHandlerResponse validateSavingsAccountActionRule(User user, String identifier) {
		if (identifier == null) {
			return ApiHandlerResponseImpl.badRequest(ReturnCode.MISSING_SAVINGS_ID);
		}
		SavingsAccount account = getSavingsAccountService.getSavingsAccountByIdDetach(identifier);
		if (account == null) {
			return ApiHandlerResponseImpl.notFound(ReturnCode.INVALID_SAVINGS_ACCOUNT_ID);
		}
		return validateSavingsAccountStoreRule(user, account);
	}

	/**
	 * Build an apiHandlerResponse from the validation of the savingsAccountDormantRule and the savingsAccountStoreRule
	 * for a given user and savings ID
	 *
	 * @param user
	 *            the {@link User} that want to act with the entity
	 * @param identifier
	 *            Encoded key or ID of the {@link SavingsAccount}
	 * @return {@link com.valbetra.api.server.handler.ApiHandlerResponse} with OK if successful, error code otherwise
	 */
	public ApiHandlerResponse validateSavingsAccountDormantAndActionRule(User user, String identifier) {
		if (identifier == null) {
			return ApiHandlerResponseImpl.badRequest(ReturnCode.MISSING_SAVINGS_ID);
		}
		SavingsAccount account = getSavingsAccountService.getSavingsAccountByIdDetach(identifier);
		if (account == null) {
			return ApiHandlerResponseImpl.notFound(ReturnCode.INVALID_SAVINGS_ACCOUNT_ID);
		}
		try {
			savingsAccountDormantRule.validate(new ValidationContext(user), account);
		} catch (NotAuthorizedException | ObjectNotFoundException e) {
			return CommonApiErrorsHelper.getErrorResponse(e);
		}
		return validateSavingsAccountStoreRule(user, account);
	}

	/**
	 * Build an apiHandlerResponse from the validation of the savingsAccountStoreRule for a given user and account.
	 *
	 * @param user
	 *            the {@link User} that want to act with the entity
	 * @param account
	 *            the {@link SavingsAccount} to check if can store
	 * @return {@link com.valbetra.api.server.handler.ApiHandlerResponse} with OK if successful, error code otherwise
	 */
	public ApiHandlerResponse validateSavingsAccountStoreRule(User user, SavingsAccount account) {
		try {
			savingsAccountStoreRule.validate(new ValidationContext(user), account);
		} catch (NotAuthorizedException | ObjectNotFoundException e) {
			return CommonApiErrorsHelper.getErrorResponse(e);
		}
		return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
	}

	/**
	 * Build an apiHandlerResponse for a given user and document's id or encoded key. The document is looked up and
	 * then validated with {@link #validateDocumentStoreRule(User, Document)}.
	 *
	 * @param user
	 *            the {@link User} that want to act with the entity
	 * @param docKey
	 *            the {@link Document} id or encoded key
	 * @return {@link com.valbetra.api.server.handler.ApiHandlerResponse} with OK if successful, error code otherwise
	 */
	public ApiHandlerResponse validateDocumentActionRule(User user, String docKey) {
		if (docKey == null) {
			return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_DOCUMENT_ID);
		}
		Document document = getDocumentsService.getDocumentByIdOrKey(docKey);
		if (document == null) {
			return new ApiHandlerResponseImpl(HttpResponseCode.NOT_FOUND, ReturnCode.INVALID_DOCUMENT_ID);
		}
		return validateDocumentStoreRule(user, document);
	}

	/**
	 * Build an apiHandlerResponse from the validation of hasEntityWithOwnerTypeAndKeyRule for a given user and the
	 * holder of the {@link Document}
	 *
	 * @param user
	 *            the user performing the action
	 * @param document
	 *            the document provided
	 * @return OK if successful, error code otherwise
	 */
	public ApiHandlerResponse validateDocumentStoreRule(final User user, final Document document) {
		try {
			hasEntityWithOwnerTypeAndKeyRule.validate(new ValidationContext(user), new HasEntityWithOwnerTypeAndKey() {

				@Override
				public OwnerType getOwnerType() {
					return document.getDocumentHolderType();
				}

				@Override
				public String getEntityKey() {
					return document.getDocumentHolderKey();
				}
			});
		} catch (NotAuthorizedException | ObjectNotFoundException e) {
			return CommonApiErrorsHelper.getErrorResponse(e);
		}
		return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
	}

	public ApiHandlerResponse validateCommentStoreRule(final User user, final Comment comment,
	                            final OwnerType ownerType) {

		try {
			commentStoreRule.validate(new ValidationContext(user), new HasCommentAndOwnerType() {

				@Override
				public Comment getComment() {
					return comment;
				}

				@Override
				public OwnerType getCommentParentType() {
					return ownerType;
				}
			});
		} catch (NotAuthorizedException e) {
			return CommonApiErrorsHelper.getErrorResponse(e);
		} catch (ObjectNotFoundException e) {
			return CommonApiErrorsHelper.getErrorResponse(e);
		}

		return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
	}

	public ApiHandlerResponse validateTaskStoreRule(User user, Task task) {
		try {
			taskStoreRule.validate(new ValidationContext(user), task);
		} catch (NotAuthorizedException | ObjectNotFoundException e) {
			return CommonApiErrorsHelper.getErrorResponse(e);
		}
		return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
	}

	public ApiHandlerResponse validateFieldActionRule(final User user, final DataField dataField,
	                            final String targetKey) {
		try {
			fieldActionRule.validate(new ValidationContext(user), new HasDataFieldAndEntityKey() {

				@Override
				public DataField getDataField() {
					return dataField;
				}

				@Override
				public String getTargetKey() {
					return targetKey;
				}
			});
		} catch (NotAuthorizedException e) {
			return CommonApiErrorsHelper.getErrorResponse(e);
		} catch (ObjectNotFoundException e) {
			return CommonApiErrorsHelper.getErrorResponse(e);
		}
		return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
	}

	/**
	 * Build an apiHandlerResponse from the validation of {@link com.valbetra.core.server.security.branch.EntityWithOwnerTypeStoreRule}
	 * for a given actor and a targeted entity. The entity is described/reached through its desired owner type and owner
	 * key.
	 *
	 * @param user
	 *            the user that wants to perform the enquired action
	 * @param ownerType
	 *            the owner type that we employ to retrieve the main entity
	 * @param entityKey
	 *            the owner key that we employ to retrieve the main entity
	 * @return OK if successful, error code otherwise
	 */
	public ApiHandlerResponse validateEntityByOwnerTypeAndKeyActionRule(final User user, final OwnerType ownerType,
	                            final String entityKey) {
		try {
			hasEntityWithOwnerTypeAndKeyRule.validate(new ValidationContext(user), new HasEntityWithOwnerTypeAndKey() {

				@Override
				public String getEntityKey() {
					return entityKey;
				}

				@Override
				public OwnerType getOwnerType() {
					return ownerType;
				}
			});

		} catch (NotAuthorizedException | ObjectNotFoundException e) {
			return CommonApiErrorsHelper.getErrorResponse(e);
		}
		return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
	}

	public ApiHandlerResponse validateAssignmentsFilterRule(User user, HasAssignmentFilters hasAssignmentsFilter) {
		try {
			assignmentFilterRule.validate(new ValidationContext(user), hasAssignmentsFilter);
		} catch (NotAuthorizedException | ObjectNotFoundException e) {
			return CommonApiErrorsHelper.getErrorResponse(e);
		}
		return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
	}

	/**
	 * Validates the client role
	 *
	 * @param clientRole
	 *            the client role to validate
	 * @param accountHolderType
	 *            The account holder type for the client role value
	 * @return An {@link ApiHandlerResponse} which contains the result of the validation
	 */
	public ApiHandlerResponse validateClientRole(ClientRole clientRole, AccountHolderType accountHolderType) {

		ApiValidator clientRoleValidator = clientValidationHelper.createClientRoleValidator(clientRole, accountHolderType);
		try {
			clientRoleValidator.validate();
		} catch (BaseApiException e) {
			return CommonApiErrorsHelper.getErrorResponse(e);
		}

		return ApiHandlerResponseImpl.successResponse();
	}

}
