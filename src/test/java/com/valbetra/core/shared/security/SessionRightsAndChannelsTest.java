/*
 * Checks permission and branch rules through ValbetraUISecurity and SessionInfo, and the choice of
 * transaction channels by ChannelConstraintsManager. A channel is offered only when it is active
 * and the given transactions meet its loan or savings constraints. Helpers build users without
 * all-branch rights, fill the shared SessionInfo, and build channels and amount-above filters. The
 * session is invalidated after each test, so no test's state reaches the next.
 */
package com.valbetra.core.shared.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.admin.shared.model.TransactionChannelConstraintsUsage;
import com.valbetra.clients.shared.model.ConstraintsEvaluationInput;
import com.valbetra.core.client.security.ValbetraUISecurity;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.model.CustomFilter;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.model.UserManagedBranch;
import com.valbetra.core.shared.model.ValbetraComponent;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.savings.shared.model.SavingsTransactionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SessionRightsAndChannelsTest {

    @AfterEach
    void endSession() {
        SessionInfo.invalidate();
    }

    /**
     * All-branch management is switched off, so branch checks depend only on the assigned and
     * managed branches.
     */
    static User user(boolean administrator, Permission... granted) {
        Permissions permissions = new Permissions();
        permissions.setPermissions(new ArrayList<>(Arrays.asList(granted)));
        permissions.setCanManageAllBranches(false);
        User user = new User();
        user.setIsAdministrator(administrator);
        user.setPermissions(permissions);
        return user;
    }

    /**
     * Returns the session it filled, so tests can call its instance methods.
     */
    static SessionInfo session(User user, List<ValbetraComponent> components, List<ValbetraFeature> features) {
        SessionInfo session = SessionInfo.get();
        session.setUser(user);
        session.setEnabledComponents(new ArrayList<>(components));
        session.setEnabledValbetraFeatures(new ArrayList<>(features));
        return session;
    }

    @Test
    void theSessionGrantsWhatTheUserMayDoAndTheOrganizationHas() {
        session(user(false, Permission.VIEW_CLIENT_DETAILS), Arrays.asList(ValbetraComponent.CLIENTS),
                Arrays.asList(ValbetraFeature.DEPOSITS));

        // This holds because the component, the permission and the feature are all present;
        // EDIT_CLIENT is not granted and LOANS is not enabled, so those checks fail.
        assertTrue(ValbetraUISecurity.checkElements(ValbetraComponent.CLIENTS, Permission.VIEW_CLIENT_DETAILS,
                ValbetraFeature.DEPOSITS));
        assertFalse(ValbetraUISecurity.checkElements(ValbetraComponent.CLIENTS, Permission.EDIT_CLIENT));
        assertFalse(ValbetraUISecurity.checkComponents(ValbetraComponent.LOANS));
        // Any one element is enough here: DEPOSITS is enabled even though EDIT_CLIENT is missing.
        assertTrue(ValbetraUISecurity.checkAnyElements(Permission.EDIT_CLIENT, ValbetraFeature.DEPOSITS));
        // userCanAll needs every permission listed, and EDIT_CLIENT is missing.
        assertFalse(SessionInfo.get().userCanAll(Permission.VIEW_CLIENT_DETAILS, Permission.EDIT_CLIENT));
    }

    @Test
    void anAdministratorMayDoEverythingButOnlyWithTheOrganizationsParts() {
        session(user(true), Collections.<ValbetraComponent>emptyList(), Collections.<ValbetraFeature>emptyList());

        // The administrator passes permission checks without being granted anything, but
        // components still come only from the enabled list, which is empty.
        assertTrue(ValbetraUISecurity.checkPermissions(Permission.DELETE_CLIENTS, Permission.SELL_LOAN_FRACTION));
        assertTrue(SessionInfo.get().userHasAdminRights());
        assertFalse(ValbetraUISecurity.checkComponents(ValbetraComponent.CLIENTS));
    }

    @Test
    void aUserManagesItsOwnAndItsManagedBranchesOnly() {
        User user = user(false);
        user.setAssignedBranchKey("own");
        user.setManagedBranches(new ArrayList<>(Arrays.asList(new UserManagedBranch("managed"))));
        SessionInfo session = session(user, Collections.<ValbetraComponent>emptyList(),
                Collections.<ValbetraFeature>emptyList());

        // The user can manage its own and its managed branch but no other, until the all-branch
        // permission is turned on.
        assertTrue(session.userCanManageBranch("own"));
        assertTrue(session.userCanManageBranch("managed"));
        assertFalse(session.userCanManageBranch("other"));
        assertFalse(session.userCanViewOnlyOwnBranch());
        user.getPermissions().setCanManageAllBranches(true);
        assertTrue(session.userCanManageBranch("other"));
    }

    /**
     * A null filter makes that side unconstrained; otherwise the side is limited and uses the
     * filter.
     */
    private static TransactionChannel channel(boolean activated, CustomFilter loanConstraints, CustomFilter savingsConstraints) {
        TransactionChannel channel = new TransactionChannel();
        channel.setActivated(activated);
        channel.setLoanConstraintsUsage(loanConstraints == null ? TransactionChannelConstraintsUsage.UNCONSTRAINED_USAGE
                : TransactionChannelConstraintsUsage.LIMITED_USAGE);
        channel.setLoanConstraints(loanConstraints);
        channel.setSavingsConstraintsUsage(savingsConstraints == null
                ? TransactionChannelConstraintsUsage.UNCONSTRAINED_USAGE : TransactionChannelConstraintsUsage.LIMITED_USAGE);
        channel.setSavingsConstraints(savingsConstraints);
        return channel;
    }

    /**
     * One MONEY constraint in group 1 requires the transaction amount to be more than the limit.
     */
    private static CustomFilter amountAbove(String limit) {
        CustomFilterConstraint constraint = new CustomFilterConstraint();
        constraint.setDataFieldValue(TransactionsDataField.AMOUNT.toString());
        constraint.setDataType(DataType.MONEY);
        constraint.setFilterElement(FilterElement.MORE_THAN);
        constraint.setValue(limit);
        constraint.setGroupNumber(1);
        CustomFilter filter = new CustomFilter();
        filter.setFilterConstraints(new ArrayList<>(Arrays.asList(constraint)));
        return filter;
    }

    /**
     * Each input uses the same product key, "p".
     */
    private static ConstraintsEvaluationInput input(com.valbetra.accounts.shared.model.TransactionType type, String amount) {
        return new ConstraintsEvaluationInput.Builder().transactionType(type).amount(Money.from(amount)).productKey("p")
                .build();
    }

    @Test
    void theActiveChannelsWhoseConstraintsTheTransactionMeetsAreOffered() {
        TransactionChannel large = channel(true, amountAbove("1000"), null);
        TransactionChannel any = channel(true, null, null);
        TransactionChannel inactive = channel(false, null, null);
        // The manager reads the candidate channels from the session.
        SessionInfo.get().setTransacionChannels(new ArrayList<>(Arrays.asList(large, any, inactive)));

        // 1500 is more than 1000, so the limited channel qualifies along with the unconstrained
        // one; the inactive channel is never offered, and at 500 only the unconstrained one
        // remains.
        assertEquals(Arrays.asList(large, any), ChannelConstraintsManager.get()
                .getActiveMatchingTransactionChannels(Arrays.asList(input(LoanTransactionType.REPAYMENT, "1500"))));
        assertEquals(Arrays.asList(any), ChannelConstraintsManager.get()
                .getActiveMatchingTransactionChannels(Arrays.asList(input(LoanTransactionType.REPAYMENT, "500"))));
    }

    @Test
    void aChannelFreeForOneTransactionIsStillCheckedForTheOthers() {
        TransactionChannel freeForLoans = channel(true, null, amountAbove("1000"));
        SessionInfo.get().setTransacionChannels(new ArrayList<>(Arrays.asList(freeForLoans)));

        // The repayment is checked against the loan constraints and the deposit against the
        // savings constraints.
        List<ConstraintsEvaluationInput> smallDeposit = Arrays.asList(input(LoanTransactionType.REPAYMENT, "10"),
                input(SavingsTransactionType.DEPOSIT, "10"));
        List<ConstraintsEvaluationInput> largeDeposit = Arrays.asList(input(LoanTransactionType.REPAYMENT, "10"),
                input(SavingsTransactionType.DEPOSIT, "5000"));

        // The repayment passes because loans are free, but the deposit of 10 fails the limit above
        // 1000, so the channel is not offered.
        assertTrue(ChannelConstraintsManager.get().getActiveMatchingTransactionChannels(smallDeposit).isEmpty());
        // The deposit of 5000 is above 1000, so every input passes and the channel is offered.
        assertEquals(Arrays.asList(freeForLoans),
                ChannelConstraintsManager.get().getActiveMatchingTransactionChannels(largeDeposit));
    }
}
