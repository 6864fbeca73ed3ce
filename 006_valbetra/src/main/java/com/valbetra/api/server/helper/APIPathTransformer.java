package com.valbetra.api.server.helper;

import com.valbetra.api.server.exception.InvalidApiOperationException;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.docs.shared.model.OwnerType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * This will transform a given url address into a flat path, moving nested parent identifiers
 * into the parameter map.
 */
public class APIPathTransformer {

    //All these operations will arrive in with two parameters (e.g. /settings/organization) except of branding which
    //is handled separately.
    private static final List<String> TWO_PARAMETERS_SETTINGS_OPERATIONS = Arrays.asList("iddocumenttemplates", "organization", "labels", "general");

    /**
     * Transforms a given path into a flat one. - Every call to a nested
     * Parameter call will have that parameter extracted and put into the parameter map. - every
     * element in the original call is checked to be a certain value, and depending on that value
     * the Parameter Map is populated properly and the path trimmed accordingly (e.g. iban which was
     * clients/{clientID}/iban will be transformed to iban).
     * 
     * @param originalCallPath The path of the url call.
     * @param parameterMap a mapping of HttpParameters to values.
     * @throws InvalidApiOperationException
     */
    public static void transform(List<String> originalCallPath,
                                 Map<String, String[]> parameterMap) throws InvalidApiOperationException {

        //No transformation needed here, the call just contains the method to be invoked and no parameters.
        if (originalCallPath.size() < 2) {
            // A path with a single element, such as /clients, is passed through unchanged.
            return;
        }

        // Check for settings calls. As they have been designed differently, we need to take this into account
        if (originalCallPath.get(0).equalsIgnoreCase("settings")) {

            // Settings paths never reach the generic parent handling below, even when they have
            // three elements.
            handleSettingsApiCalls(originalCallPath, parameterMap);
            return;
        }

        //Root call, no parents. No transformation needed
        if (originalCallPath.size() == 2) {
            // From here on the path has at least three elements, so get(2) below is always in
            // range.
            handleTwoParametersApiCalls(originalCallPath);
            return;
        }

        boolean changed = false;
        // Clients and groups with documents or comments are excluded here. For those, ownerID and
        // ownerType are set instead of clientID or groupID.
        if (originalCallPath.get(0).equalsIgnoreCase("clients")
                && !originalCallPath.get(2).equalsIgnoreCase(
                                                             "documents") && !originalCallPath.get(2).equalsIgnoreCase("comments")) {
            String clientID = originalCallPath.get(1);
            parameterMap.put("clientID", new String[] { clientID });
            changed = true;
        }

        if (originalCallPath.get(0).equalsIgnoreCase("groups") && !originalCallPath.get(2).equalsIgnoreCase("documents")
            && !originalCallPath.get(2).equalsIgnoreCase("comments")) {
            String groupID = originalCallPath.get(1);
            parameterMap.put("groupID", new String[] { groupID });
            changed = true;
        }

        // For gl accounts and users, the ID is taken only for exactly three elements. The first
        // two elements are still stripped for longer paths.
        if (originalCallPath.get(0).equalsIgnoreCase("glaccounts")) {
            if (originalCallPath.size() == 3) {
                String glAccountID = originalCallPath.get(1);
                parameterMap.put("glAccountID", new String[] { glAccountID });
            }
            changed = true;
        }

        if (originalCallPath.get(0).equalsIgnoreCase("users")) {

            if (originalCallPath.size() == 3) {
                String userID = originalCallPath.get(1);
                parameterMap.put("userID", new String[] { userID });
            }
            changed = true;
        }

        if (originalCallPath.get(0).equalsIgnoreCase("linesofcredit")) {
            String lineOfCreditId = originalCallPath.get(1);
            parameterMap.put("lineOfCreditID", new String[] { lineOfCreditId });
            changed = true;
        }

        // This applies to any parent type. An unsupported parent throws
        // InvalidApiOperationException.
        if (originalCallPath.get(2).equalsIgnoreCase("documents") || originalCallPath.get(2).equalsIgnoreCase("comments")) {
            transformPathForDocumentsOrComments(originalCallPath, parameterMap);
            changed = true;
        }

        if (originalCallPath.get(2).equalsIgnoreCase("custominformation")) {
            transformPathForCustomFieldValues(originalCallPath, parameterMap);
            changed = true;
        }

        if (changed) {
            // We need to remove only the two first parameters:
            // - the gateway api call and
            // - the parent api call
            // Any additional nested children will stay as they are
            originalCallPath.remove(0);
            // The second remove(0) removes what was originally at index 1, because the list shifts
            // after the first removal.
            originalCallPath.remove(0);
        }
    }

