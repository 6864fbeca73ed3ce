package com.valbetra.accounting.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Defines the relation between the product's financial action and general ledger gl accounts.
 * The GLJournalActions define the instructions for each financial action, saying which general
 * ledger account of given type should be debited and which should be credited when this action
 * occurs
 */
@PersistenceCapable(detachable = "true")
public class GLJournalAction implements Serializable {

	private static final long serialVersionUID = -4193569828833817132L;

	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	/**
	 * All five links are required; storing this object with any of them null throws.
	 */
	@Persistent(nullValue = NullValue.EXCEPTION)
	private FinancialAction action;

	@Persistent(nullValue = NullValue.EXCEPTION)
	private String productKey;

	@Persistent(nullValue = NullValue.EXCEPTION)
	private ProductType productType;

	/**
	 * Both accounts load with the action, so a detached copy can read them without a further
	 * fetch.
	 */
	@Persistent(defaultFetchGroup = "true", nullValue = NullValue.EXCEPTION)
	private GLAccount debitAccount;

	@Persistent(defaultFetchGroup = "true", nullValue = NullValue.EXCEPTION)
	private GLAccount creditAccount;

	public String getEncodedKey() {
		return encodedKey;
	}

	public FinancialAction getAction() {
		return action;
	}

	public void setAction(FinancialAction action) {
		this.action = action;
	}

	public String getProductKey() {
		return productKey;
	}

	public void setProductKey(String productKey) {
		this.productKey = productKey;
	}

	public ProductType getProductType() {
		return productType;
	}

	public void setProductType(ProductType productType) {
		this.productType = productType;
	}

	public GLAccount getDebitAccount() {
		return debitAccount;
	}

	public void setDebitAccount(GLAccount debitAccount) {
		this.debitAccount = debitAccount;
	}

	public GLAccount getCreditAccount() {
		return creditAccount;
	}

	public void setCreditAccount(GLAccount creditAccount) {
		this.creditAccount = creditAccount;
	}

}
