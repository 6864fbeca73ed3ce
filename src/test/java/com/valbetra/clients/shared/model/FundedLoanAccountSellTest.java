/*
 * Checks how a funded loan summary chooses its table cell type. It reads both the fund's state and
 * the permissions of the user held in SessionInfo, so each test signs a user in first and the
 * session is cleared after every test.
 */
package com.valbetra.clients.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valbetra.accountsecurity.shared.model.InvestorFundState;
import com.valbetra.core.client.view.widget.cell.HybridCellProvider.CellType;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.security.SessionInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FundedLoanAccountSellTest {

    /**
     * Puts a user holding exactly the given permissions into the current session, which is where
     * getCellType looks them up.
     */
    private static void signIn(Permission... granted) {
        Permissions permissions = new Permissions();
        permissions.setPermissions(new ArrayList<>(List.of(granted)));
        User user = new User();
        user.setPermissions(permissions);
        SessionInfo.get().setUser(user);
    }

    private static FundedLoanAccountSummary fund(InvestorFundState state) {
        return new FundedLoanAccountSummary.Builder().withState(state).build();
    }

    /**
     * Clears the session so that a user signed in by one test is not seen by the next.
     */
    @AfterEach
    void signOut() {
        SessionInfo.invalidate();
    }

    @Test
    void anActiveFundShowsASellButtonToAUserAllowedToSell() {
        signIn(Permission.SELL_LOAN_FRACTION);

        // Only an ACTIVE fund becomes a button. A partially sold fund and a fund with no state
        // both stay text, even for a user who may sell.
        assertEquals(CellType.BUTTON, fund(InvestorFundState.ACTIVE).getCellType());
        assertEquals(CellType.TEXT, fund(InvestorFundState.PARTIALLY_SOLD).getCellType());
        assertEquals(CellType.TEXT, fund(null).getCellType());
    }

    @Test
    void withoutTheSellPermissionAnActiveFundIsText() {
        // A user holding some other permission, without SELL_LOAN_FRACTION, sees an active fund as
        // text.
        signIn(Permission.CREATE_REPORTS);

        assertEquals(CellType.TEXT, fund(InvestorFundState.ACTIVE).getCellType());
    }
}
