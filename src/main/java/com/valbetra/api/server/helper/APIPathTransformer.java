/*
 * Rewrites a REST call path, given as a list of segments, into the shorter form the handlers
 * dispatch on, and moves identifiers and derived types out of the path into the request parameter
 * map. transform is the single entry point. It sends settings paths and two-segment paths to their
 * own handlers, then runs a fixed sequence of pattern checks on longer paths. Each check may add
 * parameters, rename or remove segments, and set or clear a flag that finally drops the first two
 * segments. Every helper edits the same list and map in place, so each check sees the edits of the
 * checks before it. Unsupported owner types, and funding paths not under savings, raise
 * InvalidApiOperationException.
 */
package com.valbetra.api.server.helper;

import com.valbetra.api.server.exception.InvalidApiOperationException;
import com.valbetra.api.server.model.RestEntityName;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.docs.shared.model.OwnerType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * All members are static and hold no state; callers must pass a list that supports set and remove,
 * because the path is edited in place rather than returned.
 */
public class APIPathTransformer {

    /**
     * Zero-based index of the third segment; several checks also use THIRD_PARAM_INDEX + 1 to mean
     * a path of exactly three segments.
     */
    private static final int THIRD_PARAM_INDEX = 2;
    private static final int FIRST_PARAM_INDEX = 0;
    private static final int SETTLEMENT_ACCOUNTS_SAVINGS_ID_PATH_INDEX = 3;
    private static final int ACTION_PATH_INDEX = 2;
    /**
     * Four-segment path size, used by the repayment, template, settlement account and line of
     * credit checks, and plus one as the five-segment minimum of the transaction extract methods.
     */
    private static final int DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE = 4;
    /**
     * Index of the fourth segment; besides the funded loan id it also supplies the repayment id
     * and the loan template id.
     */
    private static final int FUNDED_LOAN_ID_PARAM_INDEX = 3;

    /**
     * Settings sub-resources for which settings/{operation} only loses its settings prefix.
     */
    private static final List<String> TWO_PARAMETERS_SETTINGS_OPERATIONS = Arrays.asList("iddocumenttemplates", "organization", "labels", "general");

