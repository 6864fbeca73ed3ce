package com.valbetra.core.server.helper;

import com.valbetra.accounting.shared.model.GLAccount;
import com.valbetra.accounting.shared.model.GLAccountsClosure;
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
 * Helper class for looking up names
 * 
 */
public class NamesLookup {
	
	/**
	 * Looks up one name for the given KeyType and given key
	 * 
	 * @param type the type of the keys to look up names for
	 * @param key the key of entity for which to look up the name
	 * @param resultObject the object where found names are added. Implements {@link MappedResult}
	 * @param pm the persistence manager to use in persistent operations
	 */
	public static void getNamesForKey(KeyType type, String key,
		MappedResult resultObject, PersistenceManager pm) {

		// Nothing to look up for a null or empty key
		if (key == null || key.isEmpty()) {
			return;
		}

		// Reuse method to look up key to name mappings, with a list of only one key
		List<String> keys = new ArrayList<String>();
		keys.add(key);
		getNamesForKeys(type, keys, resultObject, pm);
	}

	/**
	 * Looks up names for the given KeyType and given list of keys
	 * 
	 * @param type the type of the keys to look up names for
	 * @param keys the list of keys of entities for which to look up names
	 * @param resultObject the object where found names are added. Implements {@link MappedResult}
	 * @param pm the persistence manager to use in persistent operations
	 */
	public static void getNamesForKeys(KeyType type, Collection<String> keys,
		MappedResult resultObject, PersistenceManager pm) {

		// Null or empty keys, and keys already in the map, are skipped, so a duplicate key is
		// looked up only once.
		if (keys == null || keys.isEmpty()) {

			return;
		}

		for (String key : keys) {

			if (key == null || key.isEmpty()) {

				continue;
			}

			// Only if not already mapped.
			if (resultObject.getKeysToNamesMap().containsKey(key)) {

				continue;
			}

			// The first name stored for a key is kept, even if a later call uses a different
			// KeyType for that key.
			String name = getNameForKey(type, key, pm);

			// A null name is not stored, so that key is looked up again on the next call.
			if (name != null) {

				resultObject.getKeysToNamesMap().put(key, name);
			}
		}
	}

