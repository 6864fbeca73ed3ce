package com.valbetra.accounts.server.model;

import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

/**
 * Holds values of different types of accrued amount.
 */
public class AccruedAmount {

	/**
	 * All three amounts start at zero, so a getter called before its setter wraps zero rather than
	 * null.
	 */
	private BigDecimal interestAccruedAmount = BigDecimal.ZERO;
	private BigDecimal overdraftAccruedInterestAmount = BigDecimal.ZERO;
	private BigDecimal technicalOverdraftAccruedInterestAmount = BigDecimal.ZERO;

	/**
	 * @return amount
	 */
	public Money getInterestAccruedAmount() {
		// A new Money is built from the stored BigDecimal on every call, so the field is held as a
		// plain amount, not as the Money that was set.
		return Money.from(interestAccruedAmount);
	}

	/**
	 * @param interestAccruedAmount amount
	 */
	public void setInterestAccruedAmount(Money interestAccruedAmount) {
		// Only the amount taken from the Money by BigDecimalUtils.getAmount is kept; anything else
		// carried by the argument is not stored.
		this.interestAccruedAmount = BigDecimalUtils.getAmount(interestAccruedAmount);
	}

	/**
	 * @return amount
	 */
	public Money getOverdraftInterestAccruedAmount() {
		return Money.from(overdraftAccruedInterestAmount);
	}

	/**
	 * @param overdraftAccruedInterestAmount amount
	 */
	public void setOverdraftInterestAccruedAmount(Money overdraftAccruedInterestAmount) {
		this.overdraftAccruedInterestAmount = BigDecimalUtils.getAmount(overdraftAccruedInterestAmount);
	}

	/**
	 * @return amount
	 */
	public Money getTechnicalOverdraftAccruedInterestAmount() {
		return Money.from(technicalOverdraftAccruedInterestAmount);
	}

	/**
	 * @param technicalOverdraftAccruedInterestAmount amount
	 */
	public void setTechnicalOverdraftAccruedInterestAmount(Money technicalOverdraftAccruedInterestAmount) {
		this.technicalOverdraftAccruedInterestAmount = BigDecimalUtils.getAmount(technicalOverdraftAccruedInterestAmount);
	}

	/**
	 * The accrued amount as one signed value: the interest accrued, less the overdraft and
	 * technical overdraft interest accrued. A negative result is an overdraft accrual.
	 */
	public Money getAmount() {
		return Money.from(interestAccruedAmount.subtract(overdraftAccruedInterestAmount)
				.subtract(technicalOverdraftAccruedInterestAmount));
	}

}
