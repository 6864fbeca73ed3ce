package com.valbetra.linesofcredit.shared.validator.model;

import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCreditOperation;
import com.valbetra.loans.shared.model.Product;

import java.io.Serializable;

/**
 * Context holding information needed for application of various line of credit validators.
 * 
 */
public class LineOfCreditValidatorContext implements Serializable{

	/** serialVersionUID */
	private static final long serialVersionUID = -8781101111405980264L;

	/** the account */
	private IsPartOfLineOfCredit account;
	
	/** the line of credit */
	private LineOfCredit lineOfCredit;
	
	/** the product of the account which the line of credit is applied to */
	private Product accountProduct;
	
	/** the operation */
	private LineOfCreditOperation operation;
	
	/**
	 * Creates a context with the given values.
	 */
	LineOfCreditValidatorContext(IsPartOfLineOfCredit account, LineOfCredit lineOfCredit, 
			Product product, LineOfCreditOperation operation){
		// Package-private so that contexts are created through the Builder or by classes in this
		// package.
		this.account = account;
		this.lineOfCredit = lineOfCredit;
		this.accountProduct = product;
		this.operation = operation;
	}

	/**
	 * Return the account
	 * 
	 * @return the account
	 */
	public IsPartOfLineOfCredit getAccount() {
		return account;
	}

	/**
	 * @return the line of credit
	 */
	public LineOfCredit getLineOfCredit() {
		return lineOfCredit;
	}
	
	/**
	 * @return the product
	 */
	public Product getProduct() {
		return accountProduct;
	}
	
	/**
	 * @return the operation
	 */
	public LineOfCreditOperation getOperation() {
		return operation;
	}	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Same fields as equals, combined with prime 31 so two contexts that are equal have the
		// same hash.
		result = prime * result + ((account == null) ? 0 : account.hashCode());
		result = prime * result + ((lineOfCredit == null) ? 0 : lineOfCredit.hashCode());
		result = prime * result + ((accountProduct == null) ? 0 : accountProduct.hashCode());
		result = prime * result + ((operation == null) ? 0 : operation.hashCode());
		return result;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact classes, so a subclass instance never equals a base instance.
		if (getClass() != obj.getClass())
			return false;
		LineOfCreditValidatorContext other = (LineOfCreditValidatorContext) obj;
		// Each field is compared null-safely; two null fields count as equal.
		if (account == null) {
			if (other.account != null)
				return false;
		} else if (!account.equals(other.account))
			return false;
		if (lineOfCredit == null) {
			if (other.lineOfCredit != null)
				return false;
		} else if (!lineOfCredit.equals(other.lineOfCredit))
			return false;
		if (accountProduct == null) {
			if (other.accountProduct != null)
				return false;
		} else if (!accountProduct.equals(other.accountProduct))
			return false;
		if (operation == null) {
			if (other.operation != null)
				return false;
		} else if (!operation.equals(other.operation))
			return false;
		return true;
	}	

	/**
	 * The builder class for this context
	 * 
	 */
	public static class Builder {
		private IsPartOfLineOfCredit account;
		private LineOfCredit lineOfCredit;
		private Product product;
		private LineOfCreditOperation operation;

		public Builder() {
		}

		/**
		 * Set all values of a given context for this builder
		 * 
		 * @param contextToClone the context to be cloned
		 * @return this builder updated
		 */
		public Builder fromContext(LineOfCreditValidatorContext contextToClone) {
			// Copies references only; the new context shares the same account, line of credit and
			// product objects as the source.
			return account(contextToClone.getAccount())
					.product(contextToClone.getProduct())
					.lineOfCredit(contextToClone.getLineOfCredit())
					.operation(contextToClone.getOperation());
		}

		
		/**
		 * Set the account for the line of credit
		 * 
		 * @param account the account which the line of credit is applied to.
		 * @return this builder updated
		 */
		public Builder account(IsPartOfLineOfCredit account) {
			this.account = account;
			return this;
		}
		
		/**
		 * Set the product of the account
		 * 
		 * @param product the product of the account
		 * @return this builder updated
		 */
		public Builder product(Product product) {
			this.product = product;
			return this;
		}	
		
		/**
		 * Set the line of credit given in context.
		 * 
		 * @param lineOfCredit the line of credit for which the validation is done.
		 * @return this builder updated
		 */
		public Builder lineOfCredit(LineOfCredit lineOfCredit) {
			this.lineOfCredit = lineOfCredit;
			return this;
		}
		
		/**
		 * Set the operation that will be validated
		 * 
		 * @param operation the validation operation
		 * @return this builder updated
		 */
		public Builder operation(LineOfCreditOperation operation) {
			this.operation = operation;
			return this;
		}
		
		/**
		 * Builds a ValidatorContext based on given information
		 * 
		 * @return the context
		 */
		public LineOfCreditValidatorContext build() {
			// Values not set on the builder are passed through as null; build performs no checks.
			return new LineOfCreditValidatorContext(this.account, this.lineOfCredit, this.product,this.operation);
		}
	}	
}
