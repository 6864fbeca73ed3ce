/*
 * Defines the persistent savings transaction entity, holding its amounts, keys to related rows and
 * dates, and the DataNucleus Persistable and Detachable plumbing that each persistent field access
 * passes through. The public getters and setters of persistent fields never read or write the
 * field directly. They call static dnGetX/dnSetX helpers, which route through the attached
 * StateManager when there is one. Otherwise the helpers use the field itself and check or record
 * loaded and modified fields in the dnDetachedState bit sets. Each persistent field has a fixed
 * index from 0 to 28, in alphabetical order by name, shared by the name, type and flag tables, the
 * replace, provide and copy switches, and the per-field helpers. setTransactionAmounts and
 * assertAmountsConsistency keep the split of the amount into funds, fees, interest and overdraft
 * parts consistent.
 */
package com.valbetra.savings.shared.model;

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
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.FinancialTransaction;
import com.valbetra.core.shared.model.GenericTransaction;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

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

/**
 * Detachable set to true lets an instance leave its persistence context carrying a dnDetachedState
 * record, which the dn helpers below consult. The two named fetch groups add details and
 * migrationEvent to a fetch. details is also in the default fetch group, while migrationEvent is
 * loaded only through MIGRATION_EVENT_FETCH_GROUP or a lazy read while attached.
 */
@PersistenceCapable(detachable = "true")
@FetchGroups({@FetchGroup(name = SavingsTransaction.COMPLETE_FETCH_GROUP, members = {
        @Persistent(name = "details")}), // This will grab the TransactionDetails
        @FetchGroup(name = SavingsTransaction.MIGRATION_EVENT_FETCH_GROUP, members = {
                @Persistent(name = "migrationEvent")})}) // This will grab the DataMigrationEvent
