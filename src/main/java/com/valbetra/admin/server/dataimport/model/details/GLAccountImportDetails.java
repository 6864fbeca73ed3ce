/*
 * Describes one general-ledger row to import: the target account, a balance and an entry date,
 * plus the importer's validity flag and sheet row. Unlike the centre, client and group details, it
 * holds its account as a field instead of extending it. Its identifier therefore comes from the
 * account's GL code.
 */
package com.valbetra.admin.server.dataimport.model.details;

import com.valbetra.accounting.shared.model.GLAccount;
import com.valbetra.admin.server.dataimport.util.ImportEntityType;

import java.math.BigDecimal;
import java.util.Date;

public class GLAccountImportDetails implements EntityImportDetails {

    /**
     * Starts true; setInvalid can only clear it, and nothing sets it back.
     */
    private boolean validForImport = true;
    private int sheetRow;
    private GLAccount account;
    private BigDecimal balance;
    private Date entryDate;

    public GLAccount getAccount() {
        return account;
    }

    public void setAccount(GLAccount account) {
        this.account = account;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    @Override
    public boolean isValid() {
        return validForImport;
    }

    @Override
    public void setInvalid() {
        this.validForImport = false;
    }

    @Override
    public int getSheetRow() {
        return sheetRow;
    }

    @Override
    public void setSheetRow(int sheetRow) {
        this.sheetRow = sheetRow;
    }

    /**
     * Returns null until setAccount runs, so any code matching rows by identifier must handle a
     * missing account.
     */
    @Override
    public String getImportIdentifier() {
        return (account != null) ? account.getGlCode() : null;
    }

    @Override
    public ImportEntityType getEntityType() {
        return ImportEntityType.GL_ACCOUNT;
    }
}
