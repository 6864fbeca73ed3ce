/*
 * Builds the extra filter constraints that a query needs for one data item type before it can
 * compute that type's data. Only LOANS adds a constraint. If the caller's constraint group has
 * none on NEXT_PAYMENT_DATE, it adds one that keeps loans with a next payment date BEFORE the
 * organization time. Every other type gets an empty list.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.FilterConstraintPurpose;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.loans.shared.data.LoansDataField;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helper class for defining mandatory constraints for specific data item types, which are needed
 * to compute data.
 */
public class QueryDataProviderMandatoryConstraints
{

	public List<FilterConstraintParameter> getMandatoryConstraints(final DataItemType itemType, final FilterConstraintGroup constraintGroup,
			final DataItemGeneratorParams generatorParams) {

		final List<FilterConstraintParameter> mandatoryConstraints = new ArrayList<FilterConstraintParameter>();

		switch (itemType) {
			case LOANS:

				// A constraint the caller already set on NEXT_PAYMENT_DATE wins, and no default is
				// added. For LOANS, constraintGroup must be non-null.
				FilterConstraintParameter untilDateFilter = constraintGroup.getConstraint(LoansDataField.NEXT_PAYMENT_DATE);
				if (untilDateFilter == null) {
					// The organization time is formatted as text with
					// CustomFilterConstraint.DATE_FORMAT. For LOANS, generatorParams and its
					// organization time must be non-null.
					final DateFormat FILTER_DATE_FORMAT = new SimpleDateFormat(CustomFilterConstraint.DATE_FORMAT);
					// Retrieve loans with next payment date before now
					untilDateFilter = new FilterConstraintParameter(LoansDataField.NEXT_PAYMENT_DATE, FilterElement.BEFORE,
							FILTER_DATE_FORMAT.format(generatorParams.getOrganizationTime().toDate()), DataFieldType.NATIVE);
					// Tagging the constraint COMPUTE_DATA keeps it apart from user filters.
					// QueryGenerator.getWhereStatement turns only FILTER-purpose native
					// constraints into WHERE clauses.
					untilDateFilter.setConstraintPurpose(FilterConstraintPurpose.COMPUTE_DATA);
					mandatoryConstraints.add(untilDateFilter);
				}
				break;

			case ACTIVITY:
			case BRANCH:
			case CENTRE:
			case CLIENT:
			case COMPOSED_TRANSACTIONS:
			case GROUP:
			case JOURNAL_ENTRY:
			case LINE_OF_CREDIT:
			case LOAN_ACCOUNT_GUARANTY:
			case LOAN_TRANSACTION:
			case SAVINGS:
			case SAVINGS_TRANSACTION:
			case TRANCHE:
			case TASK:
			case USER:
			default:
				// no mandatory constraints to add
				break;

		}

		// Both outcomes are read-only for callers. An empty result returns the shared empty list,
		// and a non-empty one is wrapped as unmodifiable.
		return mandatoryConstraints.isEmpty() ? Collections.<FilterConstraintParameter> emptyList()
				: Collections.unmodifiableList(mandatoryConstraints);
	}
}