public class SavingsTransaction implements Serializable, GenericTransaction, FinancialTransaction, HasLinkedTransaction,
        HasCustomFields, Detachable, Persistable {

    private static final long serialVersionUID = 1L;

    /**
     * This is used to alias the SavingsTransaction table in order to use its name in sql query results
     * so beware of the instances where changing the variable will affect the String representation of the class
     */
    public static final String SAVINGS_TRANSACTION_TABLE_ALIAS = SavingsTransaction.class.getSimpleName().toUpperCase();


    /**
     * column name of the currency code
     */
    private static final String CURRENCY_CODE_SQL_COL = "CURRENCYCODE";

    /**
     * column name of the entry date
     */
    private static final String ENTRYDATE_SQL_COL = "ENTRYDATE";

    /**
     * column name of the overdraft amount
     */
    private static final String OVERDRAFT_AMOUNT_SQL_COL = "OVERDRAFTAMOUNT";

    /**
     * column name of the interest amount
     */
    private static final String INTEREST_AMOUNT_SQL_COL = "INTERESTAMOUNT";

    // The class-level @FetchGroups annotation uses this constant, so renaming the value keeps the
    // annotation and any code that names the group in step.
    public static final String COMPLETE_FETCH_GROUP = "complete";
    // Group name paired with the migrationEvent member in @FetchGroups; a fetch plan must include
    // it for a detached copy to carry migrationEvent.
    public static final String MIGRATION_EVENT_FETCH_GROUP = "migrationEvent";

    // Gson property name for overdraftInterestAmount, so its JSON key is interestPaid, while
    // interestAmount keeps its own field name as its key.
    private static final String INTEREST_PAID = "interestPaid";

    // Gson property name for overdraftFeesAmount, so JSON output carries both feesAmount and
    // feesPaid as two separate values.
    private static final String FEES_PAID = "feesPaid";

    /**
     * the primary key for this entity
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    // savings transaction unique id
    @Unique
    @Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
    @Extension(vendorName = "datanuclues", key = "key-cache-size", value = "1")
    private Long transactionId;

    // Deleting the referenced savings account row sets this column to null instead of blocking the
    // delete, so a transaction row can remain with a null parentAccountKey.
    @ForeignKey(name = "SAVINGSTRANSACTION_FK3", deleteAction = ForeignKeyAction.NULL, table = "SAVINGSACCOUNT", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String parentAccountKey;

    // isReversal dereferences this without a null check. The constructor taking a type sets it,
    // while the currency-only and no-argument constructors leave it null.
    @Persistent
    private SavingsTransactionType type;

    // hasComment treats both null and the empty string as no comment.
    @CaptureChanges(field = FieldChangeName.NOTES)
    @Persistent
    private String comment;

    // With is-second-class set to false, DataNucleus does not wrap this Date in a change-tracking
    // proxy. To change the date reliably, pass a new Date to the setter rather than mutating the
    // returned object.
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @Persistent
    private Date creationDate;

    /**
     * date at which transaction was performed
     */
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @Persistent
    private Date entryDate = null;

    // This is the signed total. assertAmountsConsistency compares its absolute value with the sum
    // of the six component amounts, and amountChanged treats null and zero alike. It starts as
    // null, unlike the components, which start at zero.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal amount = null;
    // The components start at BigDecimal.ZERO, so the consistency sum can add them on a fresh
    // instance. Scale 10 matches the setScale(10) used in that check.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestAmount = BigDecimal.ZERO;
    // The Money setter stores null for a null argument, after which the consistency sum cannot add
    // this component until it is set again.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesAmount = BigDecimal.ZERO;

    /**
     * Amount that was borrowed from overdraft(not from the main balance)
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal overdraftAmount = BigDecimal.ZERO;

    /**
     * THe amount of money that is deducted(from main balance, not from overdraft) by this transaction
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal fundsAmount = BigDecimal.ZERO;

    // This is the overdraft share of fees, written to JSON as feesPaid and counted as one of the
    // six parts that must add up to the absolute amount.
    @Persistent
    @Column(length = 50, scale = 10)
    @SerializedName(FEES_PAID)
    private BigDecimal overdraftFeesAmount = BigDecimal.ZERO;

    // This is the overdraft share of interest, written to JSON as interestPaid and counted in the
    // consistency sum like the other components.
    @Persistent
    @Column(length = 50, scale = 10)
    @SerializedName(INTEREST_PAID)
    private BigDecimal overdraftInterestAmount = BigDecimal.ZERO;

    // Holds the account balance after this transaction. It stays null until setBalance runs, and
    // setBalance throws NullPointerException for a null Money.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal balance = null;

    // Loaded with the default fetch group and also named in COMPLETE_FETCH_GROUP, so a lazy load
    // is not needed on a normally fetched instance.
    @Persistent(defaultFetchGroup = "true")
    private TransactionDetails details;

    // No deleteAction is given, unlike the account, reversal and linked-transaction keys, so the
    // database default applies to deletes of the referenced user.
    @ForeignKey(name = "SAVINGSTRANSACTION_FK5", table = "USER", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String userKey;


    // Holds the key of the branch where the transaction was recorded; it starts as null and no
    // deleteAction is set.
    @ForeignKey(name = "SAVINGSTRANSACTION_FK4", table = "BRANCH", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String branchKey = null;

    // Holds the centre key; it starts as null and no deleteAction is given for the CENTRE
    // reference.
    @ForeignKey(name = "SAVINGSTRANSACTION_FK11", table = "CENTRE", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String centreKey = null;

    /**
     * the reversalTransaction of the reversed transaction
     */
    @ForeignKey(name = "SAVINGSTRANSACTION_FK2", deleteAction = ForeignKeyAction.NULL, table = "SAVINGSTRANSACTION", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String reversalTransactionKey = null;

    // The PredefinedFeeAmount elements are dependent, so they belong to this transaction and are
    // deleted with it. They are outside the default fetch group, so the first read on an attached
    // instance asks the state manager. A detached copy can read them only if they were detached or
    // were set after detaching.
    @Persistent(defaultFetchGroup = "false")
    @Element(dependent = "true")
    private List<PredefinedFeeAmount> savingsPredefinedFeeAmounts = new ArrayList<>();

    // Deleting the linked loan transaction sets this key to null rather than blocking the delete.
    @ForeignKey(name = "SAVINGSTRANSACTION_FK8", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String linkedLoanTransactionKey = null;

    /**
     * The key of the savings transaction linked to this one.
     */
    @ForeignKey(name = "SAVINGSTRANSACTION_FK12", deleteAction = ForeignKeyAction.CASCADE, table = "SAVINGSTRANSACTION", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String linkedSavingsTransactionKey = null;

    /**
     * This is populated by the Data Migration process
     */
    @Persistent(defaultFetchGroup = "false")
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent migrationEvent = null;

    /**
     * Key of the savings product
     */
    @ForeignKey(name = "SAVINGSTRANSACTION_PRODUCTTYPEKEY", deleteAction = ForeignKeyAction.RESTRICT, table = "SAVINGSPRODUCT", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String productTypeKey;

    // Loaded with the default fetch group. RESTRICT blocks deleting an index rate that a
    // transaction still references.
    @ForeignKey(name = "SAVINGSTRANSACTION_TAXRATE", deleteAction = ForeignKeyAction.RESTRICT, table = "INDEXRATE", columns = {@Column(name = "ENCODEDKEY")})
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "false")
    private IndexRate taxRate = null;

    // The explicit column name separates this reference from taxRate, which points at the same
    // INDEXRATE table; RESTRICT applies here too.
    @ForeignKey(name = "SAVINGSTRANSACTION_OVERDRAFTINDEXRATE", deleteAction = ForeignKeyAction.RESTRICT, table = "INDEXRATE", columns = {@Column(name = "ENCODEDKEY")})
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "false")
    @Column(name = "OVERDRAFT_INDEXRATE_KEY")
    private IndexRate overdraftIndexRate = null;

    /**
     * The till this transaction was performed on
     */
    @ForeignKey(name = "TILL_FK", deleteAction = ForeignKeyAction.RESTRICT, table = "TILL", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String tillKey;

    // Holds the three-character currency code, referencing CURRENCY.CODE. RESTRICT blocks deleting
    // a currency that transactions use, and both public constructors set this field.
    @Persistent
    @ForeignKey(name = "SAVINGSACCOUNT_CURRENCY_FK", deleteAction = ForeignKeyAction.RESTRICT, table = "CURRENCY", columns = {@Column(name = "CODE")})
    @Column(jdbcType = "VARCHAR", length = 3)
    // Keep ISO 3 -- max length
    private String currencyCode = null;

    /**
     * Custom field values; not persisted with this entity.
     */
    @NotPersistent
    private List<CustomFieldValue> customInformation;

    // Chains to the currency constructor and then stores the type. No state manager is attached
    // yet and dnFlags is 0, so both setters simply assign the fields.
    public SavingsTransaction(final SavingsTransactionType type, final String currencyCode) {
        this(currencyCode);
        setType(type);
    }

    /**
     * Constructor required by JDO reflection enhancement.
     */
    SavingsTransaction() {
    }

    /**
     * @param currencyCode the currency code of this transaction
     */
    public SavingsTransaction(final String currencyCode) {
        // Goes through dnSetcurrencyCode like any other write; on a new instance that is a plain
        // assignment.
        setCurrencyCode(currencyCode);
    }

    @Override
    public String getEncodedKey() {
        // dnGetencodedKey returns the key field with no lazy-load or detached-field check, so this
        // works on transient, managed and detached instances.
        return dnGetencodedKey(this);
    }

    /**
     * @return this transaction entity unique id
     */
    @Override
    public Long getTransactionId() {
        // Filled by the INCREMENT value strategy when the row is stored; an instance that was
        // never persisted returns null.
        return dnGettransactionId(this);
    }

    @Override
    public SavingsTransactionType getType() {
        // Null only on an instance built without a type, that is, through the currency-only or
        // no-argument constructor, until setType is called.
        return dnGettype(this);
    }

    public void setType(final SavingsTransactionType type) {
        // Routes through the state manager when dnFlags is non-zero, so a change to a managed
        // instance is recorded for flushing.
        dnSettype(this, type);
    }

    @Override
    public String getComment() {
        return dnGetcomment(this);
    }

    @Override
    public void setComment(final String comment) {
        dnSetcomment(this, comment);
    }

    /**
     * @return the creation date of this Savings Transaction
     */
    @Override
    public Date getCreationDate() {
        return dnGetcreationDate(this);
    }

    /**
     * Sets the creation date of this Savings Transaction
     *
     * @param creationDate The new creation date to be set to
     */
    public void setCreationDate(final Date creationDate) {
        dnSetcreationDate(this, creationDate);
    }

    @Override
    public String getUserKey() {
        return dnGetuserKey(this);
    }

    public void setUserKey(final String userKey) {
        dnSetuserKey(this, userKey);
    }

    /**
     * @return True if the amount of this transaction is set and not zero, False otherwise
     */
    public boolean amountChanged() {
        // Rules out null and any numeric zero whatever its scale. Both 0 and 0.0000000000 give
        // doubleValue 0.0 and return false, while -5.00 returns true.
        return dnGetamount(this) != null && dnGetamount(this).doubleValue() != 0.0;
    }

    /**
     * Sets the transaction amount to {@code transactionAmount.getAmount()}, or to {@code null} if
     * {@code transactionAmount} is {@code null}
     *
     * @param transactionAmount a Money object wrapping the transaction amount
     */
    public void setAmount(final Money transactionAmount) {
        // A null Money clears the stored amount, and assertAmountsConsistency then has nothing to
        // take the absolute value of until an amount is set again.
        if (transactionAmount == null) {
            dnSetamount(this, null);
        } else {
            dnSetamount(this, transactionAmount.getAmount());
        }
    }

    /**
     * @return the transaction amount wrapped in a {@link Money} object
     */
    @Override
    public Money getAmount() {
        // Passes the stored value to Money.from, which receives null when no amount has been set.
        return Money.from(dnGetamount(this));
    }

    /**
     * Balance for this (savings) account once this transaction has been committed.
     *
     * @param balance the new balance to be set
     *
     * @throws NullPointerException on NULL {@code balance}
     */
    public void setBalance(final Money balance) {
        // Stores the unwrapped BigDecimal as given, without rescaling; the column holds scale 10.
        dnSetbalance(this, balance.getAmount());
    }

    /**
     * Balance for this (savings) account once this transaction has been committed. May be not present if transaction has not been
     * committed.
     *
     * @return the Balance for this (savings) account once this transaction has been committed
     */
    @Override
    public Money getBalance() {
        // Reads through dnGetbalance, so a detached copy that did not detach balance throws
        // JDODetachedFieldAccessException.
        return Money.from(dnGetbalance(this));
    }

    public void setDetails(final TransactionDetails details) {
        dnSetdetails(this, details);
    }

    /**
     * @return the related details entity
     */
    @Override
    public TransactionDetails getDetails() {
        return dnGetdetails(this);
    }

    public void setParentAccountKey(final String parentAccountKey) {
        dnSetparentAccountKey(this, parentAccountKey);
    }

    /**
     * @return the parent account encoded key
     */
    @Override
    public String getParentAccountKey() {
        // On a detached copy this throws unless parentAccountKey was detached, because
        // dnGetparentAccountKey checks the loaded BitSet.
        return dnGetparentAccountKey(this);
    }

    /**
     * @return a boolean value indicating whether a comment has been added to this transaction or not
     */
    public boolean hasComment() {
        // Text made only of whitespace counts as a comment, because only null and the empty string
        // are excluded.
        return dnGetcomment(this) != null && !dnGetcomment(this).isEmpty();
    }

    /**
     * @param branchKey encoded key of branch, where transaction was recorded
     */
    public void setBranchKey(final String branchKey) {
        dnSetbranchKey(this, branchKey);
    }

    /**
     * @return encoded key of branch, where transaction was recorded
     */
    @Override
    public String getBranchKey() {
        return dnGetbranchKey(this);
    }

    @Override
    public String getCentreKey() {
        return dnGetcentreKey(this);
    }

    public void setCentreKey(final String centreKey) {
        dnSetcentreKey(this, centreKey);
    }

    /**
     * Gets the generic transaction type, defined by the application as interface
     *
     * @return the generic transaction type
     */
    @Override
    public GenericTransactionType getGenericType() {
        // This is a constant. Every instance reports SAVINGS_TRANSACTION, independent of its
        // stored SavingsTransactionType.
        return GenericTransactionType.SAVINGS_TRANSACTION;
    }

    public void setReversalTransactionKey(final String reversalTransactionKey) {
        dnSetreversalTransactionKey(this, reversalTransactionKey);
    }

    /**
     * @return the reversalTransaction encoded key
     */
    @Override
    public String getReversalTransactionKey() {
        return dnGetreversalTransactionKey(this);
    }

    /**
     * @return whether this transaction has been reversed.
     */
    @Override
    public boolean wasReversed() {
        // Reports true once a reversing transaction's key is stored on this one. isReversal
        // instead asks whether this transaction's own type is a reversal type.
        return dnGetreversalTransactionKey(this) != null;
    }

    /**
     * @param interestAmount the interest amount to set
     */
    public void setInterestAmount(final BigDecimal interestAmount) {
        // This BigDecimal overload stores its argument unchanged, null included; the Money
        // overload below unwraps getAmount first.
        dnSetinterestAmount(this, interestAmount);
    }

    /**
     * @param feesAmount the fees amounts to set
     */
    public void setFeesAmount(final BigDecimal feesAmount) {
        dnSetfeesAmount(this, feesAmount);
    }


    /**
     * @return the interestAmount
     */
    public Money getInterestAmount() {
        return Money.from(dnGetinterestAmount(this));
    }

    /**
     * @param interestAmount the interestAmount to set
     */
    public void setInterestAmount(final Money interestAmount) {
        // A null Money stores null, which the consistency sum cannot add.
        dnSetinterestAmount(this, interestAmount == null ? null : interestAmount.getAmount());
    }

    /**
     * @return the feesAmounts
     */
    public Money getFeesAmount() {
        // Reads field 10 through dnGetfeesAmount, which starts at zero, so a fresh instance wraps
        // BigDecimal.ZERO.
        return Money.from(dnGetfeesAmount(this));
    }

    /**
     * @param feesAmount the feesAmount to set
     */
    public void setFeesAmount(final Money feesAmount) {
        dnSetfeesAmount(this, feesAmount == null ? null : feesAmount.getAmount());
    }

    public void setOverdraftAmount(final BigDecimal overdraftAmount) {
        dnSetoverdraftAmount(this, overdraftAmount);
    }

    /**
     * @param overdraftAmount the overdraftAmount to set
     */
    public void setOverdraftAmount(final Money overdraftAmount) {
        // The parentheses around the null test do not change its meaning. A null Money stores
        // null, just as the other Money setters do.
        dnSetoverdraftAmount(this, (overdraftAmount == null) ? null : overdraftAmount.getAmount());
    }

    /**
     * @return the overdraftAmount
     */
    public Money getOverdraftAmount() {
        // Reads field 16, which holds the part of the amount taken from overdraft rather than from
        // the main balance.
        return Money.from(dnGetoverdraftAmount(this));
    }

    /**
     * Sets the entry date
     *
     * @param transactionDate the date at which the transaction was performed
     */
    public void setEntryDate(final Date transactionDate) {
        // Stores the Date reference as given; entryDate is not wrapped for change tracking, so
        // replace it through this setter.
        dnSetentryDate(this, transactionDate);
    }

    /**
     * @return the entry date
     */
    @Override
    public Date getEntryDate() {
        return dnGetentryDate(this);
    }

    /**
     * Sets the predefined fee amount for this savings transaction
     *
     * @param predefinedFeeAmount the predefined fee amount
     */
    public void setPredefinedFeeAmount(final PredefinedFeeAmount predefinedFeeAmount) {
        // Replaces the whole list with the fixed-size one-element list from Arrays.asList, so the
        // stored list cannot grow afterwards; use setPredefinedFeeAmounts with a resizable list
        // for more entries.
        dnSetsavingsPredefinedFeeAmounts(this, Arrays.asList(predefinedFeeAmount));
    }

    /**
     * @return whether this transaction is a reversal
     */
    @Override
    public boolean isReversal() {
        // Delegates to the stored type, so the type must be set; an instance built without one
        // throws NullPointerException here.
        return dnGettype(this).isReversal();
    }

    /**
     * @param linkedLoanTransactionKey the key of the loan transaction linked to this saving transaction.
     */
    public void setLinkedLoanTransactionKey(final String linkedLoanTransactionKey) {
        dnSetlinkedLoanTransactionKey(this, linkedLoanTransactionKey);
    }

    /**
     * linked loan transaction for this savings transaction
     */
    @Override
    public String getLinkedLoanTransactionKey() {
        return dnGetlinkedLoanTransactionKey(this);
    }

    /**
     * Setter of the savings transaction linked to this saving transaction.
     */
    public void setLinkedSavingsTransactionKey(final String linkedSavingsTransactionKey) {
        dnSetlinkedSavingsTransactionKey(this, linkedSavingsTransactionKey);
    }

    /**
     * @return the linked savings transaction for this savings transaction (if applicable for the
     * transaction type, otherwise {@code null}
     */
    @Override
    public String getLinkedSavingsTransactionKey() {
        return dnGetlinkedSavingsTransactionKey(this);
    }

    @Override
    public Account.Type getParentAccountType() {
        // A constant. Every instance reports SAVINGS, whatever parentAccountKey refers to.
        return Account.Type.SAVINGS;
    }


    /**
     * @return the overdraft fees paid by this transaction
     */
    public Money getOverdraftFeesAmount() {
        // Wraps field 17, the overdraft part of the fees.
        return Money.from(dnGetoverdraftFeesAmount(this));
    }

    public void setOverdraftFeesAmount(final BigDecimal overdraftFeesAmount) {
        dnSetoverdraftFeesAmount(this, overdraftFeesAmount);
    }

    /**
     * Sets the overdraftFeesAmount
     *
     * @param overdraftFeesAmount the feesAmount to set
     */
    public void setOverdraftFeesAmount(final Money overdraftFeesAmount) {
        dnSetoverdraftFeesAmount(this, (overdraftFeesAmount == null) ? null : overdraftFeesAmount.getAmount());
    }

    public Money getOverdraftInterestAmount() {
        // Wraps field 19, the overdraft part of the interest, which serialises to JSON as
        // interestPaid.
        return Money.from(dnGetoverdraftInterestAmount(this));
    }

    public void setOverdraftInterestAmount(final BigDecimal overdraftInterestAmount) {
        dnSetoverdraftInterestAmount(this, overdraftInterestAmount);
    }

    /**
     * Sets interestPaid
     *
     * @param overdraftInterestAmount the interestAmount to set
     */
    public void setOverdraftInterestAmount(final Money overdraftInterestAmount) {
        dnSetoverdraftInterestAmount(this, (overdraftInterestAmount == null) ? null : overdraftInterestAmount.getAmount());
    }

    /**
     * @return the transaction funds amount
     */
    public Money getFundsAmount() {
        // Wraps field 11, the part of the amount covered by the main balance rather than by
        // overdraft.
        return Money.from(dnGetfundsAmount(this));
    }

    /**
     * Sets the amount of money that is deducted by this transaction
     *
     * @param fundsAmount the funds amount to set
     */
    public void setFundsAmount(final BigDecimal fundsAmount) {
        dnSetfundsAmount(this, fundsAmount);
    }

    /**
     * Sets the amount of money that is deducted by this transaction
     *
     * @param fundsAmount the funds amount to set
     */
    public void setFundsAmount(final Money fundsAmount) {
        dnSetfundsAmount(this, (fundsAmount == null) ? null : fundsAmount.getAmount());
    }

    /**
     * Copy the given transaction amounts to this transaction
     *
     * @param transactionAmounts transaction amounts to be copied to this transaction
     */
    public void setTransactionAmounts(final TransactionAmounts transactionAmounts) {
        // Copies the seven amounts first and checks them only after the last copy, so partial
        // states where the parts do not yet add up are never checked. transactionAmounts must be
        // non-null, and each of its amounts must be present for the check's sum to run. Predefined
        // fee amounts are not copied, although getTransactionAmounts does return them.
        setAmount(transactionAmounts.getAmount());
        setFundsAmount(transactionAmounts.getFundsAmount());
        setFeesAmount(transactionAmounts.getFeesAmount());
        setInterestAmount(transactionAmounts.getInterestAmount());
        setOverdraftAmount(transactionAmounts.getOverdraftAmount());
        setOverdraftFeesAmount(transactionAmounts.getOverdraftFeesAmount());
        setOverdraftInterestAmount(transactionAmounts.getOverdraftInterestAmount());

        assertAmountsConsistency();
    }

    /**
     * Check to see that the amounts are consistent
     */
    public void assertAmountsConsistency() {
        // These six asserts run only with assertions enabled (-ea). Without them the sum and the
        // setScale calls below still execute, and so can still throw.
        assert BigDecimalUtils.isPositiveOrZero(dnGetfundsAmount(this));
        assert BigDecimalUtils.isPositiveOrZero(dnGetfeesAmount(this));
        assert BigDecimalUtils.isPositiveOrZero(dnGetinterestAmount(this));
        assert BigDecimalUtils.isPositiveOrZero(dnGetoverdraftAmount(this));
        assert BigDecimalUtils.isPositiveOrZero(dnGetoverdraftFeesAmount(this));
        assert BigDecimalUtils.isPositiveOrZero(dnGetoverdraftInterestAmount(this));

        // Sums the six components exactly in BigDecimal, so every component must be non-null.
        // setScale(10, UNNECESSARY) throws ArithmeticException if the sum has non-zero digits
        // beyond ten decimal places, matching the scale-10 columns.
        BigDecimal amountsSum =
                dnGetfundsAmount(this)
                        .add(dnGetfeesAmount(this))
                        .add(dnGetinterestAmount(this))
                        .add(dnGetoverdraftAmount(this))
                        .add(dnGetoverdraftFeesAmount(this))
                        .add(dnGetoverdraftInterestAmount(this))
                        .setScale(10, RoundingMode.UNNECESSARY);

        // Take amount -150 with funds 100, fees 20, overdraft 30 and the other parts 0. The sum is
        // 150.0000000000 and the absolute amount is 150.0000000000, so the check holds. With fees
        // 25 the sum would be 155, and the assertion fails when enabled.
        BigDecimal expectedAmount = dnGetamount(this)
                .abs()
                .setScale(10, RoundingMode.UNNECESSARY);

        // Both sides carry scale 10 before this comparison. The comparison runs only with
        // assertions enabled.
        assert BigDecimalUtils.isEqual(expectedAmount, amountsSum);
    }

    @Override
    public TransactionAmounts getTransactionAmounts() {
        // Builds a new TransactionAmounts from the Money getters, so each value is read under the
        // lazy-load and detached-field rules of its dn getter.
        TransactionAmounts transactionAmounts = new TransactionAmounts();

        transactionAmounts.setAmount(getAmount());
        transactionAmounts.setFundsAmount(getFundsAmount());
        transactionAmounts.setFeesAmount(getFeesAmount());
        transactionAmounts.setInterestAmount(getInterestAmount());
        transactionAmounts.setOverdraftAmount(getOverdraftAmount());
        transactionAmounts.setOverdraftFeesAmount(getOverdraftFeesAmount());
        transactionAmounts.setOverdraftInterestAmount(getOverdraftInterestAmount());
        // Also carries the predefined fee amounts, which setTransactionAmounts does not read back,
        // so a round trip leaves this transaction's fee list untouched.
        transactionAmounts.setPredefinedFeeAmounts(getPredefinedFeeAmounts());

        return transactionAmounts;
    }

    /**
     * @return the migrationEvent
     */
    public DataMigrationEvent getMigrationEvent() {
        // On a detached copy this throws unless migrationEvent was detached, for example through
        // MIGRATION_EVENT_FETCH_GROUP, or was set after detaching.
        return dnGetmigrationEvent(this);
    }

    /**
     * @param migrationEvent the migrationEvent to set
     */
    public void setMigrationEvent(final DataMigrationEvent migrationEvent) {
        dnSetmigrationEvent(this, migrationEvent);
    }

    @Override
    public Money getOriginalAmount() {
        // Always null; savings transactions here keep no separate original amount, and
        // getOriginalCurrencyCode below likewise returns null.
        return null;
    }

    @Override
    public String getOriginalCurrencyCode() {
        return null;
    }

    @Override
    public String getProductTypeKey() {
        // Reads field 21, the savings product key, whose foreign key uses RESTRICT on delete.
        return dnGetproductTypeKey(this);
    }

    public void setProductTypeKey(final String productTypeKey) {
        dnSetproductTypeKey(this, productTypeKey);
    }

    @Override
    public List<PredefinedFeeAmount> getPredefinedFeeAmounts() {
        // Returns the same field 23 as getSavingsPredefinedFeeAmounts, so the two getters are
        // interchangeable.
        return dnGetsavingsPredefinedFeeAmounts(this);
    }

    @Override
    public void setPredefinedFeeAmounts(final List<PredefinedFeeAmount> predefinedFeeAmounts) {
        // Writes field 23 through the same helper as setSavingsPredefinedFeeAmounts; the list
        // passed becomes the stored list on an unmanaged instance.
        dnSetsavingsPredefinedFeeAmounts(this, predefinedFeeAmounts);
    }

    /**
     * @return the savingsPredefinedFeeAmounts
     */
    public List<PredefinedFeeAmount> getSavingsPredefinedFeeAmounts() {
        return dnGetsavingsPredefinedFeeAmounts(this);
    }

    /**
     * @param predefinedFeeAmounts the predefinedFeeAmounts to set
     */
    public void setSavingsPredefinedFeeAmounts(final List<PredefinedFeeAmount> predefinedFeeAmounts) {
        dnSetsavingsPredefinedFeeAmounts(this, predefinedFeeAmounts);
    }

    @Override
    public PredefinedFee getPredefinedFee() {
        // A null list and an empty list both mean no predefined fee.
        if (dnGetsavingsPredefinedFeeAmounts(this) == null || dnGetsavingsPredefinedFeeAmounts(this).isEmpty()) {
            return null;
        }
        // More than one fee amount cannot be reduced to a single fee, so the call fails with a
        // RuntimeException rather than picking one.
        if (dnGetsavingsPredefinedFeeAmounts(this).size() > 1) {
            throw new RuntimeException("A single predefined fee is requested, but more than one fee is involved in this transaction");
        }
        // Exactly one entry remains at this point. The cast is needed because the dn getter
        // returns a raw List.
        return ((PredefinedFeeAmount) dnGetsavingsPredefinedFeeAmounts(this).get(0)).getFee();
    }

    public void setTaxRate(final IndexRate taxRate) {
        dnSettaxRate(this, taxRate);
    }

    public IndexRate getTaxRate() {
        return dnGettaxRate(this);
    }

    public IndexRate getOverdraftIndexRate() {
        return dnGetoverdraftIndexRate(this);
    }

    public void setOverdraftIndexRate(final IndexRate overdraftIndexRate) {
        dnSetoverdraftIndexRate(this, overdraftIndexRate);
    }

    @Override
    public String getTillKey() {
        // Reads field 25, the till key; RESTRICT blocks deleting a till still referenced here.
        return dnGettillKey(this);
    }

    @Override
    public void setTillKey(final String tillKey) {
        dnSettillKey(this, tillKey);
    }

    public String getCurrencyCode() {
        return dnGetcurrencyCode(this);
    }

    public void setCurrencyCode(final String currencyCode) {
        dnSetcurrencyCode(this, currencyCode);
    }

    @Override
    public void setCustomFieldValues(final List<CustomFieldValue> customInformation) {
        // customInformation is not persistent. It is assigned directly with no state-manager call,
        // has none of the 29 managed indexes, and dnCopyField does not copy it.
        this.customInformation = customInformation;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        // Returns whatever list was last set, or null on a freshly loaded instance, because the
        // persistence layer does not store it.
        return customInformation;
    }

    public static String getEntryDateColum() {
        // Returns "SAVINGSTRANSACTION.ENTRYDATE", since the alias is the upper-cased simple class
        // name followed by a dot.
        return getTablePrefix() + ENTRYDATE_SQL_COL;
    }

    public static String getCurrencyCodeColumn() {
        // Returns "SAVINGSTRANSACTION.CURRENCYCODE". The column constants carry no dot because the
        // prefix already ends with one.
        return getTablePrefix() + CURRENCY_CODE_SQL_COL;
    }

    public static String getOverdraftAmountColum() {
        // Returns "SAVINGSTRANSACTION.OVERDRAFTAMOUNT".
        return getTablePrefix() + OVERDRAFT_AMOUNT_SQL_COL;
    }

    public static String getInterestAmountColum() {
        // Returns "SAVINGSTRANSACTION.INTERESTAMOUNT".
        return getTablePrefix() + INTEREST_AMOUNT_SQL_COL;
    }

    /**
     * Prefix added to column names in sql statements where one or more tables are used.
     * Example: given {@link #SAVINGS_TRANSACTION_TABLE_ALIAS}, {@link #getTablePrefix()}
     * will result in "SAVINGSTRANSACTION."
     * <p>
     * Note: the returned String already ends with a dot "." so do not add another dot before the column names,
     * example: {@link #getCurrencyCodeColumn()}
     */
    private static String getTablePrefix() {
        // The alias comes from getSimpleName(), so renaming the class changes every column string
        // built from this prefix.
        return SAVINGS_TRANSACTION_TABLE_ALIAS + ".";
    }

    // Copies the key out of a StringId identity into field 8, encodedKey, through the supplied
    // consumer. A null consumer is rejected before the identity type is checked.
    public void dnCopyKeyFieldsFromObjectId(
            final Persistable.ObjectIdFieldConsumer fc, final Object oid) {
        if (fc == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        }
        // Any identity class other than StringId is refused with ClassCastException.
        if (!(oid instanceof org.datanucleus.identity.StringId)) {
            throw new ClassCastException(
                    "oid is not instanceof org.datanucleus.identity.StringId");
        }
        org.datanucleus.identity.StringId o = (org.datanucleus.identity.StringId) oid;
        fc.storeStringField(8, o.getKey());
    }

    // Used by dnNewInstance(sm, oid). It assigns encodedKey directly, without the state manager,
    // because the instance is still being built.
    protected void dnCopyKeyFieldsFromObjectId(
            final Object oid) {
        // A null oid also fails this instanceof test and throws ClassCastException, as the message
        // notes.
        if (!(oid instanceof org.datanucleus.identity.StringId)) {
            throw new ClassCastException(
                    "key class is not org.datanucleus.identity.StringId or null");
        }
        org.datanucleus.identity.StringId o = (org.datanucleus.identity.StringId) oid;
        this.encodedKey = o.getKey();
    }

    public void dnCopyKeyFieldsToObjectId(final Object oid) {
        // Identity here is the single-field StringId built by dnNewObjectIdInstance, so copying
        // key fields into an existing identity object is refused in both overloads.
        throw new javax.jdo.JDOFatalInternalException(
                "It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public void dnCopyKeyFieldsToObjectId(
            final Persistable.ObjectIdFieldSupplier fs,
            final Object oid) {
        throw new javax.jdo.JDOFatalInternalException(
                "It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    // A managed instance asks its state manager. An instance with neither a state manager nor
    // detached state has no identity and returns null. A detached copy returns slot 0 of
    // dnDetachedState.
    public final java.lang.Object dnGetObjectId() {
        if (dnStateManager != null) {
            return dnStateManager.getObjectId(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return dnDetachedState[0];
    }

    // checkstyle warning disabled. we can't change auto-generated names
    // CHECKSTYLE:OFF
    public final java.lang.Object dnGetVersion() {
        // Same three cases as dnGetObjectId, but the detached copy's version comes from slot 1.
        if (dnStateManager != null) {
            return dnStateManager.getVersion(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return dnDetachedState[1];
    }
    // CHECKSTYLE:ON

    protected final void dnPreSerialize() {
        // Lets the state manager prepare the object before Java serialization; writeObject calls
        // this first, and without a state manager it does nothing.
        if (dnStateManager != null) {
            dnStateManager.preSerialize(this);
        }
    }

    public final ExecutionContextReference dnGetExecutionContext() {
        // Returns null for transient and detached instances, which have no state manager.
        return (dnStateManager != null ? dnStateManager.getExecutionContext(this) : null);
    }

    public final java.lang.Object dnGetTransactionalObjectId() {
        return (dnStateManager != null ? dnStateManager.getTransactionalObjectId(this)
                : null);
    }

    // This predicate and the isNew, isPersistent and isTransactional checks below all report false
    // without a state manager, detached copies included.
    public final boolean dnIsDeleted() {
        return (dnStateManager != null ? dnStateManager.isDeleted(this) : false);
    }

    public final boolean dnIsDirty() {
        // A managed instance asks its state manager; the checks below apply only when none is
        // attached.
        if (dnStateManager != null) {
            return dnStateManager.isDirty(this);
        }
        if (!dnIsDetached()) {
            return false;
        }
        // A detached copy is dirty when any bit is set in the modified-field BitSet in slot 3,
        // because length() is 0 only when no bit is set.
        if (((java.util.BitSet) dnDetachedState[3]).length() <= 0) {
            return false;
        }
        return true;
    }

    public final boolean dnIsNew() {
        return (dnStateManager != null ? dnStateManager.isNew(this) : false);
    }

    public final boolean dnIsPersistent() {
        return (dnStateManager != null ? dnStateManager.isPersistent(this) : false);
    }

    public final boolean dnIsTransactional() {
        return (dnStateManager != null ? dnStateManager.isTransactional(this) : false);
    }

    // checkstyle warning disabled. we can't change auto-generated names
    // CHECKSTYLE:OFF
    public void dnMakeDirty(final java.lang.String fieldName) {
        // A managed instance records the change through its state manager. The detached branch
        // below applies only without one, because dnIsDetached needs dnStateManager to be null.
        if (dnStateManager != null) {
            dnStateManager.makeDirty(this, fieldName);
        }
        if (dnIsDetached() && (fieldName != null)) {
            String fldName = null;
            // A qualified name keeps only its last segment.
            // "com.valbetra.savings.shared.model.SavingsTransaction.amount" becomes "amount",
            // which is index 0.
            if (fieldName.indexOf('.') >= 0) {
                fldName = fieldName.substring(fieldName.lastIndexOf('.') + 1);
            } else {
                fldName = fieldName;
            }
            int i = 0;
            // Linear search over the 29 names; a name that matches none falls through and returns
            // without marking anything.
            while (i < dnFieldNames.length) {
                if (dnFieldNames[i].equals(fldName)) {
                    // Marking a field that was not detached, with its slot 2 bit clear, is
                    // refused; otherwise the bit for the same index is set in slot 3.
                    if (!((java.util.BitSet) dnDetachedState[2]).get(i
                            + dnInheritedFieldCount)) {
                        throw new javax.jdo.JDODetachedFieldAccessException(
                                "You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
                    }
                    ((java.util.BitSet) dnDetachedState[3]).set(i
                            + dnInheritedFieldCount);
                    // Stops at the first match, since field names are unique.
                    break;
                }
                i++;
            }
        }
    }
    // CHECKSTYLE:ON

    public java.lang.Object dnNewObjectIdInstance() {
        // Builds the identity from the current encodedKey, which stays null until the UUIDHEX
        // strategy or a copied identity supplies one.
        return new org.datanucleus.identity.StringId(getClass(), encodedKey);
    }

    public java.lang.Object dnNewObjectIdInstance(
            final java.lang.Object key) {
        // A null key is rejected before any identity is built.
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }
        if (!(key instanceof java.lang.String)) {
            return new org.datanucleus.identity.StringId(this.getClass(),
                    ((java.lang.String) key));
        }
        return new org.datanucleus.identity.StringId(this.getClass(),
                ((java.lang.String) key));
    }

    public final void dnProvideFields(final int[] indices) {
        // A null index array is rejected; an empty one does nothing.
        if (indices == null) {
            throw new IllegalArgumentException("argment is null");
        }
        // Walks the indexes from last to first, handing each field's value to the state manager
        // through dnProvideField.
        int i = indices.length - 1;
        if (i >= 0) {
            do {
                dnProvideField(indices[i]);
            } while (--i >= 0);
        }
    }

    public final void dnReplaceFields(final int[] indices) {
        // A null index array is rejected; an empty one does nothing.
        if (indices == null) {
            throw new IllegalArgumentException("argument is null");
        }
        // Walks the indexes in array order; an index outside 0 to 28 throws from dnReplaceField.
        int i = 0, c = indices.length;
        if (c > 0) {
            do {
                dnReplaceField(indices[i]);
            } while (++i < c);
        }
    }

    public final void dnReplaceFlags() {
        if (dnStateManager != null) {
            // Only a managed instance updates dnFlags. The getters consult the state manager only
            // when the flags are positive, and the setters route through it when the flags are
            // non-zero.
            dnFlags = dnStateManager.replacingFlags(this);
        }
    }

    // Synchronized, so concurrent calls install state managers one at a time.
    public final synchronized void dnReplaceStateManager(
            final StateManager sm) {
        if (dnStateManager != null) {
            // An existing manager decides what replaces it, including when the replacement is
            // null.
            dnStateManager = dnStateManager.replacingStateManager(this, sm);
        } else {
            // A first manager is checked by EnhancementHelper before it is stored. Setting dnFlags
            // to 1 then turns on state-manager mediation in the getters and setters.
            EnhancementHelper
                    .checkAuthorizedStateManager(sm);
            dnStateManager = sm;
            dnFlags = 1;
        }
    }

    public final synchronized void dnReplaceDetachedState() {
        // Only a state manager can supply detached state, so an unmanaged instance throws here.
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // The manager receives the current record and returns the one to keep, which may be a new
        // array.
        dnDetachedState = dnStateManager.replacingDetachedState(this,
                dnDetachedState);
    }

    // Holds the field names in index order 0 to 28. This order must match the switch cases,
    // dnFieldTypes and dnFieldFlags, or values would be mapped to the wrong fields.
    private static final String[] dnFieldNames = __dnFieldNamesInit();

    // Holds the declared types in the same index order as dnFieldNames; List is raw here, matching
    // the casts in the switches.
    private static final Class[] dnFieldTypes = __dnFieldTypesInit();

    // Holds one flag byte per field index in the same order; it is passed to
    // EnhancementHelper.registerClass with the names and types.
    private static final byte[] dnFieldFlags = __dnFieldFlagsInit();

    // Always 0 because there is no persistable superclass. It is still added to indexes in
    // dnMakeDirty.
    private static final int dnInheritedFieldCount = __dnGetInheritedFieldCount();

    // null, because the class has no persistable superclass.
    private static final Class dnPersistableSuperclass = __dnPersistableSuperclassInit();

    // registers the class metadata with the enhancement helper once the tables above are set
    static {
        // Java initialises static fields in declaration order, so this block runs after the tables
        // above are filled. It registers them with a fresh instance made by the no-argument
        // constructor.
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.savings.shared.model.SavingsTransaction"),
                dnFieldNames, dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new SavingsTransaction());
    }

    // Transient, so Java serialization leaves it out. It is null on transient and detached
    // instances.
    protected transient StateManager dnStateManager;

    // Transient. It is 0 on an unmanaged instance, 1 once a state manager is installed, and
    // afterwards whatever replacingFlags returns.
    protected transient byte dnFlags;

    // The slots used here are 0 for identity, 1 for version, 2 for a BitSet of detached (loaded)
    // fields and 3 for a BitSet of fields modified while detached. It is not transient, so it
    // survives serialization.
    protected Object[] dnDetachedState;

    // checkstyle warning disabled. we can't change auto-generated names
    // CHECKSTYLE:OFF
    public boolean dnIsDetached() {
        // An instance is detached when it has no state manager but does have a detached-state
        // record; a transient instance has neither.
        if (dnStateManager == null && dnDetachedState != null) {
            return true;
        } else {
            return false;
        }
    }

    public Persistable dnNewInstance(
            final StateManager sm) {
        // Field initializers run first, giving zero components and an empty fee list. The instance
        // then gets dnFlags 1 and the manager, so its accessors route through sm from the start.
        SavingsTransaction result = new SavingsTransaction();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }

    public Persistable dnNewInstance(
            final StateManager sm,
            final Object oid) {
        // Same steps as the one-argument form, then the key is copied from oid, which must be a
        // StringId.
        SavingsTransaction result = new SavingsTransaction();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        result.dnCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public void dnReplaceField(final int index) {
        // Only a managed instance can receive replacement values from a state manager.
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // Cases follow the index order of dnFieldNames. String fields use replacingStringField,
        // and every other field uses replacingObjectField with a cast to its declared type.
        switch (index) {
            case 0: {
                this.amount = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 1: {
                this.balance = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 2: {
                this.branchKey = dnStateManager.replacingStringField(this, index);
                break;
            }
            case 3: {
                this.centreKey = dnStateManager.replacingStringField(this, index);
                break;
            }
            case 4: {
                this.comment = dnStateManager.replacingStringField(this, index);
                break;
            }
            case 5: {
                this.creationDate = (java.util.Date) dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 6: {
                this.currencyCode = dnStateManager.replacingStringField(this, index);
                break;
            }
            case 7: {
                this.details = (com.valbetra.accounts.shared.model.TransactionDetails) dnStateManager
                        .replacingObjectField(this, index);
                break;
            }
            case 8: {
                this.encodedKey = dnStateManager.replacingStringField(this, index);
                break;
            }
            case 9: {
                this.entryDate = (java.util.Date) dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 10: {
                this.feesAmount = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 11: {
                this.fundsAmount = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 12: {
                this.interestAmount = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 13: {
                this.linkedLoanTransactionKey = dnStateManager.replacingStringField(this, index);
                break;
            }
            case 14: {
                this.linkedSavingsTransactionKey = dnStateManager.replacingStringField(this, index);
                break;
            }
            case 15: {
                this.migrationEvent = (com.valbetra.admin.shared.model.DataMigrationEvent) dnStateManager
                        .replacingObjectField(this, index);
                break;
            }
            case 16: {
                this.overdraftAmount = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 17: {
                this.overdraftFeesAmount = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 18: {
                this.overdraftIndexRate = (com.valbetra.core.shared.model.IndexRate) dnStateManager
                        .replacingObjectField(this, index);
                break;
            }
            case 19: {
                this.overdraftInterestAmount = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 20: {
                this.parentAccountKey = dnStateManager.replacingStringField(this, index);
                break;
            }
            case 21: {
                this.productTypeKey = dnStateManager.replacingStringField(this, index);
                break;
            }
            case 22: {
                this.reversalTransactionKey = dnStateManager.replacingStringField(this, index);
                break;
            }
            case 23: {
                this.savingsPredefinedFeeAmounts = (java.util.List) dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 24: {
                this.taxRate = (com.valbetra.core.shared.model.IndexRate) dnStateManager
                        .replacingObjectField(this, index);
                break;
            }
            case 25: {
                this.tillKey = dnStateManager.replacingStringField(this, index);
                break;
            }
            case 26: {
                this.transactionId = (java.lang.Long) dnStateManager.replacingObjectField(this, index);
                break;
            }
            case 27: {
                this.type = (com.valbetra.savings.shared.model.SavingsTransactionType) dnStateManager
                        .replacingObjectField(this, index);
                break;
            }
            case 28: {
                this.userKey = dnStateManager.replacingStringField(this, index);
                break;
            }
            // Indexes outside 0 to 28 are rejected.
            default:
                throw new IllegalArgumentException("out of field index :"
                        + index);
        }
    }

    public void dnProvideField(final int index) {
        // Only a managed instance can provide values to a state manager.
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // Mirrors dnReplaceField, sending each field's current value under the same index with the
        // String or Object variant.
        switch (index) {
            case 0: {
                dnStateManager.providedObjectField(this, index, this.amount);
                break;
            }
            case 1: {
                dnStateManager.providedObjectField(this, index, this.balance);
                break;
            }
            case 2: {
                dnStateManager.providedStringField(this, index, this.branchKey);
                break;
            }
            case 3: {
                dnStateManager.providedStringField(this, index, this.centreKey);
                break;
            }
            case 4: {
                dnStateManager.providedStringField(this, index, this.comment);
                break;
            }
            case 5: {
                dnStateManager.providedObjectField(this, index, this.creationDate);
                break;
            }
            case 6: {
                dnStateManager.providedStringField(this, index, this.currencyCode);
                break;
            }
            case 7: {
                dnStateManager.providedObjectField(this, index, this.details);
                break;
            }
            case 8: {
                dnStateManager.providedStringField(this, index, this.encodedKey);
                break;
            }
            case 9: {
                dnStateManager.providedObjectField(this, index, this.entryDate);
                break;
            }
            case 10: {
                dnStateManager.providedObjectField(this, index, this.feesAmount);
                break;
            }
            case 11: {
                dnStateManager.providedObjectField(this, index, this.fundsAmount);
                break;
            }
            case 12: {
                dnStateManager.providedObjectField(this, index, this.interestAmount);
                break;
            }
            case 13: {
                dnStateManager.providedStringField(this, index, this.linkedLoanTransactionKey);
                break;
            }
            case 14: {
                dnStateManager.providedStringField(this, index, this.linkedSavingsTransactionKey);
                break;
            }
            case 15: {
                dnStateManager.providedObjectField(this, index, this.migrationEvent);
                break;
            }
            case 16: {
                dnStateManager.providedObjectField(this, index, this.overdraftAmount);
                break;
            }
            case 17: {
                dnStateManager.providedObjectField(this, index, this.overdraftFeesAmount);
                break;
            }
            case 18: {
                dnStateManager.providedObjectField(this, index, this.overdraftIndexRate);
                break;
            }
            case 19: {
                dnStateManager.providedObjectField(this, index, this.overdraftInterestAmount);
                break;
            }
            case 20: {
                dnStateManager.providedStringField(this, index, this.parentAccountKey);
                break;
            }
            case 21: {
                dnStateManager.providedStringField(this, index, this.productTypeKey);
                break;
            }
            case 22: {
                dnStateManager.providedStringField(this, index, this.reversalTransactionKey);
                break;
            }
            case 23: {
                dnStateManager.providedObjectField(this, index, this.savingsPredefinedFeeAmounts);
                break;
            }
            case 24: {
                dnStateManager.providedObjectField(this, index, this.taxRate);
                break;
            }
            case 25: {
                dnStateManager.providedStringField(this, index, this.tillKey);
                break;
            }
            case 26: {
                dnStateManager.providedObjectField(this, index, this.transactionId);
                break;
            }
            case 27: {
                dnStateManager.providedObjectField(this, index, this.type);
                break;
            }
            case 28: {
                dnStateManager.providedStringField(this, index, this.userKey);
                break;
            }
            // An unknown index fails in the same way as in dnReplaceField.
            default:
                throw new IllegalArgumentException("out of field index :"
                        + index);
        }
    }

    // Assigns the other instance's field by index with no state-manager involvement; dnCopyFields
    // calls it after its checks.
    protected final void dnCopyField(final SavingsTransaction other, final int index) {
        switch (index) {
            case 0: {
                this.amount = other.amount;
                break;
            }
            case 1: {
                this.balance = other.balance;
                break;
            }
            case 2: {
                this.branchKey = other.branchKey;
                break;
            }
            case 3: {
                this.centreKey = other.centreKey;
                break;
            }
            case 4: {
                this.comment = other.comment;
                break;
            }
            case 5: {
                this.creationDate = other.creationDate;
                break;
            }
            case 6: {
                this.currencyCode = other.currencyCode;
                break;
            }
            case 7: {
                this.details = other.details;
                break;
            }
            case 8: {
                this.encodedKey = other.encodedKey;
                break;
            }
            case 9: {
                this.entryDate = other.entryDate;
                break;
            }
            case 10: {
                this.feesAmount = other.feesAmount;
                break;
            }
            case 11: {
                this.fundsAmount = other.fundsAmount;
                break;
            }
            case 12: {
                this.interestAmount = other.interestAmount;
                break;
            }
            case 13: {
                this.linkedLoanTransactionKey = other.linkedLoanTransactionKey;
                break;
            }
            case 14: {
                this.linkedSavingsTransactionKey = other.linkedSavingsTransactionKey;
                break;
            }
            case 15: {
                this.migrationEvent = other.migrationEvent;
                break;
            }
            case 16: {
                this.overdraftAmount = other.overdraftAmount;
                break;
            }
            case 17: {
                this.overdraftFeesAmount = other.overdraftFeesAmount;
                break;
            }
            case 18: {
                this.overdraftIndexRate = other.overdraftIndexRate;
                break;
            }
            case 19: {
                this.overdraftInterestAmount = other.overdraftInterestAmount;
                break;
            }
            case 20: {
                this.parentAccountKey = other.parentAccountKey;
                break;
            }
            case 21: {
                this.productTypeKey = other.productTypeKey;
                break;
            }
            case 22: {
                this.reversalTransactionKey = other.reversalTransactionKey;
                break;
            }
            case 23: {
                this.savingsPredefinedFeeAmounts = other.savingsPredefinedFeeAmounts;
                break;
            }
            case 24: {
                this.taxRate = other.taxRate;
                break;
            }
            case 25: {
                this.tillKey = other.tillKey;
                break;
            }
            case 26: {
                this.transactionId = other.transactionId;
                break;
            }
            case 27: {
                this.type = other.type;
                break;
            }
            case 28: {
                this.userKey = other.userKey;
                break;
            }
            default:
                throw new IllegalArgumentException("out of field index :"
                        + index);
        }
    }

    public void dnCopyFields(final Object obj, final int[] fieldNumbers) {
        // Copying requires a managed instance; a null index array is reported with
        // IllegalStateException rather than IllegalArgumentException.
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        if (fieldNumbers == null) {
            throw new IllegalStateException("fieldNumbers is null");
        }
        // The source must be a SavingsTransaction.
        if (!(obj instanceof SavingsTransaction)) {
            throw new IllegalArgumentException(
                    "object is not an object of type com.valbetra.savings.shared.model.SavingsTransaction");
        }
        SavingsTransaction other = (SavingsTransaction) obj;
        // Both instances must share this state manager, so fields move only between instances
        // under the same manager.
        if (dnStateManager != other.dnStateManager) {
            throw new IllegalArgumentException("state managers do not match");
        }
        // Copies in reverse array order. Each index writes a separate field, so the order does not
        // affect the result unless an index repeats.
        for (int i = fieldNumbers.length - 1; i >= 0; --i) {
            dnCopyField(other, fieldNumbers[i]);
        }
    }

    private static final String[] __dnFieldNamesInit() {
        // Alphabetical by field name; each position equals the case number used in every switch
        // and the index passed to the state manager.
        return new String[]{"amount", "balance", "branchKey", "centreKey",
                "comment", "creationDate", "currencyCode", "details",
                "encodedKey", "entryDate", "feesAmount", "fundsAmount",
                "interestAmount", "linkedLoanTransactionKey",
                "linkedSavingsTransactionKey", "migrationEvent",
                "overdraftAmount", "overdraftFeesAmount", "overdraftIndexRate",
                "overdraftInterestAmount", "parentAccountKey",
                "productTypeKey", "reversalTransactionKey",
                "savingsPredefinedFeeAmounts", "taxRate", "tillKey",
                "transactionId", "type", "userKey"};
    }

    private static final Class[] __dnFieldTypesInit() {
        // Each class is loaded through ___dn$loadClass during static initialization, in the same
        // index order as the names.
        return new Class[]{
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.TransactionDetails"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.admin.shared.model.DataMigrationEvent"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("com.valbetra.core.shared.model.IndexRate"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.util.List"),
                ___dn$loadClass("com.valbetra.core.shared.model.IndexRate"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.lang.Long"),
                ___dn$loadClass("com.valbetra.savings.shared.model.SavingsTransactionType"),
                ___dn$loadClass("java.lang.String")};
    }

    private static final byte[] __dnFieldFlagsInit() {
        // One byte per index, 29 in all, registered unchanged alongside the names and types.
        return new byte[]{21, 21, 21, 21, 21, 21, 21, 21, 24, 21, 21, 21, 21,
                21, 21, 26, 21, 21, 21, 21, 21, 21, 21, 10, 21, 21, 21, 21, 21};
    }

    protected static int __dnGetInheritedFieldCount() {
        // No persistable superclass contributes fields, so local indexes start at 0.
        return 0;
    }

    protected static int dnGetManagedFieldCount() {
        // Matches the 29 entries in dnFieldNames, dnFieldTypes and dnFieldFlags.
        return 29;
    }

    private static java.lang.Class __dnPersistableSuperclassInit() {
        // There is no persistable superclass, so nothing is passed to registerClass for it.
        return null;
    }

    public static Class ___dn$loadClass(final String className) {
        try {
            // A missing class is rethrown as NoClassDefFoundError with the original message, which
            // surfaces as a failure of class initialization.
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private Object dnSuperClone() throws CloneNotSupportedException {
        // Clears dnFlags and dnStateManager on the shallow copy, so the copy is not treated as
        // managed by this instance's manager; dnDetachedState is shared by reference.
        SavingsTransaction o = (SavingsTransaction) super.clone();
        o.dnFlags = 0;
        o.dnStateManager = null;
        return o;
    }

    private void writeObject(
            final java.io.ObjectOutputStream out) throws java.io.IOException {
        // The state manager prepares the object before default serialization writes the
        // non-transient fields, dnDetachedState included.
        dnPreSerialize();
        out.defaultWriteObject();
    }

    // checkstyle warning disabled. we can't change auto-generated names
    // CHECKSTYLE:OFF
    private static java.math.BigDecimal dnGetamount(
            final SavingsTransaction objPC) {
        // On an attached instance with dnFlags above 0 where field 0 is not loaded yet, the state
        // manager supplies the value, a lazy load.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 0)) {
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(
                    objPC, 0, objPC.amount);
        }
        // On a detached copy whose loaded BitSet (slot 2) lacks field 0, the read throws
        // JDODetachedFieldAccessException. Otherwise the stored amount is returned.
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(0)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"amount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.amount;
    }

    private static void dnSetamount(final SavingsTransaction objPC,
            final java.math.BigDecimal val) {
        // On an attached instance with non-zero flags, the state manager receives the old and new
        // values and performs the write, so the change is tracked.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 0, objPC.amount,
                    val);
        } else {
            objPC.amount = val;
            // Without mediation, a detached copy sets bit 0 in the modified BitSet (slot 3), so
            // dnIsDirty reports the change.
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(0);
            }
        }
    }

    private static java.math.BigDecimal dnGetbalance(
            final SavingsTransaction objPC) {
        // Field 1, balance; follows the same lazy-load rule as dnGetamount and backs getBalance.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 1)) {
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(
                    objPC, 1, objPC.balance);
        }
        // A detached copy must have detached balance, or getBalance throws.
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(1)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"balance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.balance;
    }

    private static void dnSetbalance(final SavingsTransaction objPC,
            final java.math.BigDecimal val) {
        // Field 1 is written through the state manager when managed and flagged; otherwise it is
        // assigned and, if detached, marked modified.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 1, objPC.balance,
                    val);
        } else {
            objPC.balance = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(1);
            }
        }
    }

    private static java.lang.String dnGetbranchKey(
            final SavingsTransaction objPC) {
        // Field 2, branchKey; read lazily through getStringField while attached and not loaded.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 2)) {
            return objPC.dnStateManager.getStringField(objPC, 2,
                    objPC.branchKey);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(2)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"branchKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.branchKey;
    }

    private static void dnSetbranchKey(final SavingsTransaction objPC,
            final java.lang.String val) {
        // Field 2 uses the String variant of the state-manager write.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 2,
                    objPC.branchKey, val);
        } else {
            objPC.branchKey = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(2);
            }
        }
    }

    private static java.lang.String dnGetcentreKey(
            final SavingsTransaction objPC) {
        // Field 3, centreKey; follows the same lazy-load and detached rules as the other String
        // fields.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 3)) {
            return objPC.dnStateManager.getStringField(objPC, 3,
                    objPC.centreKey);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(3)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"centreKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.centreKey;
    }

    private static void dnSetcentreKey(final SavingsTransaction objPC,
            final java.lang.String val) {
        // Field 3; a detached write sets bit 3 in slot 3.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 3,
                    objPC.centreKey, val);
        } else {
            objPC.centreKey = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(3);
            }
        }
    }

    private static java.lang.String dnGetcomment(
            final SavingsTransaction objPC) {
        // Field 4, comment; hasComment calls this twice, and each call follows these rules.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 4)) {
            return objPC.dnStateManager.getStringField(objPC, 4, objPC.comment);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(4)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"comment\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.comment;
    }

    private static void dnSetcomment(final SavingsTransaction objPC,
            final java.lang.String val) {
        // Field 4; setComment on a managed instance is recorded by the state manager.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 4, objPC.comment,
                    val);
        } else {
            objPC.comment = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(4);
            }
        }
    }

    private static java.util.Date dnGetcreationDate(
            final SavingsTransaction objPC) {
        // Field 5, creationDate; returns the stored Date reference itself when no lazy load
        // applies.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 5)) {
            return (java.util.Date) objPC.dnStateManager.getObjectField(objPC,
                    5, objPC.creationDate);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(5)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"creationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.creationDate;
    }

    private static void dnSetcreationDate(final SavingsTransaction objPC,
            final java.util.Date val) {
        // Field 5; only assigning a new Date through this path marks the field changed.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 5,
                    objPC.creationDate, val);
        } else {
            objPC.creationDate = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(5);
            }
        }
    }

    private static java.lang.String dnGetcurrencyCode(
            final SavingsTransaction objPC) {
        // Field 6, currencyCode; the constructors write it before any state manager exists.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 6)) {
            return objPC.dnStateManager.getStringField(objPC, 6,
                    objPC.currencyCode);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(6)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"currencyCode\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.currencyCode;
    }

    private static void dnSetcurrencyCode(final SavingsTransaction objPC,
            final java.lang.String val) {
        // Field 6; on a new instance dnFlags is 0, so this is a plain assignment.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 6,
                    objPC.currencyCode, val);
        } else {
            objPC.currencyCode = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(6);
            }
        }
    }

    private static com.valbetra.accounts.shared.model.TransactionDetails dnGetdetails(
            final SavingsTransaction objPC) {
        // Field 7, details; usually already loaded through the default fetch group, so the
        // state-manager branch is rarely taken.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 7)) {
            return (com.valbetra.accounts.shared.model.TransactionDetails) objPC.dnStateManager
                    .getObjectField(objPC, 7, objPC.details);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(7)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"details\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.details;
    }

    private static void dnSetdetails(final SavingsTransaction objPC,
            final com.valbetra.accounts.shared.model.TransactionDetails val) {
        // Field 7; replacing the details object while managed goes through setObjectField.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 7, objPC.details,
                    val);
        } else {
            objPC.details = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(7);
            }
        }
    }

    private static java.lang.String dnGetencodedKey(
            final SavingsTransaction objPC) {
        // The key, field 8, is returned with no lazy-load or detached-field check.
        return objPC.encodedKey;
    }

    private static void dnSetencodedKey(final SavingsTransaction objPC,
            final java.lang.String val) {
        // Writes through the state manager whenever one exists, regardless of dnFlags, and marks
        // bit 8 modified whenever the instance is detached.
        if (objPC.dnStateManager == null) {
            objPC.encodedKey = val;
        } else {
            objPC.dnStateManager.setStringField(objPC, 8,
                    objPC.encodedKey, val);
        }
        if (objPC.dnIsDetached()) {
            ((java.util.BitSet) objPC.dnDetachedState[3]).set(8);
        }
    }

    private static java.util.Date dnGetentryDate(
            final SavingsTransaction objPC) {
        // Field 9, entryDate, behind getEntryDate; the same lazy-load and detached checks apply.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 9)) {
            return (java.util.Date) objPC.dnStateManager.getObjectField(objPC, 9,
                    objPC.entryDate);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(9)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"entryDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.entryDate;
    }

    private static void dnSetentryDate(final SavingsTransaction objPC,
            final java.util.Date val) {
        // Field 9; a detached write sets bit 9 in the modified BitSet.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 9, objPC.entryDate,
                    val);
        } else {
            objPC.entryDate = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(9);
            }
        }
    }

    private static java.math.BigDecimal dnGetfeesAmount(
            final SavingsTransaction objPC) {
        // Field 10, feesAmount; assertAmountsConsistency reads it twice, once in the assert and
        // once in the sum.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 10)) {
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(
                    objPC, 10, objPC.feesAmount);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(10)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"feesAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.feesAmount;
    }

    private static void dnSetfeesAmount(final SavingsTransaction objPC,
            final java.math.BigDecimal val) {
        // Field 10; both setFeesAmount overloads end here.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 10,
                    objPC.feesAmount, val);
        } else {
            objPC.feesAmount = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(10);
            }
        }
    }

    private static java.math.BigDecimal dnGetfundsAmount(
            final SavingsTransaction objPC) {
        // Field 11, fundsAmount, the first operand of the consistency sum.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 11)) {
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(
                    objPC, 11, objPC.fundsAmount);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(11)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"fundsAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.fundsAmount;
    }

    private static void dnSetfundsAmount(final SavingsTransaction objPC,
            final java.math.BigDecimal val) {
        // Field 11; both setFundsAmount overloads end here.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 11,
                    objPC.fundsAmount, val);
        } else {
            objPC.fundsAmount = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(11);
            }
        }
    }

    private static java.math.BigDecimal dnGetinterestAmount(
            final SavingsTransaction objPC) {
        // Field 12, interestAmount; it starts at zero on new instances.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 12)) {
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(
                    objPC, 12, objPC.interestAmount);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(12)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"interestAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestAmount;
    }

    private static void dnSetinterestAmount(final SavingsTransaction objPC,
            final java.math.BigDecimal val) {
        // Field 12; both setInterestAmount overloads end here.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 12,
                    objPC.interestAmount, val);
        } else {
            objPC.interestAmount = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(12);
            }
        }
    }

    private static java.lang.String dnGetlinkedLoanTransactionKey(
            final SavingsTransaction objPC) {
        // Field 13, linkedLoanTransactionKey; a delete of the linked loan transaction can set it
        // to null in the database.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 13)) {
            return objPC.dnStateManager.getStringField(objPC, 13,
                    objPC.linkedLoanTransactionKey);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(13)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"linkedLoanTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.linkedLoanTransactionKey;
    }

    private static void dnSetlinkedLoanTransactionKey(
            final SavingsTransaction objPC, final java.lang.String val) {
        // Field 13; a String write through the state manager when managed.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 13,
                    objPC.linkedLoanTransactionKey, val);
        } else {
            objPC.linkedLoanTransactionKey = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(13);
            }
        }
    }

    private static java.lang.String dnGetlinkedSavingsTransactionKey(
            final SavingsTransaction objPC) {
        // Field 14, linkedSavingsTransactionKey; the foreign key cascades, so deleting the linked
        // row removes this transaction.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 14)) {
            return objPC.dnStateManager.getStringField(objPC, 14,
                    objPC.linkedSavingsTransactionKey);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(14)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"linkedSavingsTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.linkedSavingsTransactionKey;
    }

    private static void dnSetlinkedSavingsTransactionKey(
            final SavingsTransaction objPC, final java.lang.String val) {
        // Field 14; setLinkedSavingsTransactionKey ends here.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 14,
                    objPC.linkedSavingsTransactionKey, val);
        } else {
            objPC.linkedSavingsTransactionKey = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(14);
            }
        }
    }

    private static com.valbetra.admin.shared.model.DataMigrationEvent dnGetmigrationEvent(
            final SavingsTransaction objPC) {
        // Unlike most getters, this one ignores dnFlags: any attached instance lacking field 15
        // asks the state manager.
        if (objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 15)) {
            return (com.valbetra.admin.shared.model.DataMigrationEvent) objPC.dnStateManager
                    .getObjectField(objPC, 15, objPC.migrationEvent);
        }
        // A detached copy may read the field if it was detached (slot 2) or has been set since
        // detaching (slot 3), so setMigrationEvent on a detached copy makes it readable.
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(15)
                && !((java.util.BitSet) objPC.dnDetachedState[3]).get(15)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"migrationEvent\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.migrationEvent;
    }

    private static void dnSetmigrationEvent(final SavingsTransaction objPC,
            final com.valbetra.admin.shared.model.DataMigrationEvent val) {
        // Writes through the state manager whenever one exists, whatever dnFlags holds, and marks
        // bit 15 modified when detached.
        if (objPC.dnStateManager == null) {
            objPC.migrationEvent = val;
        } else {
            objPC.dnStateManager.setObjectField(objPC, 15,
                    objPC.migrationEvent, val);
        }
        if (objPC.dnIsDetached()) {
            ((java.util.BitSet) objPC.dnDetachedState[3]).set(15);
        }
    }

    private static java.math.BigDecimal dnGetoverdraftAmount(
            final SavingsTransaction objPC) {
        // Field 16, overdraftAmount, part of the consistency sum.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 16)) {
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(
                    objPC, 16, objPC.overdraftAmount);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(16)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"overdraftAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.overdraftAmount;
    }

    private static void dnSetoverdraftAmount(final SavingsTransaction objPC,
            final java.math.BigDecimal val) {
        // Field 16; both setOverdraftAmount overloads end here.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 16,
                    objPC.overdraftAmount, val);
        } else {
            objPC.overdraftAmount = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(16);
            }
        }
    }

    private static java.math.BigDecimal dnGetoverdraftFeesAmount(
            final SavingsTransaction objPC) {
        // Field 17, overdraftFeesAmount; its JSON name is feesPaid.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 17)) {
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(
                    objPC, 17, objPC.overdraftFeesAmount);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(17)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"overdraftFeesAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.overdraftFeesAmount;
    }

    private static void dnSetoverdraftFeesAmount(final SavingsTransaction objPC,
            final java.math.BigDecimal val) {
        // Field 17; both setOverdraftFeesAmount overloads end here.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 17,
                    objPC.overdraftFeesAmount, val);
        } else {
            objPC.overdraftFeesAmount = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(17);
            }
        }
    }

    private static com.valbetra.core.shared.model.IndexRate dnGetoverdraftIndexRate(
            final SavingsTransaction objPC) {
        // Field 18, overdraftIndexRate; it is in the default fetch group, so it is normally loaded
        // already.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 18)) {
            return (com.valbetra.core.shared.model.IndexRate) objPC.dnStateManager
                    .getObjectField(objPC, 18, objPC.overdraftIndexRate);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(18)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"overdraftIndexRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.overdraftIndexRate;
    }

    private static void dnSetoverdraftIndexRate(final SavingsTransaction objPC,
            final com.valbetra.core.shared.model.IndexRate val) {
        // Field 18; setOverdraftIndexRate ends here.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 18,
                    objPC.overdraftIndexRate, val);
        } else {
            objPC.overdraftIndexRate = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(18);
            }
        }
    }

    private static java.math.BigDecimal dnGetoverdraftInterestAmount(
            final SavingsTransaction objPC) {
        // Field 19, overdraftInterestAmount, the last operand of the consistency sum.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 19)) {
            return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(
                    objPC, 19, objPC.overdraftInterestAmount);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(19)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"overdraftInterestAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.overdraftInterestAmount;
    }

    private static void dnSetoverdraftInterestAmount(
            final SavingsTransaction objPC,
            final java.math.BigDecimal val) {
        // Field 19; both setOverdraftInterestAmount overloads end here.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 19,
                    objPC.overdraftInterestAmount, val);
        } else {
            objPC.overdraftInterestAmount = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(19);
            }
        }
    }

    private static java.lang.String dnGetparentAccountKey(
            final SavingsTransaction objPC) {
        // Field 20, parentAccountKey, behind getParentAccountKey.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 20)) {
            return objPC.dnStateManager.getStringField(objPC, 20,
                    objPC.parentAccountKey);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(20)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"parentAccountKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.parentAccountKey;
    }

    private static void dnSetparentAccountKey(final SavingsTransaction objPC,
            final java.lang.String val) {
        // Field 20; setParentAccountKey ends here.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 20,
                    objPC.parentAccountKey, val);
        } else {
            objPC.parentAccountKey = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(20);
            }
        }
    }

    private static java.lang.String dnGetproductTypeKey(
            final SavingsTransaction objPC) {
        // Field 21, productTypeKey; the product row cannot be deleted while referenced.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 21)) {
            return objPC.dnStateManager.getStringField(objPC, 21,
                    objPC.productTypeKey);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(21)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"productTypeKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.productTypeKey;
    }

    private static void dnSetproductTypeKey(final SavingsTransaction objPC,
            final java.lang.String val) {
        // Field 21; setProductTypeKey ends here.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 21,
                    objPC.productTypeKey, val);
        } else {
            objPC.productTypeKey = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(21);
            }
        }
    }

    private static java.lang.String dnGetreversalTransactionKey(
            final SavingsTransaction objPC) {
        // Field 22, reversalTransactionKey; wasReversed tests it for null through this path.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 22)) {
            return objPC.dnStateManager.getStringField(objPC, 22,
                    objPC.reversalTransactionKey);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(22)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"reversalTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.reversalTransactionKey;
    }

    private static void dnSetreversalTransactionKey(
            final SavingsTransaction objPC, final java.lang.String val) {
        // Field 22; storing a key here makes wasReversed return true.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 22,
                    objPC.reversalTransactionKey, val);
        } else {
            objPC.reversalTransactionKey = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(22);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static java.util.List dnGetsavingsPredefinedFeeAmounts(
            final SavingsTransaction objPC) {
        // Like dnGetmigrationEvent, this getter asks the state manager whenever field 23 is not
        // loaded, without checking dnFlags.
        if (objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 23)) {
            return (java.util.List) objPC.dnStateManager.getObjectField(objPC,
                    23, objPC.savingsPredefinedFeeAmounts);
        }
        // A detached copy can read the fee list if it was detached or was replaced after
        // detaching.
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(23)
                && !((java.util.BitSet) objPC.dnDetachedState[3]).get(23)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"savingsPredefinedFeeAmounts\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.savingsPredefinedFeeAmounts;
    }

    private static void dnSetsavingsPredefinedFeeAmounts(
            final SavingsTransaction objPC, final java.util.List val) {
        // Writes through the state manager whenever one exists. All four list setters in this
        // class, including setPredefinedFeeAmount, end here.
        if (objPC.dnStateManager == null) {
            objPC.savingsPredefinedFeeAmounts = val;
        } else {
            objPC.dnStateManager.setObjectField(objPC, 23,
                    objPC.savingsPredefinedFeeAmounts, val);
        }
        // A detached write marks bit 23 modified, which is also what makes the list readable on
        // that copy.
        if (objPC.dnIsDetached()) {
            ((java.util.BitSet) objPC.dnDetachedState[3]).set(23);
        }
    }

    private static com.valbetra.core.shared.model.IndexRate dnGettaxRate(
            final SavingsTransaction objPC) {
        // Field 24, taxRate, which is in the default fetch group.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 24)) {
            return (com.valbetra.core.shared.model.IndexRate) objPC.dnStateManager
                    .getObjectField(objPC, 24, objPC.taxRate);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(24)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"taxRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.taxRate;
    }

    private static void dnSettaxRate(final SavingsTransaction objPC,
            final com.valbetra.core.shared.model.IndexRate val) {
        // Field 24; setTaxRate ends here.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 24, objPC.taxRate,
                    val);
        } else {
            objPC.taxRate = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(24);
            }
        }
    }

    private static java.lang.String dnGettillKey(
            final SavingsTransaction objPC) {
        // Field 25, tillKey, behind getTillKey.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 25)) {
            return objPC.dnStateManager.getStringField(objPC, 25,
                    objPC.tillKey);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(25)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"tillKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.tillKey;
    }

    private static void dnSettillKey(final SavingsTransaction objPC,
            final java.lang.String val) {
        // Field 25; setTillKey ends here.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 25,
                    objPC.tillKey, val);
        } else {
            objPC.tillKey = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(25);
            }
        }
    }

    private static java.lang.Long dnGettransactionId(
            final SavingsTransaction objPC) {
        // Field 26, transactionId; the INCREMENT strategy fills it on persist.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 26)) {
            return (java.lang.Long) objPC.dnStateManager.getObjectField(objPC,
                    26, objPC.transactionId);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(26)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"transactionId\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.transactionId;
    }

    private static void dnSettransactionId(final SavingsTransaction objPC,
            final java.lang.Long val) {
        // Field 26; the same write rules as the other fields.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 26,
                    objPC.transactionId, val);
        } else {
            objPC.transactionId = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(26);
            }
        }
    }

    private static com.valbetra.savings.shared.model.SavingsTransactionType dnGettype(
            final SavingsTransaction objPC) {
        // Field 27, type; isReversal and getType read through here.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 27)) {
            return (com.valbetra.savings.shared.model.SavingsTransactionType) objPC.dnStateManager
                    .getObjectField(objPC, 27, objPC.type);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(27)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"type\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.type;
    }

    private static void dnSettype(final SavingsTransaction objPC,
            final com.valbetra.savings.shared.model.SavingsTransactionType val) {
        // Field 27; setType, including the call from the type-and-currency constructor, ends here.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 27, objPC.type,
                    val);
        } else {
            objPC.type = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(27);
            }
        }
    }

    private static java.lang.String dnGetuserKey(
            final SavingsTransaction objPC) {
        // Field 28, userKey, the last index, matching dnGetManagedFieldCount minus one.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 28)) {
            return objPC.dnStateManager.getStringField(objPC, 28,
                    objPC.userKey);
        }
        if (objPC.dnIsDetached()
                && !((java.util.BitSet) objPC.dnDetachedState[2]).get(28)) {
            throw new javax.jdo.JDODetachedFieldAccessException(
                    "You have just attempted to access field \"userKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.userKey;
    }

    private static void dnSetuserKey(final SavingsTransaction objPC,
            final java.lang.String val) {
        // Field 28; setUserKey ends here.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 28, objPC.userKey,
                    val);
        } else {
            objPC.userKey = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(28);
            }
        }
    }

}
