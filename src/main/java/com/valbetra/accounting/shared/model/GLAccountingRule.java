/*
 * Persistent rule that maps one GLFinancialResource to a GLAccount, scoped by product key and
 * product type and optionally tied to a predefined fee or a transaction channel, with an integer
 * index defaulting to 0. For auditing, the entity key is the encoded key, the entity name is the
 * account's long name and the dynamic field name is the resource's enum name. Deleting the linked
 * fee or channel row cascades to the rule, while the GL account cannot be deleted while a rule
 * refers to it.
 */
package com.valbetra.accounting.shared.model;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.activityfeed.shared.model.BaseAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldAuditableEntity;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Describes a GL Accounting Rule, which links a financial resource to a GL account.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class GLAccountingRule implements Serializable, FieldAuditableEntity {

    private static final long serialVersionUID = 6307194045357661441L;

    /** Entity key */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /** Reference to a product key */
    @Column(jdbcType = "VARCHAR", length = 256)
    private String productKey;

    /**
     * The key related to predefined fee
     */
    @Persistent
    @ForeignKey(deleteAction = ForeignKeyAction.CASCADE, table = "PREDEFINEDFEE", columns = @Column(name = "ENCODEDKEY"))
    private String predefinedFeeKey;

    /**
     * The type of the product related with this rule
     */
    @Column(jdbcType = "VARCHAR", length = 256)
    private ProductType productType;

    /** Reference to a general ledger financial resource */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Column(jdbcType = "VARCHAR", length = 256)
    private GLFinancialResource financialResource;

    /** Reference to a general ledger account */
    @ForeignKey(deleteAction = ForeignKeyAction.RESTRICT, table = "GLACCOUNT", columns = @Column(
            name = "ENCODEDKEY"))
    @Persistent(defaultFetchGroup = "true", nullValue = NullValue.EXCEPTION)
    @Column(name = "GLACCOUNTKEY")
    private GLAccount account;

    /**
     * Starts at 0, so a rule stored without setIndex gets 0 rather than null.
     */
    @Column(name = "INDEX")
    @Persistent
    private Integer index = 0;

    /** Reference to the related transaction channel. */
    @ForeignKey(name = "GLACCOUNTINGRULE_TRANSACTIONCHANNEL", deleteAction = ForeignKeyAction.CASCADE,
            table = "TRANSACTIONCHANNEL", columns = @Column(name = "ENCODEDKEY"))
    private String transactionChannelKey;

    public String getEncodedKey() {
        return encodedKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setFinancialResource(GLFinancialResource financialResource) {
        this.financialResource = financialResource;
    }

    public GLFinancialResource getFinancialResource() {
        return financialResource;
    }

    /**
     * Must be non-null by the time the rule is persisted (NullValue.EXCEPTION), and the RESTRICT
     * foreign key blocks deleting that GL account row while this rule references it.
     */
    public void setAccount(GLAccount account) {
        this.account = account;
    }

    public GLAccount getAccount() {
        return account;
    }

    public String getPredefinedFeeKey() {
        return predefinedFeeKey;
    }

    /**
     * The value must match an encoded key in PREDEFINEDFEE; the cascading foreign key removes this
     * rule when that fee row is deleted.
     */
    public void setPredefinedFeeKey(String predefinedFeeKey) {
        this.predefinedFeeKey = predefinedFeeKey;
    }

    @Override
    public String getEntityKey() {
        // Returns the encoded key, which is null until the rule has been persisted.
        return getEncodedKey();
    }

    @Override
    public String getEntityName() {
        // Delegates to the linked account, giving for example "1100 - Cash"; it needs account to
        // be set, otherwise the call throws a NullPointerException.
        return account.getLongName();
    }

    @Override
    public String getDynamicFieldNameKey() {
        // The enum does not override toString, so this is the constant's name, such as
        // "FEE_INCOME".
        return financialResource.toString();
    }

    public String getTransactionChannelKey() {
        return transactionChannelKey;
    }

    /**
     * The cascading foreign key to TRANSACTIONCHANNEL deletes this rule when that channel row is
     * deleted.
     */
    public void setTransactionChannelKey(String transactionChannelKey) {
        this.transactionChannelKey = transactionChannelKey;
    }

    public boolean equalsForAudit(BaseAuditableEntity auditableEntity) {
        // Returns false whenever this rule has no key yet; the other entity's key is read only
        // when this key is non-null, and a match needs equal keys.
        return getEntityKey() != null && getEntityKey().equals(auditableEntity.getEntityKey());
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public boolean isPredefinedFeeRule() {
        // True whenever a predefined fee key is set, regardless of the financial resource.
        return predefinedFeeKey != null;
    }
}
