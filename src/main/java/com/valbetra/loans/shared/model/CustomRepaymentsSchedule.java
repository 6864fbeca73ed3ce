/*
 * Wraps a list of Repayment entries forming a loan's custom repayment schedule. Entries can be
 * looked up by position or by key. Changes to the list are captured for the activity feed as loan
 * repayments, without logging values on create.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.helper.CollectionUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Entity class to represent custom repayments schedule.
 * 
 */
public class CustomRepaymentsSchedule implements Serializable {

	private static final long serialVersionUID = -8925317194601070201L;

	/**
	 * Custom repayments schedule
	 * 
	 */
	@CaptureActivity(field = FieldChangeName.LOAN_REPAYMENTS, logFieldsValuesOnCreate = false)
	private List<Repayment> customSchedule;

	/**
	 * Keeps the given list reference as is; it does not copy it.
	 */
	public CustomRepaymentsSchedule(List<Repayment> customSchedule) {
		setCustomSchedule(customSchedule);
	}

	/**
	 * Leaves the list null, so get(int) throws NullPointerException until setCustomSchedule is
	 * called.
	 */
	public CustomRepaymentsSchedule() {
	}

	/**
	 * The index must be between 0 and size minus 1, otherwise List.get throws
	 * IndexOutOfBoundsException.
	 */
	public Repayment get(int repaymentIndex) {
		return customSchedule.get(repaymentIndex);
	}

	/**
	 * The key lookup is delegated to CollectionUtils.getEntityByKey over the whole schedule.
	 */
	public Repayment get(String repaymentKey) {
		return CollectionUtils.getEntityByKey(customSchedule, repaymentKey);
	}

	public List<Repayment> getCustomSchedule() {
		return customSchedule;
	}

	public void setCustomSchedule(List<Repayment> customSchedule) {
		this.customSchedule = customSchedule;
	}

}
