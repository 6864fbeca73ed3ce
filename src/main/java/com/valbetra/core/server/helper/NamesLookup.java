package com.valbetra.core.server.helper;

import com.valbetra.accounting.shared.model.GLAccount;
import com.valbetra.accounting.shared.model.GLAccountsClosure;
import com.valbetra.accounts.shared.model.DocumentTemplate;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.shared.formatter.NamesFormatter;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.IndexRateSource;
import com.valbetra.core.shared.model.Role;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.rpc.MappedResult;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanGroup;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;
import com.valbetra.tasks.shared.model.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;

/**
 * A helper for getting the short names or full (with Id) names of entities from the database
 */
public class NamesLookup {

    /**
     * Get the name of an entity with the given type and id and add it to a delivery object
     * 
     * @param type The to get a name for
     * @param key The id of the entity to get a name for
     * @param resultObject the delivery object to add the name to
     * @param pm the persistence manager
     */
    public static void getNamesForKey(final KeyType type,
                                      final String key,
                                      final MappedResult resultObject,
                                      final PersistenceManager pm) {
        // Null and empty keys are dropped here so no lookup is attempted and the result object is
        // left unchanged.
        if (key == null || key.isEmpty()) {
            return;
        }

        // The single key is wrapped in a list so that the skip, cache and null-name rules of the
        // batch method apply to it as well.
        final List<String> keys = new ArrayList<String>();
        keys.add(key);
        getNamesForKeys(type, keys, resultObject, pm);
    }

    /**
     * Get the name of the entities with the given type and ids and add them to a delivery object
     * 
     * @param type The to get a name for
     * @param keys The ids of the entities to get a name for
     * @param resultObject the delivery object to add the name to
     * @param pm the persistence manager
     */
    public static void getNamesForKeys(final KeyType type,
                                       final Collection<String> keys,
                                       final MappedResult resultObject,
                                       final PersistenceManager pm) {
        // A null or empty collection returns at once, leaving the result map untouched.
        if (keys == null || keys.isEmpty()) {
            return;
        }

        for (final String key : keys) {
            // Blank entries inside the collection are skipped one by one instead of ending the
            // whole batch.
            if (key == null || key.isEmpty()) {
                continue;
            }
            // skip keys whose name is already in the map, we don't want to query the entity twice
            if (resultObject.getKeysToNamesMap().containsKey(key)) {
                continue;
            }
            // Any exception from the lookup, such as a missing entity, is not caught here, so one
            // bad key aborts the loop and leaves earlier names already added to the map.
            final String name = getNameForKey(type, key, pm);

            // A null name, from the default branch or from a null field on the entity, is never
            // stored, so a later call will query that key again.
            if (name != null) {
                resultObject.getKeysToNamesMap().put(key, name);
            }
        }

        return;
    }

