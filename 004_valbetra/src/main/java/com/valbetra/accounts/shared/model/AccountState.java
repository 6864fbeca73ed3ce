package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.FieldUsage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Account state for both LOAN and SAVINGS accounts
 *
 */
public enum AccountState {

    /**
     * Mapped on {@link ProductType#LOAN} - as a state
     */
    PARTIAL_APPLICATION(new AccountStateType(ProductType.LOAN, AccountStateType.StateRank.MAIN_STATE)),

    /**
     * Mapped on {@link ProductType#LOAN},{@link ProductType#SAVINGS} - as a state
     */
    PENDING_APPROVAL(new AccountStateType(ProductType.LOAN, AccountStateType.StateRank.MAIN_STATE),
            new AccountStateType(ProductType.SAVINGS, AccountStateType.StateRank.MAIN_STATE)),
    /**
     * Mapped on {@link ProductType#LOAN},{@link ProductType#SAVINGS} - as a state
     */
    APPROVED(new AccountStateType(ProductType.LOAN, AccountStateType.StateRank.MAIN_STATE),
            new AccountStateType(ProductType.SAVINGS, AccountStateType.StateRank.MAIN_STATE)),
    /**
     * Mapped on {@link ProductType#LOAN} - as a sub-state
     */
    PARTIALLY_DISBURSED(new AccountStateType(ProductType.LOAN, AccountStateType.StateRank.SUB_STATE)),
    /**
     * Mapped on {@link ProductType#LOAN},{@link ProductType#SAVINGS} - as a state
     */
    ACTIVE(new AccountStateType(ProductType.LOAN, AccountStateType.StateRank.MAIN_STATE),
            new AccountStateType(ProductType.SAVINGS, AccountStateType.StateRank.MAIN_STATE)),
    /**
     * Mapped on {@link ProductType#LOAN},{@link ProductType#SAVINGS} - as a state
     */
    ACTIVE_IN_ARREARS(new AccountStateType(ProductType.LOAN, AccountStateType.StateRank.MAIN_STATE),
            new AccountStateType(ProductType.SAVINGS, AccountStateType.StateRank.MAIN_STATE)),
    /**
     * Mapped on {@link ProductType#SAVINGS} - as a state
     */
    MATURED(new AccountStateType(ProductType.SAVINGS, AccountStateType.StateRank.MAIN_STATE)),
    /**
     * Mapped on {@link ProductType#SAVINGS} - as a state, {@link ProductType#LOAN} - as a sub-state
     */
    LOCKED(new AccountStateType(ProductType.SAVINGS, AccountStateType.StateRank.MAIN_STATE),
            new AccountStateType(ProductType.LOAN, AccountStateType.StateRank.SUB_STATE)),
    /**
     * Mapped on {@link ProductType#SAVINGS} - as a state
     */
    DORMANT(new AccountStateType(ProductType.SAVINGS, AccountStateType.StateRank.MAIN_STATE)),
    /**
     * Mapped on {@link ProductType#LOAN},{@link ProductType#SAVINGS} - as a state
     */
    CLOSED(new AccountStateType(ProductType.LOAN, AccountStateType.StateRank.MAIN_STATE),
            new AccountStateType(ProductType.SAVINGS, AccountStateType.StateRank.MAIN_STATE)),
    /**
     * @deprecated
     */
    @Deprecated
    CLOSED_RESCHEDULED(new AccountStateType(ProductType.LOAN, AccountStateType.StateRank.MAIN_STATE, FieldUsage.INACTIVE)),
    /**
     * Mapped on {@link ProductType#LOAN} - as a sub-state
     */
    REFINANCED(new AccountStateType(ProductType.LOAN, AccountStateType.StateRank.SUB_STATE)),
    /**
     * Mapped on {@link ProductType#LOAN} - as a sub-state
     */
    RESCHEDULED(new AccountStateType(ProductType.LOAN, AccountStateType.StateRank.SUB_STATE)),