	/**
	 * Looks up a single name for the given KeyType and the given key
	 * 
	 * @param type the type of the key to look up name for
	 * @param key the key of entity for which to look up names
	 * @param pm the persistence manager to use in persistent operations
	 */
	public static String getNameForKey(KeyType type, String key, PersistenceManager pm) {

		// The result name
		String name = null;

		// A null type throws NullPointerException here, and types without a case give null. Most
		// cases let JDOObjectNotFoundException escape for an unknown key; only CLIENT_OR_GROUP
		// catches it.
		switch (type) {

			case GROUP:
				name = getGroupName(pm, key);
				break;
			case GROUP_WITH_ID:
				name = ((Group) pm.getObjectById(Group.class, key)).getGroupNameWithId();
				break;
			case BRANCH:
				name = ((Branch) pm.getObjectById(Branch.class, key)).getName();
				break;
			case CENTRE:
				name = ((Centre) pm.getObjectById(Centre.class, key)).getName();
				break;
			case CLIENT:
				name = getClientFullName(pm, key);
				break;
			case CLIENT_WITH_ID_IN_BRACKETS:
				name = ((Client) pm.getObjectById(Client.class, key)).getFullNameWithId();
				break;
			case GROUP_WITH_ID_IN_BRACKETS:
				name =
						((Group) pm.getObjectById(Group.class, key))
								.getGroupNameWithIdBetweenBrackets();
				break;
			case CLIENT_OR_GROUP:
				// The key is tried as a client first, then as a group. If neither exists, the
				// group lookup throws.
				try {

					name = getClientFullName(pm, key);
				} catch (JDOObjectNotFoundException e) {

					name = getGroupName(pm, key);
				}
				break;

			case USER:

				name = ((User) pm.getObjectById(User.class, key)).getFullName();
				break;
			case LINE_OF_CREDIT:

				name = ((LineOfCredit) pm.getObjectById(LineOfCredit.class, key)).getId();
				break;
			case LOAN_ACCOUNT: {

				LoanAccount acct = (LoanAccount) pm.getObjectById(LoanAccount.class, key);
				name = acct.getSearchName();
			}
				break;

			case LOAN_PRODUCT: {
				LoanProduct product = (LoanProduct) pm.getObjectById(LoanProduct.class, key);
				name = product.getName();
				break;
			}
			case SAVINGS_PRODUCT: {
				SavingsProduct savingsProduct =
						(SavingsProduct) pm.getObjectById(SavingsProduct.class, key);
				name = savingsProduct.getName();
				break;
			}
			case SAVINGS_ACCOUNT: {
				SavingsAccount savingsAccount =
						(SavingsAccount) pm.getObjectById(SavingsAccount.class, key);
				name = savingsAccount.getSearchName();
				break;
			}
			case TASK: {
				Task task = (Task) pm.getObjectById(Task.class, key);
				name = task.getTitle();
			}
				break;
			case GL_ACCOUNT: {
				GLAccount glAccount = (GLAccount) pm.getObjectById(GLAccount.class, key);
				name = glAccount.getLongName();
			}
				break;

			case GL_ACCOUNT_NAME: {
				GLAccount dbGlAccount = (GLAccount) pm.getObjectById(GLAccount.class, key);
				name = dbGlAccount.getName();
			}
				break;
			case ID_WITH_CLIENT: {
				Client client = (Client) pm.getObjectById(Client.class, key);
				// Unlike CLIENT and GROUP, the ID_WITH_ cases combine the id and the name through
				// NamesFormatter.
				name = NamesFormatter.getIdAndNameString(client.getId(), client.getFullName());
			}
				break;
			case ID_WITH_GROUP: {
				Group group = (Group) pm.getObjectById(Group.class, key);
				name = NamesFormatter.getIdAndNameString(group.getId(), group.getGroupName());
			}
				break;
			case LOAN_GROUP: {
				LoanGroup loanGroup = (LoanGroup) pm.getObjectById(LoanGroup.class, key);
				name = loanGroup.getName();
			}
				break;
			case GL_ACCOUNTS_CLOSURE: {
				GLAccountsClosure closure = (GLAccountsClosure) pm.getObjectById(GLAccountsClosure.class, key);
				// A closure is shown by its closure date, formatted as year-month-day.
				name = DateUtils.formatDate(closure.getClosureDate(), "yyyy-MM-dd");
			}
				break;
			case INDEX_SOURCE: {
				IndexRateSource source = (IndexRateSource) pm.getObjectById(IndexRateSource.class, key);
				name = source.getName();
			}
				break;
			case CUSTOM_FIELD: {
				CustomField customField = (CustomField) pm.getObjectById(CustomField.class, key);
				name = customField.getName();
			} break;
			// Cases without braces share the scope of the switch block, so their local variable
			// names must differ from those of every other case.
			case TRANSACTION_CHANNEL:
				TransactionChannel transactionChannel = (TransactionChannel) pm.getObjectById(TransactionChannel.class, key);
				name = transactionChannel.getName();
				break;
			case PREDEFINED_FEE:
				PredefinedFee predefinedFee = (PredefinedFee) pm.getObjectById(PredefinedFee.class, key);
				name = predefinedFee.getName();
				break;
			case ROLE:
				Role role = (Role) pm.getObjectById(Role.class, key);
				name = role.getName();
				break;
			case CLIENT_ROLE:
				ClientRole clientType = (ClientRole) pm.getObjectById(ClientRole.class, key);
				name = clientType.getName();
				break;
			default:
				break;
		}
		
		return name;
	}

	/**
	 * Looks up a client's name
	 * 
	 * @param pm the persistence manager to use
	 * @param clientKey the key of the client to search for
	 */
	private static String getClientFullName(PersistenceManager pm, String clientKey) {

		return ((Client) pm.getObjectById(Client.class, clientKey)).getFullName();
	}

	/**
	 * Looks up a group's name
	 * 
	 * @param pm the persistence manager to use
	 * @param groupKey the key of the group to search for
	 */
	private static String getGroupName(PersistenceManager pm, String groupKey) {

		return ((Group) pm.getObjectById(Group.class, groupKey)).getGroupName();
	}
}