    /**
     * Check to see what type of special call we have in case of settings.
     * 
     * @param originalCallPath
     * @param parameterMap
     */
    private static void handleSettingsApiCalls(List<String> originalCallPath,
                                               Map<String, String[]> parameterMap) {

        //Handle 2 parameters API calls (e.g. /settings/organization).
        if (originalCallPath.size() == 2) {
            // Settings calls with four or more elements, and three-element calls other than
            // branding, are left unchanged.
            handleTwoParametersApiCalls(originalCallPath);
            return;
        }

        //Handle branding calls which have the ending parameter (e.g. /settings/branding/1).
        if (originalCallPath.size() == 3 && originalCallPath.get(1).equalsIgnoreCase("branding")) {
            handlerBrandingCall(originalCallPath, parameterMap);
        }
    }

    /**
     * Extract the parameter of the api call.
     * 
     * @param originalCallPath original method call
     * @param parameterMap Map to hold the parameters of the method call.
     */
    private static void handlerBrandingCall(List<String> originalCallPath, Map<String, String[]> parameterMap) {

        // The order matters here. For example, settings/branding/1 becomes [branding, 1], then
        // brandingType=1 is stored, then the path is left as [branding].
        originalCallPath.remove(0);
        //Transform String as expected from the original call format
        parameterMap.put("brandingType", new String[] { originalCallPath.get(1) });
        originalCallPath.remove(1);
    }

    /**
     * Transform the two parameters Api calls.
     * 
     * @param originalCallPath The original method call path.
     */
    private static void handleTwoParametersApiCalls(List<String> originalCallPath) {

        // Remove the first element of the path if it is one of the two parameters calls.
        if (originalCallPath.get(0).equalsIgnoreCase("settings")
            && StringUtils.containsIgnoreCase(TWO_PARAMETERS_SETTINGS_OPERATIONS, (originalCallPath.get(1)))) {
            // Only known settings operations lose the settings prefix. For example,
            // settings/organization becomes organization, and any other settings/x is left as is.
            originalCallPath.remove(0);
            return;
        }
    }

    /**
     * Specific transformations required for values of custom fields.
     * 
     * @param originalCallPath
     * @param parameterMap
     * @throws InvalidApiOperationException
     */
    private static void transformPathForCustomFieldValues(List<String> originalCallPath,
                                                          Map<String, String[]> parameterMap) throws InvalidApiOperationException {

        // Compared with the documents mapping, loan and savings products are not valid owners of
        // custom field values here.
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
            default:
                throw new InvalidApiOperationException("No valid owner type for documents");
        }

        parameterMap.put("ownerID", new String[] { originalCallPath.get(1) });
        parameterMap.put("dataItemType", new String[] { dataItemType.toString() });
        // The fifth element is the group index. For example, clients/5/custominformation/set/2
        // gives customFieldGroupIndex=2, and the path keeps custominformation/set/2.
        if (originalCallPath.size() > 4) {
            parameterMap.put("customFieldGroupIndex", new String[] { originalCallPath.get(4) });
        }
    }

    /**
     * Specific transformations required for documents or comments.
     * 
     * @param originalCallPath the path of HTTP call
     * @param parameterMap an HTTP parameters mapping
     * @throws InvalidApiOperationException when the owner type is not supported
     */
    private static void transformPathForDocumentsOrComments(List<String> originalCallPath,
                                                            Map<String, String[]> parameterMap) throws InvalidApiOperationException {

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
}
