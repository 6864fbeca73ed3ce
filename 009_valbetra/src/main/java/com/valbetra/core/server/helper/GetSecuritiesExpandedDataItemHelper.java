package com.valbetra.core.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accountsecurity.shared.data.InvestorFundDataField;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.core.server.helper.dataitem.GetDataItemsHelper;
import com.valbetra.core.server.helper.dataitem.model.DataItemsResult;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.exception.MessageException;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.helper.DataFieldUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.ListFilter;
import com.valbetra.loans.shared.data.InvestorFundDataItem;
import com.valbetra.loans.shared.data.LoanAccountGuarantyDataField;
import com.valbetra.loans.shared.data.LoanAccountGuarantyDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * GetSecuritiesExpandedDataItemHelper will provide those methods which are needed to extract items
 * based on data fields arguments and item type.
 */
@Singleton
public class GetSecuritiesExpandedDataItemHelper {

	private final GetDataItemsHelper dataItemsHelper;


	/**
	 * Constructor for {@link GetSecuritiesExpandedDataItemHelper}.
	 * 
	 * @param dataItemsHelper
	 */
	@Inject
	public GetSecuritiesExpandedDataItemHelper(GetDataItemsHelper dataItemsHelper) {
		this.dataItemsHelper = dataItemsHelper;
	}


	/**
	 * Gets guarantor list (as {@link LoanAccountGuarantyDataItem}s) for loan account and guaranty
	 * type.
	 * 
	 * @param tenantId
	 * @param userKey
	 * @param loanKey
	 * @param returnedFields
	 * @param customFields
	 * @param guarantyType
	 *            the type of securities.
	 *
	 * @return {@link LoanAccountGuarantyDataItem}s.
	 *
	 * @throws MessageException
	 * @throws NotAuthorizedException
	 */
	public List<LoanAccountGuarantyDataItem> getLoanGuarantyDataItems(String tenantId, String userKey, String loanKey,
			List<DataField> returnedFields, List<CustomField> customFields, Guaranty.GuarantyType guarantyType) throws MessageException,
			NotAuthorizedException {

		// Custom fields are turned into data fields so they can be returned with the native
		// fields.
		List<CustomDataField> customDataFields = DataFieldUtils.convertToCustomDataFields(customFields);

		// default dataItemInfo configuration
		DataItemsInfo dataItemsInfo = new DataItemsInfo(returnedFields, false, false,
				DataItemType.LOAN_ACCOUNT_GUARANTY);

		// Changes the caller's list in place. dataItemsInfo was built with this same list, so it
		// also sees the custom fields.
		returnedFields.addAll(customDataFields);

		// the view type of the list. Used here to build the list filter constraints
		DataViewType viewType = DataViewType.LOAN_ACCOUNT_SECURITIES_OVERVIEW;

		// build the filter criteria
		ListFilter filter = new ListFilter(viewType);

		// filtered by loan account key
		filter.addConstraint(new FilterConstraintParameter(LoanAccountGuarantyDataField.LOAN_ACCOUNT_KEY,
				FilterElement.EQUALS, loanKey, DataFieldType.NATIVE));

		// filter by the given guaranty type
		filter.addConstraint(new FilterConstraintParameter(LoanAccountGuarantyDataField.TYPE, FilterElement.EQUALS,
				guarantyType.toString(), DataFieldType.NATIVE));


		// the fetching info is default just for all items on this filter.
		ListFetchingInfo fetchingInfo = new ListFetchingInfo();

		// get the list of matching guarantors as data items
		DataItemsResult<?> result = dataItemsHelper.getDataItemsResult(new TransactionInfo(tenantId, userKey), fetchingInfo,
				dataItemsInfo, viewType, filter);

		// A null result gives an empty list, so callers never get null. The cast is unchecked, and
		// it holds because the item type is LOAN_ACCOUNT_GUARANTY.
		@SuppressWarnings("unchecked")
		List<LoanAccountGuarantyDataItem> guarantorDataItems = result == null ? new ArrayList<>()
				: (List<LoanAccountGuarantyDataItem>) result.getItems();

		return guarantorDataItems;
	}


	/**
	 * Gets the list of investors for a given loan account.
	 * 
	 * @param tenantId
	 * @param userKey
	 * @param loanKey
	 * @param returnedFields
	 *
	 * @return {@link InvestorFundDataItem}s
	 *
	 * @throws MessageException
	 * @throws NotAuthorizedException
	 */
	public List<InvestorFundDataItem> getLoanInvestorsDataItem(String tenantId, String userKey, String loanKey,
			List<DataField> returnedFields) throws MessageException, NotAuthorizedException {

		// default dataItemInfo configuration
		DataItemsInfo dataItemsInfo = new DataItemsInfo(returnedFields, false, false, DataItemType.INVESTOR_FUND);

		// the view type of the list. Used here to build the list filter constraints
		DataViewType viewType = DataViewType.LOAN_ACCOUNT_FUNDING_OVERVIEW;

		// build the filter criteria
		ListFilter filter = new ListFilter(viewType);

		// filtered by loan account key
		filter.addConstraint(new FilterConstraintParameter(InvestorFundDataField.LOAN_ACCOUNT_KEY, FilterElement.EQUALS,
				loanKey, DataFieldType.NATIVE));

		// the fetching info is default just for all items on this filter.
		ListFetchingInfo fetchingInfo = new ListFetchingInfo();

		// get the list of matching investors as data items
		DataItemsResult<?> result = dataItemsHelper.getDataItemsResult(new TransactionInfo(tenantId, userKey), fetchingInfo,
				dataItemsInfo, viewType, filter);

		// A null result gives an empty list. The cast holds because the item type is
		// INVESTOR_FUND.
		@SuppressWarnings("unchecked")
		List<InvestorFundDataItem> investorDataItems = result == null ? new ArrayList<>()
				: (List<InvestorFundDataItem>) result.getItems();

		return investorDataItems;
	}

}
