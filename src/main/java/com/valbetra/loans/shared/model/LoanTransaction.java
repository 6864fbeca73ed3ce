/*
 * Holds one loan account transaction as a persistable JDO entity: its type, dates, owning account
 * and other linked keys, and a breakdown of the total amount into principal, interest, fees,
 * penalty, tax and deferred parts, plus the balances after it. Public getters and setters convert
 * between the stored BigDecimal columns and Money, and pass every persistent field through a pair
 * of private static accessors. Those accessors defer to the DataNucleus StateManager when one is
 * attached, check the detached loaded-field set on a detached copy, and otherwise read or write
 * the field directly. The StateManager names fields by their index in dnFieldNames, which lists
 * the 44 persistent fields alphabetically, and every replace, provide, copy and accessor switch
 * uses those same numbers. Fields marked NotPersistent bypass this machinery and live only in
 * memory, while element-keyed helpers map a RepaymentAllocationElement onto the matching amount or
 * tax field.
 */
package com.valbetra.loans.shared.model;

import com.google.gson.annotations.SerializedName;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.HasLinkedTransaction;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.PredefinedFeeAmount;
import com.valbetra.accounts.shared.model.TransactionAmounts;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.EntityWithCustomFields;
import com.valbetra.core.shared.model.FinancialAccountTransaction;
import com.valbetra.core.shared.model.GenericTransaction;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Date;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

/**
 * Transaction model for Loan accounts
 */
@PersistenceCapable(detachable = "true")
@FetchGroups({
        // The three fetch groups name extra fields to load beyond the default group: "complete"
        // adds details and migrationEvent, "predefinedFee" adds only the fee amount list, and the
        // group named "migrationEvent" adds all three. Details is already in the default fetch
        // group, so in practice "complete" only adds the migration event, and the last group adds
        // the migration event and the fee list together.
        @FetchGroup(name = LoanTransaction.COMPLETE_FETCH_GROUP, members = {
                @Persistent(name = "details"), @Persistent(name = "migrationEvent") }),
        @FetchGroup(name = LoanTransaction.PREDEFINED_FEE_FETCH_GROUP, members = {
                @Persistent(name = "loanPredefinedFeeAmounts") }),
        @FetchGroup(name = LoanTransaction.COMPLETE_WITH_MIGRATION_EVENT_FETCH_GROUP, members = {
                @Persistent(name = "details"),
                @Persistent(name = "loanPredefinedFeeAmounts"),
                @Persistent(name = "migrationEvent") }) })