    /**
     * Given a KeyType and a key, this method retrieves the name corresponding of the element.
     */
    public static String getNameForKey(final KeyType type,
                                       final String key,
                                       final PersistenceManager pm) {
        // Stays null for key types that have no case below, and callers treat null as "no name
        // found".
        String name = null;
        switch (type) {
            case GROUP:
                name = getGroupName(pm, key);
                break;
            case GROUP_WITH_ID:
                name = pm.getObjectById(Group.class, key).getGroupNameWithId();
                break;
            case BRANCH:
                name = pm.getObjectById(Branch.class, key).getName();
                break;
            case CENTRE:
                name = pm.getObjectById(Centre.class, key).getName();
                break;
            case CLIENT:
                name = getClientFullName(pm, key);
                break;
            case CLIENT_WITH_ID_IN_BRACKETS:
                name = pm.getObjectById(Client.class, key).getFullNameWithId();
                break;
            case GROUP_WITH_ID_IN_BRACKETS:
                name =
                        pm.getObjectById(Group.class, key)
                                .getGroupNameWithIdBetweenBrackets();
                break;
            case CLIENT_OR_GROUP:
                // try as a client first, fall back to a group when no client has this key
                try {
                    // Only a not-found error falls through to the group lookup; any other
                    // persistence error propagates. If the key matches neither a client nor a
                    // group, the group lookup's exception reaches the caller.
                    name = getClientFullName(pm, key);
                } catch (final JDOObjectNotFoundException e) {
                    name = getGroupName(pm, key);
                }
                break;
            case USER:
                name = pm.getObjectById(User.class, key).getFullName();
                break;
            case LINE_OF_CREDIT:
                // A line of credit has no separate display name here, so its id is used as the
                // name.
                name = pm.getObjectById(LineOfCredit.class, key).getId();
                break;
            case LOAN_ACCOUNT:
                final LoanAccount acct = pm.getObjectById(LoanAccount.class, key);
                name = acct.getSearchName();
                break;
            case LOAN_PRODUCT:
                final LoanProduct product = pm.getObjectById(LoanProduct.class, key);
                name = product.getName();
                break;
            case SAVINGS_PRODUCT:
                final SavingsProduct savingsProduct = pm.getObjectById(SavingsProduct.class, key);
                name = savingsProduct.getName();
                break;
            case SAVINGS_ACCOUNT:
                final SavingsAccount savingsAccount =
                        pm.getObjectById(SavingsAccount.class, key);
                name = savingsAccount.getSearchName();
                break;
            case TASK:
                final Task task = pm.getObjectById(Task.class, key);
                name = task.getTitle();
                break;
            case GL_ACCOUNT:
                final GLAccount glAccount = pm.getObjectById(GLAccount.class, key);
                name = glAccount.getLongName();
                break;
            case GL_ACCOUNT_NAME:
                final GLAccount dbGlAccount = pm.getObjectById(GLAccount.class, key);
                name = dbGlAccount.getName();
                break;
            case ID_WITH_CLIENT:
                final Client client = pm.getObjectById(Client.class, key);
                // Shows the client id next to the full name using the shared formatter, unlike the
                // bracketed variant, which the entity builds itself.
                name = NamesFormatter.getIdAndNameString(client.getId(), client.getFullName());
                break;
            case ID_WITH_GROUP:
                final Group group = pm.getObjectById(Group.class, key);
                name = NamesFormatter.getIdAndNameString(group.getId(), group.getGroupName());
                break;
            case LOAN_GROUP:
                final LoanGroup loanGroup = pm.getObjectById(LoanGroup.class, key);
                name = loanGroup.getName();
                break;
            case GL_ACCOUNTS_CLOSURE:
                final GLAccountsClosure closure = pm.getObjectById(GLAccountsClosure.class, key);
                // The closure has no name, so its closure date formatted as yyyy-MM-dd is used as
                // the display name.
                name = DateUtils.formatDate(closure.getClosureDate(), "yyyy-MM-dd");
                break;
            case INDEX_SOURCE:
                final IndexRateSource source = pm.getObjectById(IndexRateSource.class, key);
                name = source.getName();
                break;
            case CUSTOM_FIELD:
                final CustomField customField = pm.getObjectById(CustomField.class, key);
                name = customField.getName();
                break;
            case TRANSACTION_CHANNEL:
                final TransactionChannel transactionChannel =
                        pm.getObjectById(TransactionChannel.class, key);
                name = transactionChannel.getName();
                break;
            case PREDEFINED_FEE:
                final PredefinedFee predefinedFee =
                        pm.getObjectById(PredefinedFee.class, key);
                name = predefinedFee.getName();
                break;
            case ROLE:
                final Role role = pm.getObjectById(Role.class, key);
                name = role.getName();
                break;
            case CLIENT_ROLE:
                final ClientRole clientType = pm.getObjectById(ClientRole.class, key);
                name = clientType.getName();
                break;
            case DOCUMENT_TEMPLATE:
                final DocumentTemplate documentTemplate =
                        pm.getObjectById(DocumentTemplate.class, key);
                name = documentTemplate.getName();
                break;

            // Key types without a case fall through silently and yield null; they do not throw.
            default:
                break;
        }
        return name;
    }

    /**
     * Helper to get the name of a client
     * 
     * @param clientKey the key of the required client
     * @return the full name of the required client
     */
    private static String getClientFullName(final PersistenceManager pm, final String clientKey) {
        // Throws JDOObjectNotFoundException when no client has this key, and the CLIENT_OR_GROUP
        // branch relies on that to fall back to a group.
        final Client client = pm.getObjectById(Client.class, clientKey);
        return client.getFullName();
    }

    /**
     * Helper to get the name of a group
     * 
     * @param groupKey the key of the required group
     * @return the group name of the required group
     */
    private static String getGroupName(final PersistenceManager pm, final String groupKey) {
        final Group group = pm.getObjectById(Group.class, groupKey);
        return group.getGroupName();
    }
}