    public static void transform(List<String> originalCallPath, Map<String, String[]> parameterMap) throws InvalidApiOperationException {
        // A single segment has no identifier or nested resource to extract, so the path and map
        // are left unchanged.
        if (originalCallPath.size() < 2) { return; }
        // Settings paths never reach the nesting logic below; a settings path its handler does not
        // recognise is left as it is.
        if (originalCallPath.get(FIRST_PARAM_INDEX).equalsIgnoreCase("settings")) {
            handleSettingsApiCalls(originalCallPath, parameterMap);
            return;
        }
        // From here on the path has at least three segments, so index 2 can be read without a
        // bounds check.
        if (originalCallPath.size() == 2) {
            handleTwoParametersApiCalls(originalCallPath, parameterMap);
            return;
        }
        // Records whether the leading resource and identifier pair is dropped at the end; later
        // checks may overwrite what earlier ones set, so the last matching check decides.
        boolean stripNesting = false;
        // loans/transactions/search reduces to [search] with entityType set to the loan
        // transactions entity name.
        if (isTransactionSearchCall(originalCallPath, "loans")) {
            parameterMap.put("entityType", new String[] { RestEntityName.LOAN_TRANSACTIONS.toString() });
            stripNesting = true;
        }
        if (isTransactionSearchCall(originalCallPath, "savings")) {
            parameterMap.put("entityType", new String[] { RestEntityName.SAVINGS_TRANSACTIONS.toString() });
            stripNesting = true;
        }
        if (isNotificationMessagesSearchCall(originalCallPath, "notifications")) {
            parameterMap.put("entityType", new String[] { RestEntityName.NOTIFICATION_MESSAGES.toString() });
            stripNesting = true;
        }

        // Client-nested calls such as clients/C1/loans become [loans] with clientID=C1; documents
        // and comments are excluded here because they take the owner-based route further down.
        if (originalCallPath.get(FIRST_PARAM_INDEX).equalsIgnoreCase("clients") && !originalCallPath.get(THIRD_PARAM_INDEX)
                .equalsIgnoreCase("documents") && !originalCallPath.get(THIRD_PARAM_INDEX).equalsIgnoreCase("comments")) {
            String clientID = originalCallPath.get(FIRST_PARAM_INDEX + 1);
            parameterMap.put("clientID", new String[] { clientID });
            stripNesting = true;
        }

        if (originalCallPath.get(FIRST_PARAM_INDEX).equalsIgnoreCase("groups") && !originalCallPath.get(THIRD_PARAM_INDEX)
                .equalsIgnoreCase("documents") && !originalCallPath.get(THIRD_PARAM_INDEX).equalsIgnoreCase("comments")) {
            String groupID = originalCallPath.get(FIRST_PARAM_INDEX + 1);
            parameterMap.put("groupID", new String[] { groupID });
            stripNesting = true;
        }

        // Every glaccounts path of three or more segments is stripped, but glAccountID is only set
        // when the path has exactly three segments.
        if (originalCallPath.get(FIRST_PARAM_INDEX).equalsIgnoreCase("glaccounts")) {
            if (originalCallPath.size() == THIRD_PARAM_INDEX + 1) {
                String glAccountID = originalCallPath.get(FIRST_PARAM_INDEX + 1);
                parameterMap.put("glAccountID", new String[] { glAccountID });
            }
            stripNesting = true;
        }

        // Same rule as glaccounts, setting userID instead.
        if (originalCallPath.get(FIRST_PARAM_INDEX).equalsIgnoreCase("users")) {
            if (originalCallPath.size() == THIRD_PARAM_INDEX + 1) {
                String userID = originalCallPath.get(FIRST_PARAM_INDEX + 1);
                parameterMap.put("userID", new String[] { userID });
            }
            stripNesting = true;
        }

        // Delegated so the line of credit cases can both set and clear the strip flag; the current
        // flag is passed in and comes back unchanged when neither line of credit pattern matches.
        if ("linesofcredit".equalsIgnoreCase(originalCallPath.get(FIRST_PARAM_INDEX))) {
            stripNesting = handleLineOfCredit(originalCallPath, parameterMap, stripNesting);
        }

        // Owner id and type come from the first two segments, e.g. clients/C1/documents gives
        // ownerID=C1, ownerType CLIENT and path [documents]; an unsupported first segment throws.
        if (originalCallPath.get(THIRD_PARAM_INDEX).equalsIgnoreCase("documents") || originalCallPath.get(THIRD_PARAM_INDEX)
                .equalsIgnoreCase("comments")) {
            transformPathForDocumentsOrComments(originalCallPath, parameterMap);
            stripNesting = true;
        }

        // For exactly owner/{id}/custominformation the third segment is renamed to
        // multiplecustominformation, which also stops the next check from running the custom field
        // transform a second time; clients/C1/custominformation ends as
        // [multiplecustominformation].
        if (originalCallPath.size() == THIRD_PARAM_INDEX + 1 && originalCallPath.get(THIRD_PARAM_INDEX)
                .equalsIgnoreCase("custominformation")) {
            transformPathForCustomFieldValues(originalCallPath, parameterMap);
            originalCallPath.set(THIRD_PARAM_INDEX, "multiplecustominformation");
            stripNesting = true;
        }

        // Longer custom information paths keep their name; clients/C1/custominformation/F1/2 sets
        // ownerID=C1, dataItemType CLIENT and customFieldGroupIndex=2, and ends as
        // [custominformation, F1, 2].
        if (originalCallPath.get(THIRD_PARAM_INDEX).equalsIgnoreCase("custominformation")) {
            transformPathForCustomFieldValues(originalCallPath, parameterMap);
            stripNesting = true;
        }

        // Funding is only accepted under savings; any other first segment throws.
        if (originalCallPath.get(THIRD_PARAM_INDEX).equalsIgnoreCase("funding")) {
            transformPathForFunding(originalCallPath, parameterMap);
            stripNesting = true;
        }

        // The second segment is taken as the loan account id for these nested resources, whatever
        // the first segment is.
        if (originalCallPath.get(THIRD_PARAM_INDEX).equalsIgnoreCase("funds")
                || originalCallPath.get(THIRD_PARAM_INDEX).equalsIgnoreCase("tranches")
                || originalCallPath.get(THIRD_PARAM_INDEX).equalsIgnoreCase("guarantees")) {
            String loanAccountId = originalCallPath.get(FIRST_PARAM_INDEX + 1);
            parameterMap.put("loanAccountID", new String[] { loanAccountId });
            stripNesting = true;
        }

        // Repayment calls with an id keep their full path, because the flag is cleared even if an
        // earlier check set it; loans/L1/repayments/R1 gives loanAccountID=L1 and repaymentID=R1.
        if (originalCallPath.size() == DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE && originalCallPath
                .get(THIRD_PARAM_INDEX).equalsIgnoreCase("repayments")) {
            String loanAccountId = originalCallPath.get(FIRST_PARAM_INDEX + 1);
            parameterMap.put("loanAccountID", new String[] { loanAccountId });
            String repaymentId = originalCallPath.get(FUNDED_LOAN_ID_PARAM_INDEX);
            parameterMap.put("repaymentID", new String[] { repaymentId });
            stripNesting = false;
        }

        // loans/L1/templates/T1 collapses to [populateLoanTemplate] with loanAccountID=L1 and
        // templateId=T1; both ids are read before the three removals at index 1, each of which
        // shifts the remaining segments left.
        if (originalCallPath.size() == DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE && "loans".equalsIgnoreCase(originalCallPath.get(0)) && "templates".equalsIgnoreCase(originalCallPath.get(THIRD_PARAM_INDEX))) {
            originalCallPath.set(0, "populateLoanTemplate");
            parameterMap.put("loanAccountID", new String[] { originalCallPath.get(1) });
            parameterMap.put("templateId", new String[] { originalCallPath.get(FUNDED_LOAN_ID_PARAM_INDEX) });
            originalCallPath.remove(1);
            originalCallPath.remove(1);
            originalCallPath.remove(1);
            stripNesting = false;
        }

        // The fourth segment moves to savingsAccountID and is removed, leaving three segments, so
        // the four-segment checks below no longer match this path.
        if (originalCallPath.size() == DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE && "settlementAccounts".equalsIgnoreCase(originalCallPath.get(THIRD_PARAM_INDEX))) {
            parameterMap.put("savingsAccountID", new String[] { originalCallPath.get(SETTLEMENT_ACCOUNTS_SAVINGS_ID_PATH_INDEX) });
            originalCallPath.remove(SETTLEMENT_ACCOUNTS_SAVINGS_ID_PATH_INDEX);
            stripNesting = false;
        }

        // Same collapse as the loan template case, ending as [populateSavingsTemplate] with
        // savingsAccountID and templateId.
        if (originalCallPath.size() == DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE && "savings".equalsIgnoreCase(originalCallPath.get(0)) && "templates".equalsIgnoreCase(originalCallPath.get(2))) {
            originalCallPath.set(0, "populateSavingsTemplate");
            parameterMap.put("savingsAccountID", new String[] { originalCallPath.get(1) });
            parameterMap.put("templateId", new String[] { originalCallPath.get(3) });
            originalCallPath.remove(1);
            originalCallPath.remove(1);
            originalCallPath.remove(1);
            stripNesting = false;
        }

        // currencies/X/rates ends as [rates, X, rates] with currencyCode=X, and nothing is
        // stripped.
        if (originalCallPath.size() == 3 && "currencies".equalsIgnoreCase(originalCallPath.get(0)) && "rates".equalsIgnoreCase(originalCallPath.get(2))) {
            originalCallPath.set(0, "rates");
            parameterMap.put("currencyCode", new String[] { originalCallPath.get(1) });
            stripNesting = false;
        }

        // When one of these matches, the path is left with a single segment; no earlier check sets
        // the strip flag for loans or savings transaction paths, so the removals below do not run
        // on it.
        extractPopulateTransactionTemplateIfNeeded(originalCallPath, parameterMap);
        extractPatchTransactionCustomFieldIfNeeded(originalCallPath, parameterMap);

        // Drops the resource name and its identifier, e.g. [clients, C1, loans] becomes [loans];
        // this must come last because every check above reads segments by fixed index.
        if (stripNesting) {
            originalCallPath.remove(FIRST_PARAM_INDEX);
            originalCallPath.remove(FIRST_PARAM_INDEX);
        }
    }

