package com.valbetra.core.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.server.service.GetDataItemsBaseService;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataItem;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.core.server.helper.dataitem.DataItemsQueryExecutor;
import com.valbetra.core.server.helper.dataitem.model.DataItemsResult;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.core.server.service.NamesLookupService;
import com.valbetra.core.server.service.helper.DataItemsCustomFieldsHelper;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.ListFilter;
import com.valbetra.organization.server.service.TimeService;

import java.util.List;

import javax.jdo.Transaction;

/**
 * Implements the query of activities as data items
 */
@Singleton
public class GetActivitiyDataItemsService extends GetDataItemsBaseService {

	/** Name lookup service */
	private final NamesLookupService namesLookupService;

	/**
	 * Constructor
	 */
	@Inject
	public GetActivitiyDataItemsService(NamesLookupService namesLookupService,
		TimeService timeService,
		DataItemsQueryExecutor dataItemsQueryExecutor,
		TransactionContextManager contextManager,
		DataItemsCustomFieldsHelper dataItemsGroupedCustomFieldsHelper) {

		super(timeService, dataItemsQueryExecutor, contextManager,
				dataItemsGroupedCustomFieldsHelper);

		this.namesLookupService = namesLookupService;
	}

	/**
	 * {@inheritDoc}
	 */
	@Transactional
	@Override
	public DataItemsResult<ActivityDataItem> createItems(TransactionInfo transactionInfo,
		ListFetchingInfo fetchingInfo, DataItemsInfo dataItemsInfo, ListFilter listFilter,
		DataViewType dataViewType) {
		
		// Execute the reporting query
		DataItemsResult<ActivityDataItem> itemsResult =
				super.createItems(transactionInfo, fetchingInfo, dataItemsInfo, listFilter,
						dataViewType);

		// tx for name lookup
		Transaction tx = contextManager.getTransaction();

		// Set the Affected affected item
		List<ActivityDataItem> dataItems;
		// Affected item fields are filled only when that column is requested. Each row costs one
		// Activity load and one name lookup.
		if (dataItemsInfo.getColumns().contains(ActivityDataField.AFFECTED_ITEM)) {

			dataItems = itemsResult.getItems();

			// Each item's encoded key must be an Activity key. A missing one makes getObjectById
			// throw, which fails the whole call.
			for (ActivityDataItem item : dataItems) {

				// get the activity
				Activity activity = (Activity) tx.getPersistenceManager().getObjectById(
					Activity.class, item.getEncodedKey());

				// get the target type
				GenericTransactionTarget.TargetType targetType = activity.getType().getAffectedObject();

				// Get the target(affected item) key
				String targetKey = getTargetKey(activity);

				// get the name
				String targetName = getTargetName(tx, targetType, targetKey);

				// Set on the data item
				item.put(ActivityDataField.AFFECTED_ITEM_TYPE, targetType);
				// Type and key are set even when no name is found, for example for a target type
				// that getTargetName does not map.
				item.put(ActivityDataField.AFFECTED_ITEM_KEY, targetKey);
				item.put(ActivityDataField.AFFECTED_ITEM, targetName);
			}

			// The items are updated in place, so the pass below sees these values as well.
			itemsResult.setItems(dataItems);
		}

		// Set the Affected Client
		if (dataItemsInfo.getColumns().contains(ActivityDataField.AFFECTED_CLIENT)) {

			// This pass loads each Activity again, independently of the first pass.
			dataItems = itemsResult.getItems();

			for (ActivityDataItem item : dataItems) {

				// get the activity
				Activity activity = (Activity) tx.getPersistenceManager().getObjectById(
					Activity.class, item.getEncodedKey());

				// Get the target for the activity
				GenericTransactionTarget targetOwner = getTargetOwner(activity);

				// if the affected client is null then leave the fields null too,
				// no target owner => no affected client
				if (targetOwner == null) {

					// Client and group activities, and activities with neither a group key nor a
					// client key, leave the affected client fields unset.
					continue;
				}

				// get the type for the target owner found (client, group)
				GenericTransactionTarget.TargetType targetType = targetOwner.getType();

				// the key of the target
				String targetKey = targetOwner.getKey();

				// get the name
				String targetName = getTargetName(tx, targetType, targetKey);

				// Set the key, name, type on the activity
				item.put(ActivityDataField.AFFECTED_CLIENT_TYPE, targetType);
				item.put(ActivityDataField.AFFECTED_CLIENT_KEY, targetKey);
				item.put(ActivityDataField.AFFECTED_CLIENT, targetName);
			}

			itemsResult.setItems(dataItems);
		}

		return itemsResult;
	}

