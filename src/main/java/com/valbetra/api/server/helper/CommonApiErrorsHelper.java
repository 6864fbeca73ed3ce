/*
 * Turns an exception raised while serving an API request into an ApiHandlerResponseImpl error
 * response. getErrorResponse tests the exception against a chain of instanceof checks, casts it,
 * and lets that cast pick one private getErrorCode overload at compile time; anything unmatched is
 * handed to ServiceExceptionTranslator. Most overloads map the exception to a 400 with a fixed
 * ReturnCode, often by switching on a reason, type or action enum the exception carries, and fall
 * back to an internal server error for enum values they do not list. A BaseWrapperException is
 * unwrapped and its cause is fed back into getErrorResponse. The only shared state is the static
 * logger.
 */
package com.valbetra.api.server.helper;

import com.google.gson.JsonParseException;
import com.valbetra.accounts.shared.exception.ReapplyBulkTransactionsException;
import com.valbetra.accountsecurity.shared.exception.GuarantyCannotBeCollectedException;
import com.valbetra.accountsecurity.shared.exception.InsufficientGuaranteesException;
import com.valbetra.admin.shared.exception.DeleteCustomFieldException;
import com.valbetra.admin.shared.exception.InvalidPasswordException;
import com.valbetra.admin.shared.rpc.exception.InvalidActionForCurrentLoggedInUserException;
import com.valbetra.admin.shared.rpc.exception.MaxUsersReachedException;
import com.valbetra.admin.shared.rpc.exception.UsernameAlreadyExistsException;
import com.valbetra.api.domain.dto.exception.ExceptionDetails;
import com.valbetra.api.orchestration.exception.ServiceExceptionTranslator;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.shared.exception.BaseWrapperException;
import com.valbetra.core.shared.exception.DependentCustomFieldRequiredException;
import com.valbetra.core.shared.exception.InvalidStartDateEndDateOrderException;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.rpc.exception.InvalidCommentException;
import com.valbetra.loans.shared.exception.ReverseBulkLoanTransactionsException;
import com.valbetra.loans.shared.rpc.exception.DueDatesNotInAscendingOrderException;
import com.valbetra.loans.shared.rpc.exception.FuturePaymentException;
import com.valbetra.loans.shared.rpc.exception.LoanInterestCannotBeAppliedException;
import com.valbetra.loans.shared.rpc.exception.MinimumArrearsDaysNotReachedException;
import com.valbetra.loans.shared.rpc.exception.PrepaymentNotAllowedException;
import com.valbetra.loans.shared.rpc.exception.RescheduleLoanAccountException;
import com.valbetra.savings.shared.rpc.exception.DepositAmountExceedsOpeningBalanceException;
import com.valbetra.savings.shared.rpc.exception.InvalidStateForBeginMaturityDateException;
import com.valbetra.savings.shared.rpc.exception.InvalidStateForWithdrawalException;
import com.valbetra.savings.shared.rpc.exception.InvalidStateTransitionException;
import com.valbetra.tasks.shared.rpc.exception.InvalidTaskException;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class for converting {@link Exception} to {@link ApiHandlerResponseImpl}.
 *
 */
public class CommonApiErrorsHelper {

