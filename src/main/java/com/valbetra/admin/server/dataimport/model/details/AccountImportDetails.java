package com.valbetra.admin.server.dataimport.model.details;

/**
 * What loan and savings account rows of an import sheet share: the account id, and whether the
 * row is still valid for import.
 */
public abstract class AccountImportDetails implements EntityImportDetails {

    /**
     * The account id from the sheet.
     */
    String accountId;

    /**
     * Every row starts valid. setInvalid only ever sets false, so a row marked invalid stays
     * invalid.
     */
    private boolean validForImport = true;

    /**
     * Zero until setSheetRow is called.
     */
    private int sheetRow;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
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
     * Account rows are known by their account id.
     */
    @Override
    public String getImportIdentifier() {
        // Null until setAccountId is called.
        return accountId;
    }
}
