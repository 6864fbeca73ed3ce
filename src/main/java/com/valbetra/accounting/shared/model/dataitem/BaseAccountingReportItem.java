/*
 * Holds the general ledger account identity that one accounting report row describes: its code,
 * name, type, usage, financial resource and key. Subclasses add the row's amounts. The class
 * implements GWT IsSerializable so rows can be sent over RPC. It implements HasGLAccountKey so
 * code that needs only the account key can read it through that interface.
 */
package com.valbetra.accounting.shared.model.dataitem;

import com.google.gwt.user.client.rpc.IsSerializable;
import com.valbetra.accounting.shared.model.GLAccountType;
import com.valbetra.accounting.shared.model.GLAccountUsage;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.accounting.shared.model.HasGLAccountKey;

/**
 * Base Accounting Report item
 */
public abstract class BaseAccountingReportItem implements IsSerializable, HasGLAccountKey {
    private String accountGlCode;

    private String accountName;

    private GLAccountType type;

    /**
     * The usage reads DETAIL until setAccountUsage changes it, so a row never reports a null usage
     * unless null is set explicitly.
     */
    private GLAccountUsage accountUsage = GLAccountUsage.DETAIL;

    private GLFinancialResource glFinancialResource;

    /**
     * This value is returned through HasGLAccountKey, and nothing here ties it to accountGlCode.
     */
    private String glAccountKey;

    public String getAccountGlCode() {
        return accountGlCode;
    }

    public void setAccountGlCode(String accountGlCode) {
        this.accountGlCode = accountGlCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public GLAccountType getType() {
        return type;
    }

    public void setType(GLAccountType type) {
        this.type = type;
    }

    public GLAccountUsage getAccountUsage() {
        return accountUsage;
    }

    public void setAccountUsage(GLAccountUsage accountUsage) {
        this.accountUsage = accountUsage;
    }

    public GLFinancialResource getGlFinancialResource() {
        return glFinancialResource;
    }

    public void setGlFinancialResource(GLFinancialResource glFinancialResource) {
        this.glFinancialResource = glFinancialResource;
    }

    @Override
    public String getGlAccountKey() {
        return glAccountKey;
    }

    public void setGlAccountKey(String glAccountKey) {
        this.glAccountKey = glAccountKey;
    }

}
