package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Wraps one loan's ordered schedule of installments and derives totals, balances and lookups from
 * it. Most methods iterate the list directly, so they throw if it was never set; only
 * getLastRepayment and makeCopy check it for null.
 */
public class LoanRepayments implements Serializable{
	
	private static final long serialVersionUID = -2121167321210303301L;
	
	private List<Repayment> repayments;
	

	private Money originalInterestDueTotal;
	private String loanAccountKey;
	
	/**
	 * Package-private no-arg constructor leaves the list null; it exists for serialization
	 * frameworks, and callers must set a list before use.
	 */
	LoanRepayments() {
    }

	public LoanRepayments(List<Repayment> repayments) {
		this.repayments = repayments;
	}
	
	public LoanRepayments(List<Repayment> repayments, String loanAccountKey) {
		this.repayments = repayments;
		this.loanAccountKey = loanAccountKey;
	}
	
	public void setRepayments(List<Repayment> repayments) {
		this.repayments = repayments;
	}

	public List<Repayment> getRepayments() {
		return repayments;
	}
	
	/**
	 * A repayment is added once per matching state, so passing the same state twice returns each
	 * matching repayment twice. With no states the result is empty.
	 */
	public ArrayList<Repayment> getRepayments(Repayment.State ... states) {
		
		ArrayList<Repayment> repayments = new ArrayList<Repayment>();
		
		for (Repayment rpmt : this.repayments) {
			for (Repayment.State state : states) {
				if (rpmt.getState() == state) {
					repayments.add(rpmt);
				}
			}
		}
		
		return repayments;
	}
	
	public Repayment get(int index) {
		return repayments.get(index);
	}
	
	/**
	 * Compares with the repayment's key on the left, so a repayment with a null encoded key throws
	 * instead of being skipped. Returns null when no key matches.
	 */
	public Repayment get(String key) {
		for (Repayment repayment : repayments) {
			if (repayment.getEncodedKey().equals(key)) {
				return repayment;
			}
		}
		return null;
	}
	
	public int numRepayments() {
		return repayments.size();
	}

	public boolean hasLateRepayments() {
		boolean hasLateRepayments = false;
		
		for (Repayment repayment: repayments) {
			if (repayment.getState() ==	Repayment.State.LATE) {
				hasLateRepayments = true;
				break;
			}
		}
		
		return hasLateRepayments;
	}
	
	/**
	 * Relies on the list being in schedule order, so "last" means the latest installment. Returns
	 * null for a null or empty list.
	 */
	public Repayment getLastRepayment() {
		if (repayments != null && repayments.size() > 0) {
			return repayments.get(repayments.size() - 1);
		}
		return null;
	}
	
	/**
	 * Get the total paid of the accounts
	 * @return total paid
	 */
	public Money getTotalPaid() {
		Money totalPaid = new Money(0);
		for (Repayment repayment: repayments) {
			totalPaid = totalPaid.add(repayment.getTotalPaid());
		}
		return totalPaid;
	}
	
