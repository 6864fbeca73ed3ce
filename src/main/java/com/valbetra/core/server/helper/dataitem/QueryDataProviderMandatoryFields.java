/*
 * Lists the data fields that a query must always select for each data item type. These are usually
 * an encoded key plus type-specific fields such as account holder type, user role and state, or
 * task status. Loan and savings transactions share the TransactionsDataField entries, each bound
 * to the requested type through forType. Composed types recurse over their wrapped types and join
 * the fields at the same position into ComposedDataField entries. A type with no entries causes an
 * IllegalStateException.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.clients.shared.data.AttachmentDataField;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.core.server.data.ComposedDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.DataItemTypeHelper;
import com.valbetra.linesofcredit.shared.model.data.LineOfCreditDataField;
import com.valbetra.loans.shared.data.LoanAccountGuarantyDataField;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.TrancheDataField;
import com.valbetra.organization.shared.data.BranchDataField;
import com.valbetra.organization.shared.data.CentreDataField;
import com.valbetra.savings.shared.data.SavingsDataField;
import com.valbetra.tasks.shared.model.data.TaskDataField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class QueryDataProviderMandatoryFields
{

	/**
	 * Returns a new mutable list on each call. The order of fields matters, because
	 * getComposedMandatoryFields pairs fields across wrapped types by their index.
	 */
	public List<DataField> getMandatoryFields(final DataItemType dataItemType) {
		final List<DataField> mandatoryFields = new ArrayList<DataField>();

		switch (dataItemType) {
			case LOANS:
				mandatoryFields.addAll(Arrays.asList(LoansDataField.ENCODED_KEY, LoansDataField.ACCOUNT_HOLDER_TYPE));
				break;

			case SAVINGS:
				mandatoryFields.addAll(Arrays.asList(SavingsDataField.ENCODED_KEY, SavingsDataField.ACCOUNT_HOLDER_TYPE));
				break;

			case CLIENT:
				mandatoryFields.add(ClientsDataField.ENCODED_KEY);
				break;

			case GROUP:
				mandatoryFields.add(GroupsDataField.ENCODED_KEY);
				break;

			case JOURNAL_ENTRY:
				mandatoryFields.addAll(Arrays.asList(GLJournalEntryDataField.ENTRY_KEY, GLJournalEntryDataField.PRODUCT_TYPE));
				break;

			case LOAN_TRANSACTION:
			case SAVINGS_TRANSACTION:
				// Both transaction types use the same three fields. forType makes each one
				// specific to the requested type.
				mandatoryFields.addAll(getTransactionsMandatoryFields(dataItemType));
				break;

			case ACTIVITY:
				mandatoryFields.add(ActivityDataField.ENCODED_KEY);
				break;

			case TRANCHE:
				mandatoryFields.add(TrancheDataField.ENCODED_KEY);
				break;

			case ATTACHMENT:
				mandatoryFields.add(AttachmentDataField.ENCODED_KEY);
				break;

			case LOAN_ACCOUNT_GUARANTY:
				mandatoryFields.add(LoanAccountGuarantyDataField.ENCODED_KEY);
				break;

			case BRANCH:
				mandatoryFields.add(BranchDataField.ENCODED_KEY);
				break;

			case CENTRE:
				mandatoryFields.add(CentreDataField.ENCODED_KEY);
				break;

			case COMPOSED_TRANSACTIONS:
				// This recurses into getMandatoryFields for each wrapped type of the composed
				// type.
				mandatoryFields.addAll(getComposedMandatoryFields(dataItemType));
				break;

			case USER:
				mandatoryFields.addAll(Arrays.asList(UserDataField.ENCODED_KEY, UserDataField.ADMINISTRATOR, UserDataField.ROLE,
						UserDataField.USER_STATE));
				break;

			case LINE_OF_CREDIT:
				mandatoryFields.add(LineOfCreditDataField.ENCODED_KEY);
				break;

			case TASK:
				mandatoryFields.add(TaskDataField.ENCODED_KEY);
				mandatoryFields.add(TaskDataField.ID);
				mandatoryFields.add(TaskDataField.TASK_LINK_TYPE);
				mandatoryFields.add(TaskDataField.STATUS);
				break;

			// Any type without a case, ATTACHMENT's neighbours included, leaves the list empty, so
			// the check below throws.
			default:
				break;
		}

		// An empty list means the type has no mandatory fields defined. That is treated as an
		// error rather than returned.
		if (mandatoryFields.isEmpty()) {
			throw new IllegalStateException("mandatoryFields is empty");
		}

		return mandatoryFields;
	}

	private List<DataField> getTransactionsMandatoryFields(final DataItemType dataItemType) {
		final List<TransactionsDataField> transactionsMandatoryField = Arrays.asList(TransactionsDataField.ENCODED_KEY,
				TransactionsDataField.PRODUCT_TYPE, TransactionsDataField.PARENT_ACCOUNT_HOLDER_TYPE);
		final List<DataField> wrappedDataFields = new ArrayList<DataField>(transactionsMandatoryField.size());
		for (TransactionsDataField field : transactionsMandatoryField) {
			// The field order is ENCODED_KEY, PRODUCT_TYPE, PARENT_ACCOUNT_HOLDER_TYPE, and
			// composed types rely on it.
			wrappedDataFields.add(field.forType(dataItemType));
		}
		return wrappedDataFields;
	}

	private List<DataField> getComposedMandatoryFields(final DataItemType composedDataItemType) {

		// The list must be non-empty, since get(0) fixes how many composed fields are built.
		final List<DataItemType> wrappedDaItems = DataItemTypeHelper.getWrappedDataItemTypes(composedDataItemType);

		final DataItemType firstDataItemType = wrappedDaItems.get(0);
		final List<DataField> mandatoryDataFields = getMandatoryFields(firstDataItemType);

		// LinkedHashSet keeps the order in which fields were built. It drops a composed field that
		// equals one already added, as judged by ComposedDataField's equals.
		final Set<DataField> composedDataFields = new LinkedHashSet<DataField>();

		// Example: wrapped types A and B with three mandatory fields each give three composed
		// fields: A[0]+B[0], A[1]+B[1] and A[2]+B[2]. Each wrapped type needs at least as many
		// fields as the first, or get(i) throws IndexOutOfBoundsException.
		for (int i = 0; i < mandatoryDataFields.size(); i++) {
			final ComposedDataField.Builder builder = new ComposedDataField.Builder();
			builder.withDataField(mandatoryDataFields.get(i), mandatoryDataFields.get(i).getDataItemType());

			for (int j = 1; j < wrappedDaItems.size(); j++) {
				// The list for each later wrapped type is rebuilt on every pass of the outer loop.
				final List<DataField> tempMandatoryFields = getMandatoryFields(wrappedDaItems.get(j));
				builder.withDataField(tempMandatoryFields.get(i), tempMandatoryFields.get(i).getDataItemType());
			}

			builder.withDataItemType(composedDataItemType);

			composedDataFields.add(builder.build());
		}

		// Copies the set into a new mutable list, keeping its order.
		return new ArrayList<>(composedDataFields);
	}
}