    /**
     * Handles the paths linesofcredit/{lineOfCreditId}/{loans|savings}/{accountId} and
     * linesofcredit/{lineOfCreditId}/accounts.
     */
    private static boolean handleLineOfCredit(List<String> originalCallPath, Map<String, String[]> parameterMap, boolean stripNesting) {
        // Starts from the caller's flag so a path matching neither pattern keeps what earlier
        // checks decided.
        boolean shouldStripNesting = stripNesting;
        String thirdParam = originalCallPath.get(THIRD_PARAM_INDEX);
        boolean isForAccounts = "savings".equalsIgnoreCase(thirdParam) || "loans".equalsIgnoreCase(thirdParam);
        // linesofcredit/LC1/loans/A1 gives lineOfCreditID=LC1, productType=loans and accountID=A1,
        // and the full path is kept.
        if (originalCallPath.size() == DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE && isForAccounts) {
            String lineOfCreditId = originalCallPath.get(1);
            parameterMap.put("lineOfCreditID", new String[]{lineOfCreditId});
            String productType = originalCallPath.get(2);
            String accountId = originalCallPath.get(3);
            parameterMap.put("productType", new String[]{productType});
            parameterMap.put("accountID", new String[]{accountId});
            shouldStripNesting = false;
        } else if (originalCallPath.size() == THIRD_PARAM_INDEX + 1 && "accounts".equals(thirdParam)) {
            String lineOfCreditId = originalCallPath.get(1);
            parameterMap.put("lineOfCreditID", new String[]{lineOfCreditId});
            shouldStripNesting = true;
        }
        return shouldStripNesting;
    }

