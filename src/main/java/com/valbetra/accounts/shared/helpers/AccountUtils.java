package com.valbetra.accounts.shared.helpers;

import com.valbetra.accounts.shared.model.AccountEditType;
import com.valbetra.accounts.shared.model.AccountState;

/**
 * Helpers on accounts.
 */
public class AccountUtils {

    /**
     * An account not yet approved (a partial application or one pending approval) may be edited
     * whole; once approved, only some of its fields.
     */
    public static AccountEditType getAccountEditTypeByState(AccountState accountState) {
        // Every other state, closed ones included, gives PARTIAL_EDIT. A null state also gives
        // PARTIAL_EDIT, since the == comparisons never throw.
        return accountState == AccountState.PARTIAL_APPLICATION || accountState == AccountState.PENDING_APPROVAL
                ? AccountEditType.FULLL_EDIT : AccountEditType.PARTIAL_EDIT;
    }
}