public class LoanTransaction
        implements Serializable, GenericTransaction, FinancialAccountTransaction<LoanAccount>,
        HasLinkedTransaction, EntityWithCustomFields, HasCustomFields, Detachable, Persistable {

    // Fixed serial version for Java serialization; changing it makes streams written with the old
    // value unreadable, because the stream's version no longer matches the class.
    private static final long serialVersionUID = 1L;

    // Fetch group name referenced by the @FetchGroups annotation above through this constant, so
    // the annotation and any code building a fetch plan agree on the same string.
    public static final String COMPLETE_FETCH_GROUP = "complete";

    // Fetch group that loads only loanPredefinedFeeAmounts, which is declared outside the default
    // fetch group and is otherwise fetched lazily on first access.
    public static final String PREDEFINED_FEE_FETCH_GROUP = "predefinedFee";

    // Despite the value "migrationEvent", this group loads details, the predefined fee amounts and
    // the migration event together, not just the migration event.
    public static final String COMPLETE_WITH_MIGRATION_EVENT_FETCH_GROUP = "migrationEvent";

    // Equals the name of the transactionId field declared below, so renaming that field requires
    // changing this string as well.
    public static final String TRANSACTION_ID_COLUMN = "transactionId";

    // These five names are used as Gson @SerializedName values for the principal, interest, fees,
    // penalty and tax-on-interest fields, so in JSON principalAmount appears as "principalPaid",
    // interestAmount as "interestPaid" and so on; every other amount field keeps its Java name.
    private static final String PRINCIPAL_PAID = "principalPaid";

    private static final String INTEREST_PAID = "interestPaid";

    private static final String FEES_PAID = "feesPaid";

    private static final String PENALTY_PAID = "penaltyPaid";

    private static final String TAX_ON_INTEREST_PAID = "taxOnInterestPaid";

    /**
     * datastore generated ID field
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * A transaction identifier name
     */
    @Unique
    @Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT) // an identity column would be a second primary key on H2
    private Long transactionId;

    // Optional external identifier stored in a VARCHAR(36) column under a unique constraint, so
    // giving two loan transactions the same non-null externalId is rejected by the datastore when
    // the second one is written.
    @Unique
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 36)
    private String externalId;

    /**
     * Key of the loan account this transaction belongs to
     */
    @ForeignKey(name = "LOANTRANSACTION_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", columns = {
            @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String parentAccountKey;

    /**
     * Type of transaction.
     */
    @Persistent
    private LoanTransactionType type;

    /**
     * Optional comment for the transaction
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NOTES)
    private String comment;

    /**
     * Creation date
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    /**
     * The date the transaction was booked when migrating external transactions.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date entryDate = null;

    /**
     * The date the value of the transaction is applied to the account.
     */
    @NotPersistent
    private Date valueDate;

    /**
     * The date the transaction is booked.
     */
    @NotPersistent
    private Date bookingDate;

    /**
     * Holds the total amount for this transaction
     */
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal amount = null;

    /**
     * Resultant principal amount for this transaction
     */
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    @SerializedName(PRINCIPAL_PAID)
    private BigDecimal principalAmount = BigDecimal.ZERO;

    /**
     * Resultant interest amount for this transaction
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @SerializedName(INTEREST_PAID)
    private BigDecimal interestAmount = BigDecimal.ZERO;

    /**
     * Resultant interest from arrears amount for this transaction
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestFromArrearsAmount = BigDecimal.ZERO;

    /**
     * the amount of deferred interest collected by this transaction
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal deferredInterestAmount = BigDecimal.ZERO;

    /**
     * Resultant fees amount for this transaction
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @SerializedName(FEES_PAID)
    private BigDecimal feesAmount = BigDecimal.ZERO;

    /**
     * Penalty applied
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @SerializedName(PENALTY_PAID)
    private BigDecimal penaltyAmount = BigDecimal.ZERO;

    /**
     * Amount of tax on interest amount applied.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @SerializedName(TAX_ON_INTEREST_PAID)
    private BigDecimal taxOnInterestAmount = BigDecimal.ZERO;

    /**
     * Amount of tax on interest from arrears amount applied.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal taxOnInterestFromArrearsAmount = BigDecimal.ZERO;

    /**
     * Amount of tax on fees applied.
     */
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal taxOnFeesAmount = BigDecimal.ZERO;

    /**
     * Amount of VAT tax on penalty applied.
     */
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal taxOnPenaltyAmount = BigDecimal.ZERO;

    /**
     * the amount of deferred tax on interest collected by this transaction
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal deferredTaxOnInterestAmount = BigDecimal.ZERO;

    /**
     * the position this fragment of amount has within the advance amount of the loan totals this
     * fragment pays off or creates
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal advancePosition = BigDecimal.ZERO;

    /**
     * the position this fragment of amount has within the arrears amount of the loan
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal arrearsPosition = BigDecimal.ZERO;

    /**
     * the expected amount that the client should redraw with this transaction
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal expectedPrincipalRedraw = BigDecimal.ZERO;

    /**
     * Balance of the account after the execution of this transaction
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal balance = null;

    /**
     * Balance for the redraw portion of the loan account.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal redrawBalance = BigDecimal.ZERO;

    /**
     * Balance for the principal portion of the loan account.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalBalance = BigDecimal.ZERO;

    /**
     * an object holding the details about the operation that made the transaction
     */
    @Persistent(defaultFetchGroup = "true")
    private TransactionDetails details;

    /**
     * unique key of the system user who logged the transaction
     */
    @ForeignKey(name = "LOANTRANSACTION_USERKEY", deleteAction = ForeignKeyAction.NULL, table = "USER", columns = {
            @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String userKey;

    // Branch the transaction is attributed to; a foreign key to BRANCH.ENCODEDKEY whose delete
    // action sets this column to null, so removing a branch leaves the transaction in place
    // without a branch.
    @ForeignKey(name = "LOANTRANSACTION_FK6", deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = {
            @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String branchKey = null;

    // Centre the transaction is attributed to; like branchKey, deleting the referenced CENTRE row
    // nulls this column instead of blocking the delete.
    @ForeignKey(name = "LOANTRANSACTION_FK13", deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = {
            @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String centreKey = null;

    /**
     * a key to the reverse loan transaction
     */
    @ForeignKey(name = "LOANTRANSACTION_FK2", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = {
            @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String reversalTransactionKey = null;

    /**
     * the linked predefined fee amount
     */
    @Persistent(defaultFetchGroup = "false")
    @Element(dependent = "true")
    private List<PredefinedFeeAmount> loanPredefinedFeeAmounts = new ArrayList<PredefinedFeeAmount>();

    /**
     * the index rate used when this transaction was created
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "false")
    private IndexRate indexInterestRate = null;

    // Plain interest rate captured with the transaction, kept as a raw BigDecimal with scale 10
    // rather than Money; it starts null, so callers must treat null as no rate recorded.
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal interestRate = null;

    /**
     * the tax rate used when this transaction was created
     */
    @ForeignKey(name = "LOANTRANSACTION_FK9", deleteAction = ForeignKeyAction.RESTRICT, table = "INDEXRATE", columns = {
            @Column(name = "ENCODEDKEY") })
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "false")
    private IndexRate taxRate = null;

    /**
     * Points to the data migration event if this transaction was inserted via migration
     */
    @Persistent(defaultFetchGroup = "false")
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent migrationEvent = null;

    /**
     * refers to the currency code associated with this loan transaction
     */
    @Persistent
    @ForeignKey(name = "LOANTRANSACTION_FK12", deleteAction = ForeignKeyAction.RESTRICT, table = "CURRENCY", columns = {
            @Column(name = "CODE") })
    @Column(jdbcType = "VARCHAR", length = 3)
    private String originalCurrencyCode = null;

    /**
     * refers to the original amount of the loan transaction in the original currency
     */
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal originalAmount;

    /**
     * refers to the product type of the loan transaction
     */
    @ForeignKey(name = "LOANTRANSACTION_PRODUCTTYPEKEY", deleteAction = ForeignKeyAction.RESTRICT, table = "LOANPRODUCT", columns = {
            @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String productTypeKey;

    /**
     * this field is set when this transaction has been created as a result of another transaction.
     */
    @ForeignKey(name = "LOANTRANSACTION_FK11", deleteAction = ForeignKeyAction.CASCADE, table = "LOANTRANSACTION", columns = {
            @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String parentLoanTransactionKey = null;

    /**
     * the linked till
     */
    @ForeignKey(name = "LOANTRANSACTION_TILLKEY", deleteAction = ForeignKeyAction.RESTRICT, table = "TILL", columns = {
            @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String tillKey;

    /**
     * Additional transaction terms applied
     */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @Column(name = "LOANTRANSACTIONTERMSKEY")
    private LoanTransactionTerms loanTransactionTerms;

    // Commission part attributed to the organization; it starts at zero, is read through
    // Money.from like the other amounts, and is not copied by getTransactionAmounts nor checked by
    // hasAmount.
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal organizationCommissionAmount = BigDecimal.ZERO;

    // Funders' interest part; starts at zero and, like the organization commission, is left out of
    // getTransactionAmounts and hasAmount.
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal fundersInterestAmount = BigDecimal.ZERO;

    /**
     * custom information
     */
    @NotPersistent
    private List<CustomFieldValue> customInformation;

    //@formatter:off
    /**
     * Custom payments involve applying arbitrary amounts to a set of loan product predefined fees,
     * while settling the loan total principal balance.
     *
     * This _only_ is /relevant/ to loan _payment_ transactions
     * This list will be _empty_ if there are /no/ loan product predefined fees _and/or_ this is
     * not a loan payment transaction.
     * This list will be _populated_ if there are /a/ loan product predefined fees _and_ this is a
     * normal/reversal loan payment transaction - this in turn results in (reversal) transactions
     * being generated for each of the configured product predefined fees/amounts.
     *
     * This means to get the actual transaction amounts, whether or not there are predefined fees
     * or not one will need to utilize the following getters:
     *
     * 1. getPredefinedFeeAmounts
     * 2.  getAmount
     * 3. getPrincipalAmount
     * 4. getInterestAmount
     * 5. getFeesAmount  // does NOT include PredefinedFeeAmounts
     * 6. getPenaltyAmount
     * 7. getTaxOnInterestAmount
     * 8. getTaxOnFeesAmount
     *
     * For a (reversal/normal) /loan payment/ transaction something like the following is expected:
     *
     * -principal, -interest, -taxOnInterest, -fees, -predefinedFee(s), -penalty, +redraw
     */
    //@formatter:on
    @Deprecated
    @NotPersistent
    private List<CustomPaymentAmount> customPaymentAmounts;

    /**
     * Default constructor, used by JDO
     */
    public LoanTransaction() {
    }

    /**
     * Creates a loan transaction of the given type
     *
     * @param type the transaction type
     */
    public LoanTransaction(final LoanTransactionType type) {
        // Goes through dnSettype; a newly constructed object has no state manager, so the value is
        // written straight into the field.
        this.setType(type);
    }

    @Override
    public String getEncodedKey() {
        // dnGetencodedKey reads the field without any load or detach check, so the key stays
        // readable even on a detached copy whose other fields were never detached.
        return dnGetencodedKey(this);
    }

    public void setEncodedKey(String encodedKey) {
        // With a state manager attached the new key is handed to setStringField; on a detached
        // copy the key is also flagged as modified in the detached dirty set.
        dnSetencodedKey(this, encodedKey);
    }

    public void setTransactionId(Long id) {
        // transactionId is normally filled by the INCREMENT value strategy when the object is
        // stored; setting it by hand writes through the same accessor as any other field.
        dnSettransactionId(this, id);
    }

    @Override
    public Long getTransactionId() {
        // Null until the value strategy or a caller assigns it; getId calls toString on this
        // result and therefore depends on it being set.
        return dnGettransactionId(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LoanTransactionType getType() {
        // On a detached copy that did not include the type field this throws
        // JDODetachedFieldAccessException instead of returning null.
        return dnGettype(this);
    }

    public void setType(LoanTransactionType type) {
        // Also used by the type-taking constructor; isReversal and toString both read the value
        // stored here.
        dnSettype(this, type);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getComment() {
        return dnGetcomment(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setComment(final String comment) {
        // The comment field is annotated with CaptureChanges for FieldChangeName.NOTES, so this is
        // the setter whose writes that annotation is attached to.
        dnSetcomment(this, comment);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getCreationDate() {
        // creationDate is declared with is-second-class false, so DataNucleus keeps it as a plain
        // Date value; replace it through setCreationDate rather than changing the returned Date in
        // place.
        return dnGetcreationDate(this);
    }

    public void setCreationDate(Date creationDate) {
        // Writes through dnSetcreationDate, which records the change with the state manager when
        // managed or marks field 7 dirty on a detached copy.
        dnSetcreationDate(this, creationDate);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getUserKey() {
        // Key of the user who logged the transaction; its foreign key to USER nulls the column
        // when that user row is deleted.
        return dnGetuserKey(this);
    }

    @Override
    public void setUserKey(final String userKey) {
        dnSetuserKey(this, userKey);
    }

    public void setAmount(Money transactionAmount) {
        // The total is stored as the BigDecimal produced by Money.toBigDecimal; unlike the
        // component amounts, amount starts null rather than zero.
        dnSetamount(this, Money.toBigDecimal(transactionAmount));
    }

    @Override
    public Money getAmount() {
        // Wraps the stored total with Money.from; a transaction whose total was never set passes
        // null into that conversion.
        return Money.from(dnGetamount(this));
    }

    public void setBalance(Money balance) {
        // Balance after this transaction; like amount, the field starts null rather than zero.
        dnSetbalance(this, Money.toBigDecimal(balance));
    }

    /**
     * Returns the state of the whole account after the execution of this transaction
     */
    @Override
    public Money getBalance() {
        // Reads through the lazy-load path, so on a managed object whose balance is not yet loaded
        // the state manager fetches it first.
        return Money.from(dnGetbalance(this));
    }

    /**
     * Returns the state of the account redraw part after the execution of this transaction
     */
    public Money getRedrawBalance() {
        // Redraw balance starts at BigDecimal.ZERO, so a new transaction reports a zero redraw
        // part until one is set.
        return Money.from(dnGetredrawBalance(this));
    }

    /**
     * sets the state of the account redraw part after the execution of this transaction
     */
    public void setRedrawBalance(final Money redrawBalance) {
        // Same field as the BigDecimal overload below; this one converts through
        // Money.toBigDecimal first.
        dnSetredrawBalance(this, Money.toBigDecimal(redrawBalance));
    }

    /**
     * sets the state of the account redraw part after the execution of this transaction
     */
    public void setRedrawBalance(final BigDecimal redrawBalance) {
        // Stores the BigDecimal exactly as given, with no conversion or rounding in this class.
        dnSetredrawBalance(this, redrawBalance);
    }

    /**
     * Returns the state of the account principal part after the execution of this transaction
     */
    public Money getPrincipalBalance() {
        // Principal balance after the transaction, starting at zero for a new object.
        return Money.from(dnGetprincipalBalance(this));
    }

    /**
     * sets the state of the account principal part after the execution of this transaction
     */
    public void setPrincipalBalance(Money principalBalance) {
        // Converts via Money.toBigDecimal and writes field 31 through dnSetprincipalBalance.
        dnSetprincipalBalance(this, Money.toBigDecimal(principalBalance));
    }

    /**
     * sets the state of the account principal part after the execution of this transaction
     */
    public void setPrincipalBalance(final BigDecimal principalBalance) {
        // Stores the given BigDecimal unchanged in the same field as the Money overload.
        dnSetprincipalBalance(this, principalBalance);
    }

    /**
     * Gets the arrears position of this transaction at the time of creation.
     */
    public Money getArrearsPosition() {
        // Arrears position starts at BigDecimal.ZERO; the value is wrapped with Money.from on
        // every read.
        return Money.from(dnGetarrearsPosition(this));
    }

    public void setArrearsPosition(final BigDecimal arrearsPosition) {
        // Stores the raw BigDecimal; the Money overload below writes the same field after
        // conversion.
        dnSetarrearsPosition(this, arrearsPosition);
    }

    public void setArrearsPosition(Money arrearsPosition) {
        // Money overload of setArrearsPosition; both overloads end in dnSetarrearsPosition with
        // index 2.
        dnSetarrearsPosition(this, Money.toBigDecimal(arrearsPosition));
    }

    public void setDetails(TransactionDetails details) {
        // details belongs to the default fetch group, so it is normally loaded together with the
        // transaction and needs no extra fetch group.
        dnSetdetails(this, details);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionDetails getDetails() {
        // On a detached copy without details loaded this throws JDODetachedFieldAccessException.
        return dnGetdetails(this);
    }

    public void setParentAccountKey(String parentAccountKey) {
        // Key of the owning loan account, a foreign key to LOANACCOUNT.ENCODEDKEY that is set to
        // null when the account row is deleted.
        dnSetparentAccountKey(this, parentAccountKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getParentAccountKey() {
        // Reads through dnGetparentAccountKey, which lazy-loads field 27 when managed and not yet
        // loaded.
        return dnGetparentAccountKey(this);
    }

    public void setBranchKey(final String branchKey) {
        // Writes field 4; on a detached copy the change is recorded in the detached dirty set.
        dnSetbranchKey(this, branchKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getBranchKey() {
        // Returns null when no branch was set or when the branch row was deleted and the foreign
        // key nulled the column.
        return dnGetbranchKey(this);
    }

    @Override
    public String getCentreKey() {
        // Centre key, handled the same way as branchKey with field index 5.
        return dnGetcentreKey(this);
    }

    public void setCentreKey(final String centreKey) {
        // Writes through dnSetcentreKey; no validation of the key is done here.
        dnSetcentreKey(this, centreKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public GenericTransactionType getGenericType() {
        // Fixed value identifying this implementation of GenericTransaction as a loan transaction,
        // regardless of the transaction's own type.
        return GenericTransactionType.LOAN_TRANSACTION;
    }

    public void setReversalTransactionKey(String reversalTransactionKey) {
        // Links this transaction to the one that reversed it; wasReversed is derived purely from
        // whether this key is non-null.
        dnSetreversalTransactionKey(this, reversalTransactionKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getReversalTransactionKey() {
        // Reads the stored reversal key; the foreign key nulls it if the reversing transaction row
        // is deleted.
        return dnGetreversalTransactionKey(this);
    }

    @Override
    public boolean wasReversed() {
        // True once a reversal key is recorded; because deleting the reversing row nulls the key,
        // this flips back to false in that case.
        return dnGetreversalTransactionKey(this) != null;
    }

    @Override
    public boolean isReversal() {
        // Asks the transaction's own type whether it is a reversal type, which differs from
        // wasReversed: a reversal transaction itself returns true here, while the reversed
        // original returns true from wasReversed. The type must be set, since the call is made on
        // the value read.
        return dnGettype(this).isReversal();
    }

    public void setEntryDate(Date entryDate) {
        // entryDate is declared with is-second-class false, like creationDate, and starts null.
        dnSetentryDate(this, entryDate);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getEntryDate() {
        // Returns the booking date recorded for migrated external transactions, or null when none
        // was set.
        return dnGetentryDate(this);
    }

    /**
     * The value date of the transaction.
     *
     * @return the valueDate
     */
    public Date getValueDate() {
        // valueDate is NotPersistent and read directly, so it is never stored and is null on any
        // instance loaded from the datastore until set again.
        return valueDate;
    }

    /**
     * The value date of the transaction
     *
     * @param valueDate the valueDate to set
     */
    public void setValueDate(Date valueDate) {
        // Plain field write with no state manager involvement, so changing the value date never
        // marks the object dirty.
        this.valueDate = valueDate;
    }

    /**
     * The date the transaction is booked.
     *
     * @return the bookingDate
     */
    public Date getBookingDate() {
        // bookingDate is NotPersistent like valueDate, so it exists only on the in-memory
        // instance.
        return bookingDate;
    }

    /**
     * Set the date the transaction is booked.
     *
     * @param bookingDate the bookingDate to set
     */
    public void setBookingDate(Date bookingDate) {
        // Direct assignment; the change is not tracked or stored by the persistence layer.
        this.bookingDate = bookingDate;
    }

    public void setPrincipalAmount(BigDecimal principalAmount) {
        // BigDecimal overload; passing null replaces the zero default with null.
        dnSetprincipalAmount(this, principalAmount);
    }

    public void setPrincipalAmount(Money principalAmount) {
        // Money overload converting through Money.toBigDecimal before writing field 30.
        dnSetprincipalAmount(this, Money.toBigDecimal(principalAmount));
    }

    public Money getPrincipalAmount() {
        // Wraps the stored principal with Money.from; getAmount(PRINCIPAL) and
        // getTransactionAmounts both read through here.
        return Money.from(dnGetprincipalAmount(this));
    }

    public void setInterestAmount(BigDecimal interestAmount) {
        // Stores the interest part as given; the field starts at BigDecimal.ZERO.
        dnSetinterestAmount(this, interestAmount);
    }

    public void setInterestAmount(Money interestAmount) {
        // Converts the Money and writes field 18 through dnSetinterestAmount.
        dnSetinterestAmount(this, Money.toBigDecimal(interestAmount));
    }

    /**
     * Returns the interest from arrears amount accounting for this transaction.
     */
    public Money getInterestFromArrearsAmount() {
        // Interest from arrears starts at zero and is not included in getTransactionAmounts or
        // hasAmount.
        return Money.from(dnGetinterestFromArrearsAmount(this));
    }

    /**
     * Set the interest from arrears amount accounting for this transaction
     */
    public void setInterestFromArrearsAmount(final BigDecimal interestFromArrearsAmount) {
        // Writes the raw value to field 19; the Money overload below writes the same field.
        dnSetinterestFromArrearsAmount(this, interestFromArrearsAmount);
    }

    /**
     * Set the interest from arrears amount
     *
     * @param interestFromArrearsAmount interest from arrears amount
     */
    public void setInterestFromArrearsAmount(final Money interestFromArrearsAmount) {
        // Money overload for the arrears interest, converting with Money.toBigDecimal.
        dnSetinterestFromArrearsAmount(this, Money.toBigDecimal(interestFromArrearsAmount));
    }

    /**
     * Returns the interest amount accounting for this transaction.
     */
    public Money getInterestAmount() {
        // Used by getAmount(INTEREST) and getTransactionAmounts to report the interest part.
        return Money.from(dnGetinterestAmount(this));
    }

    public void setFeesAmount(BigDecimal feesAmount) {
        // Fees here exclude predefined fee amounts, which live in loanPredefinedFeeAmounts.
        dnSetfeesAmount(this, feesAmount);
    }

    public void setFeesAmount(Money feesAmount) {
        // Money overload for the fees part, writing field 15.
        dnSetfeesAmount(this, Money.toBigDecimal(feesAmount));
    }

    public Money getFeesAmount() {
        // Reads the fees part; getAmount(FEE) and getTransactionAmounts go through this getter.
        return Money.from(dnGetfeesAmount(this));
    }

    public void setPenaltyAmount(BigDecimal penaltiesAmount) {
        // The parameter is named penaltiesAmount but the value goes into the penaltyAmount field,
        // index 29.
        dnSetpenaltyAmount(this, penaltiesAmount);
    }

    public void setPenaltyAmount(Money penaltyAmount) {
        // Money overload for the penalty, converted with Money.toBigDecimal.
        dnSetpenaltyAmount(this, Money.toBigDecimal(penaltyAmount));
    }

    public Money getPenaltyAmount() {
        // Used by getAmount(PENALTY) and getTransactionAmounts.
        return Money.from(dnGetpenaltyAmount(this));
    }

    /**
     * true if this loan transaction has an amount, i.e. it wasn't created by a change in interest
     * rate or anything like that
     *
     * @return true if the transaction involved an amount
     */
    public boolean hasAmount() {
        // The raw fields are read through the same accessors the public getters use, so unloaded
        // fields are lazy-loaded here as well.
        Money principalAmount = Money.from(dnGetprincipalAmount(this));
        Money interestAmount = Money.from(dnGetinterestAmount(this));
        Money feesAmount = Money.from(dnGetfeesAmount(this));
        Money penaltiesAmount = Money.from(dnGetpenaltyAmount(this));
        Money taxOnIntererestAmount = Money.from(dnGettaxOnInterestAmount(this));

        // Only principal, interest, fees, penalty and tax on interest count; amount, tax on fees
        // or penalty, deferred amounts and predefined fee amounts are ignored. For example
        // principal 0, interest 0, fees 0, penalty 0, tax on interest 0 and taxOnFeesAmount 5
        // gives false, while interest 3 alone gives true.
        return ((principalAmount != null && !principalAmount.isZero())
                || (interestAmount != null && !interestAmount.isZero())
                || (feesAmount != null && !feesAmount.isZero())
                || (penaltiesAmount != null && !penaltiesAmount.isZero())
                || (taxOnIntererestAmount != null && !taxOnIntererestAmount.isZero()));
    }

    @Override
    public String toString() {
        // Builds a short multi-line description, choosing the first branch that applies: amounts,
        // then index rate, then terms, then type with optional total.
        String newLine = "\n";
        if (hasAmount()) {
            // With amounts present the result lists the four components separated by spaces, then
            // the entry date and the type, each on its own line; for example principal 100,
            // interest 5, fees 0, penalty 0 gives "100 5 0 0", a newline, the entry date, a
            // newline, the type and a final newline.
            return dnGetprincipalAmount(this) + " " + dnGetinterestAmount(this) + " "
                    + dnGetfeesAmount(this) + " " + dnGetpenaltyAmount(this)
                    + newLine + dnGetentryDate(this) + newLine
                    + dnGettype(this) + newLine;
        } else if (dnGetindexInterestRate(this) != null) {
            // Reached only when hasAmount is false and an index rate exists, such as a rate-change
            // entry; prints the entry date, the rate from IndexRate.getRate in brackets with a
            // percent sign, then the type.
            return dnGetentryDate(this) + " [" + dnGetindexInterestRate(this).getRate() + "%] " + newLine
                    + dnGettype(this) + newLine;
        } else if (dnGetloanTransactionTerms(this) != null) {
            // Reached when there are no amounts and no index rate but terms exist; the terms' own
            // toString appears inside square brackets.
            return dnGetentryDate(this) + " [" + dnGetloanTransactionTerms(this).toString() + "]"
                    + newLine + dnGettype(this) + newLine;
        } else {
            // Fallback: the type, followed by the raw total in parentheses when amount is not
            // null, e.g. a total of 500 gives "<type> (500)" and a newline.
            return dnGettype(this) + (dnGetamount(this) != null ? " (" + dnGetamount(this) + ")" : "") + newLine;
        }
    }

    /**
     * Get the amount for a given element (component). Works with interest element as well.
     */
    public Money getAmount(final RepaymentAllocationElement element) {

        // Starts as null so any element outside the four handled cases falls through to the zero
        // return below.
        Money elementAmount = null;
        // PRINCIPAL, INTEREST, FEE and PENALTY map to their fields; every other
        // RepaymentAllocationElement leaves elementAmount null.
        switch (element) {
            case PRINCIPAL:
                elementAmount = this.getPrincipalAmount();
                break;
            case INTEREST:
                elementAmount = this.getInterestAmount();
                break;
            case FEE:
                elementAmount = this.getFeesAmount();
                break;
            case PENALTY:
                elementAmount = this.getPenaltyAmount();
                break;
            default:
                break;
        }

        // never return null money
        if (elementAmount == null) {
            // Both unsupported elements and a null getter result come back as Money.zero(), so
            // callers never receive null from this method.
            return Money.zero();
        } else {
            return elementAmount;
        }

    }

    /**
     * Set the amount for a given element (component). Works with interest element as well.
     */
    public void setAmount(final RepaymentAllocationElement element, final Money amount) {
        // Mirrors getAmount(element) for writes; an element outside PRINCIPAL, INTEREST, FEE and
        // PENALTY is ignored and nothing is written.
        switch (element) {
            case PRINCIPAL:
                this.setPrincipalAmount(amount);
                break;
            case INTEREST:
                this.setInterestAmount(amount);
                break;
            case FEE:
                this.setFeesAmount(amount);
                break;
            case PENALTY:
                this.setPenaltyAmount(amount);
                break;
            default:
                break;
        }
    }

    /**
     * get the tax amount for a given element. Only interest, fees and penalty are supported
     */
    public Money getTaxOnAmount(final RepaymentAllocationElement element) {
        // Only INTEREST, FEE and PENALTY have tax fields; PRINCIPAL and any other element leave
        // this null.
        Money elementAmount = null;
        switch (element) {
            case INTEREST:
                elementAmount = this.getTaxOnInterestAmount();
                break;
            case FEE:
                elementAmount = this.getTaxOnFeesAmount();
                break;
            case PENALTY:
                elementAmount = this.getTaxOnPenaltyAmount();
                break;
            default:
                break;
        }
        // Unlike getAmount(element), there is no fallback to zero here, so PRINCIPAL or an
        // unsupported element yields null.
        return elementAmount;
    }

    /**
     * set the tax amount for a given element. Only interest, fees and penalty are supported
     */
    public void setTaxOnAmount(final RepaymentAllocationElement element, final Money taxAmount) {
        // Writes the tax field for INTEREST, FEE or PENALTY; any other element is silently
        // ignored.
        switch (element) {
            case INTEREST:
                this.setTaxOnInterestAmount(taxAmount);
                break;
            case FEE:
                this.setTaxOnFeesAmount(taxAmount);
                break;
            case PENALTY:
                this.setTaxOnPenaltyAmount(taxAmount);
                break;
            default:
                break;
        }
    }

    /**
     * Get the amount for a given element (component). Works with interest element as well.
     */
    public BigDecimal getBigDecimalAmount(final RepaymentAllocationElement element) {
        // Returns the stored BigDecimal without Money wrapping, so a component explicitly set to
        // null comes back as null, while unsupported elements give BigDecimal.ZERO.
        switch (element) {
            case PRINCIPAL:
                return dnGetprincipalAmount(this);
            case INTEREST:
                return dnGetinterestAmount(this);
            case FEE:
                return dnGetfeesAmount(this);
            case PENALTY:
                return dnGetpenaltyAmount(this);
            default:
                return BigDecimal.ZERO;
        }
    }

    /**
     * sets the predefined fee amount
     *
     * @param predefinedFeeAmount the single fee amount, or null to clear the list
     */
    public void setPredefinedFeeAmount(final PredefinedFeeAmount predefinedFeeAmount) {
        if (predefinedFeeAmount != null) {
            // Replaces any existing list with a modifiable one-element list, so a later
            // addPredefinedFeeAmounts call can append to it.
            dnSetloanPredefinedFeeAmounts(this, new ArrayList<PredefinedFeeAmount>(Arrays.asList(predefinedFeeAmount)));
        } else {
            // Passing null leaves the list itself null rather than empty, so
            // getPredefinedFeeAmounts then returns null and addPredefinedFeeAmounts creates a new
            // list on its next call.
            dnSetloanPredefinedFeeAmounts(this, null);
        }
    }

    /**
     * Returns the predefined fee linked to the transaction. This is to be used from the account
     * point of view where predefined fees are seen as unique objects, not amounts of predefined
     * fees
     */
    @Override
    public PredefinedFee getPredefinedFee() {
        // Inherits the exception from getPredefinedFeeAmount when more than one fee amount is
        // linked.
        PredefinedFeeAmount feeAmount = this.getPredefinedFeeAmount();
        if (feeAmount != null) {
            // Returns the fee definition held by the single linked fee amount; null when no fee
            // amount is linked.
            return feeAmount.getFee();
        } else {
            return null;
        }
    }

    /**
     * retrieves the PredefinedFeeAmount for this transaction. Only a single linked
     * predefinedFeeAmount is supported
     */
    public PredefinedFeeAmount getPredefinedFeeAmount() {
        // Both a null list and an empty list mean no predefined fee, so either yields null.
        if (dnGetloanPredefinedFeeAmounts(this) == null || dnGetloanPredefinedFeeAmounts(this).isEmpty()) {
            return null;
        } else if (dnGetloanPredefinedFeeAmounts(this).size() > 1) {
            // A transaction carrying two or more fee amounts cannot be reduced to a single one, so
            // this fails with a RuntimeException instead of picking one.
            throw new RuntimeException(
                    "A single predefined fee is requested, but more than one fee is involved in this transaction");
        }

        // The list is read again through the accessor; at this point it has exactly one element.
        return (PredefinedFeeAmount) dnGetloanPredefinedFeeAmounts(this).get(0);
    }

    public void setIndexInterestRate(final IndexRate indexInterestRate) {
        // indexInterestRate is marked dependent false, so the IndexRate is shared and is not
        // deleted along with this transaction.
        dnSetindexInterestRate(this, indexInterestRate);

    }

    public IndexRate getIndexInterestRate() {
        // In the default fetch group; toString uses it to label rate-change entries that carry no
        // amounts.
        return dnGetindexInterestRate(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Account.Type getParentAccountType() {
        // Always LOAN for this class, whatever the transaction type.
        return Account.Type.LOAN;
    }

    public void setTaxRate(final IndexRate taxRate) {
        // The tax rate's foreign key to INDEXRATE uses RESTRICT, so an IndexRate referenced here
        // cannot be deleted while this transaction row exists.
        dnSettaxRate(this, taxRate);
    }

    public IndexRate getTaxRate() {
        // Returns the tax IndexRate captured with the transaction, or null when none was set.
        return dnGettaxRate(this);
    }

    public void setTaxOnInterestAmount(BigDecimal taxOnInterestAmount) {
        // Tax on interest starts at zero; hasAmount counts it as an amount when non-zero.
        dnSettaxOnInterestAmount(this, taxOnInterestAmount);
    }

    public void setTaxOnInterestAmount(Money taxOnInterestAmount) {
        // Money overload writing field 36 after conversion.
        dnSettaxOnInterestAmount(this, Money.toBigDecimal(taxOnInterestAmount));
    }

    public Money getTaxOnInterestAmount() {
        // Read by getTaxOnAmount(INTEREST), getTransactionAmounts and hasAmount's counterpart
        // logic.
        return Money.from(dnGettaxOnInterestAmount(this));
    }

    public void setTaxOnInterestFromArrearsAmount(BigDecimal taxOnInterestFromArrearsAmount) {
        // Tax on the arrears interest part; not part of getTransactionAmounts.
        dnSettaxOnInterestFromArrearsAmount(this, taxOnInterestFromArrearsAmount);
    }

    public void setTaxOnInterestFromArrearsAmount(Money taxOnInterestFromArrearsAmount) {
        // Money overload writing field 37.
        dnSettaxOnInterestFromArrearsAmount(this, Money.toBigDecimal(taxOnInterestFromArrearsAmount));
    }

    public Money getTaxOnInterestFromArrearsAmount() {
        // Wraps field 37 with Money.from; starts as zero on new objects.
        return Money.from(dnGettaxOnInterestFromArrearsAmount(this));
    }

    public void setTaxOnFeesAmount(BigDecimal taxOnFeesAmount) {
        // Tax on fees starts at zero and, unlike tax on interest, does not make hasAmount return
        // true.
        dnSettaxOnFeesAmount(this, taxOnFeesAmount);
    }

    public void setTaxOnFeesAmount(Money taxOnFeesAmount) {
        // Money overload writing field 35.
        dnSettaxOnFeesAmount(this, Money.toBigDecimal(taxOnFeesAmount));
    }

    public Money getTaxOnFeesAmount() {
        // Read by getTaxOnAmount(FEE) and getTransactionAmounts.
        return Money.from(dnGettaxOnFeesAmount(this));
    }

    /**
     * Get a {@link TransactionAmounts} object with the amounts of this {@link LoanTransaction}.
     *
     * @return a TransactionAmounts object
     */
    @Override
    public TransactionAmounts getTransactionAmounts() {

        // Builds a fresh TransactionAmounts on every call, so changes to the result do not flow
        // back into this transaction's fields.
        TransactionAmounts transactionAmounts = new TransactionAmounts();

        // The total and each component are read through the public getters, so each is already
        // wrapped as Money.
        transactionAmounts.setAmount(this.getAmount());
        transactionAmounts.setPrincipalAmount(this.getPrincipalAmount());
        transactionAmounts.setInterestAmount(this.getInterestAmount());
        transactionAmounts.setTaxOnInterestAmount(this.getTaxOnInterestAmount());
        transactionAmounts.setFeesAmount(this.getFeesAmount());
        transactionAmounts.setTaxOnFeesAmount(this.getTaxOnFeesAmount());
        transactionAmounts.setPenaltyAmount(this.getPenaltyAmount());
        transactionAmounts.setTaxOnPenaltyAmount(this.getTaxOnPenaltyAmount());
        // Deferred interest and deferred tax on interest are included, while arrears interest, its
        // tax, commission, funders' interest and the balances are not.
        transactionAmounts.setDeferredInterestAmount(this.getDeferredInterestAmount());
        transactionAmounts.setDeferredTaxOnInterestAmount(this.getDeferredTaxOnInterestAmount());
        // Hands over this transaction's own fee list object, which may be null when no list was
        // ever set or it was cleared.
        transactionAmounts.setPredefinedFeeAmounts(this.getPredefinedFeeAmounts());

        return transactionAmounts;
    }

    public void setDeferredInterestAmount(BigDecimal deferredInterestAmount) {
        // Deferred interest collected by this transaction; starts at zero.
        dnSetdeferredInterestAmount(this, deferredInterestAmount);
    }

    public void setDeferredInterestAmount(Money deferredInterestAmount) {
        // Money overload writing field 8.
        dnSetdeferredInterestAmount(this, Money.toBigDecimal(deferredInterestAmount));
    }

    public Money getDeferredInterestAmount() {
        // Read by getTransactionAmounts as the deferred interest part.
        return Money.from(dnGetdeferredInterestAmount(this));
    }

    public void setDeferredTaxOnInterestAmount(BigDecimal deferredTaxOnInterestAmount) {
        // Deferred tax on interest; starts at zero.
        dnSetdeferredTaxOnInterestAmount(this, deferredTaxOnInterestAmount);
    }

    public void setDeferredTaxOnInterestAmount(Money deferredTaxOnInterestAmount) {
        // Money overload writing field 9.
        dnSetdeferredTaxOnInterestAmount(this, Money.toBigDecimal(deferredTaxOnInterestAmount));
    }

    public Money getDeferredTaxOnInterestAmount() {
        // Read by getTransactionAmounts alongside the deferred interest.
        return Money.from(dnGetdeferredTaxOnInterestAmount(this));
    }

    public DataMigrationEvent getMigrationEvent() {
        // migrationEvent is outside the default fetch group, so on a managed object its first read
        // triggers a fetch through the state manager even when dnFlags is zero.
        return dnGetmigrationEvent(this);
    }

    public void setMigrationEvent(final DataMigrationEvent migrationEvent) {
        // The setter writes through the state manager whenever one is attached, with no dnFlags
        // check, and marks the field dirty on a detached copy.
        dnSetmigrationEvent(this, migrationEvent);
    }

    public Money getTaxOnPenaltyAmount() {
        // Tax on penalty starts at zero; read by getTaxOnAmount(PENALTY) and
        // getTransactionAmounts.
        return Money.from(dnGettaxOnPenaltyAmount(this));
    }

    public void setTaxOnPenaltyAmount(BigDecimal taxOnPenaltyAmount) {
        // Stores the raw value in field 38.
        dnSettaxOnPenaltyAmount(this, taxOnPenaltyAmount);
    }

    public void setTaxOnPenaltyAmount(Money taxOnPenaltyAmount) {
        // Money overload writing field 38.
        dnSettaxOnPenaltyAmount(this, Money.toBigDecimal(taxOnPenaltyAmount));
    }

    @Override
    public String getOriginalCurrencyCode() {
        // Three-character currency code; its foreign key to CURRENCY.CODE uses RESTRICT, so a
        // referenced currency cannot be removed while this row exists.
        return dnGetoriginalCurrencyCode(this);
    }

    public void setOriginalCurrencyCode(String originalCurrencyCode) {
        // Writes field 26; the code is not checked against the currency table until the change is
        // written.
        dnSetoriginalCurrencyCode(this, originalCurrencyCode);
    }

    @Override
    public Money getOriginalAmount() {
        // originalAmount has no initializer, so for a new transaction Money.from receives null
        // until the original amount is set.
        return Money.from(dnGetoriginalAmount(this));
    }

    public void setOriginalAmount(final Money transactionAmount) {
        // Converts through Money.toBigDecimal and writes field 25.
        dnSetoriginalAmount(this, Money.toBigDecimal(transactionAmount));
    }

    /**
     * @return the productTypeKey
     */
    @Override
    public String getProductTypeKey() {
        // Loan product key, a foreign key to LOANPRODUCT with RESTRICT delete, so a product
        // referenced by transactions cannot be deleted.
        return dnGetproductTypeKey(this);
    }

    /**
     * @param productTypeKey the productTypeKey to set
     */
    public void setProductTypeKey(String productTypeKey) {
        // Writes field 32; no check is made here that the key exists.
        dnSetproductTypeKey(this, productTypeKey);
    }

    /**
     * @return the loanPredefinedFeeAmounts
     */
    @Override
    public List<PredefinedFeeAmount> getPredefinedFeeAmounts() {
        // Returns the stored list object itself, so callers that modify it modify this
        // transaction's fee amounts; the result may be null.
        return dnGetloanPredefinedFeeAmounts(this);
    }

    /**
     * @param loanPredefinedFeeAmounts the loanPredefinedFeeAmounts to set
     */
    @Override
    public void setPredefinedFeeAmounts(List<PredefinedFeeAmount> loanPredefinedFeeAmounts) {
        // Replaces the stored list reference with the caller's list, so later changes to that list
        // object affect this transaction too.
        dnSetloanPredefinedFeeAmounts(this, loanPredefinedFeeAmounts);
    }

    /**
     * Adds some predefined fee amounts to this loan transaction
     *
     * @param loanPredefinedFeeAmounts the fee amounts to be added
     */
    public void addPredefinedFeeAmounts(List<PredefinedFeeAmount> loanPredefinedFeeAmounts) {
        // A null argument is ignored and leaves the current list untouched.
        if (loanPredefinedFeeAmounts != null) {
            // make sure the existing list is initialized
            if (dnGetloanPredefinedFeeAmounts(this) == null) {
                // Creates an empty ArrayList first so that the addAll below has a list to append
                // to after a null list or a setPredefinedFeeAmount(null).
                dnSetloanPredefinedFeeAmounts(this, new ArrayList<PredefinedFeeAmount>());
            }

            // Appends without filtering duplicates; adding the same fee amount twice leaves two
            // entries, after which getPredefinedFeeAmount throws.
            dnGetloanPredefinedFeeAmounts(this).addAll(loanPredefinedFeeAmounts);
        }
    }

    /**
     * @return the parentLoanTransactionKey
     */
    public String getParentLoanTransactionKey() {
        // Key of the transaction this one was created from; its foreign key uses CASCADE, so
        // deleting the parent transaction row deletes this row as well.
        return dnGetparentLoanTransactionKey(this);
    }

    /**
     * @param parentLoanTransactionKey the parentLoanTransactionKey to set
     */
    public void setParentLoanTransactionKey(String parentLoanTransactionKey) {
        // Writes field 28; getLinkedLoanTransactionKey returns whatever is stored here.
        dnSetparentLoanTransactionKey(this, parentLoanTransactionKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTillKey() {
        // Till key with a RESTRICT foreign key, so a till referenced by loan transactions cannot
        // be deleted.
        return dnGettillKey(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTillKey(String tillKey) {
        // Writes field 40 through the state manager or directly, depending on whether the object
        // is managed.
        dnSettillKey(this, tillKey);
    }

    /**
     * @see com.valbetra.accounts.shared.model.HasLinkedTransaction#getLinkedLoanTransactionKey()
     */
    @Override
    public String getLinkedLoanTransactionKey() {
        // The linked loan transaction is the parent transaction, so both methods return the same
        // key.
        return getParentLoanTransactionKey();
    }

    /**
     * @see com.valbetra.accounts.shared.model.HasLinkedTransaction#getLinkedSavingsTransactionKey()
     */
    @Override
    public String getLinkedSavingsTransactionKey() {
        // A loan transaction never carries a linked savings transaction key here; the result is
        // always null.
        return null;
    }

    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customInformation) {
        // Custom field values are NotPersistent, so the list is held only on this instance and is
        // null after a fresh load until set again.
        this.customInformation = customInformation;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        // Returns the list reference as stored, with no copy and no state manager involvement.
        return customInformation;
    }

    /**
     * @return the interestRate applied
     */
    public BigDecimal getInterestRate() {
        // Returns the raw BigDecimal rate, or null when no rate was recorded.
        return dnGetinterestRate(this);
    }

    /**
     * @param interestRate the interestRate to set
     */
    public void setInterestRate(final BigDecimal interestRate) {
        // Writes field 20; no range check is applied to the rate.
        dnSetinterestRate(this, interestRate);
    }

    public LoanTransactionTerms getLoanTransactionTerms() {
        // loanTransactionTerms is dependent, so deleting this transaction deletes its terms object
        // too; toString prints them when no amounts or index rate are present.
        return dnGetloanTransactionTerms(this);
    }

    public void setLoanTransactionTerms(
            final LoanTransactionTerms loanTransactionTerms) {
        // Replaces the terms reference in field 22 through the usual managed or direct write path.
        dnSetloanTransactionTerms(this, loanTransactionTerms);
    }

    /**
     * @return the advancePosition
     */
    public Money getAdvancePosition() {
        // Advance position starts at zero and is wrapped with Money.from on read.
        return Money.from(dnGetadvancePosition(this));
    }

    /**
     * @param advancePosition the advancePosition to set
     */
    public void setAdvancePosition(Money advancePosition) {
        // Converts with Money.toBigDecimal and writes field 0.
        dnSetadvancePosition(this, Money.toBigDecimal(advancePosition));
    }

    public Money getExpectedPrincipalRedraw() {
        // Expected principal redraw starts at zero for a new transaction.
        return Money.from(dnGetexpectedPrincipalRedraw(this));
    }

    public void setExpectedPrincipalRedraw(final Money expectedPrincipalRedraw) {
        // Converts the Money and writes field 13.
        dnSetexpectedPrincipalRedraw(this, Money.toBigDecimal(expectedPrincipalRedraw));
    }

    @Override
    public String getId() {
        // Requires transactionId to be set. It is assigned from a sequence when persisted, so before
        // the object is stored this throws NullPointerException.
        return getTransactionId().toString();
    }

    /**
     * Getter subject to be removed after migration
     *
     * @return the customPaymentAmounts list
     */
    @Deprecated
    public List<CustomPaymentAmount> getCustomPaymentAmounts() {
        // customPaymentAmounts is NotPersistent, so it is only present on the instance that was
        // given the list and is null after loading.
        return customPaymentAmounts;
    }

    /**
     * Setter subject to be removed after migration
     *
     * @param customPaymentAmounts the list with amounts per predefined fee
     */
    public void setCustomPaymentAmounts(List<CustomPaymentAmount> customPaymentAmounts) {
        // Direct field write; isCustomPayment becomes true as soon as a non-empty list is set
        // here.
        this.customPaymentAmounts = customPaymentAmounts;
    }

    /**
     * returns true when a custom payment transaction created with a custom payment request
     *
     * @return boolean
     */
    public boolean isCustomPayment() {
        // custom payments will have a list of amounts per predefined fee
        return !CollectionUtils.isEmpty(customPaymentAmounts);
    }

    public Money getOrganizationCommissionAmount() {
        // Wraps the commission amount with Money.from; starts as zero.
        return Money.from(dnGetorganizationCommissionAmount(this));
    }

    public void setOrganizationCommissionAmount(final BigDecimal organizationCommissionAmount) {
        // Stores the raw BigDecimal in field 24.
        dnSetorganizationCommissionAmount(this, organizationCommissionAmount);
    }

    public void setOrganizationCommissionAmount(final Money organizationCommissionAmount) {
        // Money overload writing field 24.
        dnSetorganizationCommissionAmount(this, Money.toBigDecimal(organizationCommissionAmount));
    }

    public Money getFundersInterestAmount() {
        // Wraps the funders' interest amount with Money.from; starts as zero.
        return Money.from(dnGetfundersInterestAmount(this));
    }

    /**
     * @param fundersInterestAmount the fundersInterestAmount to set
     */
    public void setFundersInterestAmount(BigDecimal fundersInterestAmount) {
        // Stores the raw value in field 16.
        dnSetfundersInterestAmount(this, fundersInterestAmount);
    }

    /**
     * @param fundersInterestAmount the fundersInterestAmount to set
     */
    public void setFundersInterestAmount(Money fundersInterestAmount) {
        // Money overload writing field 16.
        dnSetfundersInterestAmount(this, Money.toBigDecimal(fundersInterestAmount));
    }

    /**
     * @return the externalId
     */
    public String getExternalId() {
        // Null unless an external identifier was assigned; uniqueness is enforced only by the
        // datastore constraint.
        return dnGetexternalId(this);
    }

    /**
     * @param externalId the externalId to set
     */
    public void setExternalId(String externalId) {
        // Writes field 14; a duplicate value is only rejected when the change reaches the
        // datastore.
        dnSetexternalId(this, externalId);
    }

    /* Generated */

    protected transient StateManager dnStateManager;

    // Null when the object is neither managed nor freshly attached, which is also one of the two
    // conditions for dnIsDetached.
    public StateManager dnGetStateManager() {
        return dnStateManager;
    }

    // Transient state flag; accessors read it to decide whether to go through the state manager,
    // dnReplaceStateManager and dnNewInstance set it to 1, and dnReplaceFlags refreshes it from
    // the state manager.
    protected transient byte dnFlags;

    // Detached state array, non-null only on detached copies: slot 0 holds the object id, slot 1
    // the version, slot 2 a BitSet of fields that were detached (loaded), and slot 3 a BitSet of
    // fields changed since detaching. It is not transient, so it is written by Java serialization.
    protected Object[] dnDetachedState;

    // Per-field flag bytes passed to EnhancementHelper.registerClass, one entry per field in
    // dnFieldNames order.
    private static final byte[] dnFieldFlags = __dnFieldFlagsInit();

    // No persistable superclass, so field indexes start at 0 for this class.
    private static final Class dnPersistableSuperclass = __dnPersistableSuperclassInit();

    // Field types in the same order as dnFieldNames, so entry i describes the field with index i.
    private static final Class[] dnFieldTypes = __dnFieldTypesInit();

    // The 44 persistent field names in alphabetical order; a field's position here is the index
    // used by every accessor and switch in this class.
    private static final String[] dnFieldNames = __dnFieldNamesInit();

    // Zero inherited fields, so the offsets added in dnMakeDirty do not shift any index.
    private static final int dnInheritedFieldCount = __dnGetInheritedFieldCount();

    static {
        // Registers the field metadata with EnhancementHelper when the class is initialised,
        // passing a freshly built instance, so the no-argument constructor runs during class
        // initialisation and must not depend on other state.
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.loans.shared.model.LoanTransaction"), dnFieldNames, dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new LoanTransaction());
    }

    private static final String[] __dnFieldNamesInit() {
        // Adding, removing or renaming a persistent field means updating this list and keeping the
        // indexes in every switch and accessor consistent with the new alphabetical positions.
        return new String[] { "advancePosition", "amount", "arrearsPosition", "balance", "branchKey", "centreKey", "comment", "creationDate", "deferredInterestAmount", "deferredTaxOnInterestAmount", "details", "encodedKey", "entryDate", "expectedPrincipalRedraw", "externalId", "feesAmount", "fundersInterestAmount", "indexInterestRate", "interestAmount", "interestFromArrearsAmount", "interestRate", "loanPredefinedFeeAmounts", "loanTransactionTerms", "migrationEvent", "organizationCommissionAmount", "originalAmount", "originalCurrencyCode", "parentAccountKey", "parentLoanTransactionKey", "penaltyAmount", "principalAmount", "principalBalance", "productTypeKey", "redrawBalance", "reversalTransactionKey", "taxOnFeesAmount", "taxOnInterestAmount", "taxOnInterestFromArrearsAmount", "taxOnPenaltyAmount", "taxRate", "tillKey", "transactionId", "type", "userKey" };
    }

    private static final Class[] __dnFieldTypesInit() {
        // Each entry is resolved through ___dn$loadClass, so a type missing at runtime stops class
        // initialisation with NoClassDefFoundError.
        return new Class[] { ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.accounts.shared.model.TransactionDetails"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.core.shared.model.IndexRate"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.util.List"), ___dn$loadClass("com.valbetra.loans.shared.model.LoanTransactionTerms"), ___dn$loadClass("com.valbetra.admin.shared.model.DataMigrationEvent"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.core.shared.model.IndexRate"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.Long"), ___dn$loadClass("com.valbetra.loans.shared.model.LoanTransactionType"), ___dn$loadClass("java.lang.String") };
    }

    private static final byte[] __dnFieldFlagsInit() {
        // Holds 44 entries, one per name in dnFieldNames, in the same order.
        return new byte[] {21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 24, 21, 21, 21, 21, 21, 21, 21, 21, 21, 10, 21, 26, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21};
    }

    protected static int __dnGetInheritedFieldCount() {
        // No persistable superclass contributes fields, so this is 0.
        return 0;
    }

    protected static int dnGetManagedFieldCount() {
        // Matches the 44 names in dnFieldNames.
        return 44;
    }

    private static Class __dnPersistableSuperclassInit() {
        // Null tells the registration there is no persistable superclass.
        return null;
    }

    public static Class ___dn$loadClass(final String type) {
        try {
            // Resolves a class by name with Class.forName.
            return Class.forName(type);
        } catch (ClassNotFoundException e) {
            // Converts the checked exception into an Error, which is what lets the static array
            // initialisers above call this without a throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private Object dnSuperClone() throws CloneNotSupportedException {
        // Starts from a shallow Object.clone, so the clone shares every field object with this
        // instance.
        LoanTransaction o = (LoanTransaction) super.clone();

        // The clone is cut loose from persistence: its flags are cleared and its state manager
        // removed, so it behaves as an unmanaged object.
        o.dnFlags = 0;
        o.dnStateManager = null;
        return o;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Lets the state manager prepare the object before default serialization writes the
        // non-transient fields; dnStateManager and dnFlags are transient and are not written.
        dnPreSerialize();
        // Default serialization includes dnDetachedState, so a detached copy keeps its loaded and
        // dirty field sets across serialization.
        out.defaultWriteObject();
    }

    public void dnCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer fc, Object oid) {
        // Both arguments are checked before use: a null consumer raises IllegalArgumentException,
        // and an identity that is not a StringId raises ClassCastException.
        if (fc == null)
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        if (!(oid instanceof StringId))
            throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
        StringId o = (StringId) oid;
        // Index 11 is encodedKey in dnFieldNames, so the consumer receives the key string as the
        // value of the primary key field.
        fc.storeStringField(11, o.getKey());
    }

    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        // Any identity that is not a StringId is rejected before the key is copied.
        if (!(oid instanceof StringId))
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        StringId o = (StringId) oid;
        // Assigns the key field directly, bypassing dnSetencodedKey and any state manager
        // notification.
        this.encodedKey = o.getKey();
    }

    public void dnCopyKeyFieldsToObjectId(Object oid) {
        // The identity is a single String key, so building an identity from the key fields is not
        // supported and always throws.
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public void dnCopyKeyFieldsToObjectId(ObjectIdFieldSupplier paramObjectIdFieldSupplier, Object paramObject) {
        // Same refusal as the single-argument form for the supplier-based variant.
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public final Object dnGetObjectId() {
        // A managed object asks the state manager for its identity.
        if (this.dnStateManager != null) {
            return this.dnStateManager.getObjectId(this);
        } else if (!dnIsDetached()) {
            // A transient object that was never detached has no identity.
            return null;
        } else {
            // A detached copy reports the identity saved in slot 0 of its detached state.
            return this.dnDetachedState[0];
        }
    }

    public final Object dnGetVersion() {
        // Same three-way choice as dnGetObjectId, but for the version.
        if (this.dnStateManager != null) {
            return this.dnStateManager.getVersion(this);
        } else if (!dnIsDetached()) {
            return null;
        } else {
            // A detached copy reports the version saved in slot 1 of its detached state.
            return this.dnDetachedState[1];
        }
    }

    protected final void dnPreSerialize() {
        // Without a state manager there is nothing to prepare, so a transient or detached object
        // serializes as is.
        if (this.dnStateManager != null)
            this.dnStateManager.preSerialize(this);
    }

    public final ExecutionContextReference dnGetExecutionContext() {
        // Null for any object without a state manager, including detached copies.
        return this.dnStateManager != null ? this.dnStateManager.getExecutionContext(this) : null;
    }

    public final Object dnGetTransactionalObjectId() {
        // Delegates to the state manager; null when unmanaged.
        return this.dnStateManager != null ? this.dnStateManager.getTransactionalObjectId(this) : null;
    }

    public final boolean dnIsDeleted() {
        // Only a managed object can be deleted; otherwise false.
        return this.dnStateManager != null ? this.dnStateManager.isDeleted(this) : false;
    }

    public final boolean dnIsDirty() {
        // A managed object defers to the state manager's own dirty tracking.
        if (this.dnStateManager != null) {
            return this.dnStateManager.isDirty(this);
        } else if (!dnIsDetached()) {
            // A transient object that was never detached is never considered dirty.
            return false;
        } else {
            // A detached copy is dirty when any bit of its modified set is on; BitSet.length is 0
            // only when no bit is set, e.g. after setting the amount on a detached copy bit 1 is
            // set, length becomes 2, and the result is true.
            if (((BitSet) this.dnDetachedState[3]).length() <= 0)
                return false;
            else
                return true;
        }
    }

    public final boolean dnIsNew() {
        return this.dnStateManager != null ? this.dnStateManager.isNew(this) : false;
    }

    public final boolean dnIsPersistent() {
        return this.dnStateManager != null ? this.dnStateManager.isPersistent(this) : false;
    }

    public final boolean dnIsTransactional() {
        return this.dnStateManager != null ? this.dnStateManager.isTransactional(this) : false;
    }

    public void dnMakeDirty(String fieldName) {
        // A managed object forwards the request to the state manager.
        if (this.dnStateManager != null) {
            this.dnStateManager.makeDirty(this, fieldName);
        }
        // Only a detached copy reaches the loop below, since dnIsDetached requires a null state
        // manager; the two branches never both run.
        if (dnIsDetached() && fieldName != null) {
            String fldName = null;
            // Strips any class qualifier so both "amount" and
            // "com.valbetra.loans.shared.model.LoanTransaction.amount" resolve to "amount".
            if (fieldName.indexOf('.') >= 0)
                fldName = fieldName.substring(fieldName.lastIndexOf('.') + 1);
            else
                fldName = fieldName;
            // Linear search for the field name; an unknown name matches nothing and the method
            // returns without any effect.
            for (int i = 0; i < dnFieldNames.length; i++) {
                if (dnFieldNames[i].equals(fldName)) {
                    // The field can only be marked modified if it was detached; e.g. "amount" at
                    // index 1 with bit 1 set in slot 2 sets bit 1 in slot 3.
                    if (((BitSet) this.dnDetachedState[2]).get(i + dnInheritedFieldCount)) {
                        ((BitSet) this.dnDetachedState[3]).set(i + dnInheritedFieldCount);
                        // Stops after the first match; a field that was not detached instead
                        // throws JDODetachedFieldAccessException.
                        return;
                    } else
                        throw new JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
                }
            }
        }
    }

    public Object dnNewObjectIdInstance() {
        // Builds a StringId for this class from the current encodedKey.
        return new StringId(getClass(), this.encodedKey);
    }

    public Object dnNewObjectIdInstance(Object key) {
        // A null key is rejected with IllegalArgumentException; otherwise the key is cast to
        // String and wrapped in a StringId.
        if (key == null)
            throw new IllegalArgumentException("key is null");
        if (!(key instanceof String))
            return new StringId(getClass(), (String) key);
        return new StringId(getClass(), (String) key);
    }

    public final void dnProvideFields(int[] indices) {
        // A null index array is rejected before any field is provided.
        if (indices == null)
            throw new IllegalArgumentException("argment is null");
        // Walks the indices from last to first, providing each field to the state manager; an
        // empty array does nothing.
        int i = indices.length - 1;
        if (i >= 0) {
            do
                dnProvideField(indices[i]);
            while (--i >= 0);
        }
    }

    public final void dnReplaceFields(int[] indices) {
        // A null index array is rejected before any field is replaced.
        if (indices == null)
            throw new IllegalArgumentException("argument is null");
        // Walks the indices from first to last, pulling each field value from the state manager;
        // an empty array does nothing.
        int i = indices.length;
        if (i > 0) {
            int j = 0;
            do
                dnReplaceField(indices[j]);
            while (++j < i);
        }
    }

    public final void dnReplaceFlags() {
        // Without a state manager the flags stay as they are.
        if (this.dnStateManager != null) {
            // Refreshes the flag byte that the field accessors test before delegating.
            this.dnFlags = this.dnStateManager.replacingFlags(this);
        }
    }

    public final synchronized void dnReplaceStateManager(StateManager sm) {
        // When already managed, the current state manager decides which manager the object ends up
        // with.
        if (this.dnStateManager != null) {
            this.dnStateManager = this.dnStateManager.replacingStateManager(this, sm);
        } else {
            // A first-time state manager must pass the authorisation check before being installed.
            EnhancementHelper.checkAuthorizedStateManager(sm);
            this.dnStateManager = sm;
            // Marks the object so the accessors start routing reads and writes through the new
            // state manager.
            this.dnFlags = (byte) 1;
        }
    }

    public final synchronized void dnReplaceDetachedState() {
        // The detached state can only be replaced by a state manager, so calling this on an
        // unmanaged object fails.
        if (this.dnStateManager == null)
            throw new IllegalStateException("state manager is null");
        // The state manager receives the current array and returns the replacement, which may be
        // null once the object is reattached.
        this.dnDetachedState = this.dnStateManager.replacingDetachedState(this, this.dnDetachedState);
    }

    public boolean dnIsDetached() {
        // Detached means no state manager and a detached state array present; a plain new object
        // has neither and is not detached.
        if (this.dnStateManager == null && this.dnDetachedState != null)
            return true;
        return false;
    }

    public Persistable dnNewInstance(StateManager sm) {
        // Creates a blank instance already bound to the given state manager, with flags set so
        // accessors delegate to it.
        LoanTransaction result = new LoanTransaction();
        result.dnFlags = (byte) 1;
        result.dnStateManager = sm;
        return result;
    }

    public Persistable dnNewInstance(StateManager sm, Object obj) {
        // Same as the single-argument form, and additionally copies the key out of the given
        // identity.
        LoanTransaction result = new LoanTransaction();
        result.dnFlags = (byte) 1;
        result.dnStateManager = sm;
        // The identity must be a StringId, otherwise dnCopyKeyFieldsFromObjectId throws
        // ClassCastException.
        result.dnCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    public void dnReplaceField(int index) {
        // Replacing a field needs a state manager to supply the value.
        if (this.dnStateManager == null)
            throw new IllegalStateException("state manager is null");
        // Each case pulls the new value for one field index from the state manager; String fields
        // use replacingStringField and all other types use replacingObjectField with a cast to the
        // field's type.
        switch(index) {
            case 0:
                // Index 0 is advancePosition, the first name in dnFieldNames.
                this.advancePosition = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 1:
                this.amount = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 2:
                this.arrearsPosition = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 3:
                this.balance = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 4:
                // String-typed fields such as branchKey at index 4 use the string-specific
                // callback instead of the object one.
                this.branchKey = this.dnStateManager.replacingStringField(this, index);
                break;
            case 5:
                this.centreKey = this.dnStateManager.replacingStringField(this, index);
                break;
            case 6:
                this.comment = this.dnStateManager.replacingStringField(this, index);
                break;
            case 7:
                this.creationDate = (java.util.Date) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 8:
                this.deferredInterestAmount = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 9:
                this.deferredTaxOnInterestAmount = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 10:
                this.details = (TransactionDetails) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 11:
                // Index 11 writes the primary key directly from the state manager.
                this.encodedKey = this.dnStateManager.replacingStringField(this, index);
                break;
            case 12:
                this.entryDate = (java.util.Date) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 13:
                this.expectedPrincipalRedraw = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 14:
                this.externalId = this.dnStateManager.replacingStringField(this, index);
                break;
            case 15:
                this.feesAmount = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 16:
                this.fundersInterestAmount = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 17:
                this.indexInterestRate = (com.valbetra.core.shared.model.IndexRate) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 18:
                this.interestAmount = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 19:
                this.interestFromArrearsAmount = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 20:
                this.interestRate = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 21:
                // The fee amount list is assigned as whatever List the state manager supplies.
                this.loanPredefinedFeeAmounts = (java.util.List) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 22:
                this.loanTransactionTerms = (LoanTransactionTerms) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 23:
                this.migrationEvent = (com.valbetra.admin.shared.model.DataMigrationEvent) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 24:
                this.organizationCommissionAmount = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 25:
                this.originalAmount = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 26:
                this.originalCurrencyCode = this.dnStateManager.replacingStringField(this, index);
                break;
            case 27:
                this.parentAccountKey = this.dnStateManager.replacingStringField(this, index);
                break;
            case 28:
                this.parentLoanTransactionKey = this.dnStateManager.replacingStringField(this, index);
                break;
            case 29:
                this.penaltyAmount = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 30:
                this.principalAmount = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 31:
                this.principalBalance = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 32:
                this.productTypeKey = this.dnStateManager.replacingStringField(this, index);
                break;
            case 33:
                this.redrawBalance = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 34:
                this.reversalTransactionKey = this.dnStateManager.replacingStringField(this, index);
                break;
            case 35:
                this.taxOnFeesAmount = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 36:
                this.taxOnInterestAmount = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 37:
                this.taxOnInterestFromArrearsAmount = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 38:
                this.taxOnPenaltyAmount = (java.math.BigDecimal) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 39:
                this.taxRate = (com.valbetra.core.shared.model.IndexRate) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 40:
                this.tillKey = this.dnStateManager.replacingStringField(this, index);
                break;
            case 41:
                // transactionId is a Long, so it travels through replacingObjectField rather than
                // a primitive callback.
                this.transactionId = (java.lang.Long) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 42:
                this.type = (LoanTransactionType) this.dnStateManager.replacingObjectField(this, index);
                break;
            case 43:
                this.userKey = this.dnStateManager.replacingStringField(this, index);
                break;
            default:
                // Any index outside 0 to 43 is rejected.
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    public void dnProvideField(int index) {
        // Providing field values requires a state manager to receive them.
        if (this.dnStateManager == null)
            throw new IllegalStateException("state manager is null");
        // Each case hands the current value of one field to the state manager, mirroring
        // dnReplaceField index for index.
        switch(index) {
            case 0:
                this.dnStateManager.providedObjectField(this, index, this.advancePosition);
                break;
            case 1:
                this.dnStateManager.providedObjectField(this, index, this.amount);
                break;
            case 2:
                this.dnStateManager.providedObjectField(this, index, this.arrearsPosition);
                break;
            case 3:
                this.dnStateManager.providedObjectField(this, index, this.balance);
                break;
            case 4:
                // String fields are handed over with providedStringField, other types with
                // providedObjectField.
                this.dnStateManager.providedStringField(this, index, this.branchKey);
                break;
            case 5:
                this.dnStateManager.providedStringField(this, index, this.centreKey);
                break;
            case 6:
                this.dnStateManager.providedStringField(this, index, this.comment);
                break;
            case 7:
                this.dnStateManager.providedObjectField(this, index, this.creationDate);
                break;
            case 8:
                this.dnStateManager.providedObjectField(this, index, this.deferredInterestAmount);
                break;
            case 9:
                this.dnStateManager.providedObjectField(this, index, this.deferredTaxOnInterestAmount);
                break;
            case 10:
                this.dnStateManager.providedObjectField(this, index, this.details);
                break;
            case 11:
                this.dnStateManager.providedStringField(this, index, this.encodedKey);
                break;
            case 12:
                this.dnStateManager.providedObjectField(this, index, this.entryDate);
                break;
            case 13:
                this.dnStateManager.providedObjectField(this, index, this.expectedPrincipalRedraw);
                break;
            case 14:
                this.dnStateManager.providedStringField(this, index, this.externalId);
                break;
            case 15:
                this.dnStateManager.providedObjectField(this, index, this.feesAmount);
                break;
            case 16:
                this.dnStateManager.providedObjectField(this, index, this.fundersInterestAmount);
                break;
            case 17:
                this.dnStateManager.providedObjectField(this, index, this.indexInterestRate);
                break;
            case 18:
                this.dnStateManager.providedObjectField(this, index, this.interestAmount);
                break;
            case 19:
                this.dnStateManager.providedObjectField(this, index, this.interestFromArrearsAmount);
                break;
            case 20:
                this.dnStateManager.providedObjectField(this, index, this.interestRate);
                break;
            case 21:
                // Passes the live fee amount list, not a copy.
                this.dnStateManager.providedObjectField(this, index, this.loanPredefinedFeeAmounts);
                break;
            case 22:
                this.dnStateManager.providedObjectField(this, index, this.loanTransactionTerms);
                break;
            case 23:
                this.dnStateManager.providedObjectField(this, index, this.migrationEvent);
                break;
            case 24:
                this.dnStateManager.providedObjectField(this, index, this.organizationCommissionAmount);
                break;
            case 25:
                this.dnStateManager.providedObjectField(this, index, this.originalAmount);
                break;
            case 26:
                this.dnStateManager.providedStringField(this, index, this.originalCurrencyCode);
                break;
            case 27:
                this.dnStateManager.providedStringField(this, index, this.parentAccountKey);
                break;
            case 28:
                this.dnStateManager.providedStringField(this, index, this.parentLoanTransactionKey);
                break;
            case 29:
                this.dnStateManager.providedObjectField(this, index, this.penaltyAmount);
                break;
            case 30:
                this.dnStateManager.providedObjectField(this, index, this.principalAmount);
                break;
            case 31:
                this.dnStateManager.providedObjectField(this, index, this.principalBalance);
                break;
            case 32:
                this.dnStateManager.providedStringField(this, index, this.productTypeKey);
                break;
            case 33:
                this.dnStateManager.providedObjectField(this, index, this.redrawBalance);
                break;
            case 34:
                this.dnStateManager.providedStringField(this, index, this.reversalTransactionKey);
                break;
            case 35:
                this.dnStateManager.providedObjectField(this, index, this.taxOnFeesAmount);
                break;
            case 36:
                this.dnStateManager.providedObjectField(this, index, this.taxOnInterestAmount);
                break;
            case 37:
                this.dnStateManager.providedObjectField(this, index, this.taxOnInterestFromArrearsAmount);
                break;
            case 38:
                this.dnStateManager.providedObjectField(this, index, this.taxOnPenaltyAmount);
                break;
            case 39:
                this.dnStateManager.providedObjectField(this, index, this.taxRate);
                break;
            case 40:
                this.dnStateManager.providedStringField(this, index, this.tillKey);
                break;
            case 41:
                this.dnStateManager.providedObjectField(this, index, this.transactionId);
                break;
            case 42:
                this.dnStateManager.providedObjectField(this, index, this.type);
                break;
            case 43:
                this.dnStateManager.providedStringField(this, index, this.userKey);
                break;
            default:
                // Any index outside 0 to 43 is rejected.
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    protected final void dnCopyField(LoanTransaction obj, int index) {
        // Copies one field from another instance by plain reference assignment, so BigDecimal,
        // Date, List and other objects end up shared between the two instances.
        switch(index) {
            case 0:
                this.advancePosition = obj.advancePosition;
                break;
            case 1:
                this.amount = obj.amount;
                break;
            case 2:
                this.arrearsPosition = obj.arrearsPosition;
                break;
            case 3:
                this.balance = obj.balance;
                break;
            case 4:
                this.branchKey = obj.branchKey;
                break;
            case 5:
                this.centreKey = obj.centreKey;
                break;
            case 6:
                this.comment = obj.comment;
                break;
            case 7:
                this.creationDate = obj.creationDate;
                break;
            case 8:
                this.deferredInterestAmount = obj.deferredInterestAmount;
                break;
            case 9:
                this.deferredTaxOnInterestAmount = obj.deferredTaxOnInterestAmount;
                break;
            case 10:
                this.details = obj.details;
                break;
            case 11:
                this.encodedKey = obj.encodedKey;
                break;
            case 12:
                this.entryDate = obj.entryDate;
                break;
            case 13:
                this.expectedPrincipalRedraw = obj.expectedPrincipalRedraw;
                break;
            case 14:
                this.externalId = obj.externalId;
                break;
            case 15:
                this.feesAmount = obj.feesAmount;
                break;
            case 16:
                this.fundersInterestAmount = obj.fundersInterestAmount;
                break;
            case 17:
                this.indexInterestRate = obj.indexInterestRate;
                break;
            case 18:
                this.interestAmount = obj.interestAmount;
                break;
            case 19:
                this.interestFromArrearsAmount = obj.interestFromArrearsAmount;
                break;
            case 20:
                this.interestRate = obj.interestRate;
                break;
            case 21:
                // After this case both instances refer to the same fee amount list object.
                this.loanPredefinedFeeAmounts = obj.loanPredefinedFeeAmounts;
                break;
            case 22:
                this.loanTransactionTerms = obj.loanTransactionTerms;
                break;
            case 23:
                this.migrationEvent = obj.migrationEvent;
                break;
            case 24:
                this.organizationCommissionAmount = obj.organizationCommissionAmount;
                break;
            case 25:
                this.originalAmount = obj.originalAmount;
                break;
            case 26:
                this.originalCurrencyCode = obj.originalCurrencyCode;
                break;
            case 27:
                this.parentAccountKey = obj.parentAccountKey;
                break;
            case 28:
                this.parentLoanTransactionKey = obj.parentLoanTransactionKey;
                break;
            case 29:
                this.penaltyAmount = obj.penaltyAmount;
                break;
            case 30:
                this.principalAmount = obj.principalAmount;
                break;
            case 31:
                this.principalBalance = obj.principalBalance;
                break;
            case 32:
                this.productTypeKey = obj.productTypeKey;
                break;
            case 33:
                this.redrawBalance = obj.redrawBalance;
                break;
            case 34:
                this.reversalTransactionKey = obj.reversalTransactionKey;
                break;
            case 35:
                this.taxOnFeesAmount = obj.taxOnFeesAmount;
                break;
            case 36:
                this.taxOnInterestAmount = obj.taxOnInterestAmount;
                break;
            case 37:
                this.taxOnInterestFromArrearsAmount = obj.taxOnInterestFromArrearsAmount;
                break;
            case 38:
                this.taxOnPenaltyAmount = obj.taxOnPenaltyAmount;
                break;
            case 39:
                this.taxRate = obj.taxRate;
                break;
            case 40:
                this.tillKey = obj.tillKey;
                break;
            case 41:
                this.transactionId = obj.transactionId;
                break;
            case 42:
                this.type = obj.type;
                break;
            case 43:
                this.userKey = obj.userKey;
                break;
            default:
                // An index outside 0 to 43 is rejected.
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    public void dnCopyFields(Object obj, int[] indices) {
        // Copying is only allowed while this object is managed.
        if (this.dnStateManager == null)
            throw new IllegalStateException("state manager is null");
        if (indices == null)
            throw new IllegalStateException("fieldNumbers is null");
        // The source must be a LoanTransaction; any other type raises IllegalArgumentException.
        if (!(obj instanceof LoanTransaction))
            throw new IllegalArgumentException("object is not an object of type com.valbetra.loans.shared.model.LoanTransaction");
        LoanTransaction other = (LoanTransaction) obj;
        // Both objects must be under the same state manager, compared by reference, otherwise
        // IllegalArgumentException.
        if (this.dnStateManager != other.dnStateManager)
            throw new IllegalArgumentException("state managers do not match");
        // Copies the listed fields from last index to first; an empty array copies nothing.
        int i = indices.length - 1;
        if (i >= 0) {
            do
                dnCopyField(other, indices[i]);
            while (--i >= 0);
        }
    }

    private static final java.math.BigDecimal dnGetadvancePosition(LoanTransaction objPC) {
        // Read path used by nearly every accessor: when flagged and managed but not yet loaded,
        // the state manager loads and returns the value; a detached copy that did not include the
        // field throws; otherwise the field is returned as is.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 0))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 0, objPC.advancePosition);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(0))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"advancePosition\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        // Reached for transient objects, loaded managed fields, and detached fields that were
        // included in the detach.
        return objPC.advancePosition;
    }

    private static final void dnSetadvancePosition(LoanTransaction objPC, java.math.BigDecimal val) {
        // Write path used by nearly every accessor: a flagged, managed object lets the state
        // manager perform and record the write; otherwise the field is assigned directly.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 0, objPC.advancePosition, val);
        } else {
            objPC.advancePosition = val;
            // On a detached copy the direct write also sets the field's bit in the modified set,
            // which dnIsDirty and later reattachment rely on.
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(0);
        }
    }

    private static final java.math.BigDecimal dnGetamount(LoanTransaction objPC) {
        // Index 1 is the total amount; getAmount and toString read it through this accessor.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 1))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 1, objPC.amount);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(1))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"amount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.amount;
    }

    private static final void dnSetamount(LoanTransaction objPC, java.math.BigDecimal val) {
        // Writes from setAmount and both reach here after Money conversion.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 1, objPC.amount, val);
        } else {
            objPC.amount = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(1);
        }
    }

    private static final java.math.BigDecimal dnGetarrearsPosition(LoanTransaction objPC) {
        // Index 2, read by getArrearsPosition.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 2))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 2, objPC.arrearsPosition);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(2))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"arrearsPosition\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.arrearsPosition;
    }

    private static final void dnSetarrearsPosition(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 2, objPC.arrearsPosition, val);
        } else {
            objPC.arrearsPosition = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(2);
        }
    }

    private static final java.math.BigDecimal dnGetbalance(LoanTransaction objPC) {
        // Index 3, read by getBalance.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 3))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 3, objPC.balance);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(3))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"balance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.balance;
    }

    private static final void dnSetbalance(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 3, objPC.balance, val);
        } else {
            objPC.balance = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(3);
        }
    }

    private static final java.lang.String dnGetbranchKey(LoanTransaction objPC) {
        // Index 4; branchKey is String-typed so the state manager uses getStringField.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 4))
            return objPC.dnStateManager.getStringField(objPC, 4, objPC.branchKey);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(4))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"branchKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.branchKey;
    }

    private static final void dnSetbranchKey(LoanTransaction objPC, java.lang.String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 4, objPC.branchKey, val);
        } else {
            objPC.branchKey = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(4);
        }
    }

    private static final java.lang.String dnGetcentreKey(LoanTransaction objPC) {
        // Index 5, centreKey.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 5))
            return objPC.dnStateManager.getStringField(objPC, 5, objPC.centreKey);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(5))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"centreKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.centreKey;
    }

    private static final void dnSetcentreKey(LoanTransaction objPC, java.lang.String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 5, objPC.centreKey, val);
        } else {
            objPC.centreKey = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(5);
        }
    }

    private static final java.lang.String dnGetcomment(LoanTransaction objPC) {
        // Index 6, the comment text.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 6))
            return objPC.dnStateManager.getStringField(objPC, 6, objPC.comment);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(6))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"comment\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.comment;
    }

    private static final void dnSetcomment(LoanTransaction objPC, java.lang.String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 6, objPC.comment, val);
        } else {
            objPC.comment = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(6);
        }
    }

    private static final java.util.Date dnGetcreationDate(LoanTransaction objPC) {
        // Index 7, creationDate.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 7))
            return (java.util.Date) objPC.dnStateManager.getObjectField(objPC, 7, objPC.creationDate);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(7))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"creationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.creationDate;
    }

    private static final void dnSetcreationDate(LoanTransaction objPC, java.util.Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 7, objPC.creationDate, val);
        } else {
            objPC.creationDate = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(7);
        }
    }

    private static final java.math.BigDecimal dnGetdeferredInterestAmount(LoanTransaction objPC) {
        // Index 8, read by getDeferredInterestAmount and, through it, getTransactionAmounts.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 8))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 8, objPC.deferredInterestAmount);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(8))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"deferredInterestAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.deferredInterestAmount;
    }

    private static final void dnSetdeferredInterestAmount(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 8, objPC.deferredInterestAmount, val);
        } else {
            objPC.deferredInterestAmount = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(8);
        }
    }

    private static final java.math.BigDecimal dnGetdeferredTaxOnInterestAmount(LoanTransaction objPC) {
        // Index 9, deferred tax on interest.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 9))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 9, objPC.deferredTaxOnInterestAmount);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(9))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"deferredTaxOnInterestAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.deferredTaxOnInterestAmount;
    }

    private static final void dnSetdeferredTaxOnInterestAmount(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 9, objPC.deferredTaxOnInterestAmount, val);
        } else {
            objPC.deferredTaxOnInterestAmount = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(9);
        }
    }

    private static final TransactionDetails dnGetdetails(LoanTransaction objPC) {
        // Index 10; details is in the default fetch group, so it is usually already loaded here.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 10))
            return (TransactionDetails) objPC.dnStateManager.getObjectField(objPC, 10, objPC.details);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(10))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"details\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.details;
    }

    private static final void dnSetdetails(LoanTransaction objPC, TransactionDetails val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 10, objPC.details, val);
        } else {
            objPC.details = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(10);
        }
    }

    // The key accessor skips both the load check and the detached check, so the key is always
    // readable.
    private static final java.lang.String dnGetencodedKey(LoanTransaction objPC) {
        return objPC.encodedKey;
    }

    private static final void dnSetencodedKey(LoanTransaction objPC, java.lang.String val) {
        // Unlike the other setters this ignores dnFlags: any attached state manager handles the
        // write.
        if (objPC.dnStateManager == null)
            objPC.encodedKey = val;
        else
            objPC.dnStateManager.setStringField(objPC, 11, objPC.encodedKey, val);
        // Runs after either branch, but dnIsDetached can only be true when no state manager is
        // attached.
        if (objPC.dnIsDetached())
            ((BitSet) objPC.dnDetachedState[3]).set(11);
    }

    private static final java.util.Date dnGetentryDate(LoanTransaction objPC) {
        // Index 12, entryDate, also printed by toString.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 12))
            return (java.util.Date) objPC.dnStateManager.getObjectField(objPC, 12, objPC.entryDate);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(12))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"entryDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.entryDate;
    }

    private static final void dnSetentryDate(LoanTransaction objPC, java.util.Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 12, objPC.entryDate, val);
        } else {
            objPC.entryDate = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(12);
        }
    }

    private static final java.math.BigDecimal dnGetexpectedPrincipalRedraw(LoanTransaction objPC) {
        // Index 13, expected principal redraw.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 13))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 13, objPC.expectedPrincipalRedraw);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(13))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"expectedPrincipalRedraw\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.expectedPrincipalRedraw;
    }

    private static final void dnSetexpectedPrincipalRedraw(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 13, objPC.expectedPrincipalRedraw, val);
        } else {
            objPC.expectedPrincipalRedraw = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(13);
        }
    }

    private static final java.lang.String dnGetexternalId(LoanTransaction objPC) {
        // Index 14, externalId.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 14))
            return objPC.dnStateManager.getStringField(objPC, 14, objPC.externalId);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(14))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"externalId\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.externalId;
    }

    private static final void dnSetexternalId(LoanTransaction objPC, java.lang.String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 14, objPC.externalId, val);
        } else {
            objPC.externalId = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(14);
        }
    }

    private static final java.math.BigDecimal dnGetfeesAmount(LoanTransaction objPC) {
        // Index 15, fees excluding predefined fee amounts.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 15))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 15, objPC.feesAmount);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(15))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"feesAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.feesAmount;
    }

    private static final void dnSetfeesAmount(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 15, objPC.feesAmount, val);
        } else {
            objPC.feesAmount = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(15);
        }
    }

    private static final java.math.BigDecimal dnGetfundersInterestAmount(LoanTransaction objPC) {
        // Index 16, funders' interest.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 16))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 16, objPC.fundersInterestAmount);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(16))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"fundersInterestAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.fundersInterestAmount;
    }

    private static final void dnSetfundersInterestAmount(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 16, objPC.fundersInterestAmount, val);
        } else {
            objPC.fundersInterestAmount = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(16);
        }
    }

    private static final com.valbetra.core.shared.model.IndexRate dnGetindexInterestRate(LoanTransaction objPC) {
        // Index 17, the index interest rate that toString shows when there are no amounts.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 17))
            return (com.valbetra.core.shared.model.IndexRate) objPC.dnStateManager.getObjectField(objPC, 17, objPC.indexInterestRate);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(17))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"indexInterestRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.indexInterestRate;
    }

    private static final void dnSetindexInterestRate(LoanTransaction objPC, com.valbetra.core.shared.model.IndexRate val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 17, objPC.indexInterestRate, val);
        } else {
            objPC.indexInterestRate = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(17);
        }
    }

    private static final java.math.BigDecimal dnGetinterestAmount(LoanTransaction objPC) {
        // Index 18, the interest part.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 18))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 18, objPC.interestAmount);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(18))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.interestAmount;
    }

    private static final void dnSetinterestAmount(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 18, objPC.interestAmount, val);
        } else {
            objPC.interestAmount = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(18);
        }
    }

    private static final java.math.BigDecimal dnGetinterestFromArrearsAmount(LoanTransaction objPC) {
        // Index 19, interest from arrears.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 19))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 19, objPC.interestFromArrearsAmount);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(19))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestFromArrearsAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.interestFromArrearsAmount;
    }

    private static final void dnSetinterestFromArrearsAmount(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 19, objPC.interestFromArrearsAmount, val);
        } else {
            objPC.interestFromArrearsAmount = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(19);
        }
    }

    private static final java.math.BigDecimal dnGetinterestRate(LoanTransaction objPC) {
        // Index 20, the raw interest rate.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 20))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 20, objPC.interestRate);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(20))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.interestRate;
    }

    private static final void dnSetinterestRate(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 20, objPC.interestRate, val);
        } else {
            objPC.interestRate = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(20);
        }
    }

    private static final java.util.List dnGetloanPredefinedFeeAmounts(LoanTransaction objPC) {
        // This getter omits the dnFlags check, so a managed object always asks the state manager
        // for the fee list until it is loaded; the list is outside the default fetch group.
        if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 21))
            return (java.util.List) objPC.dnStateManager.getObjectField(objPC, 21, objPC.loanPredefinedFeeAmounts);
        // A detached copy may read the list if it was detached or has been set since detaching, so
        // a list assigned after detach is readable even though it was never loaded.
        if (objPC.dnIsDetached() && (!((BitSet) objPC.dnDetachedState[2]).get(21) && !((BitSet) objPC.dnDetachedState[3]).get(21)))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanPredefinedFeeAmounts\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.loanPredefinedFeeAmounts;
    }

    private static final void dnSetloanPredefinedFeeAmounts(LoanTransaction objPC, java.util.List val) {
        // Like the key setter, this ignores dnFlags and writes through any attached state manager.
        if (objPC.dnStateManager == null)
            objPC.loanPredefinedFeeAmounts = val;
        else
            objPC.dnStateManager.setObjectField(objPC, 21, objPC.loanPredefinedFeeAmounts, val);
        // Records the change on a detached copy, which is what makes the relaxed detached read
        // check above pass.
        if (objPC.dnIsDetached())
            ((BitSet) objPC.dnDetachedState[3]).set(21);
    }

    private static final LoanTransactionTerms dnGetloanTransactionTerms(LoanTransaction objPC) {
        // Index 22, the transaction terms.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 22))
            return (LoanTransactionTerms) objPC.dnStateManager.getObjectField(objPC, 22, objPC.loanTransactionTerms);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(22))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanTransactionTerms\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.loanTransactionTerms;
    }

    private static final void dnSetloanTransactionTerms(LoanTransaction objPC, LoanTransactionTerms val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 22, objPC.loanTransactionTerms, val);
        } else {
            objPC.loanTransactionTerms = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(22);
        }
    }

    private static final com.valbetra.admin.shared.model.DataMigrationEvent dnGetmigrationEvent(LoanTransaction objPC) {
        // Same relaxed handling as the fee list: no dnFlags check, and the migration event is also
        // outside the default fetch group.
        if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 23))
            return (com.valbetra.admin.shared.model.DataMigrationEvent) objPC.dnStateManager.getObjectField(objPC, 23, objPC.migrationEvent);
        // A detached copy can read the migration event if it was detached or set after detaching.
        if (objPC.dnIsDetached() && (!((BitSet) objPC.dnDetachedState[2]).get(23) && !((BitSet) objPC.dnDetachedState[3]).get(23)))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"migrationEvent\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.migrationEvent;
    }

    private static final void dnSetmigrationEvent(LoanTransaction objPC, com.valbetra.admin.shared.model.DataMigrationEvent val) {
        // Writes through any attached state manager regardless of dnFlags.
        if (objPC.dnStateManager == null)
            objPC.migrationEvent = val;
        else
            objPC.dnStateManager.setObjectField(objPC, 23, objPC.migrationEvent, val);
        if (objPC.dnIsDetached())
            ((BitSet) objPC.dnDetachedState[3]).set(23);
    }

    private static final java.math.BigDecimal dnGetorganizationCommissionAmount(LoanTransaction objPC) {
        // Index 24, organization commission.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 24))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 24, objPC.organizationCommissionAmount);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(24))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"organizationCommissionAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.organizationCommissionAmount;
    }

    private static final void dnSetorganizationCommissionAmount(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 24, objPC.organizationCommissionAmount, val);
        } else {
            objPC.organizationCommissionAmount = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(24);
        }
    }

    private static final java.math.BigDecimal dnGetoriginalAmount(LoanTransaction objPC) {
        // Index 25, original amount.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 25))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 25, objPC.originalAmount);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(25))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"originalAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.originalAmount;
    }

    private static final void dnSetoriginalAmount(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 25, objPC.originalAmount, val);
        } else {
            objPC.originalAmount = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(25);
        }
    }

    private static final java.lang.String dnGetoriginalCurrencyCode(LoanTransaction objPC) {
        // Index 26, original currency code.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 26))
            return objPC.dnStateManager.getStringField(objPC, 26, objPC.originalCurrencyCode);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(26))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"originalCurrencyCode\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.originalCurrencyCode;
    }

    private static final void dnSetoriginalCurrencyCode(LoanTransaction objPC, java.lang.String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 26, objPC.originalCurrencyCode, val);
        } else {
            objPC.originalCurrencyCode = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(26);
        }
    }

    private static final java.lang.String dnGetparentAccountKey(LoanTransaction objPC) {
        // Index 27, owning account key.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 27))
            return objPC.dnStateManager.getStringField(objPC, 27, objPC.parentAccountKey);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(27))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"parentAccountKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.parentAccountKey;
    }

    private static final void dnSetparentAccountKey(LoanTransaction objPC, java.lang.String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 27, objPC.parentAccountKey, val);
        } else {
            objPC.parentAccountKey = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(27);
        }
    }

    private static final java.lang.String dnGetparentLoanTransactionKey(LoanTransaction objPC) {
        // Index 28, parent transaction key, which getLinkedLoanTransactionKey also returns.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 28))
            return objPC.dnStateManager.getStringField(objPC, 28, objPC.parentLoanTransactionKey);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(28))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"parentLoanTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.parentLoanTransactionKey;
    }

    private static final void dnSetparentLoanTransactionKey(LoanTransaction objPC, java.lang.String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 28, objPC.parentLoanTransactionKey, val);
        } else {
            objPC.parentLoanTransactionKey = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(28);
        }
    }

    private static final java.math.BigDecimal dnGetpenaltyAmount(LoanTransaction objPC) {
        // Index 29, the penalty part.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 29))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 29, objPC.penaltyAmount);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(29))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"penaltyAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.penaltyAmount;
    }

    private static final void dnSetpenaltyAmount(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 29, objPC.penaltyAmount, val);
        } else {
            objPC.penaltyAmount = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(29);
        }
    }

    private static final java.math.BigDecimal dnGetprincipalAmount(LoanTransaction objPC) {
        // Index 30, the principal part.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 30))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 30, objPC.principalAmount);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(30))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.principalAmount;
    }

    private static final void dnSetprincipalAmount(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 30, objPC.principalAmount, val);
        } else {
            objPC.principalAmount = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(30);
        }
    }

    private static final java.math.BigDecimal dnGetprincipalBalance(LoanTransaction objPC) {
        // Index 31, principal balance.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 31))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 31, objPC.principalBalance);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(31))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.principalBalance;
    }

    private static final void dnSetprincipalBalance(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 31, objPC.principalBalance, val);
        } else {
            objPC.principalBalance = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(31);
        }
    }

    private static final java.lang.String dnGetproductTypeKey(LoanTransaction objPC) {
        // Index 32, product type key.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 32))
            return objPC.dnStateManager.getStringField(objPC, 32, objPC.productTypeKey);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(32))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"productTypeKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.productTypeKey;
    }

    private static final void dnSetproductTypeKey(LoanTransaction objPC, java.lang.String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 32, objPC.productTypeKey, val);
        } else {
            objPC.productTypeKey = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(32);
        }
    }

    private static final java.math.BigDecimal dnGetredrawBalance(LoanTransaction objPC) {
        // Index 33, redraw balance.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 33))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 33, objPC.redrawBalance);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(33))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"redrawBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.redrawBalance;
    }

    private static final void dnSetredrawBalance(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 33, objPC.redrawBalance, val);
        } else {
            objPC.redrawBalance = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(33);
        }
    }

    private static final java.lang.String dnGetreversalTransactionKey(LoanTransaction objPC) {
        // Index 34; wasReversed reads this accessor directly.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 34))
            return objPC.dnStateManager.getStringField(objPC, 34, objPC.reversalTransactionKey);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(34))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"reversalTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.reversalTransactionKey;
    }

    private static final void dnSetreversalTransactionKey(LoanTransaction objPC, java.lang.String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 34, objPC.reversalTransactionKey, val);
        } else {
            objPC.reversalTransactionKey = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(34);
        }
    }

    private static final java.math.BigDecimal dnGettaxOnFeesAmount(LoanTransaction objPC) {
        // Index 35, tax on fees.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 35))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 35, objPC.taxOnFeesAmount);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(35))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxOnFeesAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.taxOnFeesAmount;
    }

    private static final void dnSettaxOnFeesAmount(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 35, objPC.taxOnFeesAmount, val);
        } else {
            objPC.taxOnFeesAmount = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(35);
        }
    }

    private static final java.math.BigDecimal dnGettaxOnInterestAmount(LoanTransaction objPC) {
        // Index 36, tax on interest, the only tax field hasAmount looks at.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 36))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 36, objPC.taxOnInterestAmount);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(36))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxOnInterestAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.taxOnInterestAmount;
    }

    private static final void dnSettaxOnInterestAmount(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 36, objPC.taxOnInterestAmount, val);
        } else {
            objPC.taxOnInterestAmount = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(36);
        }
    }

    private static final java.math.BigDecimal dnGettaxOnInterestFromArrearsAmount(LoanTransaction objPC) {
        // Index 37, tax on interest from arrears.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 37))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 37, objPC.taxOnInterestFromArrearsAmount);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(37))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxOnInterestFromArrearsAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.taxOnInterestFromArrearsAmount;
    }

    private static final void dnSettaxOnInterestFromArrearsAmount(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 37, objPC.taxOnInterestFromArrearsAmount, val);
        } else {
            objPC.taxOnInterestFromArrearsAmount = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(37);
        }
    }

    private static final java.math.BigDecimal dnGettaxOnPenaltyAmount(LoanTransaction objPC) {
        // Index 38, tax on penalty.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 38))
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 38, objPC.taxOnPenaltyAmount);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(38))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxOnPenaltyAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.taxOnPenaltyAmount;
    }

    private static final void dnSettaxOnPenaltyAmount(LoanTransaction objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 38, objPC.taxOnPenaltyAmount, val);
        } else {
            objPC.taxOnPenaltyAmount = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(38);
        }
    }

    private static final com.valbetra.core.shared.model.IndexRate dnGettaxRate(LoanTransaction objPC) {
        // Index 39, the tax IndexRate.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 39))
            return (com.valbetra.core.shared.model.IndexRate) objPC.dnStateManager.getObjectField(objPC, 39, objPC.taxRate);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(39))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.taxRate;
    }

    private static final void dnSettaxRate(LoanTransaction objPC, com.valbetra.core.shared.model.IndexRate val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 39, objPC.taxRate, val);
        } else {
            objPC.taxRate = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(39);
        }
    }

    private static final java.lang.String dnGettillKey(LoanTransaction objPC) {
        // Index 40, till key.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 40))
            return objPC.dnStateManager.getStringField(objPC, 40, objPC.tillKey);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(40))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"tillKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.tillKey;
    }

    private static final void dnSettillKey(LoanTransaction objPC, java.lang.String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 40, objPC.tillKey, val);
        } else {
            objPC.tillKey = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(40);
        }
    }

    private static final java.lang.Long dnGettransactionId(LoanTransaction objPC) {
        // Index 41; getId calls toString on the value returned through here.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 41))
            return (java.lang.Long) objPC.dnStateManager.getObjectField(objPC, 41, objPC.transactionId);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(41))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"transactionId\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.transactionId;
    }

    private static final void dnSettransactionId(LoanTransaction objPC, java.lang.Long val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 41, objPC.transactionId, val);
        } else {
            objPC.transactionId = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(41);
        }
    }

    private static final LoanTransactionType dnGettype(LoanTransaction objPC) {
        // Index 42; isReversal and toString read the type through this accessor.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 42))
            return (LoanTransactionType) objPC.dnStateManager.getObjectField(objPC, 42, objPC.type);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(42))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"type\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.type;
    }

    private static final void dnSettype(LoanTransaction objPC, LoanTransactionType val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 42, objPC.type, val);
        } else {
            objPC.type = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(42);
        }
    }

    private static final java.lang.String dnGetuserKey(LoanTransaction objPC) {
        // Index 43, the last field in dnFieldNames, holding the user key.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 43))
            return objPC.dnStateManager.getStringField(objPC, 43, objPC.userKey);
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(43))
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"userKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.userKey;
    }

    private static final void dnSetuserKey(LoanTransaction objPC, java.lang.String val) {
        // Final setter, following the same managed-or-direct write path and detached dirty marking
        // as the others.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 43, objPC.userKey, val);
        } else {
            objPC.userKey = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(43);
        }
    }
}
