/*
 * Mutable holder that carries a GL account, its account type and a trailing-zeros flag into a
 * presenter; values are only stored and read back, with no checks, so unset fields stay null or
 * false.
 */
package com.valbetra.accounting.client.presenter.model;

import com.valbetra.accounting.shared.model.GLAccount;
import com.valbetra.accounting.shared.model.GLAccountType;

public class StoreGLAccountPresenterInput {

    private GLAccount glAccount;
    private GLAccountType glAccountType;
    /**
     * Starts as false, so readers see no accounts with trailing zeros unless a caller sets it.
     */
    private boolean hasAccountsWithTrailingZeros;

    public GLAccount getGlAccount() {
        return glAccount;
    }

    public void setGlAccount(GLAccount glAccount) {
        this.glAccount = glAccount;
    }

    public GLAccountType getGlAccountType() {
        return glAccountType;
    }

    public void setGlAccountType(GLAccountType glAccountType) {
        this.glAccountType = glAccountType;
    }

    public boolean hasAccountsWithTrailingZeros() {
        return hasAccountsWithTrailingZeros;
    }

    public void setHasAccountsWithTrailingZeros(boolean hasAccountsWithTrailingZeros) {
        this.hasAccountsWithTrailingZeros = hasAccountsWithTrailingZeros;
    }
}
