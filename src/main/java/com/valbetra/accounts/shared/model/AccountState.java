package com.valbetra.accounts.shared.model;

import com.valbetra.accounts.shared.model.AccountState.AccountStateType.StateRank;
import com.valbetra.core.shared.model.FieldUsage;
import com.valbetra.core.shared.model.HasCloseable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * List of the possible account states.
 *
 */
public enum AccountState implements HasCloseable {

    /**
     * Each constant lists one or two AccountStateType entries, at most one per product type. A
     * state can be a main state for one product and a sub-state for the other: LOCKED is a savings
     * main state but a loan sub-state, WITHDRAWN the reverse.
     */
    PARTIAL_APPLICATION(new AccountStateType(ProductType.LOAN, StateRank.MAIN_STATE)),
    PENDING_APPROVAL(new AccountStateType(ProductType.LOAN, StateRank.MAIN_STATE), new AccountStateType(ProductType.SAVINGS, StateRank.MAIN_STATE)),
    APPROVED(new AccountStateType(ProductType.LOAN, StateRank.MAIN_STATE), new AccountStateType(ProductType.SAVINGS, StateRank.MAIN_STATE)),
    PARTIALLY_DISBURSED(new AccountStateType(ProductType.LOAN, StateRank.SUB_STATE)),
    ACTIVE(new AccountStateType(ProductType.LOAN, StateRank.MAIN_STATE), new AccountStateType(ProductType.SAVINGS, StateRank.MAIN_STATE)),
    ACTIVE_IN_ARREARS(new AccountStateType(ProductType.LOAN, StateRank.MAIN_STATE), new AccountStateType(ProductType.SAVINGS, StateRank.MAIN_STATE)),
    MATURED(new AccountStateType(ProductType.SAVINGS, StateRank.MAIN_STATE)),
    LOCKED(new AccountStateType(ProductType.SAVINGS, StateRank.MAIN_STATE), new AccountStateType(ProductType.LOAN, StateRank.SUB_STATE)),
    LOCKED_CAPPING(new AccountStateType(ProductType.LOAN, StateRank.SUB_STATE)),
    DORMANT(new AccountStateType(ProductType.SAVINGS, StateRank.MAIN_STATE)),
    CLOSED(new AccountStateType(ProductType.LOAN, StateRank.MAIN_STATE), new AccountStateType(ProductType.SAVINGS, StateRank.MAIN_STATE)),
    /**
     * Inactive field usage makes isActivated false for this state, yet isLoanState still returns
     * true because rank checks ignore field usage.
     */
    @Deprecated
    CLOSED_RESCHEDULED(new AccountStateType(ProductType.LOAN, StateRank.MAIN_STATE, FieldUsage.INACTIVE)),
    REFINANCED(new AccountStateType(ProductType.LOAN, StateRank.SUB_STATE)),
    RESCHEDULED(new AccountStateType(ProductType.LOAN, StateRank.SUB_STATE)),
    CLOSED_WRITTEN_OFF(new AccountStateType(ProductType.LOAN, StateRank.MAIN_STATE), new AccountStateType(ProductType.SAVINGS, StateRank.MAIN_STATE)),
    @Deprecated
    CLOSED_WITHDRAWN(new AccountStateType(ProductType.LOAN, StateRank.MAIN_STATE, FieldUsage.INACTIVE), new AccountStateType(ProductType.SAVINGS, StateRank.MAIN_STATE,
            FieldUsage.INACTIVE)),
    WITHDRAWN(new AccountStateType(ProductType.LOAN, StateRank.SUB_STATE), new AccountStateType(ProductType.SAVINGS, StateRank.MAIN_STATE)),
    CLOSED_REJECTED(new AccountStateType(ProductType.LOAN, StateRank.MAIN_STATE), new AccountStateType(ProductType.SAVINGS, StateRank.MAIN_STATE));

