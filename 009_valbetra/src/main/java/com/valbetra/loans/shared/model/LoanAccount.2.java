/*
 * Holds one persisted loan account: loan terms, an ordered list of tranches, and principal,
 * interest, fee and penalty amounts (balance, due and paid). Amounts are stored as BigDecimal; the
 * Money getters wrap them, and each Money setter stores a null Money as null. The disbursement
 * checks (canBeDisbursed, hasAvailableAmountForDisbursement, getAmountToDisburse) work from the
 * tranches and from the disbursed amount, which is computed as principal balance plus principal
 * paid. Status queries read accountState and accountSubState. getLoanParameters and
 * setLoanParameters move the loan terms to and from a LoanParameters object.
 */
package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.helpers.AccountStateUtils;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolder;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.loans.shared.helper.LoanTrancheHelper;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

/**
 * Guarantees and funds are loaded only on request, one at a time by their own group or together
 * through full_fetch_group, which only combines the other two groups.
 */
@FetchGroups({
        @FetchGroup(name = "guarantees", members = { @Persistent(name = "guarantees") }),
        @FetchGroup(name = "funds", members = { @Persistent(name = "funds") }),
        @FetchGroup(name = "full_fetch_group", fetchGroups = {"guarantees", "funds"}, members = { }) })
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account,
        HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities
{

    // Loaded with the account by default. Dependent elements are deleted along with the account
    // under JDO. The list order matters: the first tranche not yet disbursed is the next one paid
    // out, and its date becomes the expected disbursement date. Null and an empty list are both
    // read as having no tranches.
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    private ArrayList<LoanTranche> tranches = null;

    /**
     * Period type used for the repayment period ({@link #repaymentPeriodCount}).
     */
    public enum RepaymentPeriodUnit
    {
        DAYS, WEEKS, MONTHS, YEARS;
    }

    /**
     * Period type used for the interest charge frequency ({@link #interestChargeFrequency}).
     */
    public enum InterestChargeFrequency
    {
        /**
         * ANNUALIZED is the value returned as the default.
         */
        ANNUALIZED, EVERY_MONTH, EVERY_FOUR_WEEKS, EVERY_WEEK, EVERY_DAY;

        // return default interest charge frequency. which is Annualized
        public static InterestChargeFrequency getDefaultInterestChargeFrequency()
        {
            return InterestChargeFrequency.ANNUALIZED;
        }
    }

    public Money getLoanAmount() {
        return Money.from(loanAmount);
    }

    public Money getTopUpAmount() {
        // The part of the loan amount not in the principal balance, e.g. loan 1000 with principal
        // balance 600 gives 400.
        return getLoanAmount().subtract(getPrincipalBalance());
    }

    // The checks run in order and the first match decides. A locked account is never disbursable,
    // even if approved. An approved account always is. Otherwise the account must be active and
    // either partially disbursed already, or still under its loan amount with no tranches or an
    // undisbursed tranche left.
    public boolean canBeDisbursed(final Money capitalizedFeesAmount) {
        if (isLocked()) {
            return false;
        }
        if (isApproved()) {
            return true;
        }
        if (isActive() && isPartiallyDisbursed()) {
            return true;
        }
        // An active account with tranches whose tranches are all disbursed is refused here, even
        // if the amount check alone would pass.
        if (isActive() && hasAvailableAmountForDisbursement(capitalizedFeesAmount)
                && (!hasTranches() || getFirstTrancheToDisburse() != null)) {
            return true;
        }
        return false;
    }

    // Capitalized fees are removed from the disbursed amount so that they do not use up the loan
    // amount. Example: loan 1000, principal balance 1050 including 50 of capitalized fees, nothing
    // paid: 1050 - 50 = 1000 is not below 1000, so the result is false. A partially disbursed
    // account always gets false.
    public boolean hasAvailableAmountForDisbursement(final Money capitalizedFeesAmount) {
        final Money disbursedAmount = getDisbursedAmount().subtract(capitalizedFeesAmount);
        return !isPartiallyDisbursed() && (disbursedAmount.isLessThan(getLoanAmount()));
    }

    // With tranches, the next undisbursed tranche's amount is paid out. With no tranches, or once
    // every tranche is disbursed, the remainder is used instead: loan 1000 with 400 disbursed
    // gives 600.
    public Money getAmountToDisburse() {
        if (hasTranches()) {
            LoanTranche tranche = getFirstTrancheToDisburse();
            if (tranche != null) {
                return tranche.getMoneyAmount();
            }
        }
        return getLoanAmount().subtract(getDisbursedAmount());
    }

    // Derives the amount paid out so far, since repaid principal left the balance but was
    // disbursed: balance 700 plus paid 300 gives 1000.
    public Money getDisbursedAmount() {
        return getPrincipalBalance().add(getPrincipalPaid());
    }

    public void setLoanAmount(final Money loanAmount) {
        this.loanAmount = loanAmount != null ? loanAmount.getAmount() : null;
    }

    public void setLoanAmount(final BigDecimal loanAmount) {
        this.loanAmount = loanAmount;
    }

    public Money getPeriodicPayment() {
        return Money.from(periodicPayment);
    }

    public void setPeriodicPayment(final BigDecimal periodicPayment) {
        this.periodicPayment = periodicPayment;
    }

    public void setPeriodicPayment(final Money periodicPayment) {
        this.periodicPayment = periodicPayment != null ? periodicPayment.getAmount() : null;
    }

    // Returns the field itself, so changes made to the returned list change this account's
    // tranches.
    public ArrayList<LoanTranche> getTranches() {
        return this.tranches;
    }

    public List<LoanTranche> getNonDisbursedTranches(){
       // Passes the field as it is, which may be null, to the helper.
       return LoanTrancheHelper.getNonDisbursedTranches(tranches);        
    }
    
    public List<LoanTranche> getDisbursedTranches(){
       return LoanTrancheHelper.getDisbursedTranches(tranches);        
    }
    
    // Walks the tranches in list order and returns the first one not marked disbursed. Returns
    // null when there are no tranches or when every tranche is disbursed.
    public LoanTranche getFirstTrancheToDisburse() {
        if (!hasTranches()) {
            return null;
        }

        for (LoanTranche tranche : tranches) {
            if (!tranche.isDisbursed()) {
                return tranche;
            }
        }
        return null;
    }

    public void setTranches(ArrayList<LoanTranche> tranches) {
        this.tranches = tranches;
    }

    public boolean hasTranches() {
        return this.tranches != null && !this.tranches.isEmpty();
    }

    @Override
    public Money getPrincipalDue() {
        return Money.from(principalDue);
    }

    public void setPrincipalDue(BigDecimal principalDue) {
        this.principalDue = principalDue;
    }

    public void setPrincipalDue(Money principalDue) {
        this.principalDue = principalDue != null ? principalDue.getAmount() : null;
    }

    @Override
    public Money getPrincipalBalance() {
        return Money.from(principalBalance);
    }

    public void setPrincipalBalance(final Money principalBalance) {
        this.principalBalance = principalBalance != null ? principalBalance.getAmount() : null;
    }

    public void setPrincipalBalance(final BigDecimal principalBalance) {
        this.principalBalance = principalBalance;
    }

    /**
     * Get the total amount due for this loan account by adding up principal, interest, fees and penalty due
     */
    @Override
    public Money getTotalDue() {
        // Calls BigDecimal.add on the stored fields directly, so all four due fields must be
        // non-null or a NullPointerException is thrown. Example: 100 principal + 20 interest + 5
        // fees + 0 penalty gives 125.
        return Money.from(principalDue.add(interestDue).add(feesDue).add(penaltyDue));
    }

    public Money getTotalBalance() {
        // Sums the four stored balances in the same way, so they must be non-null as well.
        return Money.from(principalBalance.add(interestBalance).add(feesBalance).add(penaltyBalance));
    }

    /**
     * Get the total amount paid for this loan account by adding up principal, interest, fees and penalty paid
     */
    @Override
    public Money getTotalPaid() {
        // Sums the four paid amounts directly, so none of them may be null.
        return Money.from(principalPaid.add(interestPaid).add(feesPaid).add(penaltyPaid));
    }

    public LoanParameters getLoanParameters() {
        // repaymentInstallments is unboxed with intValue, so a null count throws here. Grace
        // settings, rate source and spread are not constructor arguments and are set on the result
        // afterwards.
        LoanParameters loanParameters = new LoanParameters(getLoanAmount(), this.interestRate,
                this.repaymentInstallments.intValue(), this.repaymentPeriodCount, this.repaymentPeriodUnit,
                this.interestChargeFrequency, this.interestCalculationMethod, this.repaymentScheduleMethod,
                this.interestApplicationMethod, this.paymentMethod);
        loanParameters.setGraceType(this.gracePeriodType);
        loanParameters.setNumGraceInstallments(this.gracePeriod);
        loanParameters.setInterestRateSource(this.interestRateSource);
        loanParameters.setInterestSpread(this.interestSpread);
        return loanParameters;
    }

    // Copies every term back from the parameters, the reverse of getLoanParameters. Tranches and
    // balances are not touched.
    public void setLoanParameters(LoanParameters loanParams) {
        setLoanAmount(loanParams.getLoanAmount());
        setInterestRate(loanParams.getInterestRate());
        setRepaymentPeriodCount(loanParams.getRepaymentPeriodCount());
        setRepaymentPeriodUnit(loanParams.getRepaymentPeriodUnit());
        setInterestChargeFrequency(loanParams.getInterestChargeFrequency());
        setRepaymentInstallments(loanParams.getNumInstallments());
        setGracePeriodType(loanParams.getGraceType());
        setGracePeriod(loanParams.getGraceLength());
        setInterestCalculationMethod(loanParams.getInterestCalculationMethod());
        setInterestRateSource(loanParams.getInterestRateSource());
        setInterestSpread(loanParams.getInterestSpread());
        setRepaymentScheduleMethod(loanParams.getRepaymentScheduleMethod());
        setInterestApplicationMethod(loanParams.getInterestApplicationMethod());
        setPaymentMethod(loanParams.getPaymentMethod());
    }

    @Override
    public Money getInterestBalance() {
        return Money.from(interestBalance);
    }

    public void setInterestBalance(final Money interestBalance) {
        this.interestBalance = interestBalance != null ? interestBalance.getAmount() : null;
    }

    @Override
    public Money getInterestDue() {
        return Money.from(interestDue);
    }

    public void setInterestDue(Money interestDue) {
        this.interestDue = interestDue != null ? interestDue.getAmount() : null;
    }

    public void setInterestDue(BigDecimal interestDue) {
        this.interestDue = interestDue;
    }

    @Override
    public Money getInterestPaid() {
        return Money.from(interestPaid);
    }

    public void setInterestPaid(final Money interestPaid) {
        this.interestPaid = interestPaid != null ? interestPaid.getAmount() : null;
    }

    public Money getFeesDue() {
        return Money.from(feesDue);
    }

    public void setFeesDue(final Money feesDue) {
        this.feesDue = feesDue != null ? feesDue.getAmount() : null;
    }

    public void setFeesDue(final BigDecimal feesDue) {
        this.feesDue = feesDue;
    }

    public Money getFeesPaid() {
        return Money.from(feesPaid);
    }

    public void setFeesPaid(final Money feesPaid) {
        this.feesPaid = feesPaid != null ? feesPaid.getAmount() : null;
    }

    public void setFeesPaid(final BigDecimal feesPaid) {
        this.feesPaid = feesPaid;
    }

    public Money getPenaltyDue() {
        return Money.from(penaltyDue);
    }

    public void setPenaltyDue(final Money penaltyDue) {
        this.penaltyDue = penaltyDue != null ? penaltyDue.getAmount() : null;
    }

    public void setPenaltyDue(final BigDecimal penaltyDue) {
        this.penaltyDue = penaltyDue;
    }

    public Money getPenaltyPaid() {
        return Money.from(penaltyPaid);
    }

    public void setPenaltyPaid(final Money penaltyPaid) {
        this.penaltyPaid = penaltyPaid != null ? penaltyPaid.getAmount() : null;
    }

    public void setPrincipalPaid(final Money principalPaid) {
        this.principalPaid = (principalPaid != null ? principalPaid.getAmount() : null);
    }

    @Override
    public Money getPrincipalPaid() {
        return Money.from(principalPaid);
    }

    public LoanAccountBalances getBalances() {
        return new LoanAccountBalances(getPrincipalBalance(), getInterestBalance(), getFeesBalance(), getPenaltyBalance());
    }

    public LoanAccountBalances getAmountsPaid() {
        return new LoanAccountBalances(getPrincipalPaid(), getInterestPaid(), getFeesPaid(), getPenaltyPaid());
    }

    public Integer getRepaymentPeriodCount() {
        return repaymentPeriodCount;
    }

    public void setRepaymentPeriodCount(Integer repaymentPeriodCount) {
        this.repaymentPeriodCount = repaymentPeriodCount;
    }

    public RepaymentPeriodUnit getRepaymentPeriodUnit() {
        return repaymentPeriodUnit;
    }

    public void setRepaymentPeriodUnit(RepaymentPeriodUnit repaymentPeriodUnit) {
        this.repaymentPeriodUnit = repaymentPeriodUnit;
    }

    public Integer getRepaymentInstallments() {
        return repaymentInstallments;
    }

    public void setRepaymentInstallments(Integer repaymentInstallments) {
        this.repaymentInstallments = repaymentInstallments;
    }

    public Integer getGracePeriod() {
        return gracePeriod;
    }

    public void setGracePeriod(Integer gracePeriod) {
        this.gracePeriod = gracePeriod;
    }

    public BigDecimal getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(BigDecimal interestRate) {
        this.interestRate = interestRate;
    }

    public InterestCalculationMethod getInterestCalculationMethod() {
        return interestCalculationMethod;
    }

    public void setInterestCalculationMethod(InterestCalculationMethod interestCalculationMethod) {
        this.interestCalculationMethod = interestCalculationMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setInterestApplicationMethod(InterestApplicationMethod interestApplicationMethod) {
        this.interestApplicationMethod = interestApplicationMethod;
    }

    public InterestApplicationMethod getInterestApplicationMethod() {
        return interestApplicationMethod;
    }

    public void setRepaymentScheduleMethod(RepaymentScheduleMethod repaymentScheduleMethod) {
        this.repaymentScheduleMethod = repaymentScheduleMethod;
    }

    public RepaymentScheduleMethod getRepaymentScheduleMethod() {
        return repaymentScheduleMethod;
    }

    @Override
    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setInterestChargeFrequency(InterestChargeFrequency interestChargeFrequency) {
        this.interestChargeFrequency = interestChargeFrequency;
    }

    public InterestChargeFrequency getInterestChargeFrequency() {
        return interestChargeFrequency;
    }

    public void setGracePeriodType(GracePeriodType gracePeriodType) {
        this.gracePeriodType = gracePeriodType;
    }

    public GracePeriodType getGracePeriodType() {
        return gracePeriodType;
    }

    @Override
    public boolean isActive() {
        // Active means the state is in the shared set of loan active states, not equal to ACTIVE
        // alone.
        return AccountStateUtils.LOAN_ACCOUNT_ACTIVE_STATES.contains(this.accountState);
    }

    public Boolean hasDisbursementDate() {
        return getDisbursementDate() != null;
    }

    public Boolean hasNotes() {
        return getNotes() != null && !getNotes().isEmpty();
    }

    @Override
    public boolean isClosed() {
        // Delegates to the state itself to decide whether it counts as a closed loan. It is called
        // on accountState directly, so the state must be set.
        return this.accountState.isClosedLoan();
    }

    public boolean isClosedObligationsMet() {
        // True for CLOSED with no sub-state or with a LOCKED sub-state. CLOSED with WITHDRAWN,
        // REFINANCED or RESCHEDULED as sub-state gives false.
        return this.accountState == AccountState.CLOSED
                && (this.accountSubState == null || this.accountSubState == AccountState.LOCKED);
    }

    @Override
    public boolean isClosedWithdrawn() {
        return this.accountState == AccountState.CLOSED && this.accountSubState != null
                && this.accountSubState == AccountState.WITHDRAWN;
    }

    public boolean hasExpectedDisbursementDate() {
        return getExpectedDisbursementDate() != null;
    }

    protected void setClosedDate(Date closedDate) {
        this.closedDate = closedDate;
    }

    // Sets the state straight to ACTIVE and clears the closed date. accountSubState and
    // lastLockedDate keep their values.
    public void reActivate() {
        this.accountState = AccountState.ACTIVE;
        this.closedDate = null;
    }

    public Date getClosedDate() {
        return closedDate;
    }

    public void setLastLockedDate(Date lastLockedDate) {
        this.lastLockedDate = lastLockedDate;
    }

    public Date getLastLockedDate() {
        return lastLockedDate;
    }

    public void setExpectedDisbursementDate(Date expectedDisbursementDate) {
        this.expectedDisbursementDate = expectedDisbursementDate;
    }

    // Without tranches, returns the stored date. With tranches, the stored date is ignored and the
    // first undisbursed tranche's date is used instead, or null once every tranche is disbursed.
    public Date getExpectedDisbursementDate() {
        if (!hasTranches()) {
            return expectedDisbursementDate;
        }
        
        for (LoanTranche tranche : tranches) {
            if (!tranche.isDisbursed()) {
                return tranche.getExpectedDisbursementDate();
            }
        }
        return null;
    }

    public void setLastSetToArrearsDate(Date lastSetToBadStandingDate) {
        this.lastSetToArrearsDate = lastSetToBadStandingDate;
    }

    public Date getLastSetToArrearsDate() {
        return lastSetToArrearsDate;
    }

    @Override
    public void setClientAccountHolderKey(String clientKey) {
        // Sets the key and the holder type together, so the two cannot disagree after this call.
        this.accountHolderKey = clientKey;
        this.accountHolderType = AccountHolderType.CLIENT;
    }

    @Override
    public void setGroupAccountHolderKey(String groupKey) {
        this.accountHolderKey = groupKey;
        this.accountHolderType = AccountHolderType.GROUP;
    }

    @Override
    public AccountHolder getAccountHolder() {
        // Builds a new AccountHolder from the key and type on each call.
        return new AccountHolder(this.accountHolderKey, this.accountHolderType);
    }

    public void setAccountHolderKey(String accountHolderKey) {
        // Changes only the key. The holder type stays as it was, so callers that switch holder
        // kind must also call setAccountHolderType or use the typed setters.
        this.accountHolderKey = accountHolderKey;
    }

    @Override
    public String getAccountHolderKey() {
        return accountHolderKey;
    }

    @Override
    public AccountHolderType getAccountHolderType() {
        return accountHolderType;
    }

    public void setAccountHolderType(AccountHolderType accountHolderType) {
        this.accountHolderType = accountHolderType;
    }

    @Override
    public Boolean isInArrears() {
        // Only the exact ACTIVE_IN_ARREARS state counts, not other states in the active set.
        return this.accountState == AccountState.ACTIVE_IN_ARREARS;
    }

    @Override
    public String getAssignedUserKey() {
        return assignedUserKey;
    }

    @Override
    public void setAssignedUserKey(String assignedUserKey) {
        this.assignedUserKey = assignedUserKey;
    }

    @Override
    public String getAssignedBranchKey() {
        return assignedBranchKey;
    }

    @Override
    public void setAssignedBranchKey(String assignedBranchKey) {
        this.assignedBranchKey = assignedBranchKey;
    }

    @Override
    public String getSearchName() {
        // Joins the loan name and id with one space, e.g. name "Car loan" and id "ABC123" give
        // "Car loan ABC123". Java string concatenation writes a null part as "null".
        String searchName = "";

        searchName += getLoanName();
        searchName += " ";
        searchName += getId();

        return searchName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LoanGroup getLoanGroup() {
        return loanGroup;
    }

    public void setLoanGroup(LoanGroup loanGroup) {
        this.loanGroup = loanGroup;
    }

    // Membership is given only by a non-null loanGroup reference.
    public boolean belongsToLoanGroup() {
        return loanGroup != null;
    }

    public Money getPrincipalBalanceOutstanding() {
       // The outstanding getters report zero for any closed loan, whatever balance is still
       // stored.
       return isClosed() ? Money.zero() : getPrincipalBalance();
    }

    public Money getInterestBalanceOutstanding() {
        return isClosed() ? Money.zero() : getInterestBalance();
    }

    public Money getFeesBalanceOutstanding() {
        return isClosed() ? Money.zero() : getFeesBalance();
    }

    public Money getPenaltyBalanceOutstanding() {
        return isClosed() ? Money.zero() : getPenaltyBalance();
    }

    @Override
    public Money getTotalBalanceOutstanding() {
        // Uses getBalance for the total, not the sum of the four outstanding getters above.
        return isClosed() ? Money.zero() : getBalance();
    }

    public void setRescheduledAccountKey(String rescheduledAccountKey) {
        this.rescheduledAccountKey = rescheduledAccountKey;
    }

    public String getRescheduledAccountKey() {
        return rescheduledAccountKey;
    }

    public boolean wasRefinanced() {
        // True only for CLOSED with REFINANCED as sub-state.
        return this.accountState == AccountState.CLOSED && this.accountSubState != null
                && accountSubState == AccountState.REFINANCED;
    }

    public boolean wasRescheduled() {
        // True only for CLOSED with RESCHEDULED as sub-state.
        return this.accountState == AccountState.CLOSED && this.accountSubState != null
                && this.accountSubState == AccountState.RESCHEDULED;
    }

    public boolean wasActivated() {
        // Tested by whether an activation transaction key is recorded, not by the current state,
        // so a closed account can still report true.
        return activationTransactionKey != null;
    }

    public Date getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(Date approvedDate) {
        this.approvedDate = approvedDate;
    }

    @Override
    public void setAssignedCentreKey(String assignedCentreKey) {
       this.assignedCentreKey=assignedCentreKey;
    }

    @Override
    public String getAssignedCentreKey() {
        return assignedCentreKey;
    }
}
