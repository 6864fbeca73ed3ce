/*
 * Checks the per-view limits in MaxColumnsInViewCountUtils and the enum values
 * DataFieldEnumValuesProvider offers for a savings transaction event column. It also checks a few
 * DataViewType flags and how user access columns map to the stored access rights field. Limits are
 * tested at the boundary and one past it. The enum provider takes a feature predicate that decides
 * which features count as enabled.
 */
package com.valbetra.core.shared.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.core.client.view.formatter.DataFieldValueFormatterParameters;
import com.valbetra.core.shared.data.DataFieldWrapper;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.savings.shared.model.SavingsTransactionType;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class CustomViewLimitsTest {

    @Test
    void aViewMayHoldFiftyColumnsAndJournalEntriesTwentyFive() {
        // The limit is inclusive: 50 columns still fit a client view and 51 reach the limit;
        // journal entry views allow 25.
        assertFalse(MaxColumnsInViewCountUtils.isMaxNumberOfColumnsInViewReached(50, DataViewType.CLIENT));
        assertTrue(MaxColumnsInViewCountUtils.isMaxNumberOfColumnsInViewReached(51, DataViewType.CLIENT));
        assertFalse(MaxColumnsInViewCountUtils.isMaxNumberOfColumnsInViewReached(25, DataViewType.JOURNAL_ENTRY));
        assertTrue(MaxColumnsInViewCountUtils.isMaxNumberOfColumnsInViewReached(26, DataViewType.JOURNAL_ENTRY));
    }

    @Test
    void filterLimitsFollowTheViewTypeAndRejectAMissingOne() {
        // The filter check without a view type uses the same 50 limit, and a savings view allows
        // 50 filters.
        assertTrue(MaxColumnsInViewCountUtils.isMaxNumberOfFiltersReached(51));
        assertFalse(MaxColumnsInViewCountUtils.isMaxNumberOfFiltersReached(50));
        // Journal entry views cap filters at 25, matching their column limit.
        assertTrue(MaxColumnsInViewCountUtils.isMaxNumberOfFiltersInViewReached(26, DataViewType.JOURNAL_ENTRY));
        assertEquals(50, MaxColumnsInViewCountUtils.getMaxFilterCountPerView(DataViewType.SAVINGS));
        // A null view type is not replaced by a default; it throws NullPointerException.
        assertThrows(NullPointerException.class, () -> MaxColumnsInViewCountUtils.getMaxColumnCountPerView(null));
    }

    @Test
    void aSavingsEventColumnOffersTheActiveTypesOfEnabledFeatures() {
        // The predicate disables only withholding taxes, and the parameters pair the event column
        // with the savings transactions lookup view.
        List<Enum<?>> offered = Arrays.asList(DataFieldEnumValuesProvider.getEnumValues(
                feature -> feature != ValbetraFeature.WITHHOLDING_TAXES, TransactionsDataField.EVENT,
                new DataFieldValueFormatterParameters(TransactionsDataField.EVENT, DataViewType.SAVINGS_TRANSACTIONS_LOOKUP)));
        // The deposit type stays, the disabled feature's type is dropped, and CREATION is not
        // offered even though its feature check would pass.
        assertTrue(offered.contains(SavingsTransactionType.DEPOSIT));
        assertFalse(offered.contains(SavingsTransactionType.WITHHOLDING_TAX));
        assertFalse(offered.contains(SavingsTransactionType.CREATION));
    }

    @Test
    void onlyViewsListingCustomFieldsShowThemAndOverviewsAreListedByHand() {
        // Client views show custom field types, and journal entry views do not.
        assertTrue(DataViewType.CLIENT.hasDisplayedCustomFieldTypes());
        assertFalse(DataViewType.JOURNAL_ENTRY.hasDisplayedCustomFieldTypes());
        // USER_OVERVIEW counts as an overview, while the plain USER view does not.
        assertTrue(DataViewType.USER_OVERVIEW.isOverview());
        assertFalse(DataViewType.USER.isOverview());
    }

    @Test
    void aUserViewReadsItsAccessColumnsFromTheStoredAccessRights() {
        DataFieldWrapper apiAccess = new DataFieldWrapper(UserDataField.API_ACCESS, DataItemType.USER);
        // API access has no stored column of its own: its data store field wraps ACCESS_RIGHTS,
        // and it has no linked field.
        assertEquals(UserDataField.ACCESS_RIGHTS, apiAccess.getDataStoreField().getWrappedDataField());
        assertNull(apiAccess.getLinkedDataField());
        // The other access column maps to the same stored field, so both read from the stored
        // access rights.
        assertEquals(UserDataField.ACCESS_RIGHTS, UserDataField.VALBETRA_ACCESS.getDataStoreField());
    }
}