    /**
     * Mapped on LOAN and SAVINGS as a main state, and counted as closed by isClosedLoan and
     * isClosedSavings.
     */
    CLOSED_WRITTEN_OFF(new AccountStateType(ProductType.LOAN, AccountStateType.StateRank.MAIN_STATE),
            new AccountStateType(ProductType.SAVINGS, AccountStateType.StateRank.MAIN_STATE)),

    /**
     * @deprecated
     */
    @Deprecated
    CLOSED_WITHDRAWN(new AccountStateType(ProductType.LOAN, AccountStateType.StateRank.MAIN_STATE, FieldUsage.INACTIVE),
            new AccountStateType(ProductType.SAVINGS, AccountStateType.StateRank.MAIN_STATE, FieldUsage.INACTIVE)),
    /**
     * Mapped on {@link ProductType#LOAN} - as a sub-state, {@link ProductType#SAVINGS} - as a state
     */
    WITHDRAWN(new AccountStateType(ProductType.LOAN, AccountStateType.StateRank.SUB_STATE),
            new AccountStateType(ProductType.SAVINGS, AccountStateType.StateRank.MAIN_STATE)),
    /**
     * Mapped on {@link ProductType#LOAN},{@link ProductType#SAVINGS} - as a state
     */
    CLOSED_REJECTED(new AccountStateType(ProductType.LOAN, AccountStateType.StateRank.MAIN_STATE),
            new AccountStateType(ProductType.SAVINGS, AccountStateType.StateRank.MAIN_STATE));

    /**
     * A class that encapsulates the state and sub-state for a specific
     * account type 
     */
    public static class AccountStateType {

        /**
         * <p>Main state
         * <p>Sub-state
         */
        public enum StateRank {
            MAIN_STATE,
            SUB_STATE
        }

        private ProductType accountType;
        private StateRank stateRank;
        private FieldUsage fieldUsage;

        public AccountStateType(ProductType accountType, StateRank stateRank) {
            // Entries built without a usage count as ACTIVE.
            this(accountType, stateRank, FieldUsage.ACTIVE);
        }

        public AccountStateType(ProductType accountType, StateRank stateRank, FieldUsage fieldUsage) {
            this.accountType = accountType;
            this.stateRank = stateRank;
            this.fieldUsage = fieldUsage;
        }

        public ProductType getAccountType() {
            return accountType;
        }

        public StateRank getStateRank() {
            return stateRank;
        }

        public boolean isLoanMainState() {
            return accountType == ProductType.LOAN && stateRank == StateRank.MAIN_STATE;
        }
        
        public boolean isLoanSubState() {
            return accountType == ProductType.LOAN && stateRank == StateRank.SUB_STATE;
        }

        public boolean isSavingsMainState() {
            return accountType == ProductType.SAVINGS && stateRank == StateRank.MAIN_STATE;
        }
        
        /**
         * No constant has a SAVINGS sub-state entry, so the enum-level isSavingsSubState is false
         * for every value.
         */
        public boolean isSavingsSubState() {
            return accountType == ProductType.SAVINGS && stateRank == StateRank.SUB_STATE;
        }
        
        /**
         * Only the deprecated entries are built with INACTIVE usage.
         */
        public boolean isActive() {
            return fieldUsage == FieldUsage.ACTIVE;
        }
    }

    /**
     * A class that defines a full account state that might live  in one
     * of the combinations below:
     * <p>State - sub-state
     * <p>State - null
     */
    public static class FullAccountState {

        private AccountState state;
        private AccountState subState;

        public FullAccountState() {
        }

        public FullAccountState(AccountState state, AccountState subState) {
            super();
            this.state = state;
            this.subState = subState;
        }

        public AccountState getState() {
            return state;
        }

        public void setState(AccountState state) {
            this.state = state;
        }

        public AccountState getSubState() {
            return subState;
        }

        public void setSubState(AccountState subState) {
            this.subState = subState;
        }

        /**
         * Both parts compare null-aware, so (ACTIVE, null) equals only another (ACTIVE, null).
         */
        @Override
        public boolean equals(Object object) {
            if (object != null && object instanceof FullAccountState) {
                
              FullAccountState fullAccountState = (FullAccountState) object;
              
              return Objects.equals(fullAccountState.getState(), this.state) && 
                      Objects.equals(fullAccountState.getSubState(), this.subState);
            }

            return false;
        }

