/*
 * Holds a user's default screen settings as JDO references: one ColumnConfiguration each for the
 * loan, savings, client, group and transaction lists, plus a default Dashboard. All six are in the
 * default fetch group, so they load together with the preferences object. Each foreign key uses a
 * NULL delete action, so deleting a referenced configuration or dashboard row clears that
 * reference. The key is generated on persist, which is why it has only a getter.
 */
package com.valbetra.core.shared.model;

import com.valbetra.dashboard.shared.model.Dashboard;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(detachable = "true")
public class UserPreferences implements Serializable {

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = -8450398381654537250L;

    /**
     * A 32-character hex UUID assigned on persist; since there is no setter, it stays null on an
     * instance that has not been saved.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;
    
    /**
     * The column names say which screen each configuration serves. All five point at
     * COLUMNCONFIGURATION.ENCODEDKEY, so several fields may refer to the same configuration row.
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
    @Column(name = "DEFAULTLOANCOLUMNCONFIGURATIONKEY")
    @Persistent(defaultFetchGroup = "true")
    private ColumnConfiguration defaultLoanColumnConfiguration;
    
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
    @Column(name = "DEFAULTSAVINGSCOLUMNCONFIGURATIONKEY")
    @Persistent(defaultFetchGroup = "true")
    private ColumnConfiguration defaultSavingsColumnConfiguration;
    
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
    @Column(name = "DEFAULTCLIENTCOLUMNCONFIGURATIONKEY")
    @Persistent(defaultFetchGroup = "true")
    private ColumnConfiguration defaultClientColumnConfiguration;
    
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
    @Column(name = "DEFAULTGROUPCOLUMNCONFIGURATIONKEY")
    @Persistent(defaultFetchGroup = "true")
    private ColumnConfiguration defaultGroupColumnConfiguration;
    
    /**
     * The column is named for the transactions lookup screen, unlike the field, so database
     * queries must use DEFAULTTRANSACTIONSLOOKUPCOLUMNCONFIGURATIONKEY.
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "COLUMNCONFIGURATION", columns = @Column(name = "ENCODEDKEY"))
    @Column(name = "DEFAULTTRANSACTIONSLOOKUPCOLUMNCONFIGURATIONKEY")
    @Persistent(defaultFetchGroup = "true")
    private ColumnConfiguration defaultTransactionsColumnConfiguration;

    /**
     * References DASHBOARD.ENCODEDKEY and becomes null if that dashboard row is deleted.
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "DASHBOARD", columns = @Column(name = "ENCODEDKEY"))
    @Column(name = "DEFAULTDASHBOARDKEY")
    @Persistent(defaultFetchGroup = "true")
    private Dashboard defaultDashboard;
    
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * Each setter replaces the reference, and passing null clears that default.
     */
    public void setDefaultLoanColumnConfiguration(ColumnConfiguration defaultLoanColumnConfiguration) {
        this.defaultLoanColumnConfiguration = defaultLoanColumnConfiguration;
    }

    public ColumnConfiguration getDefaultLoanColumnConfiguration() {
        return defaultLoanColumnConfiguration;
    }

    public void setDefaultSavingsColumnConfiguration(ColumnConfiguration defaultSavingsColumnConfiguration) {
        this.defaultSavingsColumnConfiguration = defaultSavingsColumnConfiguration;
    }

    public ColumnConfiguration getDefaultSavingsColumnConfiguration() {
        return defaultSavingsColumnConfiguration;
    }

    public void setDefaultClientColumnConfiguration(ColumnConfiguration defaultClientColumnConfiguration) {
        this.defaultClientColumnConfiguration = defaultClientColumnConfiguration;
    }

    public ColumnConfiguration getDefaultClientColumnConfiguration() {
        return defaultClientColumnConfiguration;
    }

    public void setDefaultGroupColumnConfiguration(ColumnConfiguration defaultGroupColumnConfiguration) {
        this.defaultGroupColumnConfiguration = defaultGroupColumnConfiguration;
    }

    public ColumnConfiguration getDefaultGroupColumnConfiguration() {
        return defaultGroupColumnConfiguration;
    }

    public void setDefaultTransactionsColumnConfiguration(ColumnConfiguration defaultTransactionsColumnConfiguration) {
        this.defaultTransactionsColumnConfiguration = defaultTransactionsColumnConfiguration;
    }

    public ColumnConfiguration getDefaultTransactionsColumnConfiguration() {
        return defaultTransactionsColumnConfiguration;
    }
    
    public void setDefaultDashboard(Dashboard defaultDashboard) {
        this.defaultDashboard = defaultDashboard;
    }
    
    public Dashboard getDefaultDashboard() {
        return defaultDashboard;
    }
}