	/**
	 * Returns the name of the target
	 * 
	 * @param tx current transaction of the caller
	 * @param targetType type to lookup
	 * @param targetKey key to lookup
	 * 
	 * @return the name of the target entity
	 */
	private String getTargetName(Transaction tx, GenericTransactionTarget.TargetType targetType, String targetKey) {

		// null if no target type / key
		if (targetType == null || targetKey == null) {

			return null;
		}

		// Convert the target type to a keytype for name lookup
		KeyType keyType = null;
		
		// Only these target types have a name lookup; any other type gives null. The spellings
		// differ, for example GLACCOUNT maps to GL_ACCOUNT.
		switch (targetType) {

			case BRANCH:
				keyType = KeyType.BRANCH;
				break;
			case CLIENT:
				keyType = KeyType.CLIENT;
				break;
			case GROUP:
				keyType = KeyType.GROUP;
				break;
			case LOAN_ACCOUNT:
				keyType = KeyType.LOAN_ACCOUNT;
				break;
			case LOAN_PRODUCT:
				keyType = KeyType.LOAN_PRODUCT;
				break;
			case SAVINGS_ACCOUNT:
				keyType = KeyType.SAVINGS_ACCOUNT;
				break;
			case SAVINGS_PRODUCT:
				keyType = KeyType.SAVINGS_PRODUCT;
				break;
			case USER:
				keyType = KeyType.USER;
				break;
			case CENTRE:
				keyType = KeyType.CENTRE;
				break;
			case TASK:
				keyType = KeyType.TASK;
				break;
			case GLACCOUNT:
				keyType = KeyType.GL_ACCOUNT;
				break;
			case GLACCOUNTSCLOSURE:
				keyType = KeyType.GL_ACCOUNTS_CLOSURE;
				break;
			case LOAN_GROUP:
				keyType = KeyType.LOAN_GROUP;
				break;
			default:
				break;

		}

		if (keyType != null) {

			// The lookup runs in the caller's transaction, so it sees the same persistence state.
			return namesLookupService.getNameForKey(tx, keyType, targetKey);
		}

		return null;
	}

	/**
	 * Get the target key from the activity
	 * 
	 * @param activity currently referenced activity
	 * 
	 * @return the key of the target referenced in the activity
	 */
	public String getTargetKey(Activity activity) {
		
		ActivityType type = activity.getType();
		// Switching on a null affected object throws NullPointerException, so every ActivityType
		// needs one.
		switch (type.getAffectedObject()) {

			case BRANCH:
				return activity.getBranchKey();
			case CLIENT:
				return activity.getClientKey();
			case GROUP:
				return activity.getGroupKey();
			case LOAN_ACCOUNT:
				return activity.getLoanAccountKey();
			case LOAN_PRODUCT:
				return activity.getLoanProductKey();
			case SAVINGS_ACCOUNT:
				return activity.getSavingsAccountKey();
			case SAVINGS_PRODUCT:
				return activity.getSavingsProductKey();
			case USER:

				// if the type is deleted, we cannot get the user key
				if (type == ActivityType.USER_DELETED) {
					// Deleted-user activities report no target key, so no name is looked up for
					// them.
					return null;
				}

				// prefer the assigned user key when present
				if (activity.getAssignedUserKey() != null) {

					return activity.getAssignedUserKey();
				}

				return activity.getUserKey();
			case CENTRE:
				return activity.getCentreKey();
			case TASK:
				return activity.getTaskKey();
			case GLACCOUNT:
				return activity.getGLAccountKey();
			case GLACCOUNTSCLOSURE:
				return activity.getGlAccountsClosureKey();
			case LOAN_GROUP:
				return activity.getLoanAccountKey();
		}

		// Reached only for affected object types not listed above.
		return null;
	}

	/**
	 * Return the reference to the general type which 'owns' the affected object of the activity.
	 * 
	 * For example, if the affected object (activity.getType().getAffectedObject()) is a client or a
	 * group then the owner of the object is null. If the object is a loan and the loan has a group
	 * key then the owner of the activity is the group. If there is no group key and the loans has a
	 * client key, then the owner of the activity is the client
	 * 
	 * @param activity the activity being checked
	 * 
	 * @return the target saved in a general type
	 */
	public GenericTransactionTarget getTargetOwner(Activity activity) {

		// A client or a group is itself the owner level, so it has no owner. A null affected
		// object throws NullPointerException here.
		switch (activity.getType().getAffectedObject()) {

			case CLIENT:
			case GROUP: 
				return null;

			default:
				
				GenericTransactionTarget owner = new GenericTransactionTarget();

				// The group key is checked first, so an activity carrying both keys reports the
				// group.
				if (activity.getGroupKey() != null) {

					owner.setKey(activity.getGroupKey());
					owner.setType(GenericTransactionTarget.TargetType.GROUP);
					return owner;
				}
				if (activity.getClientKey() != null) {

					owner.setKey(activity.getClientKey());
					owner.setType(GenericTransactionTarget.TargetType.CLIENT);
					return owner;
				}
				// With neither key, the caller leaves the affected client empty.
				return null;
		}
	}
}