    /**
     * @return true for the states that lock an account: LOCKED and LOCKED_CAPPING
     */
    public boolean isLocked() {
        return this == LOCKED || this == LOCKED_CAPPING;
    }

    /**
     * Filled in by the constructors.
     */
    private ArrayList<AccountStateType> accountStateTypes = new ArrayList<>();

    /**
     * Constructor.
     *
     * @param accountStateType the account state type to add to this enum entry.
     */
    AccountState(final AccountStateType accountStateType) {
        // Delegates with a null second entry, which the two-argument constructor skips, so the
        // list holds exactly one element.
        this(accountStateType, null);
    }

    /**
     * Constructor.
     *
     * @param firstAccountStateType the first account state type (can be either a state or a sub-state)
     * @param secondAccountStateType the second account state type (can be either a state or a sub-state, can be null)
     * @throws RuntimeException if both arguments are null or if both arguments have the same account type
     */
    AccountState(final AccountStateType firstAccountStateType, final AccountStateType secondAccountStateType) {
        // These checks run while the enum class initialises; a throw here makes AccountState fail
        // to load, so a malformed constant shows up on first use of any state.
        if (firstAccountStateType == null && secondAccountStateType == null) {
            throw new RuntimeException("An AccountState entry must have at least one accountStateType parameters");
        }

        // Keeps at most one entry per product type, so a state can never be both main state and
        // sub-state for LOAN, or for SAVINGS.
        if (firstAccountStateType != null && secondAccountStateType != null && firstAccountStateType.getAccountType() == secondAccountStateType.getAccountType()) {
            throw new RuntimeException("An AccountState entry cannot be in the same time a state/sub-state for the same account type");
        }

        if (firstAccountStateType != null) {
            accountStateTypes.add(firstAccountStateType);
        }
        if (secondAccountStateType != null) {
            accountStateTypes.add(secondAccountStateType);
        }
    }

