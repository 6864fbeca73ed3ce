/*
 * Holds one custom setting of a repayment as a persisted JDO record: its type, the Source that
 * produced it and, optionally, the key of the loan transaction behind it. Equality and hashing
 * look only at the type. As a result, hash-based collections and List.contains or remove treat
 * settings of the same type as one, whatever their source or transaction key.
 */
package com.valbetra.loans.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A custom setting applied on one repayment (for example a custom principal or due date), with
 * where it came from. Two settings are equal when they have the same type, so a repayment holds
 * each type once.
 */
@PersistenceCapable(detachable = "true")
public class CustomRepaymentSettings implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * What made the repayment carry the setting.
     */
    public enum Source {
        INSTALLMENT_EDITED, INSTALLMENT_PAID, INSTALLMENT_GRACED_NON_NATIVELY
    }

    /**
     * The persistence layer fills this with a generated hex UUID when the object is stored; it is
     * null on a new instance until then.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private CustomRepaymentSettingsType type;

    @Persistent
    private Source source;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String loanTransactionKey;

    public CustomRepaymentSettings() {
    }

    public CustomRepaymentSettings(CustomRepaymentSettingsType type) {
        this.type = type;
    }

    public CustomRepaymentSettings(CustomRepaymentSettingsType type, Source source) {
        this.type = type;
        this.source = source;
    }

    public CustomRepaymentSettings(CustomRepaymentSettingsType type, Source source, String loanTransactionKey) {
        this.type = type;
        this.source = source;
        this.loanTransactionKey = loanTransactionKey;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public CustomRepaymentSettingsType getType() {
        return type;
    }

    public Source getSource() {
        return source;
    }

    public String getLoanTransactionKey() {
        return loanTransactionKey;
    }

    /**
     * Compares by reference (==), the same test equals applies; a null argument matches only a
     * setting with no type.
     */
    public boolean hasType(CustomRepaymentSettingsType type) {
        return this.type == type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomRepaymentSettings)) {
            return false;
        }
        // Two settings whose types are both null are equal; source and loanTransactionKey play no
        // part.
        return type == ((CustomRepaymentSettings) obj).type;
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: only type feeds the hash, and a null type hashes to 0.
        return type == null ? 0 : type.hashCode();
    }
}