    /**
     * Written to at warn level on three paths only: an IOException, an InvalidCommentException
     * with an unlisted reason, and a BaseWrapperException that has no unwrapped cause.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(CommonApiErrorsHelper.class);

    // hide the constructor for helper classes
    private CommonApiErrorsHelper() {
    }

    /**
     * Method for composing the error response
     *
     * @param exception Exception
     * @return ApiHandlerResponseImpl - error response
     */
    public static ApiHandlerResponseImpl getErrorResponse(Exception exception) {
        // The first matching branch wins, so the order of this chain matters. If one listed type
        // extends another that appears earlier, the subtype's own branch is never reached. The
        // cast in each branch is what chooses the matching getErrorCode overload.
        if (exception instanceof IOException) {
            return getErrorCode((IOException) exception);

        } else if (exception instanceof DependentCustomFieldRequiredException) {
            return getErrorCode((DependentCustomFieldRequiredException) exception);

        } else if (exception instanceof JsonParseException) {
            // For a JSON parse failure, the wrapped cause decides the response. A
            // request-parameter error keeps its own translated details, a NumberFormatException
            // becomes a plain INVALID_JSON_SYNTAX bad request, and any other cause is translated
            // from the JsonParseException itself.
            final Throwable cause = exception.getCause();
            if (cause instanceof InvalidRequestParameterException) {
                // The cause, not the outer parse exception, is translated here so that the client
                // sees the specific parameter problem instead of a generic parse error.
                final ExceptionDetails exceptionDetails = ServiceExceptionTranslator.getExceptionDetails(cause);
                return ApiHandlerResponseImpl.createResponse(exceptionDetails);
            }
            if (cause instanceof NumberFormatException) {
                // This path returns only the return code, with no extra message or field name
                // attached.
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_JSON_SYNTAX);
            }
            final ExceptionDetails exceptionDetails = ServiceExceptionTranslator.getExceptionDetails(exception);
            return ApiHandlerResponseImpl.createResponse(exceptionDetails);

        } else if (exception instanceof InvalidCommentException) {
            return getErrorCode((InvalidCommentException) exception);

        } else if (exception instanceof InvalidStateForWithdrawalException) {
            return getErrorCode((InvalidStateForWithdrawalException) exception);

        } else if (exception instanceof InvalidStateTransitionException) {
            return getErrorCode((InvalidStateTransitionException) exception);

        } else if (exception instanceof LoanInterestCannotBeAppliedException) {
            return getErrorCode((LoanInterestCannotBeAppliedException) exception);

        } else if (exception instanceof DueDatesNotInAscendingOrderException) {
            return getErrorCode((DueDatesNotInAscendingOrderException) exception);

        } else if (exception instanceof MinimumArrearsDaysNotReachedException) {
            return getErrorCode((MinimumArrearsDaysNotReachedException) exception);

        } else if (exception instanceof GuarantyCannotBeCollectedException) {
            return getErrorCode((GuarantyCannotBeCollectedException) exception);

        } else if (exception instanceof FuturePaymentException) {
            return getErrorCode((FuturePaymentException) exception);

        } else if (exception instanceof InvalidStartDateEndDateOrderException) {
            return getErrorCode((InvalidStartDateEndDateOrderException) exception);

        } else if (exception instanceof DepositAmountExceedsOpeningBalanceException) {
            return getErrorCode((DepositAmountExceedsOpeningBalanceException) exception);

        } else if (exception instanceof InvalidTaskException) {
            return getErrorCode((InvalidTaskException) exception);

        } else if (exception instanceof InsufficientGuaranteesException) {
            return getErrorCode((InsufficientGuaranteesException) exception);

        } else if (exception instanceof RescheduleLoanAccountException) {
            return getErrorCode((RescheduleLoanAccountException) exception);

        } else if (exception instanceof DeleteCustomFieldException) {
            return getErrorCode((DeleteCustomFieldException) exception);

        } else if (exception instanceof PrepaymentNotAllowedException) {
            return getErrorCode((PrepaymentNotAllowedException) exception);

        } else if (exception instanceof ReverseBulkLoanTransactionsException) {
            return getErrorCode((ReverseBulkLoanTransactionsException) exception);

        } else if (exception instanceof ReapplyBulkTransactionsException) {
            return getErrorCode((ReapplyBulkTransactionsException) exception);

        } else if (exception instanceof BaseWrapperException) {
            // This branch comes after the specific types, so a wrapper that is also an instance of
            // one of them is handled by that earlier branch. Only the wrappers left over get
            // unwrapped.
            return getErrorCode((BaseWrapperException) exception);

        } else if (exception instanceof InvalidPasswordException) {
            return getErrorCode((InvalidPasswordException) exception);

        } else if (exception instanceof InvalidActionForCurrentLoggedInUserException) {
            return getErrorCode((InvalidActionForCurrentLoggedInUserException) exception);

        } else if (exception instanceof UsernameAlreadyExistsException) {
            return getErrorCode((UsernameAlreadyExistsException) exception);

        } else if (exception instanceof MaxUsersReachedException) {
            return getErrorCode((MaxUsersReachedException) exception);

        } else if (exception instanceof InvalidStateForBeginMaturityDateException) {
            return getErrorCode((InvalidStateForBeginMaturityDateException) exception);

        } else {
            // Fallback for every type not listed above. ServiceExceptionTranslator supplies the
            // details, and createResponse builds the response from them.
            final ExceptionDetails exceptionDetails = ServiceExceptionTranslator.getExceptionDetails(exception);
            return ApiHandlerResponseImpl.createResponse(exceptionDetails);
        }
    }

    /**
     * Unlike the other overloads this one is public, so callers can use it directly. The exception
     * argument is not read, and the response is always the same 400.
     */
    public static ApiHandlerResponseImpl getErrorCode(DueDatesNotInAscendingOrderException e) {
        return ApiHandlerResponseImpl.badRequest(//
                ReturnCode.DUE_DATES_NOT_IN_ASCENDING_ORDER);
    }

    private static ApiHandlerResponseImpl getErrorCode(final InvalidPasswordException exception) {
        // Three reasons share one response that carries only the reason's enum name. The
        // minimum-length reason also reports the required length. Any other reason becomes an
        // internal server error built from the exception.
        switch (exception.getReason()) {
            case PASSWORD_CONTAINS_USERNAME:
            case PASSWORD_NEEDS_TO_BE_ALPHANUMERIC:
            case SAME_PASSWORD:
                // toString on the enum gives the constant name, and that name is passed to
                // ErrorSourceMessages.invalidUserPassword to form the message.
                String reason = exception.getReason().toString();
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.INVALID_PASSWORD, ErrorSourceMessages.invalidUserPassword(reason));
            case PASSWORD_LENGTH_LESS_THAN_MIN:
                // Example: with a required length of 8, "" + 8 gives "8". That string is wrapped
                // by StringUtils.getStringInBrackets and appended to the reason name, so one
                // message states both the reason and the minimum.
                String lessThanMinReason = exception.getReason().toString() + StringUtils.getStringInBrackets("" + exception.getRequiredLength());
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.INVALID_PASSWORD, ErrorSourceMessages.invalidUserPassword(lessThanMinReason));
            default:
                // Reached for reasons not listed above. They are treated as server-side failures,
                // not client errors.
                return ApiHandlerResponseImpl.internalServerError(exception);
        }
    }

    private static ApiHandlerResponseImpl getErrorCode(final InvalidActionForCurrentLoggedInUserException exception) {
        // Each known action maps to its own 400 return code. Three of them also carry a readable
        // message explaining which rule was broken, and any unlisted action falls through to an
        // internal server error.
        switch (exception.getAction()) {
            case CANNOT_MANAGE_USER_BRANCH:
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.CANNOT_MANAGE_USER_BRANCH);
            case NOT_ENOUGH_PRIVILDGES_FOR_CHANGING_USER_SETTINGS:
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.NOT_ENOUGH_PRIVILDGES_FOR_CHANGING_USER_SETTINGS);
            case ONLY_ONE_ROLE_ALLOWED:
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.ONLY_ONE_ROLE_ALLOWED);

            // The action name and the return code differ here: a missing assigned branch is
            // reported to the client as MISSING_BRANCH_KEY.
            case MISSING_ASSIGNED_BRANCH: {
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.MISSING_BRANCH_KEY);
            }
            case CANNOT_CREATE_ADMIN_USER_BY_REGULAR_USER: {
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.NOT_ENOUGH_PRIVILEDGES_TO_CREATE_ADMIN_USER);
            }
            case CANNOT_HAVE_NEGATIVE_TRANSACTION_LIMITS: {
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.CANNOT_HAVE_NEGATIVE_TRANSACTION_LIMITS);
            }
            case CANNOT_HAVE_ADMIN_WITHOUT_FULL_BRANCHES_ACCESS: {
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.CANNOT_HAVE_ADMIN_WITHOUT_FULL_BRANCHES_ACCESS,
                        "Cannot have administrator user and not having access to all branches");
            }
            case CANNOT_HAVE_OFFICER_ADMIN_WITHOUT_MANAGE_OTHER_ENTITIES_ACCESS: {
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.CANNOT_HAVE_OFFICER_ADMIN_WITHOUT_MANAGE_OTHER_ENTITIES_ACCESS,
                        "Cannot have officer administrator user and not having access to other officer's entities");
            }
            case INCONSISTENT_CAN_MANAGE_ALL_BRANCHES_WITH_CAN_MANAGE_OTHER_ENTITIES_OPTIONS_WITH_ROLE: {
                // The message names the two request fields, canManageAllBranches and
                // canManageEntitiesAssignedToOtherOfficers, whose values disagree with the user's
                // role. It is built by ErrorSourceMessages so the wording stays with the other
                // messages.
                String inconsistentValuesMessage = ErrorSourceMessages.inconsistentValuesForCanManageFields(
                        "canManageAllBranches", "canManageEntitiesAssignedToOtherOfficers");
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.INCONSISTENT_CAN_MANAGE_BRANCHES_WITH_CAN_MANAGE_ENTITIES, inconsistentValuesMessage);
            }
            default: {
                // Unlisted actions are reported as an internal server error built from the
                // exception itself.
                return ApiHandlerResponseImpl.internalServerError(exception);
            }
        }
    }

    private static ApiHandlerResponseImpl getErrorCode(final MaxUsersReachedException exception) {
        return ApiHandlerResponseImpl.badRequest(//
                ReturnCode.MAX_USER_LIMIT_REACHED);
    }

    private static ApiHandlerResponseImpl getErrorCode(final UsernameAlreadyExistsException exception) {
        return ApiHandlerResponseImpl.badRequest(//
                ReturnCode.USERNAME_ALREADY_EXISTS);
    }

    /**
     * An IOException counts as untreated: it is logged with its stack trace and answered with a
     * generic 500 INTERNAL_ERROR. The response is built with the constructor rather than the
     * internalServerError helper, so no exception details are attached.
     */
    private static ApiHandlerResponseImpl getErrorCode(IOException exception) {
        LOGGER.warn("An untreated exception has occurred:", exception);
        return new ApiHandlerResponseImpl(//
                HttpResponseCode.INTERNAL_SERVER_ERROR, ReturnCode.INTERNAL_ERROR);
    }

    private static ApiHandlerResponseImpl getErrorCode(DependentCustomFieldRequiredException exception) {
        // The custom field id goes into the response so the client can tell which dependent field
        // still needs a value.
        return ApiHandlerResponseImpl.badRequest(//
                ReturnCode.DEPENDENT_CUSTOM_FIELD_VALUE_REQUIRED, exception.getCustomFieldId());
    }

    private static ApiHandlerResponseImpl getErrorCode(final InvalidCommentException exception) {
        // Only the data-migration reason is reported as a client-visible 400 with
        // DATA_IMPORT_IN_PROGRESS. Every other reason is logged and answered with the same generic
        // 500 that an IOException gets.
        switch (exception.getReason()) {
            case DATA_MIGRATION_IN_PROGRESS:
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.DATA_IMPORT_IN_PROGRESS);
            default:
                LOGGER.warn("An untreated exception has occurred:", exception);
                return new ApiHandlerResponseImpl(//
                        HttpResponseCode.INTERNAL_SERVER_ERROR, ReturnCode.INTERNAL_ERROR);
        }
    }

    private static ApiHandlerResponseImpl getErrorCode(InvalidStateForWithdrawalException e) {
        // The exception carries nothing that is used here; every withdrawal-state failure maps to
        // INVALID_ACCOUNT_STATE.
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ACCOUNT_STATE);
    }

    private static ApiHandlerResponseImpl getErrorCode(final LoanInterestCannotBeAppliedException exception) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INTEREST_CANNOT_BE_APPLIED);
    }

    private static ApiHandlerResponseImpl getErrorCode(final MinimumArrearsDaysNotReachedException exception) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.MINIMUM_ARREARS_DAYS_NOT_REACHED);
    }

    private static ApiHandlerResponseImpl getErrorCode(final GuarantyCannotBeCollectedException exception) {
        // Each listed guaranty reason gets its own 400 code. The default case is different from
        // most others in this class: it passes a fixed ReturnCode, TRANSFER_CANT_BE_MADE, to
        // internalServerError rather than the exception or the reason name.
        switch (exception.getReason()) {
            case PREPAYMENT_NOT_ALLOWED:
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.PREPAYMENT_NOT_ALLOWED_ERROR);
            case UNAVAILBLE_FUNDS:
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.INSUFFICIENT_SAVINGS_ACCOUNT_BALANCE);
            case UNCOLECTABLE_GUARANTY:
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.TRANSFER_AMOUNT_IS_NOT_POSITIVE);
            default:
                return ApiHandlerResponseImpl.internalServerError(//
                        ReturnCode.TRANSFER_CANT_BE_MADE);
        }
    }

    /**
     * Any shortage of guarantees is reported the same way; the exception's contents are not
     * inspected.
     */
    private static ApiHandlerResponseImpl getErrorCode(final InsufficientGuaranteesException exception) {
        return ApiHandlerResponseImpl.badRequest(//
                ReturnCode.INSUFFICIENT_GUARANTEES);
    }

    private static ApiHandlerResponseImpl getErrorCode(final FuturePaymentException exception) {
        return ApiHandlerResponseImpl.badRequest(//
                ReturnCode.FUTURE_PAYMENT_NOT_ALLOWED_ERROR);
    }

    private static ApiHandlerResponseImpl getErrorCode(final InvalidStateTransitionException exception) {
        return ApiHandlerResponseImpl.badRequest(//
                ReturnCode.INVALID_STATE_TRANSITION);
    }

    private static ApiHandlerResponseImpl getErrorCode(final InvalidStartDateEndDateOrderException exception) {
        return ApiHandlerResponseImpl.badRequest(//
                ReturnCode.START_DATE_AFTER_END_DATE);
    }

    private static ApiHandlerResponseImpl getErrorCode(final DepositAmountExceedsOpeningBalanceException exception) {
        // Despite the exception name, the return code sent to the client is
        // MINIMUM_OPENING_BALANCE_ACHIEVED.
        return ApiHandlerResponseImpl.badRequest(//
                ReturnCode.MINIMUM_OPENING_BALANCE_ACHIEVED);
    }

    private static ApiHandlerResponseImpl getErrorCode(InvalidTaskException e) {
        // Data migration and an invalid title length are the two client errors, mapped to
        // DATA_IMPORT_IN_PROGRESS and INVALID_TASK_TITLE_LENGTH. Any other reason becomes an
        // internal server error built from the exception.
        switch (e.getReason()) {
            case DATA_MIGRATION_IN_PROGRESS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DATA_IMPORT_IN_PROGRESS);
            case INVALID_TASK_NAME_LENGTH:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_TASK_TITLE_LENGTH);
            default:
                return ApiHandlerResponseImpl.internalServerError(e);
        }

    }

    private static ApiHandlerResponseImpl getErrorCode(final RescheduleLoanAccountException exception) {
        // The switch is on the exception's type rather than a reason. Three types map to
        // capitalization or fee-amortization return codes, and an unlisted type yields a 500 whose
        // text is the type's enum name.
        switch (exception.getType()) {
            case PRODUCT_ACCOUNTING_RESTRICTS_CAPITALIZED_AMOUNTS:
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.CAPITALIZED_AMOUNTS_NOT_ALLOWED_DUE_TO_DIFFERENT_ACCOUNTING);
            case PRODUCT_FUNDING_SOURCE_SETUP_RESTRICTS_CAPITALIZED_AMOUNTS:
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.POSITIVE_CAPITALIZED_AMOUNTS_FOR_LOAN_FUNDED_NOT_ALLOWED);
            case NOT_ENOUGH_PRINCIPAL_TO_CONTINUE_FEE_AMORTIZATION:
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.NOT_ENOUGH_PRINCIPAL_TO_CONTINUE_FEE_AMORTIZATION);
            default:
                return ApiHandlerResponseImpl.internalServerError(//
                        exception.getType().toString());
        }
    }

    private static ApiHandlerResponseImpl getErrorCode(final DeleteCustomFieldException exception) {
        // Only the required-field reason is a client error. Any other reason becomes a 500
        // carrying the reason's enum name as text.
        switch (exception.getReason()) {
            case CUSTOM_FIELD_REQUIRED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CUSTOM_FIELD_REQUIRED);
            default:
                return ApiHandlerResponseImpl.internalServerError(exception.getReason().toString());
        }
    }

    private static ApiHandlerResponseImpl getErrorCode(final PrepaymentNotAllowedException exception) {
        // The reason is checked for null before the switch, because switching on a null enum
        // reference throws NullPointerException in Java.
        final PrepaymentNotAllowedException.Reason reason = exception.getReason();
        if (reason != null) {
            switch (reason) {
                case NOT_ALLOWED_BY_ACCOUNT:
                    return ApiHandlerResponseImpl.badRequest(ReturnCode.PREPAYMENT_NOT_ALLOWED_ERROR);
                default:
                    // A non-null reason other than NOT_ALLOWED_BY_ACCOUNT is reported by name in a
                    // 500.
                    return ApiHandlerResponseImpl.internalServerError(reason.toString());
            }
        }
        // Reached only when the exception has no reason; the 500 is then built from the exception
        // itself.
        return ApiHandlerResponseImpl.internalServerError(exception);
    }

    private static ApiHandlerResponseImpl getErrorCode(final BaseWrapperException exception) {
        // The unwrapped cause is sent back through getErrorResponse, so a wrapped exception of a
        // listed type is answered exactly as if it had been thrown directly. A cause that is
        // itself a BaseWrapperException is unwrapped again on the next pass.
        Throwable causeException = exception.getCauseExceptionUnwrapped();
        if (causeException != null) {
            return getErrorResponse((Exception) causeException);
        }
        // With no cause to dispatch on, the wrapper itself is logged and returned as an internal
        // server error.
        LOGGER.warn("An untreated exception has occurred:", exception);
        return ApiHandlerResponseImpl.internalServerError(exception);
    }

    private static ApiHandlerResponseImpl getErrorCode(final ReverseBulkLoanTransactionsException exception) {

        final ReverseBulkLoanTransactionsException.Reason reason = exception.getReason();

        // The reason is used in the switch without a null check, unlike the prepayment overload.
        // Two reasons about bulk reversal map to 400 codes, and any other reason is reported by
        // name in a 500.
        switch (reason) {
            case BULK_REVERSE_INTERNAL_TRANSFER_REPAYMENT:
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.CANNOT_BULK_REVERSE_INTERNAL_TRANSFER_REPAYMENT);
            case BULK_REVERSE_ACTIVATION_TRANSACTION:
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.CANNOT_BULK_REVERSE_ACTIVATION_TRANSACTION);
            default:
                return ApiHandlerResponseImpl.internalServerError(reason.toString());
        }
    }

    private static ApiHandlerResponseImpl getErrorCode(final ReapplyBulkTransactionsException exception) {

        final ReapplyBulkTransactionsException.Reason reason = exception.getReason();

        // Locked transactions logged after the target, and postdated repayments, are the two
        // reasons reported as 400 codes. Anything else becomes a 500 naming the reason.
        switch (reason) {
            case LOCKED_TRANSACTIONS_LOGGED_AFTER_TRANSACTION_TO_REAPPLY:
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.CANNOT_BULK_REAPPLY_TRANSACTION_BECAUSE_LOCKED_TRANSACTIONS_LOGGED_AFTER_IT);
            case POSTDATED_REPAYMENT:
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.CANNOT_BULK_REAPPLY_POSTDATED_REPAYMENTS);
            default:
                return ApiHandlerResponseImpl.internalServerError(reason.toString());
        }
    }

    private static ApiHandlerResponseImpl getErrorCode(final InvalidStateForBeginMaturityDateException exception) {

        final InvalidStateForBeginMaturityDateException.Reason reason = exception.getReason();

        // Account state, balance and type problems each map to their own 400 code, so the client
        // can tell why the maturity date could not begin. An unlisted reason becomes a 500 naming
        // it.
        switch (reason) {
            case INVALID_ACCOUNT_STATE:
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.INVALID_ACCOUNT_STATE);
            case INSUFFICIENT_ACCOUNT_BALANCE:
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.INSUFFICIENT_ACCOUNT_BALANCE);
            case INVALID_ACCOUNT_TYPE:
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.INVALID_SAVINGS_ACCOUNT_TYPE);
            case MATURITY_PERIOD_ALREADY_STARTED:
                // "date" is passed in the same argument position where other calls pass a field id
                // or message, so it goes out alongside MATURITY_PERIOD_ALREADY_STARTED.
                return ApiHandlerResponseImpl.badRequest(//
                        ReturnCode.MATURITY_PERIOD_ALREADY_STARTED, "date");
            default:
                return ApiHandlerResponseImpl.internalServerError(reason.toString());
        }
    }
}
