package com.valbetra.savings.shared.model;

import com.valbetra.core.shared.model.Money;

/**
 * Deposit details for an Investor account
 */
public class InvestorDepositDetails extends BaseDepositDetails {


	/**
	 * For Serializable class
	 */
	private static final long serialVersionUID = -8766384218499138542L;
	
	/**
	 * Funds amount for an Investor account
	 */
	private Money fundsAmount;	
	
	/**
	 * Actual unrounded amount for funds amount for an Investor account
	 */
	private Money preciseFundsAmount;		
	
	/**
	 * Interest amount for an Investor account
	 */
	private Money interestAmount;
	
	/**
	 * Actual unrounded amount for interest amount for an Investor account
	 */
	private Money preciseInterestAmount = Money.zero();	
	
	/**
	 * Amount for paying a fraction of a particular loan
	 */
	private Money loanFractionAmount;

	/**
	 * Default constructor
	 */
	public InvestorDepositDetails() {
		// preciseInterestAmount defaults to zero, but the other investor amounts default to null.
		super();
	}
	  
	  /**
	   * Constructor using builder pattern.
	   *
	   * @param builder
	   *          
	   */
	public InvestorDepositDetails(Builder builder) {
		super(builder);
		// These fields are copied after super(builder), so the base fields are set first.
		// preciseInterestAmount is zero unless withPreciseInterestsAmount was called, and null if
		// it was called with null.
		this.fundsAmount = builder.fundsAmount;
		this.preciseFundsAmount = builder.preciseFundsAmount;	
		this.interestAmount = builder.interestAmount;
		this.preciseInterestAmount = builder.preciseInterestAmount;	
		this.loanFractionAmount = builder.loanFractionAmount;	
	}
	
	  /**
	   * @return the fundsAmount
	   */
	  public Money getFundsAmount() {
	    return fundsAmount;
	  }	  
	  
	  /**
	   * @param fundsAmount the fundsAmount to set
	   */
	  public void setFundsAmount(final Money fundsAmount) {
	    this.fundsAmount = fundsAmount;
	  }
	  
	  /**
	   * @return the interestAmount
	   */
	  public Money getInterestAmount() {
	    return interestAmount;
	  }
	  
	  /**
	   * @param interestAmount the interestAmount to set
	   */
	  public void setInterestAmount(final Money interestAmount) {
	    this.interestAmount = interestAmount;
	  }	  
	 
	  /**
	   * @return the loanFractionAmount
	   */
	  public Money getLoanFractionAmount() {
	    return loanFractionAmount;
	  }
	  
	  /**
	   * @param loanFractionAmount the loanFractionAmount to set
	   */
	  public void setLoanFractionAmount(final Money loanFractionAmount) {
	    this.loanFractionAmount = loanFractionAmount;
	  }	  
	
	  /**
	   * @param preciseFundsAmount
	   *            the preciseFundsAmount to set
	   */
	  public void setPreciseFundsAmount(final Money preciseFundsAmount) {
	    this.preciseFundsAmount = preciseFundsAmount;
	  }

	  /**
	   * @return the preciseFundsAmount
	   */
	  public Money getPreciseFundsAmount() {
	    return preciseFundsAmount;
	  }
	  
	  /**
	   * @param preciseInterestAmount
	   *            the preciseInterestAmount to set
	   */
	  public void setPreciseInterestAmount(final Money preciseInterestAmount) {
	    this.preciseInterestAmount = preciseInterestAmount;
	  }
	  
	  /**
	   * @return the preciseInterestAmount
	   */
	  public Money getPreciseInterestAmount() {
	    return preciseInterestAmount;
	  }
	  
	  /**
	   * Builder class
	   * 
	   */
	  public static class Builder extends BaseBuilder<InvestorDepositDetails, Builder>  {
		  
		/**
	     * Funds amount for an Investor account
	     */
	    private Money fundsAmount;    

	    /**
	     * Actual unrounded amount for funds amount for an Investor account
	     */
	    private Money preciseFundsAmount;     

	    /**
	     * Interest amount for an Investor account
	     */
	    private Money interestAmount;
	    
	    /**
	     * Actual unrounded amount for interest amount for an Investor account
	     */
	    private Money preciseInterestAmount = Money.zero();  

	    /**
	     * Amount for paying a fraction of a particular loan
	     */
	    private Money loanFractionAmount;
		  

	    /**
	     * @param fundsAmount
	     *            the fundsAmount to set
	     */
	    public Builder withFundsAmount(final Money fundsAmount) {
	      this.fundsAmount = fundsAmount;
	      return this;
	    }


	    /**
	     * @param preciseFundsAmount
	     *            the Transaction preciseFundsAmount to set
	     */
	    public Builder withPreciseFundsAmount(final Money preciseFundsAmount) {
	      this.preciseFundsAmount = preciseFundsAmount;
	      return this;
	    } 	    
	    
	    /**
	     * @param interestAmount
	     */
	    public Builder withInterestsAmount(final Money interestAmount) {
	      // This sets interestAmount, even though the method name is plural.
	      this.interestAmount = interestAmount;
	      return this;
	    }
	    
	    
	    /**
	     * @param preciseInterestAmount
	     *            the Transaction preciseInterestAmount to set
	     */
	    public Builder withPreciseInterestsAmount(final Money preciseInterestAmount) {
	      // Passing null here overrides the zero default, and a null then reaches the built
	      // object.
	      this.preciseInterestAmount = preciseInterestAmount;
	      return this;
	    } 	    	    
	    
	    /**
	     * @param loanFractionAmount
	     */
	    public Builder withLoanFractionAmount(final Money loanFractionAmount) {
	      this.loanFractionAmount = loanFractionAmount;
	      return this;
	    }	

	    /**
	     * {@inheritDoc}
	     */
	    @Override
	    public InvestorDepositDetails build() {
	      return new InvestorDepositDetails(this);
	    }

	  }



}
