package com.valbetra.clients.shared.helper;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accountsecurity.shared.model.InvestorFundState;
import com.valbetra.clients.shared.model.FundedLoanAccountSummary;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.security.SessionInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class InvestorFundSaleTest {

    @AfterEach
    void endSession() {
        SessionInfo.invalidate();
    }

    private static void sessionUser(Permission... granted) {
        Permissions permissions = new Permissions();
        permissions.setPermissions(new ArrayList<>(Arrays.asList(granted)));
        User user = new User();
        user.setPermissions(permissions);
        SessionInfo.get().setUser(user);
    }

    private static FundedLoanAccountSummary fund(InvestorFundState state) {
        return new FundedLoanAccountSummary.Builder().withState(state).build();
    }

    @Test
    void anActiveFundIsSoldByAUserWithTheRightToSell() {
        sessionUser(Permission.SELL_LOAN_FRACTION);
        assertTrue(FundedLoanAccountSummaryUtils.canSell(fund(InvestorFundState.ACTIVE)));
        assertFalse(FundedLoanAccountSummaryUtils.canSell(fund(InvestorFundState.PARTIALLY_SOLD)));
    }

    @Test
    void withoutTheRightToSellNoFundIsSold() {
        sessionUser(Permission.VIEW_LOAN_ACCOUNT_DETAILS);
        assertFalse(FundedLoanAccountSummaryUtils.canSell(fund(InvestorFundState.ACTIVE)));
    }
}