        @Override
        public int hashCode() {
            // A sum of the two hashes keeps this consistent with equals; a swapped pair hashes the
            // same but is not equal.
            return Objects.hashCode(state) + Objects.hashCode(subState);
        }
    }

    /**
     * Defines the available account state for a loan/savings account
     */
    private List<AccountStateType> accountStateTypes = new ArrayList<>();

    /**
     * Single-type entries pass null as the second type, which the main constructor skips.
     */
    AccountState(AccountStateType accountStateType) {
        this(accountStateType, null);
    }

    /**
     * The main constructor for the enum
     *
     * @param accountStateType1 the first account state type (may be a main-state or a sub-state of an account for
     * a specified account type )
     * @param accountStateType2 the second account state type (may be a main-state or a sub-state of an account for
     * a specified account type ). <b>Must not be for the same account type as the first one</b>
     */
    AccountState(AccountStateType accountStateType1, AccountStateType accountStateType2) {

        // Runs while the enum class loads, so a bad entry makes the whole enum fail to initialise.
        // Each constant has at most one rank per product type.
        if (accountStateType1 == null && accountStateType2 == null) {
            throw new RuntimeException("An AccountState entry must have at least one accountStateType parameters");
        }
        if (accountStateType1 != null && accountStateType2 != null &&
                accountStateType1.getAccountType() == accountStateType2.getAccountType()) {
            throw new RuntimeException("An AccountState entry cannot be in the same time "
                    + "a state/sub-state for the same account type");
        }

        // Types are kept in argument order, and null ones are left out.
        if (accountStateType1 != null) {
            accountStateTypes.add(accountStateType1);
        }
        if (accountStateType2 != null) {
            accountStateTypes.add(accountStateType2);
        }
    }

    /**
     * True if any entry is a LOAN main state; WITHDRAWN returns false here but true from
     * isLoanSubState.
     */
    public boolean isLoanState() {
        for (AccountStateType accountStateType : accountStateTypes) {
            if (accountStateType.isLoanMainState()) {
                return true;
            }
        }
        return false;
    }

    public boolean isLoanSubState() {
        for (AccountStateType accountStateType : accountStateTypes) {
            if (accountStateType.isLoanSubState()) {
                return true;
            }
        }
        return false;
    }

    public boolean isSavingsState() {
        for (AccountStateType accountStateType : accountStateTypes) {
            if (accountStateType.isSavingsMainState()) {
                return true;
            }
        }
        return false;
    }

    public boolean isSavingsSubState() {
        for (AccountStateType accountStateType : accountStateTypes) {
            if (accountStateType.isSavingsSubState()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chosen by name, not from the type entries; WITHDRAWN counts as closed here even though its
     * LOAN entry is a sub-state.
     */
    public boolean isClosedLoan() {
        return this == CLOSED ||
                this == CLOSED_WRITTEN_OFF || this == CLOSED_REJECTED || this == WITHDRAWN;
    }

    public boolean isClosedSavings() {
        return this == CLOSED ||
                this == CLOSED_WRITTEN_OFF || this == CLOSED_REJECTED || this == WITHDRAWN;
    }

    /**
     * Both lists hold the same four values, so this gives the same result as either one.
     */
    public boolean isClosed() {
        return (isClosedLoan() || isClosedSavings());
    }

    /**
     * ACTIVE_IN_ARREARS counts as active as well; this ignores FieldUsage, which isActivated
     * checks.
     */
    public boolean isActive() {
        return this == ACTIVE || this == ACTIVE_IN_ARREARS;
    }

    /**
     * Returns true if the account state is active for the given account type
     *
     * @return whether the state is active for the account type
     */
    public boolean isActivated(ProductType accountType) {
        // Needs an entry for that product type with ACTIVE usage. MATURED is false for LOAN
        // because it has no loan entry, CLOSED_WITHDRAWN is false for both, and a null type
        // matches no entry.
        for (AccountStateType accountStateType : accountStateTypes) {
            if (accountStateType.accountType == accountType && accountStateType.isActive()) {
                return true;
            }
        }

        return false;
    }
}
