package com.valbetra.clients.shared.helper;

import com.valbetra.accountsecurity.shared.model.InvestorFundState;
import com.valbetra.clients.shared.model.FundedLoanAccountSummary;
import com.valbetra.core.client.security.ValbetraUISecurity;
import com.valbetra.core.shared.model.Permissions;

/**
 * Utility class that specifies if the investor fund can be sell based on business rules
 */
public final class FundedLoanAccountSummaryUtils {
    private FundedLoanAccountSummaryUtils() {
    }

    /**
     * Returns if the given {@link FundedLoanAccountSummary} can be sell
     *
     * @param fundedLoanAccountSummary the investor fund
     * @return an indication of whether the given {@link FundedLoanAccountSummary} can be sell
     */
    public static boolean canSell(final FundedLoanAccountSummary fundedLoanAccountSummary) {
        // The permission check runs before the state check and does not depend on the given
        // summary.
        final boolean hasPermissionToSell = ValbetraUISecurity.checkPermissions(new Permissions.Permission[] {Permissions.Permission.SELL_LOAN_FRACTION });
        // Comparing the constant first means a null state gives false, but a null summary still
        // throws a NullPointerException.
        final boolean isActive = InvestorFundState.ACTIVE == fundedLoanAccountSummary.getState();
        // Selling needs both the SELL_LOAN_FRACTION permission and an ACTIVE fund; either one
        // missing gives false.
        return hasPermissionToSell && isActive;
    }
}
