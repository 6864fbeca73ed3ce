package com.valbetra.core.shared.data.helper;

import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.savings.shared.data.SavingsDataField;
import com.valbetra.savings.shared.helper.SavingsAccountInterestRateTierFieldsUtils;

/**
 * This factory creates the value provider to be used for a certain {@link DataField}. Some data
 * fields require the {@link OriginalDataFieldValueProvider}, all the others use the
 * {@link DefaultDataFieldValueProvider}.
 */
public class DataFieldValueProviderFactory {

    /**
     * Creates the data field value provider to be used for the given data field.
     *
     * @param dataField
     *          the data field from which to return a value
     * @return the value provider for the data field
     */
    public static DataFieldValueProvider createDataFieldValueProvider(DataField dataField) {
        // The first matching check wins; everything else falls back to the default provider. The
        // checks are side-effect free, so their order does not affect the result.
        if (isSavingsInterestTierDataField(dataField) ||
                isTransactionOverdraftLimit(dataField) ||
                isInvestorFundDataField(dataField) ||
                isArrearsToleranceDataField(dataField)) {
            return new OriginalDataFieldValueProvider();
        }
        return new DefaultDataFieldValueProvider();
    }

    private static boolean isSavingsInterestTierDataField(DataField dataField) {
        // The item type is tested first so the cast to SavingsDataField happens only for savings
        // fields; if any non-SavingsDataField reported SAVINGS, the cast would throw
        // ClassCastException.
        return dataField.getDataItemType() == DataItemType.SAVINGS &&
                SavingsAccountInterestRateTierFieldsUtils.isCurrentInterestTierDataField((SavingsDataField) dataField);
    }

    private static boolean isTransactionOverdraftLimit(DataField dataField) {
        // Identity comparison works because the fields are compared to enum constants.
        return dataField.getDataItemType() == DataItemType.TRANSACTION &&
                dataField == TransactionsDataField.OVERDRAFT_LIMIT;
    }

    private static boolean isInvestorFundDataField(DataField dataField) {
        // Every field of an investor fund item uses the original-value provider, not just selected
        // ones.
        return dataField.getDataItemType() == DataItemType.INVESTOR_FUND;
    }

    private static boolean isArrearsToleranceDataField(DataField dataField) {
        // Only these two loan fields qualify; all other loan fields use the default provider.
        return dataField.getDataItemType() == DataItemType.LOANS && (
                dataField == LoansDataField.MONTHLY_ARREARS_TOLERANCE_DAY ||
                dataField == LoansDataField.ARREARS_TOLERANCE_PERIOD);
    }
}
