package com.valbetra.savings.shared.helper;

import com.valbetra.savings.shared.data.SavingsDataField;

import java.util.EnumSet;
import java.util.Set;

/**
 * Knows the savings data fields that describe the account's current interest (and overdraft
 * interest) rate tier.
 */
public final class SavingsAccountInterestRateTierFieldsUtils {

    /**
     * Any new current-tier field must be added here to be recognized. The overdraft group has no
     * starting-day or ending-day fields.
     */
    private static final Set<SavingsDataField> CURRENT_INTEREST_TIER_FIELDS = EnumSet.of(
            SavingsDataField.CURRENT_INTEREST_TIER_KEY,
            SavingsDataField.CURRENT_INTEREST_TIER_INDEX,
            SavingsDataField.CURRENT_INTEREST_TIER_STARTING_BALANCE,
            SavingsDataField.CURRENT_INTEREST_TIER_ENDING_BALANCE,
            SavingsDataField.CURRENT_INTEREST_TIER_STARTING_DAY,
            SavingsDataField.CURRENT_INTEREST_TIER_ENDING_DAY,
            SavingsDataField.CURRENT_INTEREST_TIER_RATE,
            SavingsDataField.CURRENT_OVERDRAFT_INTEREST_TIER_KEY,
            SavingsDataField.CURRENT_OVERDRAFT_INTEREST_TIER_INDEX,
            SavingsDataField.CURRENT_OVERDRAFT_INTEREST_TIER_STARTING_BALANCE,
            SavingsDataField.CURRENT_OVERDRAFT_INTEREST_TIER_ENDING_BALANCE,
            SavingsDataField.CURRENT_OVERDRAFT_INTEREST_TIER_RATE);

    /**
     * Not instantiable, because it holds only static members.
     */
    private SavingsAccountInterestRateTierFieldsUtils() {}

    /**
     * @return true if the field holds information of the account's current interest rate tier
     */
    public static boolean isCurrentInterestTierDataField(SavingsDataField dataField) {
        // Returns false for null, because EnumSet.contains returns false for null.
        return CURRENT_INTEREST_TIER_FIELDS.contains(dataField);
    }
}