	/**
	 * Get the total due
	 * @return total due
	 */
	public Money getTotalDue() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total = total.add(repayment.getTotalDue());
		}
		return total;
	}
	
	/**
	 * 		
	 * Get the total due until a certain date
	 * @param untilDate - the date until which total due is computed
	 * @return the resulted total due
	 */
	public Money getTotalDue(Date untilDate) {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			if (!repayment.getDueDate().after(untilDate)) {
				total = total.add(repayment.getTotalDue());
			} 
		}
		
		return total;
	}
	
	/**
	 * Get total principal due
	 * @return total principal due
	 */
	public Money getTotalPrincipalDue() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total  =  total.add( repayment.getPrincipalDue());
		}
		return total;
	}
	
	/**
	 * Get total principal paid
	 * @return total principal paid
	 */
	public Money getTotalPrincipalPaid() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total  = total.add( repayment.getPrincipalPaid());
		}
		return total;
	}
	
	/**
	 * Get total interest due
	 * @return return total interest due
	 */
	public Money getTotalInterestDue() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total =  total.add(repayment.getInterestDue());
		}
		return total;
	}
	
	/**
	 * Get total interest due until a certain date
	 * @param untilDate - the date until which total interest due is computed
	 * @return the resulted total interest due
	 */
	public Money getTotalInterestDue(Date untilDate) {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			if (repayment.getDueDate().compareTo(untilDate) <= 0) {
				total  = total.add( repayment.getInterestDue());
			}
		}
		return total;
	}
	
	/**
	 * Get total interest paid
	 * @return total interest paid
	 */
	public Money getTotalInterestPaid() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total =  total.add(repayment.getInterestPaid());
		}
		return total;
	}
	
	/**
	 * Get total interest paid untill a certain date
	 * @param untilDate - the date until which total interest paid is computed
	 * @return the resulted total interest paid
	 */
	public Money getTotalInterestPaid(Date untilDate) {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			if (repayment.getDueDate().compareTo(untilDate) <= 0) {
				total = total.add(repayment.getInterestPaid());
			}
		}
		return total;
	}
	
	
	/**
	 * Get total penalty due
	 * @return total penalty due
	 */
	public Money getTotalPenaltyDue() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total = total.add( repayment.getPenaltyDue());
		}
		return total;
	}
	
	

	/**
	 * Get total penalty paid
	 * @return total penalty paid
	 */
	public Money getTotalPenaltyPaid() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total  = total.add( repayment.getPenaltyPaid());
		}
		return total;
	}
	
	/**
	 * Get balance due
	 * @return balance due
	 */
	public Money getBalanceDue() {
		Money balanceDue = new Money(0);
		for (Repayment repayment: repayments) {
			balanceDue = balanceDue.add(repayment.getTotalBalance());
		}
		return balanceDue;
	}
	
	/**
	 * Returns the next repayment to pay.
	 * It can be pending, partially paid and late.
	 * @return next repayment to pay
	 */
	public Repayment getNextRepaymentToPay() {
		List<Repayment> uRepayment = getUnpaidRepayments();
		for (Repayment uRep : uRepayment) {
			if (uRep.getState() == Repayment.State.PARTIALLY_PAID || uRep.getState() == Repayment.State.PENDING || uRep.isLate()) {
				return uRep;
			}
		}
		return null;
	}
	
	/**
	 * Return the next repayment to pay until a certain date
	 * @param untilDate - the date until which the next repayment is computed
	 * @return the next repayment
	 */
	public Repayment getNextRepaymentToPay(Date untilDate) {
		List<Repayment> uRepayment = getUnpaidRepayments(untilDate);
		for (Repayment uRep : uRepayment) {
			if (uRep.getState() == Repayment.State.PARTIALLY_PAID || uRep.getState() == Repayment.State.PENDING || uRep.isLate()) {
				return uRep;
			}
		}
		return null;
	}
	
	/**
	 * Get the total principal balance
	 * @return total principal balance
	 */
	public Money getTotalPrincipalBalance() {
		return getTotalPrincipalDue().subtract(getTotalPrincipalPaid());
	}
	
	/**
	 * Get the total actual interest balance
	 * @return total interest balance
	 */
	public Money getTotalActualInterestBalance() {
		return getTotalActualInterestDue().subtract(getTotalActualInterestPaid());
	}
	
	
	/**
	 * Get the total actual fees balance
	 * @return total fees balance
	 */
	public Money getTotalActualFeesBalance() {
		return getTotalActualFeesDue().subtract(getTotalActualFeesPaid());
	}
	
	
	/**
	 * Get the total interest balance
	 * @return the total interest balance
	 */
	public Money getTotalInterestBalance(){
		return getTotalInterestDue().subtract(getTotalInterestPaid());
	}
	
	/**
	 * Get the total interest balance until a certain date
	 * @param untilDate - the date until which total interest balance is computed
	 * @return the resulted total interest balance
	 */
	public Money getTotalInterestBalance(Date untilDate){
		return getTotalInterestDue(untilDate).subtract(getTotalInterestPaid(untilDate));
	}
	
	/**
	 * Get the total taxes balance
	 * @return the total taxes balance
	 */
	public Money getTotalTaxesBalance() {
		Money totalTaxesInterestBalance = getTotalTaxesOnInterestDue().subtract(getTotalTaxesOnInterestPaid());
		Money totalTaxesFeesBalance = getTotalTaxesOnFeesDue().subtract(getTotalTaxesOnFeesPaid());
		return totalTaxesInterestBalance.add(totalTaxesFeesBalance);
	}
	
	/**
	 * Get the total penalty balance
	 * @return the total penalty balance
	 */
	public Money getTotalPenaltyBalance() {
		return getTotalPenaltyDue().subtract(getTotalPenaltyPaid());
	}
	
	/**
	 * Get a total balance for a certain type of amount
	 * @param element - the type for which balance is computed
	 * @return the resulted balance
	 */
	public Money getTotalBalance(RepaymentAllocationElement element) {
		Money totalBalance = null;
		switch (element){
			case PRINCIPAL:
				totalBalance = this.getTotalPrincipalBalance();
				break;
			case INTEREST:
				totalBalance = this.getTotalInterestBalance();
				break;
			case FEE:
				totalBalance = this.getTotalFeesBalance();
				break;
			case PENALTY:
				totalBalance = this.getTotalPenaltyBalance();
				break;				
		} 
		if (totalBalance == null) {
			totalBalance = Money.zero();
		}
		
		return totalBalance;
	}
	
	/**
	 * Get the balance amount until a certain date for a certain type of amount
	 * @param untilDate - the date until which balance is computed
	 * @param amountType - the type of amount
	 * @return the resulted balance amount
	 */
	public Money getBalanceAmountUntil(Date untilDate, RepaymentAllocationElement amountType) {
		Money amountToPay = Money.zero();
		// For each of the listed repayments
		for (Repayment repayment : repayments) {
			
			Date repaymentDueDate = repayment.getDueDate();
			if(repaymentDueDate == null) {
				return amountToPay;
			}
			if( (!repaymentDueDate.before(untilDate) && !repaymentDueDate.equals(untilDate)) ) {
				continue;
			}
			
			// Only outstanding installments contribute; paid ones add nothing, even if their
			// amounts differ.
			if (repayment.isLate() || repayment.getState() == Repayment.State.PENDING || repayment.getState() == Repayment.State.PARTIALLY_PAID) {
				Money repaymentAmount = repayment.getDueAmount(amountType);
				Money paidAmount = repayment.getPaidAmount(amountType);
				amountToPay = amountToPay.add(repaymentAmount.subtract(paidAmount));
			}
		}
		return amountToPay;
	}
	
	/**
	 * 	Get the total balance amount until a certain date
	 * @param untilDate - the date until which the balance amount is computed
	 * @return total balance amount
	 */
	public Money getTotalBalanceAmountUntil(Date untilDate) {
		Money amountToPay = Money.zero();  
		
		for (RepaymentAllocationElement element : RepaymentAllocationElement.values()) {
			amountToPay = amountToPay.add(getBalanceAmountUntil(untilDate, element));
		}
		
		return amountToPay;
	}
	
	/**
	 * Get the unpaid repayments
	 * @return list of unpaid repayments
	 */
	public List<Repayment> getUnpaidRepayments() {
		List<Repayment> unpaidRepayments = new ArrayList<Repayment>();
		for (Repayment repayment : repayments) {
			// An installment with zero or negative total due is not treated as unpaid, even if
			// wasFullyPaid is false.
			if (!repayment.wasFullyPaid() && repayment.getTotalDue().isPositive()) {
				unpaidRepayments.add(repayment);
			}
		}
		return unpaidRepayments;
	}

	/**
	 * Get unpaid repayments until a certain date
	 * @param untilDate - the date until which the unpaid repayments are listed
	 * @return list of repayments
	 */
	public List<Repayment> getUnpaidRepayments(Date untilDate) {
		List<Repayment> unpaidRepayments = new ArrayList<Repayment>();
		for (Repayment repayment : repayments) {
			if (!repayment.wasFullyPaid() && repayment.getTotalDue().isPositive() && !repayment.getDueDate().after(untilDate)) {
				unpaidRepayments.add(repayment);
			}
		}
		return unpaidRepayments;
	}
	
	/**
	 * Get the repayments which are due untill a certain date.
	 * It may contain repayments which were paid, too.
	 * @param untilDate - the date untill which the repayments list is computed
	 * @return repayments list
	 */
	public List<Repayment> getRepayments(Date untilDate){
		List<Repayment> repaymentsDueUntilDate = new ArrayList<Repayment>();
		for(Repayment repayment: repayments){
			if (!repayment.getDueDate().after(untilDate)){
				repaymentsDueUntilDate.add(repayment);
			}
		}
		return repaymentsDueUntilDate;
	}
	
	/**
	 * Get the list of unpaid principal repayments
	 * @return list of unpaid principal repayments
	 */
	public List<Repayment> getUnpaidPrincipalRepayments() {
		List<Repayment> unpaidRepayments = new ArrayList<Repayment>();
		for (Repayment repayment : repayments) {
			if (repayment.getPrincipalBalance().isPositive()) {
				unpaidRepayments.add(repayment);
			}
		}
		return unpaidRepayments;
	}
	
	/**
	 * Get the next repayment to be due after specified date
	 * @param minDueDate - the date after which the next repayment is computed
	 * @return the resulted next repayment
	 */
	public Repayment getNextRepaymentDue(Date minDueDate) {
		for (Repayment repayment : repayments) {
			if (repayment.getDueDate().after(minDueDate)) {
				return repayment;
			}
		}
		return null;
	}
	
	/**
	 * Get the first late repayment of the loan
	 * @return the first late repayment 
	 */
	public Repayment getFirstLateRepayment() {
		
		Repayment repayment = null;
		for (Repayment rpmt : repayments) {
			if (rpmt.getState() == Repayment.State.LATE) {
				repayment = rpmt;
				break;
			}
		}
		
		return repayment;
	}
	
	/**
	 * Get the repayment by due date
	 * @param dueDate - the due date
	 * @return the repayment
	 */
	public Repayment getRepaymentByDueDate(Date dueDate){
		for (Repayment repayment: repayments){
			if (repayment.getDueDate().equals(dueDate)){
				return repayment;
			}
		}
		return null;
	}
	
	/**
	 * Get the unpaid installment with due date X
	 * @param dueDate the due date of the installmetn to search
	 */
	public Repayment getUnpaidRepaymentByDueDate(Date dueDate){
		
		for(Repayment rmpt	: repayments) {
			if(!rmpt.getDueDate().equals(dueDate)) {
				continue;
			}

			if (rmpt.getState() != Repayment.State.PAID) {
			
				return rmpt;
			} 
		}
		
		return null;
	}
	
	/**
	 * Method responsible to get active repayment based on date
	 * (Active repayment means a repayment, which has not yet passed its due date).
	 * @param date - the date to be checked
	 * @return the active repayment
	 */
	public Repayment getActiveRepaymentForDate(Date date) {
		for (Repayment repayment : repayments) {
			if (!date.after(repayment.getDueDate())) {
				return repayment;
			}
		}
		return null;
	}
	
	/**
	 * Get total fees due
	 * @return total fees due
	 */
	public Money getTotalFeesDue() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total = total.add(repayment.getFeesDue());
		}
		return total;
	}
	
	/**
	 * Get the total taxes on fees due
	 * @return the total taxes on fees due
	 */
	public Money getTotalTaxesOnFeesDue() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total =  total.add(repayment.getFeesTaxDue());
		}
		return total;
	}
	
	/**
	 * Get the total taxes on fees paid
	 * @return the total taxes on fees paid
	 */
	public Money getTotalTaxesOnFeesPaid() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total = total.add( repayment.getFeesTaxPaid());
		}
		return total;
	}
	
	/**
	 * Get the total actual fees due
	 * @return - the total actual fees due
	 */
	public Money getTotalActualFeesDue() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total = total.add(repayment.getActualFeesDue());
		}
		return total;
	}
	
	/**
	 * Get the total actual fees paid
	 * @return the total actual fees paid
	 */
	public Money getTotalActualFeesPaid() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total = total.add(repayment.getActualFeesPaid());
		}
		return total;
	}
	
	/**
	 * Get the total actual interest due
	 * @return - the total actual interest due
	 */
	public Money getTotalActualInterestDue() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total = total.add(repayment.getActualInterestDue());
		}
		return total;
	}
	
	/**
	 * Get the total actual interest paid
	 * @return - the total actual interest paid
	 */
	public Money getTotalActualInterestPaid() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total = total.add(repayment.getActualInterestPaid());
		}
		return total;
	}
	
	/**
	 * Get total taxes on interest due
	 * @return total taxes on interest due
	 */
	public Money getTotalTaxesOnInterestDue() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total = total.add(repayment.getInterestTaxDue());
		}
		return total;
	}
	
	/**
	 * Get total taxes on interest paid
	 * @return total taxes on interest paid
	 */
	public Money getTotalTaxesOnInterestPaid() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total = total.add(repayment.getInterestTaxPaid());
		}
		return total;
	}
	
	/**
	 * Get total fees paid
	 * @return total fees paid
	 */
	public Money getTotalFeesPaid() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total = total.add(repayment.getFeesPaid());
		}
		return total;
	}
	
	
	/**
	 * Get total fees balance
	 * @return total fees balance
	 */
	public Money getTotalFeesBalance() {
		return getTotalFeesDue().subtract(getTotalFeesPaid());
	}
	
	/**
	 * Get total taxes due
	 * @return total taxes due
	 */
	public Money getTotalTaxesDue() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total = total.add(repayment.getInterestTaxDue().add(repayment.getFeesTaxDue()));
		}
		return total;
	}
	
	/**
	 * Get total taxes paid
	 * @return total taxes paid
	 */
	public Money getTotalTaxesPaid() {
		Money total = new Money(0);
		for (Repayment repayment: repayments) {
			total = total.add(repayment.getInterestTaxPaid().add(repayment.getFeesTaxPaid()));
		}
		return total;
	}
	
	/**
	 * Method used for creating a copy of every Repayment instance of this list
	 * @return a copy of the current LoanRepayments instance
	 */
	public LoanRepayments makeCopy() {
		if (repayments == null) {
			return null;
		}
		ArrayList<Repayment> repaymentsCopy = new ArrayList<Repayment>();

		Repayment repaymentCopy;
		for (Repayment repayment : repayments) {
			repaymentCopy = new Repayment();
			repaymentCopy.setDueDate(repayment.getDueDate());
			repaymentCopy.setState(repayment.getState());
			repaymentCopy.setDueAmount(RepaymentAllocationElement.PRINCIPAL, repayment.getDueAmount(RepaymentAllocationElement.PRINCIPAL));
			repaymentCopy.setPaidAmount(RepaymentAllocationElement.PRINCIPAL, repayment.getPaidAmount(RepaymentAllocationElement.PRINCIPAL));
			repaymentCopy.setDueAmount(RepaymentAllocationElement.INTEREST, repayment.getDueAmount(RepaymentAllocationElement.INTEREST));
			repaymentCopy.setPaidAmount(RepaymentAllocationElement.INTEREST, repayment.getPaidAmount(RepaymentAllocationElement.INTEREST));
			repaymentCopy.setDueAmount(RepaymentAllocationElement.FEE, repayment.getDueAmount(RepaymentAllocationElement.FEE));
			repaymentCopy.setPaidAmount(RepaymentAllocationElement.FEE, repayment.getPaidAmount(RepaymentAllocationElement.FEE));
			repaymentCopy.setDueAmount(RepaymentAllocationElement.PENALTY, repayment.getDueAmount(RepaymentAllocationElement.PENALTY));
			repaymentCopy.setPaidAmount(RepaymentAllocationElement.PENALTY, repayment.getPaidAmount(RepaymentAllocationElement.PENALTY));
			repaymentsCopy.add(repaymentCopy);
		}

		return new LoanRepayments(repaymentsCopy);
	}
	
	/**
	 * Method used to update the due amounts of the repayments list with the ones from the given parameters,
	 * only for the repayments whose state is among the given states
	 * @param repayments
	 */
	public void update(LoanRepayments repayments, ArrayList<Repayment.State> statesOfRepaymentsToShow) {
		if (getRepayments() == null || repayments.getRepayments() == null) {
			return;
		} 
		
		// Make a lazy check that the repayments list are the same size 
		if (repayments.getRepayments().size() != this.repayments.size()) {
			return;
		}

		for (int i = 0; i < this.repayments.size(); i++) {
			final Repayment repaymentToUpdate = this.repayments.get(i);	
			final Repayment updatingRepayment = repayments.getRepayments().get(i);
			
			if (statesOfRepaymentsToShow.contains(repaymentToUpdate.getState())) {
				// if it is allowed to show the repayment which is being updated:
				repaymentToUpdate.setDueAmount(RepaymentAllocationElement.PRINCIPAL, updatingRepayment.getDueAmount(RepaymentAllocationElement.PRINCIPAL));
				repaymentToUpdate.setDueAmount(RepaymentAllocationElement.INTEREST, updatingRepayment.getDueAmount(RepaymentAllocationElement.INTEREST));
				repaymentToUpdate.setDueAmount(RepaymentAllocationElement.FEE, updatingRepayment.getDueAmount(RepaymentAllocationElement.FEE));
				repaymentToUpdate.setDueAmount(RepaymentAllocationElement.PENALTY, updatingRepayment.getDueAmount(RepaymentAllocationElement.PENALTY));
			}
		}
	}
	
	/**
	 * Method used to compare the repayments which became LATE, between current repayments list and old repayments list.
	 * @param schedule - the old list of schedule repayments
	 * @return a list of new repayments which became LATE
	 */
	public List<Repayment> getRepaymentsBecameLate(List<Repayment> schedule) {
		// initialize a list and fill it in with the new repayments which became LATE
		List<Repayment> repaymentsBecameLate = new ArrayList<Repayment>();
		
		// With no previous schedule, every currently LATE repayment counts as newly late.
		if (schedule == null) {
			return getRepayments(Repayment.State.LATE);
		}
		
		int index;
		for (Repayment oldRepayment : schedule) {
			// get the index in order to obtain the equivalent repayment from the new list of repayments
			index = schedule.indexOf(oldRepayment);
			if (oldRepayment.getState() != this.repayments.get(index).getState() && this.repayments.get(index).getState() == Repayment.State.LATE) {
				repaymentsBecameLate.add(this.repayments.get(index));
			}
		}
		return repaymentsBecameLate;
	}


	public Money getOriginalInterestDueTotal() {
		return originalInterestDueTotal;
	}

	public void setOriginalInterestDueTotal(Money originalInterestDueTotal) {
		this.originalInterestDueTotal = originalInterestDueTotal;
	}

	/**
	 * Return the key of the loan for which this object was computed
	 * 
	 */
	public String getLoanKey() {
		// Falls back to the first repayment's parent key, so this throws when no key was given and
		// the list is empty or null.
		if (this.loanAccountKey == null) {
			return this.getRepayments().get(0).getParentAccountKey();
		} else {
			return this.loanAccountKey;
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return repayments.toString();
	}
}
