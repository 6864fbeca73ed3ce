package com.valbetra.savings.shared.helper;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.ProductType;

import java.util.ArrayList;
import java.util.List;

/**
 * The account states that apply to savings accounts.
 */
public final class SavingsAccountStateUtils {

    private SavingsAccountStateUtils() {}

    /**
     * @return the savings states that are activated for SAVINGS products, in declaration order
     */
    public static List<AccountState> getSavingsAccountStates() {
        List<AccountState> savingsAccountStates = new ArrayList<>();
        // Walks values() in declaration order and builds a new list on every call, so a caller may
        // change the result without affecting anyone else.
        for (AccountState state : AccountState.values()) {
            if (state.isSavingsState() && state.isActivated(ProductType.SAVINGS)) {
                savingsAccountStates.add(state);
            }
        }
        return savingsAccountStates;
    }
}
