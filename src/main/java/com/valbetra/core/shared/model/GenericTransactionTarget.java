/*
 * Holds a transaction target as a kind plus a string key, so one serializable value can name a
 * client, account, product or other entity.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

/** transaction target - encapsulating type and key
 */
public class GenericTransactionTarget implements Serializable {

    /**
     * A closed list of kinds a target can be; adding a constant here extends what callers can
     * pass, with no other change needed in this class.
     */
    public enum TargetType {
        CLIENT,
        GROUP,
        BRANCH,
        LOAN_PRODUCT,
        LOAN_ACCOUNT,
        SAVINGS_PRODUCT,
        SAVINGS_ACCOUNT,
        USER,
        CENTRE,
        TASK,
        DOCUMENT,
        GLACCOUNT,
        GLACCOUNTSCLOSURE,
        GL_JOURNAL_ENTRY,
        LOAN_GROUP,
        AUDITABLE_ENTITY,
        PREDEFINED_FEE,
        LOAN_TRANCHE,
        HOLIDAY,
        ORGANIZATION_SETTINGS,
        FEDERATED_SETTINGS,
        GUARANTOR,
        ASSET,
        INTEREST_RATE_SETTINGS,
        REDRAW_SETTINGS,
        LOAN_PRODUCT_SECURITY_SETTINGS,
        LINE_OF_CREDIT,
        PREDEFINED_FEE_AMOUNT,
        REPAYMENT,
        DOCUMENT_TEMPLATE,
        INVESTOR_FUND,
        PRINCIPAL_PAYMENT_SETTINGS,
        TOTAL_DUE_PAYMENT_SETTINGS,
        DISBURSEMENT_DETAILS,
        TRANSACTION_DETAILS,
        CUSTOM_PREDEFINED_FEE,
        INTEREST_RATE_TIER,
        PAYMENT_PLAN,
        PRODUCT_ARREARS_SETTINGS,
        LOAN_TRANSACTION,
        SAVINGS_TRANSACTION,
        DECIMAL_INTERVAL_CONSTRAINTS,
        PERIOD_INTERVAL_SETTINGS,
        MESSAGE_TEMPLATE
    }

    private static final long serialVersionUID = -3762910518069337959L;
    /**
     * Starts null, so a newly built target has no kind until setType is called.
     */
    private TargetType type;
    /**
     * Identifies the object of the chosen kind; the key alone does not say which kind it belongs
     * to.
     */
    private String key;

    /**
     * @return the type
     */
    public TargetType getType() {
        return type;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(TargetType type) {
        this.type = type;
    }

    /**
     * @return the key
     */
    public String getKey() {
        return key;
    }

    /**
     * @param key
     *            the key to set
     */
    public void setKey(String key) {
        this.key = key;
    }
}