    /**
     * Turns loans or savings/{id}/transactions/{transactionId}/templates[/{templateId}] into a
     * single populate segment; loans/L1/transactions/T1/templates/X gives loanAccountID=L1,
     * transactionID=T1, templateId=X and path [populateLoanTransactionTemplate].
     */
    private static void extractPopulateTransactionTemplateIfNeeded(List<String> originalCallPath, Map<String, String[]> parameterMap) {
        boolean found = false;
        // At least five segments are needed because index 4 is read.
        if (originalCallPath.size() >= DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE + 1) {
            if ("loans".equalsIgnoreCase(originalCallPath.get(FIRST_PARAM_INDEX)) && "transactions".equalsIgnoreCase(originalCallPath.get(THIRD_PARAM_INDEX)) && "templates".equalsIgnoreCase(originalCallPath.get(DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE))) {
                originalCallPath.set(0, "populateLoanTransactionTemplate");
                parameterMap.put("loanAccountID", new String[] { originalCallPath.get(1) });
                found = true;
            }
            // Cannot match after the loan check succeeded, because that check has already replaced
            // the first segment.
            if ("savings".equalsIgnoreCase(originalCallPath.get(0)) && "transactions".equalsIgnoreCase(originalCallPath.get(2)) && "templates".equalsIgnoreCase(originalCallPath.get(DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE))) {
                originalCallPath.set(0, "populateSavingsTransactionTemplate");
                parameterMap.put("savingsAccountID", new String[] { originalCallPath.get(1) });
                found = true;
            }
            if (found) {
                parameterMap.put("transactionID", new String[] { originalCallPath.get(THIRD_PARAM_INDEX + 1) });
                // With exactly five segments the parameter holds a one-element array containing
                // null rather than being absent.
                parameterMap.put("templateId", new String[]{originalCallPath.size() == DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE + 1 ? null : originalCallPath.get(DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE + 1)});
                // The size is captured first because the list shrinks on each removal; removing
                // index 1 repeatedly drops everything after the new first segment.
                int originalSize = originalCallPath.size();
                for (int i = 1; i < originalSize; i++) {
                    originalCallPath.remove(1);
                }
            }
        }
    }

    /**
     * Same shape as the template extraction, but with custominformation in the fifth segment and
     * customFieldID; savings/S1/transactions/T1/custominformation/F1 gives savingsAccountID=S1,
     * transactionID=T1, customFieldID=F1 and path [patchSavingsTransactionCustomInformation].
     */
    private static void extractPatchTransactionCustomFieldIfNeeded(List<String> originalCallPath, Map<String, String[]> parameterMap) {
        boolean found = false;
        if (originalCallPath.size() >= DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE + 1) {
            if ("loans".equalsIgnoreCase(originalCallPath.get(FIRST_PARAM_INDEX)) && "transactions".equalsIgnoreCase(originalCallPath.get(THIRD_PARAM_INDEX)) && "custominformation".equalsIgnoreCase(originalCallPath.get(DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE))) {
                originalCallPath.set(0, "patchLoanTransactionCustomInformation");
                parameterMap.put("loanAccountID", new String[] { originalCallPath.get(1) });
                found = true;
            }
            if ("savings".equalsIgnoreCase(originalCallPath.get(0)) && "transactions".equalsIgnoreCase(originalCallPath.get(2)) && "custominformation".equalsIgnoreCase(originalCallPath.get(DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE))) {
                originalCallPath.set(0, "patchSavingsTransactionCustomInformation");
                parameterMap.put("savingsAccountID", new String[] { originalCallPath.get(1) });
                found = true;
            }
            if (found) {
                parameterMap.put("transactionID", new String[] { originalCallPath.get(THIRD_PARAM_INDEX + 1) });
                parameterMap.put("customFieldID", new String[]{originalCallPath.size() == DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE + 1 ? null : originalCallPath.get(DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE + 1)});
                int originalSize = originalCallPath.size();
                for (int i = 1; i < originalSize; i++) {
                    originalCallPath.remove(1);
                }
            }
        }
    }