    /**
     * Returns true if this is a loan state and false otherwise
     */
    public boolean isLoanState() {
        // Looks at rank only, not field usage, so deprecated inactive entries still answer true.
        for (AccountStateType type : accountStateTypes) {
            if (type.isLoanMainState()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if this is a loan sub-state and false otherwise
     */
    public boolean isLoanSubState() {
        for (AccountStateType type : accountStateTypes) {
            if (type.isLoanSubState()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if this is a savings state and false otherwise
     */
    public boolean isSavingsState() {
        for (AccountStateType type : accountStateTypes) {
            if (type.isSavingsMainState()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if this is a savings sub-state and false otherwise
     */
    public boolean isSavingsSubState() {
        for (AccountStateType type : accountStateTypes) {
            if (type.isSavingsSubState()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if this is a loan account closed state and false otherwise
     */
    public boolean isClosedLoan() {
        // WITHDRAWN counts as closed here although it is only a loan sub-state. CLOSED_RESCHEDULED
        // and CLOSED_WITHDRAWN are not listed, so isClosed is false for them.
        return this == CLOSED || this == CLOSED_WRITTEN_OFF || this == CLOSED_REJECTED || this == WITHDRAWN;
    }

    /**
     * Returns true if this is a savings account closed state and false otherwise
     */
    public boolean isClosedSavings() {
        return this == CLOSED || this == CLOSED_WRITTEN_OFF || this == CLOSED_REJECTED || this == WITHDRAWN;
    }

    /**
     * Returns true if this state is {@link #CLOSED_REJECTED} and false otherwise
     */
    public boolean isClosedRejected() {
        return this == CLOSED_REJECTED;
    }

    /**
     * Returns true if this is {@link #WITHDRAWN} and false otherwise
     */
    public boolean isWithdrawn() {
        return this == WITHDRAWN;
    }

    /**
     * Check if account is closed.
     *
     * @return <code>true</code> if account has closed state. Otherwise <code>false</code>
     */
    @Override
    public boolean isClosed() {
        // Both helpers list the same four constants, so this gives the same result as either
        // alone.
        return isClosedLoan() || isClosedSavings();
    }

    /**
     * Check if account is in active state.
     *
     * @return <code>true</code> if account state is {@link #ACTIVE} or {@link #ACTIVE_IN_ARREARS}. Otherwise
     *         <code>false</code>
     */
    public boolean isActive() {
        return this == ACTIVE || this == ACTIVE_IN_ARREARS;
    }

    /**
     * Check if account is in active and in arrears state.
     *
     * @return <code>true</code> if account state is {@link #ACTIVE_IN_ARREARS}. Otherwise <code>false</code>
     */
    public boolean isActiveInArrears() {
        return this == ACTIVE_IN_ARREARS;
    }

    /**
     * Checks if account is in partial application state
     *
     * @return <code>true</code> if account state is {@link #PARTIAL_APPLICATION}. Otherwise <code>false</code>
     */
    public boolean isPartialApplication() {
        return this == PARTIAL_APPLICATION;
    }

    /**
     * Checks if account is in pending approval state
     *
     * @return <code>true</code> if account state is {@link #PENDING_APPROVAL}. Otherwise <code>false</code>
     */
    public boolean isPendingApproval() {
        return this == PENDING_APPROVAL;
    }

    /**
     * Checks if account is in approved state
     *
     * @return <code>true</code> if account state is {@link #APPROVED}. Otherwise <code>false</code>
     */
    public boolean isApproved() {
        return this == APPROVED;
    }

    /**
     * Check if the account is in locked or locked capping state.
     *
     * @return <code>true</code> if account state is {@link #LOCKED} or {@link #LOCKED_CAPPING}. Otherwise
     *         <code>false</code>
     */
    public boolean isActivated(ProductType productType) {

        // True when this state has an entry for the given product whose field usage is active.
        // LOCKED gives true for LOAN and SAVINGS; CLOSED_RESCHEDULED gives false for LOAN;
        // PARTIAL_APPLICATION gives false for SAVINGS, having no savings entry.
        for (AccountStateType type : accountStateTypes) {
            if (type.accountType == productType && type.isActive()) {
                return true;
            }
        }

        return false;
    }

    /**
     * @return states which account can have while it is active.
     */
    public static List<AccountState> getActiveStates() {
        // Follows declaration order and builds a new list on each call, so callers may change it
        // freely.
        final AccountState[] allStates = AccountState.values();
        final List<AccountState> activeStates = new ArrayList<AccountState>();

        for (AccountState state : allStates) {
            if (state.isActive()) {
                activeStates.add(state);
            }
        }

        return activeStates;
    }

    /**
     * @return states which account can have while it is closed.
     */
    public static List<AccountState> getClosedStates() {
        // Declaration order: CLOSED, CLOSED_WRITTEN_OFF, WITHDRAWN, CLOSED_REJECTED. A new list
        // each call.
        final AccountState[] allStates = AccountState.values();
        final List<AccountState> closedStates = new ArrayList<AccountState>();

        for (AccountState state : allStates) {
            if (state.isClosed()) {
                closedStates.add(state);
            }
        }

        return closedStates;
    }

    /**
     * @return states which account can have while it is not closed.
     */
    public static List<AccountState> getNonClosedStates() {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and
        // removeAll on it would throw UnsupportedOperationException.
        List<AccountState> nonClosedStates = new ArrayList<>(Arrays.asList(AccountState.values()));
        nonClosedStates.removeAll(getClosedStates());

        return nonClosedStates;
    }

    public static AccountState[] getNonClosedStatesArray() {

        List<AccountState> nonClosedStates = getNonClosedStates();

        // A correctly sized array lets toArray fill it in place and return that same array.
        AccountState[] nonClosedStatesArray = new AccountState[nonClosedStates.size()];
        nonClosedStatesArray = nonClosedStates.toArray(nonClosedStatesArray);

        return nonClosedStatesArray;
    }

    /**
     * @return the active states followed by the closed states.
     */
    public static List<AccountState> getActiveAndClosedStates() {
        // No state is both active and closed, so nothing repeats: ACTIVE, ACTIVE_IN_ARREARS, then
        // the four closed states.
        final List<AccountState> activeAndClosed = new ArrayList<AccountState>();
        activeAndClosed.addAll(getActiveStates());
        activeAndClosed.addAll(getClosedStates());

        return activeAndClosed;
    }

    /**
     * Helper class for storing the information concerning the AccountState entries.
     */
    public static class AccountStateType {
        /**
         * One product type, its rank and its field usage; field usage only affects isActive, never
         * the rank checks.
         */
        private ProductType accountType;
        private StateRank   stateRank;
        private FieldUsage  fieldUsage;

        /**
         * Enum indicating the rank of a state
         */
        public enum StateRank {
            MAIN_STATE,
            SUB_STATE
        }

        /**
         * Constructor with a StateRank and will default to an active FieldUsage
         *
         * @param accountType the account type to specify
         * @param stateRank the state type (state or sub-state)
         */
        public AccountStateType(final ProductType accountType, final StateRank stateRank) {
            this(accountType, stateRank, FieldUsage.ACTIVE);
        }

        /**
         * Constructor
         *
         * @param accountType the account type to specify
         * @param stateRank the state type (state or sub-state)
         * @param fieldUsage the field usage (active or inactive)
         */
        public AccountStateType(final ProductType accountType, final StateRank stateRank, final FieldUsage fieldUsage) {
            this.accountType = accountType;
            this.stateRank = stateRank;
            this.fieldUsage = fieldUsage;
        }

        /**
         * @return the account type of this state
         */
        public ProductType getAccountType() {
            return accountType;
        }

        /**
         * @return the rank for the state
         */
        public StateRank getStateRank() {
            return stateRank;
        }

        /**
         * @return true if it's a loan main state
         */
        public boolean isLoanMainState() {
            return accountType == ProductType.LOAN && stateRank == StateRank.MAIN_STATE;
        }

        /**
         * @return true if it's a loan sub-state
         */
        public boolean isLoanSubState() {
            return accountType == ProductType.LOAN && stateRank == StateRank.SUB_STATE;
        }

        /**
         * @return true if it's a savings main state
         */
        public boolean isSavingsMainState() {
            return accountType == ProductType.SAVINGS && stateRank == StateRank.MAIN_STATE;
        }

        /**
         * @return true if it's a savings sub-state
         */
        public boolean isSavingsSubState() {
            return accountType == ProductType.SAVINGS && stateRank == StateRank.SUB_STATE;
        }

        public boolean isActive() {
            return this.fieldUsage == FieldUsage.ACTIVE;
        }
    }

    /**
     * A helper class that is responsible for providing the full state and sub-state of an account
     */
    public static class FullAccountState {

        /**
         * Either may be null; the no-argument constructor leaves both null.
         */
        private AccountState state;
        private AccountState subState;

        public FullAccountState() {}

        public FullAccountState(final AccountState state, final AccountState subState) {
            this.state = state;
            this.subState = subState;
        }

        public AccountState getState() {
            return state;
        }

        public void setState(final AccountState state) {
            this.state = state;
        }

        public AccountState getSubState() {
            return subState;
        }

        public void setSubState(final AccountState subState) {
            this.subState = subState;
        }

        @Override
        public boolean equals(final Object object) {
            // A null argument fails instanceof and gives false; subclass instances can compare
            // equal.
            if (!(object instanceof FullAccountState)) {
                return false;
            }

            final FullAccountState fullAccountState = (FullAccountState) object;

            return Objects.equals(fullAccountState.getState(), state) && Objects.equals(fullAccountState.getSubState(), subState);
        }

        @Override
        public int hashCode() {
            // A sum of hashes, so swapping state and subState gives the same hash; this stays
            // consistent with equals.
            return Objects.hashCode(state) + Objects.hashCode(subState);
        }
    }
}
