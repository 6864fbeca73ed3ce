/*
 * Holds one future-repayment row for a loan: the owning account id, a due date and four expected
 * amounts, plus the importer's validity flag and sheet row. The row is tied to its loan only
 * through accountId. That id is also the import identifier, so all rows of one loan share it.
 */
package com.valbetra.admin.server.dataimport.model.details;

import com.valbetra.admin.server.dataimport.util.ImportEntityType;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contains details regarding one row of the future repayments list to be
 * imported.
 */
public class RepaymentImportDetails implements EntityImportDetails {

    private boolean validForImport = true;
    private int sheetRow;

    // Account to which this repayment will be added to schedule
    private String accountId;

    private Date dueDate;
    /**
     * The four expected amounts start at zero, so an unset component adds nothing to a sum. A
     * setter given null still stores null, though.
     */
    private BigDecimal principalExpected = BigDecimal.ZERO;
    private BigDecimal interestExpected = BigDecimal.ZERO;
    private BigDecimal feesExpected = BigDecimal.ZERO;
    private BigDecimal penaltyExpected = BigDecimal.ZERO;
    /**
     * Separate from sheetRow, and neither setter touches the other field, so each must be set
     * wherever it is read.
     */
    private int rowNumber;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public BigDecimal getPrincipalExpected() {
        return principalExpected;
    }

    public void setPrincipalExpected(BigDecimal principalExpected) {
        this.principalExpected = principalExpected;
    }

    public BigDecimal getInterestExpected() {
        return interestExpected;
    }

    public void setInterestExpected(BigDecimal interestExpected) {
        this.interestExpected = interestExpected;
    }

    public BigDecimal getFeesExpected() {
        return feesExpected;
    }

    public void setFeesExpected(BigDecimal feesExpected) {
        this.feesExpected = feesExpected;
    }

    public BigDecimal getPenaltyExpected() {
        return penaltyExpected;
    }

    /**
     * Stores the value that getPenaltyExpected returns.
     */
    public void setPenaltiesExpected(BigDecimal penaltiesExpected) {
        this.penaltyExpected = penaltiesExpected;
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

    @Override
    public String getImportIdentifier() {
        return accountId;
    }

    @Override
    public ImportEntityType getEntityType() {
        return ImportEntityType.LOAN_REPAYMENT;
    }
}