    /**
     * Handler settings api calls according to possible operations.
     */
    private static void handleSettingsApiCalls(List<String> originalCallPath, Map<String, String[]> parameterMap) {
        if (originalCallPath.size() == 2) {
            handleTwoParametersApiCalls(originalCallPath, parameterMap);
            return;
        }
        // settings/branding/{type} becomes [branding] with brandingType; any other settings path
        // of three or more segments is left unchanged.
        if (originalCallPath.size() == 3 && originalCallPath.get(1).equalsIgnoreCase("branding")) {
            handlerBrandingCall(originalCallPath, parameterMap);
            return;
        }
    }

    /**
     * Transform path for branding call
     */
    private static void handlerBrandingCall(List<String> originalCallPath, Map<String, String[]> parameterMap) {
        // Once settings is removed the type sits at index 1, which is why the parameter is read
        // between the two removals.
        originalCallPath.remove(0);
        parameterMap.put("brandingType", new String[] { originalCallPath.get(1) });
        originalCallPath.remove(1);
    }

    /**
     * Handle path with 2 parameters, i.e. they can't contain nested resources
     */
    private static void handleTwoParametersApiCalls(List<String> originalCallPath, Map<String, String[]> parameterMap) {
        // A two-segment settings path whose operation is not listed matches none of the search
        // checks below and is left unchanged.
        if (originalCallPath.get(0).equalsIgnoreCase("settings") && StringUtils.containsIgnoreCase(
                TWO_PARAMETERS_SETTINGS_OPERATIONS, originalCallPath.get(1))) {
            originalCallPath.remove(0);
            return;
        }
        // {entity}/search becomes [search] with entityType for that entity; any other two-segment
        // path, such as clients/C1, is left unchanged.
        if (isEntitySearchCall(originalCallPath, "clients")) {
            parameterMap.put("entityType", new String[]{RestEntityName.CLIENTS.toString()});
            originalCallPath.remove(0);
            return;
        }
        if (isEntitySearchCall(originalCallPath, "groups")) {
            parameterMap.put("entityType", new String[]{RestEntityName.GROUPS.toString()});
            originalCallPath.remove(0);
            return;
        }
        if (isEntitySearchCall(originalCallPath, "loans")) {
            parameterMap.put("entityType", new String[]{RestEntityName.LOANS.toString()});
            originalCallPath.remove(0);
            return;
        }
        if (isEntitySearchCall(originalCallPath, "savings")) {
            parameterMap.put("entityType", new String[]{RestEntityName.SAVINGS.toString()});
            originalCallPath.remove(0);
            return;
        }
        if (isEntitySearchCall(originalCallPath, "gljournalentries")) {
            parameterMap.put("entityType", new String[]{RestEntityName.JOURNAL_ENTRY.toString()});
            originalCallPath.remove(0);
            return;
        }
        if (isEntitySearchCall(originalCallPath, "linesofcredit")) {
            parameterMap.put("entityType", new String[] { RestEntityName.LINE_OF_CREDIT.toString() });
            originalCallPath.remove(0);
            return;
        }
    }

    private static void transformPathForCustomFieldValues(List<String> originalCallPath, Map<String, String[]> parameterMap)
            throws InvalidApiOperationException {
        // The data item type is resolved first, so an unsupported first segment throws before
        // ownerID is written.
        DataItemType dataItemType = getDataItem(originalCallPath);
        parameterMap.put("ownerID", new String[] { originalCallPath.get(1) });
        parameterMap.put("dataItemType", new String[] { dataItemType.toString() });
        // The fifth segment, when present, is the custom field group index.
        if (originalCallPath.size() > 4) {
            parameterMap.put("customFieldGroupIndex", new String[] { originalCallPath.get(4) });
        }
    }

    /**
     * Maps the first segment, ignoring case; unlike the documents mapping it accepts linesofcredit
     * but not loanproducts or savingsproducts.
     */
    private static DataItemType getDataItem(List<String> originalCallPath)
            throws InvalidApiOperationException {
        DataItemType dataItemType = null;
        switch (originalCallPath.get(0).toLowerCase()) {
            case "clients":
                dataItemType = DataItemType.CLIENT;
                break;
            case "groups":
                dataItemType = DataItemType.GROUP;
                break;
            case "loans":
                dataItemType = DataItemType.LOANS;
                break;
            case "savings":
                dataItemType = DataItemType.SAVINGS;
                break;
            case "users":
                dataItemType = DataItemType.USER;
                break;
            case "centres":
                dataItemType = DataItemType.CENTRE;
                break;
            case "branches":
                dataItemType = DataItemType.BRANCH;
                break;
            case "linesofcredit":
                dataItemType = DataItemType.LINE_OF_CREDIT;
                break;
            default:
                throw new InvalidApiOperationException("No valid owner type for documents");
        }
        return dataItemType;
    }

    /**
     * Matches {module}/transactions/search ignoring case; it reads index 2, so callers use it only
     * on paths of three or more segments.
     */
    private static boolean isTransactionSearchCall(List<String> originalCallPath, String baseHandlerModule) {
        if (originalCallPath.get(0).equalsIgnoreCase(baseHandlerModule) && originalCallPath.get(1)
                .equalsIgnoreCase("transactions") && originalCallPath.get(2).equalsIgnoreCase("search")) {
            return true;
        }
        return false;
    }

    private static boolean isNotificationMessagesSearchCall(List<String> originalCallPath, String baseHandlerModule) {
      if (originalCallPath.get(0).equalsIgnoreCase(baseHandlerModule) && originalCallPath.get(1)
              .equalsIgnoreCase("messages") && originalCallPath.get(2).equalsIgnoreCase("search")) {
        return true;
      }
      return false;
    }

    /**
     * Only the first segment ignores case here; the second must be exactly search.
     */
    private static boolean isEntitySearchCall(List<String> originalCallPath, String baseHandlerModule) {
        if (originalCallPath.get(FIRST_PARAM_INDEX).equalsIgnoreCase(baseHandlerModule) && "search".equals(
                originalCallPath.get(FIRST_PARAM_INDEX + 1))) {
            return true;
        }
        return false;
    }

    /**
     * Unlike getDataItem, this mapping has loanproducts and savingsproducts but no linesofcredit,
     * so linesofcredit/{id}/documents throws, and nothing is written to the map before that.
     */
    private static void transformPathForDocumentsOrComments(List<String> originalCallPath, Map<String, String[]> parameterMap)
            throws InvalidApiOperationException {
        OwnerType ownerType = null;
        switch (originalCallPath.get(0).toLowerCase()) {
            case "clients":
                ownerType = OwnerType.CLIENT;
                break;
            case "groups":
                ownerType = OwnerType.GROUP;
                break;
            case "loans":
                ownerType = OwnerType.LOAN_ACCOUNT;
                break;
            case "savings":
                ownerType = OwnerType.DEPOSIT_ACCOUNT;
                break;
            case "loanproducts":
                ownerType = OwnerType.LOAN_PRODUCT;
                break;
            case "savingsproducts":
                ownerType = OwnerType.SAVINGS_PRODUCT;
                break;
            case "users":
                ownerType = OwnerType.USER;
                break;
            case "centres":
                ownerType = OwnerType.CENTRE;
                break;
            case "branches":
                ownerType = OwnerType.BRANCH;
                break;
            default:
                throw new InvalidApiOperationException("No valid owner type");
        }
        parameterMap.put("ownerID", new String[] { originalCallPath.get(1) });
        parameterMap.put("ownerType", new String[] { ownerType.toString() });
    }

    private static void transformPathForFunding(List<String> originalCallPath, Map<String, String[]> parameterMap)
            throws InvalidApiOperationException {
        if (!originalCallPath.get(0).equalsIgnoreCase("savings")) {
            throw new InvalidApiOperationException("The path must contain the savings resource");
        }
        parameterMap.put("savingsAccountID", new String[] { originalCallPath.get(1) });
        // A fourth segment, when present, is the funded loan account id; savings/S1/funding/L1
        // sets savingsAccountID=S1 and loanAccountID=L1 and ends as [funding, L1].
        boolean hasLoanId = originalCallPath.size() > 3;
        if (hasLoanId) {
            String loanAccountId = originalCallPath.get(FUNDED_LOAN_ID_PARAM_INDEX);
            parameterMap.put("loanAccountID", new String[] { loanAccountId });
        }
    }
}
