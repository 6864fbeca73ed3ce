/*
 * Holds one savings-account transaction as a DataNucleus JDO entity. It stores the signed amount
 * and the non-negative parts it splits into, the resulting balance, the rates and limits in force,
 * and keys to the account, user, branch, centre, till, product, currency and linked or reversing
 * transactions. Public getters and setters pass every persistent field through private static dn
 * accessors, which either touch the field directly or delegate to the attached StateManager so it
 * can load on demand and record changes. Once detached, dnDetachedState records which fields were
 * loaded and which were modified. setTransactionAmounts sets all amount parts together and then
 * checks that they add up.
 */
package com.valbetra.savings.shared.model;

import com.google.gson.annotations.SerializedName;
import com.google.gwt.core.shared.GwtIncompatible;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.HasLinkedTransaction;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.PredefinedFeeAmount;
import com.valbetra.accounts.shared.model.TransactionAmounts;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.cards.server.model.CardTransactionSource;
import com.valbetra.core.server.persistence.transaction.listener.MinEpochTime;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.EntityWithCustomFields;
import com.valbetra.core.shared.model.FinancialAccountTransaction;
import com.valbetra.core.shared.model.GenericTransaction;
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

import org.datanucleus.api.jdo.annotations.ReadOnly;
import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;

/**
 * JDO representation of a transaction performed on/from savings account.
 */
@PersistenceCapable(detachable="true")
@FetchGroups({
    // The "complete" group loads only details, which is already in the default fetch group. The
    // predefined-fee group also pulls in migrationEvent and savingsPredefinedFeeAmounts, both
    // declared defaultFetchGroup false, so a query must name this group or
    // MIGRATION_EVENT_FETCH_GROUP to get them loaded up front.
    @FetchGroup(name = SavingsTransaction.COMPLETE_FETCH_GROUP, members = {
        @Persistent(name = "details")}),
    @FetchGroup(name = SavingsTransaction.COMPLETE_WITH_PREDEFINED_FEE_FETCH_GROUP, members = {
        @Persistent(name = "details"),
        @Persistent(name = "migrationEvent"),
        @Persistent(name = "savingsPredefinedFeeAmounts")}),
    @FetchGroup(name = SavingsTransaction.MIGRATION_EVENT_FETCH_GROUP, members = {
        @Persistent(name = "migrationEvent")})})
public class SavingsTransaction
    implements Serializable, GenericTransaction, FinancialAccountTransaction<SavingsAccount>,
    HasLinkedTransaction, EntityWithCustomFields, Detachable, Persistable {

    // Java serialization relies on this because writeObject below uses default serialization.
    private static final long   serialVersionUID               = 1L;

    // Derived from the class name, so it evaluates to "SAVINGSTRANSACTION". Renaming the class
    // changes this alias and every column string built from it.
    public static final String  SAVINGS_TRANSACTION_TABLE_ALIAS = SavingsTransaction.class.getSimpleName().toUpperCase();
    // Bare column name with no table prefix. getCurrencyCodeColumn adds the alias, giving
    // "SAVINGSTRANSACTION.CURRENCYCODE".
    private final static String CURRENCY_CODE_SQL_COL          = "CURRENCYCODE";
    private final static String ENTRYDATE_SQL_COL              = "ENTRYDATE";
    // These public column names have no alias prefix. Only the overdraft amount has a prefixed
    // helper, getOverdraftAmountColum, so callers building qualified SQL for the others must add
    // SAVINGS_TRANSACTION_TABLE_ALIAS and a dot themselves.
    public final static String  OVERDRAFT_AMOUNT_SQL_COL                = "OVERDRAFTAMOUNT";
    public final static String  OVERDRAFT_INTEREST_AMOUNT_SQL_COL       = "OVERDRAFTINTERESTAMOUNT";
    public final static String  OVERDRAFT_FEES_AMOUNT_SQL_COL           = "OVERDRAFTFEESAMOUNT";
    public final static String  TECHNICAL_OVERDRAFT_AMOUNT_SQL_COL           = "TECHNICALOVERDRAFTAMOUNT";
    public final static String  TECHNICAL_OVERDRAFT_INTEREST_AMOUNT_SQL_COL = "TECHNICALOVERDRAFTINTERESTAMOUNT";

    // Bare name of the column that stores the post-transaction balance, with no alias prefix.
    public static final String  BALANCE_SQL_COL                = "BALANCE";

    // These strings must match the name attributes in the @FetchGroups annotation above, because
    // callers pass them to the persistence manager to choose which lazy fields to load.
    public static final String COMPLETE_FETCH_GROUP = "complete";
    public static final String COMPLETE_WITH_PREDEFINED_FEE_FETCH_GROUP = "completeWithPredefinedFeeAmounts";
    public static final String MIGRATION_EVENT_FETCH_GROUP = "migrationEvent";

    // Bundles the three groups declared on this class plus one more listed by literal name, so a
    // caller can ask for every optional field in one fetch plan.
    public static final String[] FULL_FETCH_GROUPS = {
        MIGRATION_EVENT_FETCH_GROUP,
        COMPLETE_FETCH_GROUP,
        COMPLETE_WITH_PREDEFINED_FEE_FETCH_GROUP,
        "cardTransactionSourceFullFetchGroup"
    };

    // Gson JSON keys for overdraftInterestAmount and overdraftFeesAmount. JSON output therefore
    // shows "interestPaid" and "feesPaid" instead of the Java field names.
    private static final String INTEREST_PAID = "interestPaid";
    private static final String FEES_PAID = "feesPaid";

    // The primary key is a 32-character hex UUID produced by the UUIDHEX strategy, which fits the
    // VARCHAR(32) column. It is also the single-field StringId identity that dnNewObjectIdInstance
    // and dnCopyKeyFieldsFromObjectId use, and it is managed field index 9.
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String              encodedKey;

    // Assigned from an increment sequence when the transaction is persisted, so it stays null
    // until then (an identity column beside the encodedKey primary key is a second primary key on
    // H2). getId depends on it.
    @Unique
    @Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
    private Long                transactionId;

    // Optional caller-supplied identifier. The unique constraint rejects a second row with the
    // same non-null value, and the 36-character limit fits a hyphenated UUID.
    @javax.jdo.annotations.Unique
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 36)
    private String              externalId;

    // Key of the owning savings account. The NULL delete action clears this column instead of
    // deleting the row when the account row is removed, so readers must allow a null parent key.
    @javax.jdo.annotations.ForeignKey(name = "SAVINGSTRANSACTION_FK3", deleteAction = javax.jdo.annotations.ForeignKeyAction.NULL,
    		table = "SAVINGSACCOUNT", columns = @javax.jdo.annotations.Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String              parentAccountKey;

    // Stored enum-like type. isReversal calls a method on it, so a transaction with no type cannot
    // answer isReversal.
    @Persistent
    private SavingsTransactionType type;

    /**
     * Entity entered transaction can have comments.
     */
    @CaptureChanges(field = FieldChangeName.NOTES)
    @Persistent
    private String                comment;

    // Marked as not second-class, so DataNucleus does not wrap the Date in a change-tracking
    // proxy. Change it by passing a new Date to the setter, not by mutating the stored instance.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                creationDate;

    // Starts null and is set by the caller. It carries the same non-second-class treatment as
    // creationDate.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @MinEpochTime
    private Date                entryDate = null;

    // Not persisted and not routed through the state manager, so it is lost on reload but survives
    // Java serialization because it is not transient.
    @NotPersistent
    private Date                valueDate;

    // Like valueDate, it lives only in this in-memory instance and is never written to the
    // database.
    @NotPersistent
    private Date                bookingDate;

    // Signed total of the transaction and null until set. assertAmountsConsistency compares its
    // absolute value with the sum of the component fields below, so it must be set before that
    // check runs.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal          amount = null;


    // Component fields start at zero so that, in assertAmountsConsistency, a part a caller never
    // touches adds nothing to the sum instead of failing on null.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal          interestAmount = BigDecimal.ZERO;


    // One of the eight non-negative parts whose sum must equal the absolute amount.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal          feesAmount = BigDecimal.ZERO;


    // Counted in the consistency sum. Its column name is also exposed as OVERDRAFT_AMOUNT_SQL_COL
    // for SQL built outside JDO.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal          overdraftAmount = BigDecimal.ZERO;

    // Counted in the consistency sum alongside the ordinary overdraft amount.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal          technicalOverdraftAmount = BigDecimal.ZERO;


    // Part of the amount that moved the account's own funds. Together with the other parts it must
    // add up to the absolute transaction amount.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal          fundsAmount = BigDecimal.ZERO;

    // Appears as "feesPaid" in Gson JSON through the constant above. It is included in the
    // consistency sum.
    @Persistent
    @Column(length = 50, scale = 10)
    @SerializedName(FEES_PAID)
    private BigDecimal          overdraftFeesAmount = BigDecimal.ZERO;

    // Appears as "interestPaid" in Gson JSON. It is included in the consistency sum.
    @Persistent
    @Column(length = 50, scale = 10)
    @SerializedName(INTEREST_PAID)
    private BigDecimal          overdraftInterestAmount = BigDecimal.ZERO;

    // Last of the eight summed parts.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal          technicalOverdraftInterestAmount = BigDecimal.ZERO;

    // Not part of the consistency sum. It travels through TransactionAmounts under the name
    // loanFractionAmount in both setTransactionAmounts and getTransactionAmounts.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal          fractionAmount = BigDecimal.ZERO;

    // Keeps 20 decimal places, against 10 for the other amounts. It is neither summed nor copied
    // into or out of TransactionAmounts; only its own setters change it.
    @Persistent
    @Column(length = 50, scale = 20)
    private BigDecimal          preciseInterestAmount = BigDecimal.ZERO;

    /**
     * Resulted savings account balance once the transaction has been performed.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal          balance = null;

    // Fetched with the object by default and also named in both "complete" groups, so it is
    // normally loaded even when the transaction is detached without an explicit fetch plan.
    @Persistent(defaultFetchGroup = "true")
    private TransactionDetails  details;

    // Owning user's key. The foreign key names no delete action, so the database default applies.
    @javax.jdo.annotations.ForeignKey(name = "SAVINGSTRANSACTION_FK5", table = "USER", columns = @javax.jdo.annotations.Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String             userKey;

    // Assigned branch key, null until set.
    @javax.jdo.annotations.ForeignKey(name = "SAVINGSTRANSACTION_FK4", table = "BRANCH", columns = @javax.jdo.annotations.Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String              branchKey = null;

    // Assigned centre key, null until set.
    @javax.jdo.annotations.ForeignKey(name = "SAVINGSTRANSACTION_FK11", table = "CENTRE", columns = @javax.jdo.annotations.Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String              centreKey = null;

    // Points at the transaction that reversed this one, in the same table. wasReversed tests only
    // whether it is non-null. Deleting the reversing row nulls it, so this transaction then
    // reports not reversed.
    @javax.jdo.annotations.ForeignKey(name = "SAVINGSTRANSACTION_FK2", deleteAction = javax.jdo.annotations.ForeignKeyAction.NULL,
    		table = "SAVINGSTRANSACTION", columns = @javax.jdo.annotations.Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String              reversalTransactionKey = null;

    // Dependent elements, so under JDO rules the fee amount rows are deleted with this transaction
    // or when removed from the list. It is left out of the default fetch group, so it loads lazily
    // or through COMPLETE_WITH_PREDEFINED_FEE_FETCH_GROUP.
    @Persistent(defaultFetchGroup = "false")
    @Element(dependent = "true")
    private List<PredefinedFeeAmount> savingsPredefinedFeeAmounts = new ArrayList<PredefinedFeeAmount>();

    // Link to a loan transaction. Deleting that loan transaction only clears this key.
    @javax.jdo.annotations.ForeignKey(name = "SAVINGSTRANSACTION_FK8", deleteAction = javax.jdo.annotations.ForeignKeyAction.NULL,
    		table = "LOANTRANSACTION", columns = @javax.jdo.annotations.Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String                linkedLoanTransactionKey = null;

    // Unlike the loan link, this self-reference cascades: deleting the linked savings transaction
    // deletes this row as well.
    @javax.jdo.annotations.ForeignKey(name = "SAVINGSTRANSACTION_FK12", deleteAction = javax.jdo.annotations.ForeignKeyAction.CASCADE,
    		table = "SAVINGSTRANSACTION", columns = @javax.jdo.annotations.Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String                linkedSavingsTransactionKey = null;

    // Loaded only on demand or through the migration or predefined-fee fetch groups. Its accessors
    // below also skip the dnFlags check.
    @Persistent(defaultFetchGroup = "false")
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent  migrationEvent = null;

    // RESTRICT stops the referenced savings product from being deleted while any transaction still
    // points to it.
    @javax.jdo.annotations.ForeignKey(name = "SAVINGSTRANSACTION_PRODUCTTYPEKEY", deleteAction = javax.jdo.annotations.ForeignKeyAction.RESTRICT,
        table = "SAVINGSPRODUCT", columns = @javax.jdo.annotations.Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String productTypeKey;

    /**
     * Not null for transactions that involve taxes.
     */
    @ForeignKey(name = "SAVINGSTRANSACTION_TAXRATE", deleteAction = ForeignKeyAction.RESTRICT, table = "INDEXRATE",
            columns = @Column(name = "ENCODEDKEY"))
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "false")
    private IndexRate taxRate = null;

    /**
     * Not null for transactions related to overdraft
     */
    @ForeignKey(name = "SAVINGSTRANSACTION_OVERDRAFTINDEXRATE", deleteAction = ForeignKeyAction.RESTRICT, table = "INDEXRATE",
            columns = @Column(name ="ENCODEDKEY"))
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "false")
    @Column(name = "OVERDRAFT_INDEXRATE_KEY")
    private IndexRate overdraftIndexRate = null;


    /**
     * This may store the overdraft limit for the SavingsAccount.
     */
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal overdraftLimit = null;

    /**
     * This may store the interest rate of SavingsAccount.
     */
    @Persistent(defaultFetchGroup = "true")
    @Column(length = 50, scale = 20)
    private BigDecimal interestRate = null;

    /**
     * This may store the overdraft interest rate of SavingsAccount.
     */
    @Persistent(defaultFetchGroup = "true")
    @Column(length = 50, scale = 20)
    private BigDecimal overdraftInterestRate = null;

    // RESTRICT prevents deleting a till that is still referenced by a transaction.
    @javax.jdo.annotations.ForeignKey(name = "TILL_FK", deleteAction = javax.jdo.annotations.ForeignKeyAction.RESTRICT,
        table = "TILL", columns = @javax.jdo.annotations.Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String tillKey;

    // Three-character code referring to CURRENCY.CODE. The constructors taking a currencyCode set
    // it through the setter so the write goes through the state manager.
    @Persistent
    @ForeignKey(name = "SAVINGSACCOUNT_CURRENCY_FK", deleteAction = javax.jdo.annotations.ForeignKeyAction.RESTRICT,
        table = "CURRENCY", columns = @javax.jdo.annotations.Column(name = "CODE"))
    @Column(jdbcType = "VARCHAR", length = 3)
    private String currencyCode = null;

    /**
     * 1 to 1 relationship to the underlying card this transaction is associated with. May be null.
     */
    @GwtIncompatible
    @Persistent(defaultFetchGroup = "true", mappedBy = "savingsTransaction")
    @ReadOnly
    private CardTransactionSource cardTransactionSource;

    // Not persisted. It holds whatever setCustomFieldValues was given, and getCustomFieldValues
    // returns that same reference or null.
    @NotPersistent
    private List<CustomFieldValue> customInformation;

    /**
     * Constructor.
     */
    public SavingsTransaction() {

    }

    /**
     * Constructs a new {@link SavingsTransaction} with a specific {@code currencyCode}.
     */
    public SavingsTransaction(String currencyCode) {

        // Goes through the setter instead of assigning the field, so the value still passes
        // through dnSetcurrencyCode.
        this.setCurrencyCode(currencyCode);
    }

    // Delegates the currency to the one-argument constructor first, then sets the type.
    public SavingsTransaction(SavingsTransactionType type, String currencyCode) {
        this(currencyCode);
        this.setType(type);
    }

    /**
     * Getter for the encoded key
     */
    @Override
	public String getEncodedKey() {
        // dnGetencodedKey returns the field without any lazy-load or detached check, so the key is
        // readable in any state.
        return dnGetencodedKey(this);
    }

    /**
     * Getter for the transaction id
     */
    @Override
	public Long getTransactionId() {
        // Null until the sequence assigns a value on persist.
        return dnGettransactionId(this);
    }

    public void setTransactionId(Long transactionId) {
        dnSettransactionId(this, transactionId);
    }

    /**
     * The transaction type
     */
    @Override
	public SavingsTransactionType getType() {
        // May return null if no type was set. isReversal depends on it being non-null.
        return dnGettype(this);
    }

    public void setType(SavingsTransactionType type) {
        dnSettype(this, type);
    }

    /**
     * Getter for the transaction comment
     */
    @Override
	public String getComment() {
        // The stored comment, which may be null or empty. hasComment separates those cases from
        // real text.
        return dnGetcomment(this);
    }

    @Override
	public void setComment(String comment) {
        dnSetcomment(this, comment);
    }

    /**
     * Getter for the transaction creation date
     */
    @Override
	public Date getCreationDate() {
        // Returns the stored Date instance itself; see the note on the field about not mutating
        // it.
        return dnGetcreationDate(this);
    }


    public void setCreationDate(Date creationDate) {
		dnSetcreationDate(this, creationDate);
	}

	/**
     * Key of the user set to be the owner of this transaction.
     */
    @Override
	public String getUserKey () {
        // Owning user's key, read lazily like other fields.
        return dnGetuserKey(this);
    }

    @Override
	public void setUserKey(String key) {
        dnSetuserKey(this, key);
    }

    /**
     * Checks whether the saving transaction implies changing the amount of the
     * savings account.
     *
     * @return true if transaction amount not null or 0, false otherwise
     */
    public boolean amountChanged() {

        // Reads through dnGetamount twice and compares as a double. For example, null gives false,
        // 0.00 gives false and -25.50 gives true, so a negative amount still counts as a change.
        return (dnGetamount(this) != null && dnGetamount(this).doubleValue() != 0);
    }

    // A null Money clears the amount. Otherwise the stored value is the Money's BigDecimal, sign
    // included.
    public void setAmount(Money transactionAmount) {
        if (transactionAmount == null) {
            dnSetamount(this, null);
        } else {
            dnSetamount(this, transactionAmount.getAmount());
        }
    }

    /**
     * A {@code Money} representation of the transaction amount.
     *
     * @return the transaction amount
     */
    @Override
	public Money getAmount() {
        // Wraps the raw BigDecimal, which may still be null, with Money.from on every call, so
        // each call yields a new wrapper.
        return Money.from(dnGetamount(this));
    }

    /**
     * Sets the archived balance for a given transaction.
     */
    public void setBalance(Money balance) {
        // Calls getAmount on the argument with no null check, so callers must pass a non-null
        // Money.
        dnSetbalance(this, balance.getAmount());
    }

    /**
     * Retrieves the archived balance for this transaction.
     *
     * @return A {@code Money} representation of the transaction archived balance.
     */
    @Override
	public Money getBalance() {
        // The balance column starts null until setBalance runs. The result comes from Money.from
        // applied to that value.
        return Money.from(dnGetbalance(this));
    }

    public void setDetails(TransactionDetails details) {
        // Replaces the whole details reference through the state manager so the change is
        // recorded.
        dnSetdetails(this, details);
    }

    /**
     * @return the details
     */
    @Override
	public TransactionDetails getDetails() {
        return dnGetdetails(this);
    }

    public void setParentAccountKey(String parentAccountKey) {
        // Sets the savings account key whose row the foreign key above points to.
        dnSetparentAccountKey(this, parentAccountKey);
    }

    @Override
	public String getParentAccountKey() {
        return dnGetparentAccountKey(this);
    }

    /**
     * Method to check if this transaction has a comment
     */
    public boolean hasComment() {
        // Rejects null and the empty string only, so a comment of a single space still counts as
        // present.
        return dnGetcomment(this) != null && !dnGetcomment(this).isEmpty();
    }

    public void setBranchKey(String branchKey) {

        // Sets the branch key through the state manager.
        dnSetbranchKey(this, branchKey);
    }

    @Override
	public String getBranchKey() {

        return dnGetbranchKey(this);
    }

    @Override
	public String getCentreKey () {
        return dnGetcentreKey(this);
    }

    public void setCentreKey(String centreKey) {
        dnSetcentreKey(this, centreKey);
    }

    @Override
	public GenericTransactionType getGenericType() {

        // Fixed for this class, whatever the field values are.
        return GenericTransactionType.SAVINGS_TRANSACTION;
    }

    public void setReversalTransactionKey(String reversalTransactionKey) {
        dnSetreversalTransactionKey(this, reversalTransactionKey);
    }

    @Override
	public String getReversalTransactionKey(){
        // Key of the reversing transaction, or null when none exists.
        return dnGetreversalTransactionKey(this);
    }

    @Override
	public boolean wasReversed() {

        // True as soon as a reversal key is set, even if the referenced row was never loaded.
        return dnGetreversalTransactionKey(this) != null;
    }

    /**
     * Sets the value of this transaction interest amount.
     *
     * @param interestAmount the {@link java.math.BigDecimal} value of this transaction
     */
    public void setInterestAmount(BigDecimal interestAmount) {

        // BigDecimal overload that stores the value as given. A null here breaks the sum in
        // assertAmountsConsistency.
        dnSetinterestAmount(this, interestAmount);
    }

    /**
     * Sets the value of this transaction fees amount.
     *
     * @param feesAmount the {@link java.math.BigDecimal} value of this transaction
     */
    public void setFeesAmount(BigDecimal feesAmount) {

        // Stores the BigDecimal directly, which may include null.
        dnSetfeesAmount(this, feesAmount);
    }

    /**
     * @return this transaction interest amount value
     */
    public Money getInterestAmount() {

        // Wrapped with Money.from on every call.
        return Money.from(dnGetinterestAmount(this));
    }

    /**
     * Sets the value of this transaction interest amount.
     *
     * @param interestAmount the {@link Money} value of this transaction
     */
    public void setInterestAmount(Money interestAmount) {

        // Money overload: null becomes a null column value, otherwise the wrapped BigDecimal is
        // stored.
        dnSetinterestAmount(this, interestAmount == null ? null : interestAmount.getAmount());
    }

    /**
     * @return this transaction fee amount value
     */
    public Money getFeesAmount() {

        // Wrapped with Money.from from the stored BigDecimal.
        return Money.from(dnGetfeesAmount(this));
    }

    /**
     * Sets the value of this transaction fee amount.
     *
     * @param feesAmount the {@link Money} value of this transaction
     */
    public void setFeesAmount(Money feesAmount) {

        // Null-tolerant like the other Money setters.
        dnSetfeesAmount(this, feesAmount == null ? null : feesAmount.getAmount());
    }

    public void setOverdraftAmount(BigDecimal overdraftAmount) {
        // Stores the raw overdraft amount.
        dnSetoverdraftAmount(this, overdraftAmount);
    }

    public void setOverdraftAmount(Money overdraftAmount) {
        // Money variant. Null clears the field, and a cleared field then makes
        // assertAmountsConsistency fail on null when it runs.
        dnSetoverdraftAmount(this, (overdraftAmount == null) ? null : overdraftAmount.getAmount());
    }

    public Money getOverdraftAmount() {
        // Wrapped overdraft part of the amount.
        return Money.from(dnGetoverdraftAmount(this));
    }

    public Money getFractionAmount() {
        // Wrapped fractional part, copied to TransactionAmounts as the loan fraction amount.
        return Money.from(dnGetfractionAmount(this));
    }

    public void setFractionAmount(Money fractionAmount) {
        // Null-tolerant Money setter for the fraction part.
        dnSetfractionAmount(this, fractionAmount == null ? null : fractionAmount.getAmount());
    }

    public void setFractionAmount(BigDecimal fractionAmount) {
        dnSetfractionAmount(this, fractionAmount);
    }

    public Money getPreciseInterestAmount() {
        // Returns the 20-scale interest value wrapped in Money.
        return Money.from(dnGetpreciseInterestAmount(this));
    }

    public void setPreciseInterestAmount(BigDecimal preciseInterestAmount) {
        // Stores the value at whatever scale it has. The column is declared with scale 20.
        dnSetpreciseInterestAmount(this, preciseInterestAmount);
    }

    public void setPreciseInterestAmount(Money preciseInterestAmount) {
        // Null-tolerant Money variant for the precise interest.
        dnSetpreciseInterestAmount(this, preciseInterestAmount == null ? null : preciseInterestAmount.getAmount());
    }

    public void setEntryDate(Date entryDate) {
        // Goes through dnSetentryDate, so a managed instance records the change.
        dnSetentryDate(this, entryDate);
    }

    /**
     * Method that returns the entry date of the transaction.
     *
     */
    @Override
	public Date getEntryDate() {
        // Entry date read lazily, null until set.
        return dnGetentryDate(this);

    }

    public Date getValueDate() {
        // Plain field read with no state-manager involvement, unlike the persistent getters.
        return valueDate;
    }

    public void setValueDate(Date valueDate) {
        // Only updates the in-memory value; nothing persists it.
        this.valueDate = valueDate;
    }

    public Date getBookingDate() {
        // In-memory only, like valueDate.
        return bookingDate;
    }

    public void setBookingDate(Date bookingDate) {
        // Not persisted; lasts only for this instance and its serialized copies.
        this.bookingDate = bookingDate;
    }

    public void setPredefinedFeeAmount(PredefinedFeeAmount predefinedFeeAmount){
        // Replaces the whole list with a one-element list from Arrays.asList, which is fixed-size.
        // Later code must replace the list rather than add to it.
        dnSetsavingsPredefinedFeeAmounts(this, Arrays.asList(predefinedFeeAmount));
    }

    @Override
	public boolean isReversal() {
        // Asks the type, so it throws a NullPointerException if no type has been set.
        return dnGettype(this).isReversal();
    }

    public void setLinkedLoanTransactionKey(String linkedLoanTransactionKey) {
        // Sets the linked loan transaction key.
        dnSetlinkedLoanTransactionKey(this, linkedLoanTransactionKey);
    }

    @Override
	public String getLinkedLoanTransactionKey() {
        // Key of the linked loan transaction, or null.
        return dnGetlinkedLoanTransactionKey(this);
    }

    public void setLinkedSavingsTransactionKey(String linkedSavingsTransactionKey) {
        // Sets the linked savings transaction key; the foreign key on this column cascades
        // deletes.
        dnSetlinkedSavingsTransactionKey(this, linkedSavingsTransactionKey);
    }

    @Override
	public String getLinkedSavingsTransactionKey() {
        // Key of the linked savings transaction, or null.
        return dnGetlinkedSavingsTransactionKey(this);
    }

    @Override
	public Account.Type getParentAccountType() {

        // Fixed to SAVINGS whatever the field values are.
        return Account.Type.SAVINGS;
    }

    /**
     * @return this transaction fee amount value
     */
    public Money getOverdraftFeesAmount() {

        // Reads the overdraft fee part, which Gson shows as "feesPaid".
        return Money.from(dnGetoverdraftFeesAmount(this));
    }

    /**
     * Sets the value of this transaction fee amount.
     *
     * @param overdraftFeesAmount the {@link BigDecimal} value of this transaction
     */
    public void setOverdraftFeesAmount(BigDecimal overdraftFeesAmount) {
        // Stores the raw overdraft fee part.
        dnSetoverdraftFeesAmount(this, overdraftFeesAmount);
    }

    /**
     * Sets the value of this transaction fee amount.
     *
     * @param overdraftFeesAmount the {@link Money} value of this transaction
     */
    public void setOverdraftFeesAmount(Money overdraftFeesAmount) {

        // Null-tolerant Money variant for the overdraft fees.
        dnSetoverdraftFeesAmount(this, overdraftFeesAmount == null ? null : overdraftFeesAmount.getAmount());
    }

    /**
     * @return this transaction overdraft interest amount value
     */
    public Money getOverdraftInterestAmount() {

        // Reads the overdraft interest part, which Gson shows as "interestPaid".
        return Money.from(dnGetoverdraftInterestAmount(this));
    }

    /**
     * @param overdraftInterestAmount the {@link BigDecimal} value of the overdraft interest amount to be set
     */
    public void setOverdraftInterestAmount(BigDecimal overdraftInterestAmount) {

        // BigDecimal variant that stores the value as given.
        dnSetoverdraftInterestAmount(this, overdraftInterestAmount);
    }

    /**
     * Sets the value of this transaction overdraft interest amount.
     *
     * @param overdraftInterestAmount the {@link Money} value of this transaction
     */
    public void setOverdraftInterestAmount(Money overdraftInterestAmount) {

        // Null-tolerant Money variant for the overdraft interest.
        dnSetoverdraftInterestAmount(this, overdraftInterestAmount == null ? null : overdraftInterestAmount.getAmount());
    }

    /**
     * @return the fundsAmount
     */
    public Money getFundsAmount() {

        // Reads the funds part of the amount.
        return Money.from(dnGetfundsAmount(this));
    }

    /**
     * @param fundsAmount the fundsAmount to set
     */
    public void setFundsAmount(BigDecimal fundsAmount) {

        // Stores the funds part as given.
        dnSetfundsAmount(this, fundsAmount);
    }

    /**
     * @param fundsAmount the {@link Money} value of this transaction
     */
    public void setFundsAmount(Money fundsAmount) {

        // Null-tolerant Money variant for the funds part.
        dnSetfundsAmount(this, fundsAmount == null ? null : fundsAmount.getAmount());
    }

    /**
     * Sets all transaction amounts and asserts their consistency.
     *
     * @param transactionAmounts the amounts set in the transaction
     */
    public void setTransactionAmounts(TransactionAmounts transactionAmounts) {
        // Every amount is set before the check on the last line, so the sum is never tested
        // against a half-updated set. Predefined fee amounts are not taken from the argument and
        // must be set separately through setPredefinedFeeAmounts.
        setAmount(transactionAmounts.getAmount());
        setFundsAmount(transactionAmounts.getFundsAmount());
        setFeesAmount(transactionAmounts.getFeesAmount());
        setInterestAmount(transactionAmounts.getInterestAmount());
        setFractionAmount(transactionAmounts.getLoanFractionAmount());
        setOverdraftAmount(transactionAmounts.getOverdraftAmount());
        setOverdraftFeesAmount(transactionAmounts.getOverdraftFeesAmount());
        setOverdraftInterestAmount(transactionAmounts.getOverdraftInterestAmount());
        setTechnicalOverdraftAmount(transactionAmounts.getTechnicalOverdraftAmount());
        setTechnicalOverdraftInterestAmount(transactionAmounts.getTechnicalOverdraftInterestAmount());
        // Any component the argument leaves null becomes a null field here and makes the sum below
        // throw.
        assertAmountsConsistency();
    }

    /**
     * Asserts that all amounts are positive or zero and that their sum equals the absolute transaction amount.
     */
    public void assertAmountsConsistency() {
        // These assert statements run only when the JVM has assertions enabled (-ea). Each part
        // must be zero or positive whatever the sign of amount.
        assert BigDecimalUtils.isPositiveOrZero(dnGetfundsAmount(this));
        assert BigDecimalUtils.isPositiveOrZero(dnGetfeesAmount(this));
        assert BigDecimalUtils.isPositiveOrZero(dnGetinterestAmount(this));
        assert BigDecimalUtils.isPositiveOrZero(dnGetoverdraftAmount(this));
        assert BigDecimalUtils.isPositiveOrZero(dnGetoverdraftFeesAmount(this));
        assert BigDecimalUtils.isPositiveOrZero(dnGetoverdraftInterestAmount(this));
        assert BigDecimalUtils.isPositiveOrZero(dnGettechnicalOverdraftAmount(this));
        assert BigDecimalUtils.isPositiveOrZero(dnGettechnicalOverdraftInterestAmount(this));

        // This sum is computed even when assertions are disabled. A null component throws
        // NullPointerException, and RoundingMode.UNNECESSARY throws ArithmeticException if any
        // part has more than 10 decimal places that would need rounding.
        BigDecimal amountsSum = dnGetfundsAmount(this)
                .add(dnGetfeesAmount(this))
                .add(dnGetinterestAmount(this))
                .add(dnGetoverdraftAmount(this))
                .add(dnGetoverdraftFeesAmount(this))
                .add(dnGetoverdraftInterestAmount(this))
                .add(dnGettechnicalOverdraftAmount(this))
                .add(dnGettechnicalOverdraftInterestAmount(this))
                .setScale(10, RoundingMode.UNNECESSARY);
        // The absolute value lets withdrawals work. For example, amount -150.50 with funds 140.00
        // and fees 10.50 gives expected 150.5000000000 and sum 150.5000000000, and the check
        // passes. A null amount throws here.
        BigDecimal expectedAmount = dnGetamount(this)
                .abs()
                .setScale(10, RoundingMode.UNNECESSARY);
        // Only this final equality is an assertion, so with assertions disabled a mismatch goes
        // undetected while the arithmetic above still runs.
        assert BigDecimalUtils.trimmedValuesAreEqual(expectedAmount, amountsSum);
    }

    /**
     * @return transactions amounts associated with this transaction
     */
    @Override
	public TransactionAmounts getTransactionAmounts() {
        // Builds a new TransactionAmounts on each call from the Money getters, so editing the
        // result does not change this entity. The exception is the fee list, which is handed over
        // by reference.
        TransactionAmounts transactionAmounts = new TransactionAmounts();
        transactionAmounts.setAmount(getAmount());
        transactionAmounts.setFundsAmount(getFundsAmount());
        transactionAmounts.setFeesAmount(getFeesAmount());
        transactionAmounts.setInterestAmount(getInterestAmount());
        transactionAmounts.setLoanFractionAmount(getFractionAmount());
        transactionAmounts.setOverdraftAmount(getOverdraftAmount());
        transactionAmounts.setOverdraftFeesAmount(getOverdraftFeesAmount());
        transactionAmounts.setOverdraftInterestAmount(getOverdraftInterestAmount());
        // Passes the persisted fee list itself, which triggers a lazy load if it is not yet
        // loaded.
        transactionAmounts.setPredefinedFeeAmounts(getPredefinedFeeAmounts());
        transactionAmounts.setTechnicalOverdraftAmount(getTechnicalOverdraftAmount());
        transactionAmounts.setTechnicalOverdraftInterestAmount(getTechnicalOverdraftInterestAmount());
        return transactionAmounts;
    }

    /**
     * @return the data migration event that is responsible for creating this transaction
     */
    public DataMigrationEvent getMigrationEvent() {

        // Unlike most getters this one skips the dnFlags test, so an attached instance lazy-loads
        // it whenever the state manager reports it unloaded.
        return dnGetmigrationEvent(this);
    }

    /**
     * Setter for the data migration event that is responsible for creating this transaction.
     *
     * @param migrationEvent the data migration event that is responsible for creating this transaction
     */
    public void setMigrationEvent(DataMigrationEvent migrationEvent) {

        // The setter always goes through the state manager when one is attached.
        dnSetmigrationEvent(this, migrationEvent);
    }

    @Override
    public Money getOriginalAmount () {
        // Savings transactions carry no separate original amount, so this is fixed to null.
        return null;
    }

    @Override
    public String getOriginalCurrencyCode () {
        // Fixed to null, matching getOriginalAmount.
        return null;
    }

    @Override
    public String getProductTypeKey() {
        // Key of the savings product, protected by the RESTRICT foreign key.
        return dnGetproductTypeKey(this);
    }

    public void setProductTypeKey(String productTypeKey) {
        // Sets the savings product key.
        dnSetproductTypeKey(this, productTypeKey);
    }

    @Override
    public List<PredefinedFeeAmount> getPredefinedFeeAmounts() {
        // Same field and accessor as getSavingsPredefinedFeeAmounts. The two names serve the
        // interface and the savings-specific callers.
        return dnGetsavingsPredefinedFeeAmounts(this);
    }

    @Override
    public void setPredefinedFeeAmounts(List<PredefinedFeeAmount> predefinedFeeAmounts) {
        // Replaces the list reference; the elements are dependent, so fee rows dropped from it are
        // deleted.
        dnSetsavingsPredefinedFeeAmounts(this, predefinedFeeAmounts);
    }

    public List<PredefinedFeeAmount> getSavingsPredefinedFeeAmounts() {
        // Returns the same list as getPredefinedFeeAmounts.
        return dnGetsavingsPredefinedFeeAmounts(this);
    }

    public void setSavingsPredefinedFeeAmounts(List<PredefinedFeeAmount> savingsPredefinedFeeAmounts) {
        // Replaces the same list as setPredefinedFeeAmounts.
        dnSetsavingsPredefinedFeeAmounts(this, savingsPredefinedFeeAmounts);
    }

    @Override
    public PredefinedFee getPredefinedFee() {
        // A null or empty list gives null. Exactly one element gives that element's fee. Two or
        // more throw, because this method answers for a single fee only.
        if (dnGetsavingsPredefinedFeeAmounts(this) != null && !dnGetsavingsPredefinedFeeAmounts(this).isEmpty()) {
            if (dnGetsavingsPredefinedFeeAmounts(this).size() > 1) {
                throw new RuntimeException("A single predefined fee is requested, but more than one fee is involved in this transaction");
            }

            // The cast is needed because the dn accessor returns a raw List.
            return ((PredefinedFeeAmount) dnGetsavingsPredefinedFeeAmounts(this).get(0)).getFee();
        }
        return null;
    }

    public void setTaxRate(IndexRate taxRate) {
        // Tax rate reference, loaded in the default fetch group.
        dnSettaxRate(this, taxRate);
    }

    public IndexRate getTaxRate() {
        // Non-null only for transactions involving tax, per the field's comment.
        return dnGettaxRate(this);
    }

    public IndexRate getOverdraftIndexRate() {
        // Loaded in the default fetch group.
        return dnGetoverdraftIndexRate(this);
    }

    public void setOverdraftIndexRate(IndexRate overdraftIndexRate) {
        // Sets the overdraft index rate reference.
        dnSetoverdraftIndexRate(this, overdraftIndexRate);
    }


    public BigDecimal getOverdraftLimit() {
        // Raw BigDecimal form; null when no limit was recorded.
        return dnGetoverdraftLimit(this);
    }


    public Money getOverdraftLimitMoney() {
        // Same stored value wrapped as Money.
        return Money.from(dnGetoverdraftLimit(this));
    }


    public void setOverdraftLimit(BigDecimal overdraftLimit) {
        // Raw BigDecimal setter for the overdraft limit.
        dnSetoverdraftLimit(this, overdraftLimit);
    }


    public void setOverdraftLimitMoney(Money overdraftLimit) {
        // Null-tolerant, matching the other Money setters.
        dnSetoverdraftLimit(this, (overdraftLimit != null) ? overdraftLimit.getAmount() : null);
    }

    /**
     * Returns the interest rate.
     */
    public BigDecimal getInterestRate() {
        // Rate recorded on this transaction with scale 20, not read live from the account.
        return dnGetinterestRate(this);
    }
    /**
     * Sets the interest rate.
     */
    public void setInterestRate(BigDecimal interestRate) {
        // Stores the rate as given.
        dnSetinterestRate(this, interestRate);
    }

    /**
     * Returns the overdraft interest rate.
     */
    public BigDecimal getOverdraftInterestRate() {
        // Overdraft rate recorded on the transaction, or null.
        return dnGetoverdraftInterestRate(this);
    }

    /**
     * Sets the overdraft interest rate.
     */
    public void setOverdraftInterestRate(BigDecimal overdraftInterestRate) {
        // Stores the overdraft rate as given.
        dnSetoverdraftInterestRate(this, overdraftInterestRate);
    }

    /**
     * @return the tillKey code
     */
    @Override
    public String getTillKey() {
        // Till key, protected by the RESTRICT foreign key.
        return dnGettillKey(this);
    }

    @Override
    public void setTillKey(String tillKey) {
        // Sets the till key.
        dnSettillKey(this, tillKey);
    }

    public String getCurrencyCode() {
        // Three-letter currency code, or null until set.
        return dnGetcurrencyCode(this);
    }

    public void setCurrencyCode(String currencyCode) {
        // Used by the constructors, so construction also goes through the accessor.
        dnSetcurrencyCode(this, currencyCode);
    }

    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customInformation) {
        // Keeps the caller's list reference without copying it; nothing persists it.
        this.customInformation = customInformation;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        // Returns the same list reference set before, or null.
        return customInformation;
    }

    public static String getEntryDateColum() {
        // Returns "SAVINGSTRANSACTION.ENTRYDATE". The method name is spelled Colum, and callers
        // use that spelling.
        return getTablePrefix() + ENTRYDATE_SQL_COL;
    }

    public static String getCurrencyCodeColumn() {
        // Returns "SAVINGSTRANSACTION.CURRENCYCODE".
        return getTablePrefix() + CURRENCY_CODE_SQL_COL;
    }

    public static String getOverdraftAmountColum() {
        // Returns "SAVINGSTRANSACTION.OVERDRAFTAMOUNT".
        return getTablePrefix() + OVERDRAFT_AMOUNT_SQL_COL;
    }

    private static String getTablePrefix() {
        // Alias plus a dot, shared by the three column helpers.
        return SAVINGS_TRANSACTION_TABLE_ALIAS + ".";
    }

    public void setEncodedKey(String encodedKey) {
        // When a state manager is present the write goes to it no matter what dnFlags holds, and a
        // detached copy marks field 9 as modified.
        dnSetencodedKey(this, encodedKey);
    }

    @GwtIncompatible()
    public CardTransactionSource getCardTransactionSource() {
        // Kept out of GWT client code. It is loaded by default through mappedBy on the card side
        // and is read-only here, so setting it does not write this table.
        return dnGetcardTransactionSource(this);
    }

    @GwtIncompatible
    public void setCardTransactionSource(CardTransactionSource cardTransactionSource) {
        // Changes only the in-memory reference, because the field is marked ReadOnly and mapped
        // from the card side.
        dnSetcardTransactionSource(this, cardTransactionSource);
    }

    @Override
    public String getId() {
        // Needs transactionId to be assigned, so it is usable only after persist. On a null id the
        // toString call throws NullPointerException.
        return dnGettransactionId(this).toString();
    }

    public Money getTechnicalOverdraftAmount() {
        // Technical overdraft part wrapped as Money.
        return Money.from(dnGettechnicalOverdraftAmount(this));
    }

    public void setTechnicalOverdraftAmount(BigDecimal technicalOverdraftAmount) {
        // Stores the technical overdraft part as given.
        dnSettechnicalOverdraftAmount(this, technicalOverdraftAmount);
    }

    public void setTechnicalOverdraftAmount(Money technicalOverdraftAmount) {
        // Null-tolerant Money variant.
        dnSettechnicalOverdraftAmount(this, ((technicalOverdraftAmount == null) ? null : technicalOverdraftAmount.getAmount()));
    }

    public Money getTechnicalOverdraftInterestAmount() {
        // Technical overdraft interest part wrapped as Money.
        return Money.from(dnGettechnicalOverdraftInterestAmount(this));
    }

    public void setTechnicalOverdraftInterestAmount(BigDecimal technicalOverdraftInterestAmount) {
        // Stores the technical overdraft interest part as given.
        dnSettechnicalOverdraftInterestAmount(this, technicalOverdraftInterestAmount);
    }

    public void setTechnicalOverdraftInterestAmount(Money technicalOverdraftInterestAmount) {
        // Null-tolerant Money variant.
        dnSettechnicalOverdraftInterestAmount(this, ((technicalOverdraftInterestAmount == null)
                                                  ? null
                                                  : technicalOverdraftInterestAmount.getAmount()));
    }

    public String getExternalId() {
        // The unique caller-supplied id, or null.
        return dnGetexternalId(this);
    }

    /**
     * @param externalId
     *            the external id to set
     */
    public void setExternalId(String externalId) {
        // Sets the external id; the unique constraint rejects duplicates when the row is written.
        dnSetexternalId(this, externalId);
    }

// Hands the key from a StringId to a field consumer as String field 9, which is encodedKey in the
// index order used throughout this class.
public void dnCopyKeyFieldsFromObjectId(
		Persistable.ObjectIdFieldConsumer fc, java.lang.Object oid) {
	// A null consumer has nowhere to put the key, so it is rejected up front.
	if (fc == null) {
		throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
	}
	// Identity here is single-field and String-based, so any other id class is rejected.
	if (!(oid instanceof org.datanucleus.identity.StringId)) {
		throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
	}
	org.datanucleus.identity.StringId o = (org.datanucleus.identity.StringId)oid;
	// Field number 9 must stay in step with dnFieldNames, where "encodedKey" is the tenth name.
	fc.storeStringField(9, o.getKey());
}

// Writes the key straight into encodedKey. dnNewInstance uses it to build an instance for a known
// id.
protected void dnCopyKeyFieldsFromObjectId(Object oid) {
	if (!(oid instanceof org.datanucleus.identity.StringId)) {
		// A null oid also lands here, because instanceof is false for null.
		throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
	}
	org.datanucleus.identity.StringId o = (org.datanucleus.identity.StringId)oid;
	this.encodedKey = o.getKey();
}

// With single-field identity the id is built from encodedKey by dnNewObjectIdInstance, so copying
// into an existing id object is always refused.
public void dnCopyKeyFieldsToObjectId(java.lang.Object oid) {
	throw new javax.jdo.JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
}

// Refused for the same reason as the overload above.
public void dnCopyKeyFieldsToObjectId(
		Persistable.ObjectIdFieldSupplier fs,
		java.lang.Object paramObject) {
	throw new javax.jdo.JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
}

// Attached: the state manager supplies the id. Not attached and not detached (transient): null.
// Detached: slot 0 of dnDetachedState holds the id.
public final java.lang.Object dnGetObjectId() {
	if (dnStateManager != null) {
		return dnStateManager.getObjectId(this);
	}
	if (!dnIsDetached()) {
		return null;
	}
	return dnDetachedState[0];
}

// Same three cases as dnGetObjectId, with the version kept in slot 1 of the detached state.
public final java.lang.Object dnGetVersion() {
	if (dnStateManager != null) {
		return dnStateManager.getVersion(this);
	}
	if (!dnIsDetached()) {
		return null;
	}
	return dnDetachedState[1];
}

// Called from writeObject before default serialization, so an attached instance can have its
// fields made ready first.
protected final void dnPreSerialize() {
	if (dnStateManager != null) {
		dnStateManager.preSerialize(this);
	}
}

// Null when no state manager is attached.
public final org.datanucleus.enhancement.ExecutionContextReference dnGetExecutionContext() {
	return (dnStateManager != null ? dnStateManager.getExecutionContext(this) : null);
}

// Null when no state manager is attached.
public final java.lang.Object dnGetTransactionalObjectId() {
	return (dnStateManager != null ? dnStateManager.getTransactionalObjectId(this) : null);
}

// Without a state manager the object cannot be deleted, so false.
public final boolean dnIsDeleted() {
	return (dnStateManager != null ? dnStateManager.isDeleted(this) : false);
}

// Detached copies are dirty when the modified-fields BitSet in slot 3 has any bit set.
public final boolean dnIsDirty() {
	if (dnStateManager != null) {
		return dnStateManager.isDirty(this);
	}
	if (!dnIsDetached()) {
		return false;
	}
	// BitSet length is one past the highest set bit. For example, after setComment on a detached
	// copy, bit 5 is set, length is 6 and the result is true.
	if (((java.util.BitSet)dnDetachedState[3]).length() <= 0)
		return false;
	return true;
}

// False whenever the instance is unmanaged.
public final boolean dnIsNew() {
	return (dnStateManager != null ? dnStateManager.isNew(this) : false);
}

// False whenever the instance is unmanaged.
public final boolean dnIsPersistent() {
	return (dnStateManager != null ? dnStateManager.isPersistent(this) : false);
}

// False whenever the instance is unmanaged.
public final boolean dnIsTransactional() {
	return (dnStateManager != null ? dnStateManager.isTransactional(this) : false);
}

// Notifies the state manager if attached. For a detached copy it also marks the named field
// modified, so both branches can run for one call.
public void dnMakeDirty(java.lang.String fieldName) {
	if (dnStateManager != null) {
		dnStateManager.makeDirty(this, fieldName);
	}
	if (dnIsDetached() && fieldName != null) {
		String fldName = null;
		// Accepts a qualified name. For example, "SavingsTransaction.comment" is cut after the
		// last dot to "comment".
		if (fieldName.indexOf('.') >= 0) {
			fldName = fieldName.substring(fieldName.lastIndexOf('.')+1);
		} else {
			fldName = fieldName;
		}
		// Linear search over the 38 names. An unknown name ends the loop without marking anything
		// or throwing.
		for (int i = 0; i < dnFieldNames.length; i++) {
			if (dnFieldNames[i].equals(fldName))
			{
				// The index is offset by dnInheritedFieldCount, which is 0 here, so it is the
				// field's own position. For "comment" it is 5.
				if (((java.util.BitSet)dnDetachedState[2]).get(i + dnInheritedFieldCount))
				{
					((java.util.BitSet)dnDetachedState[3]).set(i + dnInheritedFieldCount);
				}
				else
				{
					// A field that was never loaded into the detached copy cannot be marked
					// modified, because attaching would then overwrite stored data with an
					// unloaded value.
					throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
				}
				break;
			}
		}
	}
}

// Builds the identity from the current encodedKey, which must already be set for the id to be
// meaningful.
public java.lang.Object dnNewObjectIdInstance() {
	return new org.datanucleus.identity.StringId(this.getClass(), this.encodedKey);
}

// Wraps a supplied key. Null is rejected, and a non-String key fails with ClassCastException at
// the cast.
public java.lang.Object dnNewObjectIdInstance(Object key) {
	if (key == null) {
		throw new IllegalArgumentException("key is null");
	}
	if (!(key instanceof java.lang.String)) {
		return new org.datanucleus.identity.StringId(this.getClass(), (java.lang.String)key);
	}
	return new org.datanucleus.identity.StringId(this.getClass(), (java.lang.String)key);
}

// Hands field values to the state manager for each index, walking the array from last to first.
public final void dnProvideFields(int[] indices) {
	if (indices == null) {
		throw new IllegalArgumentException("argment is null");
	}
	// An empty array skips the do-while entirely, because i starts at -1.
	int i = indices.length - 1;
	if (i >= 0) {
		do {
			dnProvideField(indices[i]);
		} while (--i >= 0);
	}
}

// Pulls new values from the state manager for each index in array order, first to last.
public final void dnReplaceFields(int[] indices) {
	if (indices == null) {
		throw new IllegalArgumentException("argument is null");
	}
	// An empty array skips the loop because i is 0.
	int i = indices.length;
	if (i > 0) {
		int j = 0;
		do {
			dnReplaceField(indices[j]);
		} while (++j < i);
	}
}

// Flags are replaced only when a state manager is attached; otherwise dnFlags keeps its value.
public final void dnReplaceFlags() {
	if (dnStateManager != null) {
		dnFlags = dnStateManager.replacingFlags(this);
	}
}

// Synchronized so two threads cannot attach or swap managers at once.
public final synchronized void dnReplaceStateManager(
		org.datanucleus.enhancement.StateManager sm) {
	// An existing manager decides what the replacement becomes, for example when the object is
	// handed to another context.
	if (dnStateManager != null) {
		dnStateManager = dnStateManager.replacingStateManager(this, sm);
	} else {
		// A first-time manager must pass the authorization check before it is stored and dnFlags
		// is set to 1.
		org.datanucleus.enhancer.EnhancementHelper.checkAuthorizedStateManager(sm);
		dnStateManager = sm;
		dnFlags = 1;
	}
}

// Only an attached instance can have its detached state rebuilt, because the state manager
// supplies the new array.
public final synchronized void dnReplaceDetachedState() {
	if (dnStateManager == null) {
		throw new IllegalStateException("state manager is null");
	}
	dnDetachedState = dnStateManager.replacingDetachedState(this, dnDetachedState);
}

// Detached means there is no manager but there is a detached-state array. A new object that was
// never persisted has both null and reports false.
public boolean dnIsDetached() {
	if (dnStateManager == null && dnDetachedState != null) {
		return true;
	}
	return false;
}

// Creates a managed instance through the no-argument constructor, so the field defaults such as
// BigDecimal.ZERO and the empty ArrayList apply before the state manager fills fields.
public org.datanucleus.enhancement.Persistable dnNewInstance(
		org.datanucleus.enhancement.StateManager sm) {
	com.valbetra.savings.shared.model.SavingsTransaction result = new com.valbetra.savings.shared.model.SavingsTransaction();
	result.dnFlags = 1;
	result.dnStateManager = sm;
	return result;
}

// Same as above, and also copies the key from a StringId so the instance has its encodedKey before
// fields are loaded.
public org.datanucleus.enhancement.Persistable dnNewInstance(
		org.datanucleus.enhancement.StateManager sm, Object obj) {
	com.valbetra.savings.shared.model.SavingsTransaction result = new com.valbetra.savings.shared.model.SavingsTransaction();
	result.dnFlags = 1;
	result.dnStateManager = sm;
	// A non-StringId obj throws ClassCastException here after construction.
	result.dnCopyKeyFieldsFromObjectId(obj);
	return result;
}

// Sets one field from the value the state manager supplies. The case numbers follow the
// alphabetical order of dnFieldNames, from 0 for amount to 37 for userKey.
public void dnReplaceField(int index) {
	if (dnStateManager == null) {
		throw new IllegalStateException("state manager is null");
	}
	// String fields use replacingStringField; every other type comes through replacingObjectField
	// with a cast.
	switch (index) {
		case 0:
			this.amount = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
			break;
		case 1:
			this.balance = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
			break;
		case 2:
			this.branchKey = dnStateManager.replacingStringField(this, index);
			break;
		case 3:
			this.cardTransactionSource = (com.valbetra.cards.server.model.CardTransactionSource)dnStateManager.replacingObjectField(this, index);
			break;
		case 4:
			this.centreKey = dnStateManager.replacingStringField(this, index);
			break;
		case 5:
			this.comment = dnStateManager.replacingStringField(this, index);
			break;
		case 6:
			this.creationDate = (java.util.Date)dnStateManager.replacingObjectField(this, index);
			break;
		case 7:
			this.currencyCode = dnStateManager.replacingStringField(this, index);
			break;
		case 8:
			this.details = (com.valbetra.accounts.shared.model.TransactionDetails)dnStateManager.replacingObjectField(this, index);
			break;
		case 9:
			this.encodedKey = dnStateManager.replacingStringField(this, index);
			break;
		case 10:
			this.entryDate = (java.util.Date)dnStateManager.replacingObjectField(this, index);
			break;
		case 11:
			this.externalId = dnStateManager.replacingStringField(this, index);
			break;
		case 12:
			this.feesAmount = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
			break;
		case 13:
			this.fractionAmount = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
			break;
		case 14:
			this.fundsAmount = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
			break;
		case 15:
			this.interestAmount = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
			break;
		case 16:
			this.interestRate = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
			break;
		case 17:
			this.linkedLoanTransactionKey = dnStateManager.replacingStringField(this, index);
			break;
		case 18:
			this.linkedSavingsTransactionKey = dnStateManager.replacingStringField(this, index);
			break;
		case 19:
			this.migrationEvent = (com.valbetra.admin.shared.model.DataMigrationEvent)dnStateManager.replacingObjectField(this, index);
			break;
		case 20:
			this.overdraftAmount = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
			break;
		case 21:
			this.overdraftFeesAmount = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
			break;
		case 22:
			this.overdraftIndexRate = (com.valbetra.core.shared.model.IndexRate)dnStateManager.replacingObjectField(this, index);
			break;
		case 23:
			this.overdraftInterestAmount = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
			break;
		case 24:
			this.overdraftInterestRate = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
			break;
		case 25:
			this.overdraftLimit = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
			break;
		case 26:
			this.parentAccountKey = dnStateManager.replacingStringField(this, index);
			break;
		case 27:
			this.preciseInterestAmount = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
			break;
		case 28:
			this.productTypeKey = dnStateManager.replacingStringField(this, index);
			break;
		case 29:
			this.reversalTransactionKey = dnStateManager.replacingStringField(this, index);
			break;
		case 30:
			this.savingsPredefinedFeeAmounts = (java.util.List)dnStateManager.replacingObjectField(this, index);
			break;
		case 31:
			this.taxRate = (com.valbetra.core.shared.model.IndexRate)dnStateManager.replacingObjectField(this, index);
			break;
		case 32:
			this.technicalOverdraftAmount = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
			break;
		case 33:
			this.technicalOverdraftInterestAmount = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
			break;
		case 34:
			this.tillKey = dnStateManager.replacingStringField(this, index);
			break;
		case 35:
			this.transactionId = (java.lang.Long)dnStateManager.replacingObjectField(this, index);
			break;
		case 36:
			this.type = (com.valbetra.savings.shared.model.SavingsTransactionType)dnStateManager.replacingObjectField(this, index);
			break;
		case 37:
			this.userKey = dnStateManager.replacingStringField(this, index);
			break;
		// Any index outside 0 to 37 throws IllegalArgumentException.
		default:
			throw new IllegalArgumentException("out of field index :" + index);
	}
}

// Mirror of dnReplaceField: passes the current raw field value to the state manager under the same
// index numbering.
public void dnProvideField(int index) {
	if (dnStateManager == null) {
		throw new IllegalStateException("state manager is null");
	}
	// The raw fields are read directly, bypassing the dn accessors, so no lazy load or detached
	// check happens here.
	switch (index) {
		case 0:
			dnStateManager.providedObjectField(this, index, this.amount);
			break;
		case 1:
			dnStateManager.providedObjectField(this, index, this.balance);
			break;
		case 2:
			dnStateManager.providedStringField(this, index, this.branchKey);
			break;
		case 3:
			dnStateManager.providedObjectField(this, index, this.cardTransactionSource);
			break;
		case 4:
			dnStateManager.providedStringField(this, index, this.centreKey);
			break;
		case 5:
			dnStateManager.providedStringField(this, index, this.comment);
			break;
		case 6:
			dnStateManager.providedObjectField(this, index, this.creationDate);
			break;
		case 7:
			dnStateManager.providedStringField(this, index, this.currencyCode);
			break;
		case 8:
			dnStateManager.providedObjectField(this, index, this.details);
			break;
		case 9:
			dnStateManager.providedStringField(this, index, this.encodedKey);
			break;
		case 10:
			dnStateManager.providedObjectField(this, index, this.entryDate);
			break;
		case 11:
			dnStateManager.providedStringField(this, index, this.externalId);
			break;
		case 12:
			dnStateManager.providedObjectField(this, index, this.feesAmount);
			break;
		case 13:
			dnStateManager.providedObjectField(this, index, this.fractionAmount);
			break;
		case 14:
			dnStateManager.providedObjectField(this, index, this.fundsAmount);
			break;
		case 15:
			dnStateManager.providedObjectField(this, index, this.interestAmount);
			break;
		case 16:
			dnStateManager.providedObjectField(this, index, this.interestRate);
			break;
		case 17:
			dnStateManager.providedStringField(this, index, this.linkedLoanTransactionKey);
			break;
		case 18:
			dnStateManager.providedStringField(this, index, this.linkedSavingsTransactionKey);
			break;
		case 19:
			dnStateManager.providedObjectField(this, index, this.migrationEvent);
			break;
		case 20:
			dnStateManager.providedObjectField(this, index, this.overdraftAmount);
			break;
		case 21:
			dnStateManager.providedObjectField(this, index, this.overdraftFeesAmount);
			break;
		case 22:
			dnStateManager.providedObjectField(this, index, this.overdraftIndexRate);
			break;
		case 23:
			dnStateManager.providedObjectField(this, index, this.overdraftInterestAmount);
			break;
		case 24:
			dnStateManager.providedObjectField(this, index, this.overdraftInterestRate);
			break;
		case 25:
			dnStateManager.providedObjectField(this, index, this.overdraftLimit);
			break;
		case 26:
			dnStateManager.providedStringField(this, index, this.parentAccountKey);
			break;
		case 27:
			dnStateManager.providedObjectField(this, index, this.preciseInterestAmount);
			break;
		case 28:
			dnStateManager.providedStringField(this, index, this.productTypeKey);
			break;
		case 29:
			dnStateManager.providedStringField(this, index, this.reversalTransactionKey);
			break;
		case 30:
			dnStateManager.providedObjectField(this, index, this.savingsPredefinedFeeAmounts);
			break;
		case 31:
			dnStateManager.providedObjectField(this, index, this.taxRate);
			break;
		case 32:
			dnStateManager.providedObjectField(this, index, this.technicalOverdraftAmount);
			break;
		case 33:
			dnStateManager.providedObjectField(this, index, this.technicalOverdraftInterestAmount);
			break;
		case 34:
			dnStateManager.providedStringField(this, index, this.tillKey);
			break;
		case 35:
			dnStateManager.providedObjectField(this, index, this.transactionId);
			break;
		case 36:
			dnStateManager.providedObjectField(this, index, this.type);
			break;
		case 37:
			dnStateManager.providedStringField(this, index, this.userKey);
			break;
		// Any index outside 0 to 37 throws IllegalArgumentException.
		default:
			throw new IllegalArgumentException("out of field index :" + index);
	}
}

// Copies one field by index from another instance by plain assignment. Objects such as lists and
// dates end up shared, not duplicated.
protected final void dnCopyField(
		com.valbetra.savings.shared.model.SavingsTransaction obj, int index) {
	switch (index) {
		case 0:
			this.amount = obj.amount;
			break;
		case 1:
			this.balance = obj.balance;
			break;
		case 2:
			this.branchKey = obj.branchKey;
			break;
		case 3:
			this.cardTransactionSource = obj.cardTransactionSource;
			break;
		case 4:
			this.centreKey = obj.centreKey;
			break;
		case 5:
			this.comment = obj.comment;
			break;
		case 6:
			this.creationDate = obj.creationDate;
			break;
		case 7:
			this.currencyCode = obj.currencyCode;
			break;
		case 8:
			this.details = obj.details;
			break;
		case 9:
			this.encodedKey = obj.encodedKey;
			break;
		case 10:
			this.entryDate = obj.entryDate;
			break;
		case 11:
			this.externalId = obj.externalId;
			break;
		case 12:
			this.feesAmount = obj.feesAmount;
			break;
		case 13:
			this.fractionAmount = obj.fractionAmount;
			break;
		case 14:
			this.fundsAmount = obj.fundsAmount;
			break;
		case 15:
			this.interestAmount = obj.interestAmount;
			break;
		case 16:
			this.interestRate = obj.interestRate;
			break;
		case 17:
			this.linkedLoanTransactionKey = obj.linkedLoanTransactionKey;
			break;
		case 18:
			this.linkedSavingsTransactionKey = obj.linkedSavingsTransactionKey;
			break;
		case 19:
			this.migrationEvent = obj.migrationEvent;
			break;
		case 20:
			this.overdraftAmount = obj.overdraftAmount;
			break;
		case 21:
			this.overdraftFeesAmount = obj.overdraftFeesAmount;
			break;
		case 22:
			this.overdraftIndexRate = obj.overdraftIndexRate;
			break;
		case 23:
			this.overdraftInterestAmount = obj.overdraftInterestAmount;
			break;
		case 24:
			this.overdraftInterestRate = obj.overdraftInterestRate;
			break;
		case 25:
			this.overdraftLimit = obj.overdraftLimit;
			break;
		case 26:
			this.parentAccountKey = obj.parentAccountKey;
			break;
		case 27:
			this.preciseInterestAmount = obj.preciseInterestAmount;
			break;
		case 28:
			this.productTypeKey = obj.productTypeKey;
			break;
		case 29:
			this.reversalTransactionKey = obj.reversalTransactionKey;
			break;
		case 30:
			this.savingsPredefinedFeeAmounts = obj.savingsPredefinedFeeAmounts;
			break;
		case 31:
			this.taxRate = obj.taxRate;
			break;
		case 32:
			this.technicalOverdraftAmount = obj.technicalOverdraftAmount;
			break;
		case 33:
			this.technicalOverdraftInterestAmount = obj.technicalOverdraftInterestAmount;
			break;
		case 34:
			this.tillKey = obj.tillKey;
			break;
		case 35:
			this.transactionId = obj.transactionId;
			break;
		case 36:
			this.type = obj.type;
			break;
		case 37:
			this.userKey = obj.userKey;
			break;
		// Any index outside 0 to 37 throws IllegalArgumentException.
		default:
			throw new IllegalArgumentException("out of field index :" + index);
	}
}

// Copies the listed fields from another SavingsTransaction, walking the indices from last to
// first.
public void dnCopyFields(java.lang.Object obj, int[] indices) {
	if (dnStateManager == null) {
		throw new IllegalStateException("state manager is null");
	}
	if (indices == null) {
		throw new IllegalStateException("fieldNumbers is null");
	}
	if (!(obj instanceof com.valbetra.savings.shared.model.SavingsTransaction)) {
		throw new IllegalArgumentException("object is not an object of type com.valbetra.savings.shared.model.SavingsTransaction");
	}
	com.valbetra.savings.shared.model.SavingsTransaction other = (com.valbetra.savings.shared.model.SavingsTransaction)obj;
	// Both objects must be managed by the same state manager, which stops copying between separate
	// contexts.
	if (dnStateManager != other.dnStateManager) {
		throw new IllegalArgumentException("state managers do not match");
	}
	// An empty indices array copies nothing.
	int i = indices.length - 1;
	if (i >= 0) {
		do {
			dnCopyField(other, indices[i]);
		} while (--i >= 0);
	}
}

// Field names in managed-index order. Their position here defines the numbers used in every switch
// and accessor, so adding or moving a field means updating all of them together.
private static final java.lang.String[] __dnFieldNamesInit() {
	return new java.lang.String[] {
			"amount",
			"balance",
			"branchKey",
			"cardTransactionSource",
			"centreKey",
			"comment",
			"creationDate",
			"currencyCode",
			"details",
			"encodedKey",
			"entryDate",
			"externalId",
			"feesAmount",
			"fractionAmount",
			"fundsAmount",
			"interestAmount",
			"interestRate",
			"linkedLoanTransactionKey",
			"linkedSavingsTransactionKey",
			"migrationEvent",
			"overdraftAmount",
			"overdraftFeesAmount",
			"overdraftIndexRate",
			"overdraftInterestAmount",
			"overdraftInterestRate",
			"overdraftLimit",
			"parentAccountKey",
			"preciseInterestAmount",
			"productTypeKey",
			"reversalTransactionKey",
			"savingsPredefinedFeeAmounts",
			"taxRate",
			"technicalOverdraftAmount",
			"technicalOverdraftInterestAmount",
			"tillKey",
			"transactionId",
			"type",
			"userKey" };
}

// Field types in the same index order as the names. For example, position 35 is Long for
// transactionId and position 36 is SavingsTransactionType for type.
private static final java.lang.Class[] __dnFieldTypesInit() {
	return new java.lang.Class[] {
			___dn$loadClass("java.math.BigDecimal"),
			___dn$loadClass("java.math.BigDecimal"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("com.valbetra.cards.server.model.CardTransactionSource"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("java.util.Date"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("com.valbetra.accounts.shared.model.TransactionDetails"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("java.util.Date"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("java.math.BigDecimal"),
			___dn$loadClass("java.math.BigDecimal"),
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
			___dn$loadClass("java.math.BigDecimal"),
			___dn$loadClass("java.math.BigDecimal"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("java.math.BigDecimal"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("java.util.List"),
			___dn$loadClass("com.valbetra.core.shared.model.IndexRate"),
			___dn$loadClass("java.math.BigDecimal"),
			___dn$loadClass("java.math.BigDecimal"),
			___dn$loadClass("java.lang.String"),
			___dn$loadClass("java.lang.Long"),
			___dn$loadClass("com.valbetra.savings.shared.model.SavingsTransactionType"),
			___dn$loadClass("java.lang.String") };
}

// One flag byte per field, in the same order. The array is registered as given in the static
// block.
private static final byte[] __dnFieldFlagsInit() {
	return new byte[] {
			21,
			21,
			21,
			21,
			21,
			21,
			21,
			21,
			21,
			24,
			21,
			21,
			21,
			21,
			21,
			21,
			21,
			21,
			21,
			26,
			21,
			21,
			21,
			21,
			21,
			21,
			21,
			21,
			21,
			21,
			10,
			21,
			21,
			21,
			21,
			21,
			21,
			21 };
}

// No persistable superclass, so no fields are inherited and local index numbers are absolute.
protected static int __dnGetInheritedFieldCount() {
	return 0 ;
}

// Matches the 38 entries in each of the name, type and flag arrays.
protected static int dnGetManagedFieldCount() {
	return 38;
}

// Null because the class has no persistable superclass.
@SuppressWarnings("rawtypes")
private static java.lang.Class __dnPersistableSuperclassInit() {
	return null;
}

// Turns a checked ClassNotFoundException into NoClassDefFoundError, so a missing class fails class
// initialization.
public static java.lang.Class ___dn$loadClass(java.lang.String className) {
	try {
		return Class.forName(className);
	}
	catch (java.lang.ClassNotFoundException e) {
		throw new java.lang.NoClassDefFoundError(e.getMessage());
	}
} 

// Read by dnMakeDirty to map a field name to its index.
private static final java.lang.String[] dnFieldNames;

// Added to local indices in dnMakeDirty. It is 0 here.
private static final int dnInheritedFieldCount;

private static final java.lang.Class[] dnFieldTypes;

private static final byte[] dnFieldFlags;

private static final java.lang.Class dnPersistableSuperclass;

static {
	// The metadata arrays are built in order before registration, because registerClass reads all
	// of them.
	dnFieldNames = __dnFieldNamesInit();
	dnFieldTypes = __dnFieldTypesInit();
	dnFieldFlags = __dnFieldFlagsInit();
	dnInheritedFieldCount = __dnGetInheritedFieldCount();
	dnPersistableSuperclass = __dnPersistableSuperclassInit();
	// Registration constructs an instance during class initialization, so the no-argument
	// constructor and the field initializers must not depend on anything set up later.
	org.datanucleus.enhancer.EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.savings.shared.model.SavingsTransaction"), dnFieldNames,  dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new com.valbetra.savings.shared.model.SavingsTransaction());
}

// Transient, so serialized copies arrive unmanaged. Every dn accessor treats null here as the
// unmanaged path.
protected transient org.datanucleus.enhancement.StateManager dnStateManager;

// Null when the instance is transient or detached.
public org.datanucleus.enhancement.StateManager dnGetStateManager() {
	return dnStateManager;
}

// Transient. The accessors compare it with 0 to choose between direct field access and
// state-manager mediation. Attachment paths in this class set it to 1.
protected transient byte dnFlags;

// Not transient, so it travels with Java serialization. Slot 0 holds the id, slot 1 the version,
// slot 2 a BitSet of loaded fields and slot 3 a BitSet of modified fields.
protected java.lang.Object[] dnDetachedState;

// The clone starts unmanaged with flags cleared. The detached-state array reference is carried
// over unchanged by Object.clone.
private java.lang.Object dnSuperClone() throws CloneNotSupportedException {
	com.valbetra.savings.shared.model.SavingsTransaction o = (com.valbetra.savings.shared.model.SavingsTransaction)super.clone();
	o.dnFlags = 0;
	o.dnStateManager = null;
	return o;
}

// Lets an attached state manager prepare the object before the fields are written; the transient
// manager and flags are skipped.
private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
	dnPreSerialize();
	out.defaultWriteObject(); 
}

// Read pattern shared by most dn getters. With positive dnFlags and a manager that has not loaded
// field 0, the manager supplies the value. A detached copy that did not load it throws. Otherwise
// the raw field is returned.
private static java.math.BigDecimal dnGetamount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	// With dnFlags at 0 an attached instance skips the lazy-load check and reads the field
	// directly.
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 0))
		return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC, 0, objPC.amount);
	}
	// Slot 2 is the loaded-fields BitSet, and bit 0 is amount.
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(0)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"amount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.amount;
}

// Write pattern shared by most dn setters. Unmanaged or zero-flag instances assign directly; a
// detached copy also sets the field's bit in slot 3 so dnIsDirty reports it.
private static void dnSetamount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.math.BigDecimal val) {
	// The direct path also covers a brand-new transient object, which has no detached state, so
	// only the assignment happens.
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.amount = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(0);
		}
		return;
	}
	// A managed instance passes both old and new values so the manager can record the change.
	objPC.dnStateManager.setObjectField(objPC, 0, objPC.amount, val);
}

// Index 1, the balance, with the same lazy-load and detached rules as amount.
private static java.math.BigDecimal dnGetbalance(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 1))
		return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC, 1, objPC.balance);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(1)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"balance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.balance;
}

// Index 1. A detached write sets bit 1 in the modified set.
private static void dnSetbalance(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.math.BigDecimal val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.balance = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(1);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 1, objPC.balance, val);
}

// Index 2, branchKey, read through getStringField when it must be loaded.
private static java.lang.String dnGetbranchKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 2))
		return (java.lang.String)objPC.dnStateManager.getStringField(objPC, 2, objPC.branchKey);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(2)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"branchKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.branchKey;
}

private static void dnSetbranchKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.lang.String val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.branchKey = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(2);
		}
		return;
	}
	objPC.dnStateManager.setStringField(objPC, 2, objPC.branchKey, val);
}

// Index 3. The card source is loaded in the default fetch group, but this guard still applies when
// it was not loaded.
private static com.valbetra.cards.server.model.CardTransactionSource dnGetcardTransactionSource(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 3))
		return (com.valbetra.cards.server.model.CardTransactionSource)objPC.dnStateManager.getObjectField(objPC, 3, objPC.cardTransactionSource);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(3)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"cardTransactionSource\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.cardTransactionSource;
}

private static void dnSetcardTransactionSource(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		com.valbetra.cards.server.model.CardTransactionSource val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.cardTransactionSource = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(3);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 3, objPC.cardTransactionSource, val);
}

// Index 4, centreKey.
private static java.lang.String dnGetcentreKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 4))
		return (java.lang.String)objPC.dnStateManager.getStringField(objPC, 4, objPC.centreKey);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(4)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"centreKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.centreKey;
}

private static void dnSetcentreKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.lang.String val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.centreKey = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(4);
		}
		return;
	}
	objPC.dnStateManager.setStringField(objPC, 4, objPC.centreKey, val);
}

// Index 5, comment; hasComment reads through this twice.
private static java.lang.String dnGetcomment(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 5))
		return (java.lang.String)objPC.dnStateManager.getStringField(objPC, 5, objPC.comment);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(5)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"comment\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.comment;
}

private static void dnSetcomment(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.lang.String val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.comment = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(5);
		}
		return;
	}
	objPC.dnStateManager.setStringField(objPC, 5, objPC.comment, val);
}

// Index 6, creationDate.
private static java.util.Date dnGetcreationDate(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 6))
		return (java.util.Date)objPC.dnStateManager.getObjectField(objPC, 6, objPC.creationDate);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(6)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"creationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.creationDate;
}

private static void dnSetcreationDate(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.util.Date val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.creationDate = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(6);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 6, objPC.creationDate, val);
}

// Index 7, currencyCode.
private static java.lang.String dnGetcurrencyCode(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 7))
		return (java.lang.String)objPC.dnStateManager.getStringField(objPC, 7, objPC.currencyCode);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(7)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"currencyCode\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.currencyCode;
}

private static void dnSetcurrencyCode(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.lang.String val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.currencyCode = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(7);
		}
		return;
	}
	objPC.dnStateManager.setStringField(objPC, 7, objPC.currencyCode, val);
}

// Index 8, details.
private static com.valbetra.accounts.shared.model.TransactionDetails dnGetdetails(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 8))
		return (com.valbetra.accounts.shared.model.TransactionDetails)objPC.dnStateManager.getObjectField(objPC, 8, objPC.details);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(8)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"details\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.details;
}

private static void dnSetdetails(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		com.valbetra.accounts.shared.model.TransactionDetails val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.details = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(8);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 8, objPC.details, val);
}

// Key reads never go through the manager or the detached checks, so the key is readable even on a
// detached copy that loaded nothing.
private static java.lang.String dnGetencodedKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	return objPC.encodedKey;
}

// Unlike most setters, this ignores dnFlags: any attached manager receives the write.
private static void dnSetencodedKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.lang.String val) {
	if (objPC.dnStateManager == null) {
		objPC.encodedKey = val;
	}
	else {
		objPC.dnStateManager.setStringField(objPC, 9, objPC.encodedKey, val);
	}
	// The detached modified bit is set in both branches, so a key change on a detached copy is
	// always flagged.
	if (objPC.dnIsDetached())
	{
		((java.util.BitSet)objPC.dnDetachedState[3]).set(9);
	}
}

// Index 10, entryDate.
private static java.util.Date dnGetentryDate(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 10))
		return (java.util.Date)objPC.dnStateManager.getObjectField(objPC, 10, objPC.entryDate);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(10)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"entryDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.entryDate;
}

private static void dnSetentryDate(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.util.Date val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.entryDate = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(10);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 10, objPC.entryDate, val);
}

// Index 11, externalId.
private static java.lang.String dnGetexternalId(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 11))
		return (java.lang.String)objPC.dnStateManager.getStringField(objPC, 11, objPC.externalId);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(11)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"externalId\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.externalId;
}

private static void dnSetexternalId(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.lang.String val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.externalId = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(11);
		}
		return;
	}
	objPC.dnStateManager.setStringField(objPC, 11, objPC.externalId, val);
}

// Index 12, feesAmount; the consistency sum reads through this.
private static java.math.BigDecimal dnGetfeesAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 12))
		return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC, 12, objPC.feesAmount);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(12)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"feesAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.feesAmount;
}

private static void dnSetfeesAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.math.BigDecimal val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.feesAmount = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(12);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 12, objPC.feesAmount, val);
}

// Index 13, fractionAmount.
private static java.math.BigDecimal dnGetfractionAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 13))
		return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC, 13, objPC.fractionAmount);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(13)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"fractionAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.fractionAmount;
}

private static void dnSetfractionAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.math.BigDecimal val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.fractionAmount = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(13);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 13, objPC.fractionAmount, val);
}

// Index 14, fundsAmount.
private static java.math.BigDecimal dnGetfundsAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 14))
		return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC, 14, objPC.fundsAmount);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(14)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"fundsAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.fundsAmount;
}

private static void dnSetfundsAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.math.BigDecimal val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.fundsAmount = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(14);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 14, objPC.fundsAmount, val);
}

// Index 15, interestAmount.
private static java.math.BigDecimal dnGetinterestAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 15))
		return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC, 15, objPC.interestAmount);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(15)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"interestAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.interestAmount;
}

private static void dnSetinterestAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.math.BigDecimal val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.interestAmount = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(15);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 15, objPC.interestAmount, val);
}

// Index 16, interestRate.
private static java.math.BigDecimal dnGetinterestRate(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 16))
		return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC, 16, objPC.interestRate);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(16)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"interestRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.interestRate;
}

private static void dnSetinterestRate(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.math.BigDecimal val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.interestRate = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(16);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 16, objPC.interestRate, val);
}

// Index 17, linkedLoanTransactionKey.
private static java.lang.String dnGetlinkedLoanTransactionKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 17))
		return (java.lang.String)objPC.dnStateManager.getStringField(objPC, 17, objPC.linkedLoanTransactionKey);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(17)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"linkedLoanTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.linkedLoanTransactionKey;
}

private static void dnSetlinkedLoanTransactionKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.lang.String val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.linkedLoanTransactionKey = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(17);
		}
		return;
	}
	objPC.dnStateManager.setStringField(objPC, 17, objPC.linkedLoanTransactionKey, val);
}

// Index 18, linkedSavingsTransactionKey.
private static java.lang.String dnGetlinkedSavingsTransactionKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 18))
		return (java.lang.String)objPC.dnStateManager.getStringField(objPC, 18, objPC.linkedSavingsTransactionKey);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(18)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"linkedSavingsTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.linkedSavingsTransactionKey;
}

private static void dnSetlinkedSavingsTransactionKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.lang.String val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.linkedSavingsTransactionKey = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(18);
		}
		return;
	}
	objPC.dnStateManager.setStringField(objPC, 18, objPC.linkedSavingsTransactionKey, val);
}

// Index 19. There is no dnFlags test, so an attached instance loads it whenever the manager
// reports it unloaded.
private static com.valbetra.admin.shared.model.DataMigrationEvent dnGetmigrationEvent(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 19))
		return (com.valbetra.admin.shared.model.DataMigrationEvent)objPC.dnStateManager.getObjectField(objPC, 19, objPC.migrationEvent);
	if (objPC.dnIsDetached()) {
		// A detached copy may read it if it was loaded or has been set since detaching, so a value
		// assigned after detach is readable.
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(19) && !((java.util.BitSet)objPC.dnDetachedState[3]).get(19)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"migrationEvent\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.migrationEvent;
}

// Like dnSetencodedKey: goes to the manager whenever one is attached, and marks bit 19 on a
// detached copy.
private static void dnSetmigrationEvent(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		com.valbetra.admin.shared.model.DataMigrationEvent val) {
	if (objPC.dnStateManager == null) {
		objPC.migrationEvent = val;
	}
	else {
		objPC.dnStateManager.setObjectField(objPC, 19, objPC.migrationEvent, val);
	}
	if (objPC.dnIsDetached())
	{
		((java.util.BitSet)objPC.dnDetachedState[3]).set(19);
	}
}

// Index 20, overdraftAmount.
private static java.math.BigDecimal dnGetoverdraftAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 20))
		return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC, 20, objPC.overdraftAmount);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(20)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"overdraftAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.overdraftAmount;
}

private static void dnSetoverdraftAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.math.BigDecimal val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.overdraftAmount = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(20);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 20, objPC.overdraftAmount, val);
}

// Index 21, overdraftFeesAmount.
private static java.math.BigDecimal dnGetoverdraftFeesAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 21))
		return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC, 21, objPC.overdraftFeesAmount);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(21)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"overdraftFeesAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.overdraftFeesAmount;
}

private static void dnSetoverdraftFeesAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.math.BigDecimal val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.overdraftFeesAmount = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(21);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 21, objPC.overdraftFeesAmount, val);
}

// Index 22, overdraftIndexRate.
private static com.valbetra.core.shared.model.IndexRate dnGetoverdraftIndexRate(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 22))
		return (com.valbetra.core.shared.model.IndexRate)objPC.dnStateManager.getObjectField(objPC, 22, objPC.overdraftIndexRate);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(22)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"overdraftIndexRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.overdraftIndexRate;
}

private static void dnSetoverdraftIndexRate(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		com.valbetra.core.shared.model.IndexRate val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.overdraftIndexRate = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(22);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 22, objPC.overdraftIndexRate, val);
}

// Index 23, overdraftInterestAmount.
private static java.math.BigDecimal dnGetoverdraftInterestAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 23))
		return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC, 23, objPC.overdraftInterestAmount);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(23)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"overdraftInterestAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.overdraftInterestAmount;
}

private static void dnSetoverdraftInterestAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.math.BigDecimal val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.overdraftInterestAmount = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(23);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 23, objPC.overdraftInterestAmount, val);
}

// Index 24, overdraftInterestRate.
private static java.math.BigDecimal dnGetoverdraftInterestRate(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 24))
		return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC, 24, objPC.overdraftInterestRate);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(24)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"overdraftInterestRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.overdraftInterestRate;
}

private static void dnSetoverdraftInterestRate(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.math.BigDecimal val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.overdraftInterestRate = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(24);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 24, objPC.overdraftInterestRate, val);
}

// Index 25, overdraftLimit, read by both the BigDecimal and the Money getters.
private static java.math.BigDecimal dnGetoverdraftLimit(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 25))
		return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC, 25, objPC.overdraftLimit);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(25)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"overdraftLimit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.overdraftLimit;
}

private static void dnSetoverdraftLimit(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.math.BigDecimal val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.overdraftLimit = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(25);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 25, objPC.overdraftLimit, val);
}

// Index 26, parentAccountKey.
private static java.lang.String dnGetparentAccountKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 26))
		return (java.lang.String)objPC.dnStateManager.getStringField(objPC, 26, objPC.parentAccountKey);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(26)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"parentAccountKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.parentAccountKey;
}

private static void dnSetparentAccountKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.lang.String val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.parentAccountKey = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(26);
		}
		return;
	}
	objPC.dnStateManager.setStringField(objPC, 26, objPC.parentAccountKey, val);
}

// Index 27, preciseInterestAmount.
private static java.math.BigDecimal dnGetpreciseInterestAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 27))
		return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC, 27, objPC.preciseInterestAmount);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(27)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"preciseInterestAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.preciseInterestAmount;
}

private static void dnSetpreciseInterestAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.math.BigDecimal val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.preciseInterestAmount = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(27);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 27, objPC.preciseInterestAmount, val);
}

// Index 28, productTypeKey.
private static java.lang.String dnGetproductTypeKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 28))
		return (java.lang.String)objPC.dnStateManager.getStringField(objPC, 28, objPC.productTypeKey);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(28)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"productTypeKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.productTypeKey;
}

private static void dnSetproductTypeKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.lang.String val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.productTypeKey = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(28);
		}
		return;
	}
	objPC.dnStateManager.setStringField(objPC, 28, objPC.productTypeKey, val);
}

// Index 29, reversalTransactionKey; wasReversed reads through this.
private static java.lang.String dnGetreversalTransactionKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 29))
		return (java.lang.String)objPC.dnStateManager.getStringField(objPC, 29, objPC.reversalTransactionKey);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(29)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"reversalTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.reversalTransactionKey;
}

private static void dnSetreversalTransactionKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.lang.String val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.reversalTransactionKey = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(29);
		}
		return;
	}
	objPC.dnStateManager.setStringField(objPC, 29, objPC.reversalTransactionKey, val);
}

// Index 30, with the same relaxed rules as migrationEvent: no dnFlags test, and readable on a
// detached copy if it was loaded or set after detach.
private static java.util.List dnGetsavingsPredefinedFeeAmounts(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 30))
		return (java.util.List)objPC.dnStateManager.getObjectField(objPC, 30, objPC.savingsPredefinedFeeAmounts);
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(30) && !((java.util.BitSet)objPC.dnDetachedState[3]).get(30)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"savingsPredefinedFeeAmounts\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.savingsPredefinedFeeAmounts;
}

// Ignores dnFlags like dnSetmigrationEvent, and flags bit 30 on a detached copy in either branch.
private static void dnSetsavingsPredefinedFeeAmounts(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.util.List val) {
	if (objPC.dnStateManager == null) {
		objPC.savingsPredefinedFeeAmounts = val;
	}
	else {
		objPC.dnStateManager.setObjectField(objPC, 30, objPC.savingsPredefinedFeeAmounts, val);
	}
	if (objPC.dnIsDetached())
	{
		((java.util.BitSet)objPC.dnDetachedState[3]).set(30);
	}
}

// Index 31, taxRate.
private static com.valbetra.core.shared.model.IndexRate dnGettaxRate(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 31))
		return (com.valbetra.core.shared.model.IndexRate)objPC.dnStateManager.getObjectField(objPC, 31, objPC.taxRate);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(31)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"taxRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.taxRate;
}

private static void dnSettaxRate(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		com.valbetra.core.shared.model.IndexRate val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.taxRate = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(31);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 31, objPC.taxRate, val);
}

// Index 32, technicalOverdraftAmount.
private static java.math.BigDecimal dnGettechnicalOverdraftAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 32))
		return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC, 32, objPC.technicalOverdraftAmount);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(32)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"technicalOverdraftAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.technicalOverdraftAmount;
}

private static void dnSettechnicalOverdraftAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.math.BigDecimal val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.technicalOverdraftAmount = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(32);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 32, objPC.technicalOverdraftAmount, val);
}

// Index 33, technicalOverdraftInterestAmount.
private static java.math.BigDecimal dnGettechnicalOverdraftInterestAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 33))
		return (java.math.BigDecimal)objPC.dnStateManager.getObjectField(objPC, 33, objPC.technicalOverdraftInterestAmount);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(33)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"technicalOverdraftInterestAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.technicalOverdraftInterestAmount;
}

private static void dnSettechnicalOverdraftInterestAmount(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.math.BigDecimal val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.technicalOverdraftInterestAmount = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(33);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 33, objPC.technicalOverdraftInterestAmount, val);
}

// Index 34, tillKey.
private static java.lang.String dnGettillKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 34))
		return (java.lang.String)objPC.dnStateManager.getStringField(objPC, 34, objPC.tillKey);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(34)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"tillKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.tillKey;
}

private static void dnSettillKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.lang.String val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.tillKey = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(34);
		}
		return;
	}
	objPC.dnStateManager.setStringField(objPC, 34, objPC.tillKey, val);
}

// Index 35. getId calls toString on this result, so a null here makes getId throw.
private static java.lang.Long dnGettransactionId(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 35))
		return (java.lang.Long)objPC.dnStateManager.getObjectField(objPC, 35, objPC.transactionId);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(35)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"transactionId\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.transactionId;
}

// Index 35. setTransactionId allows the sequence value to be overwritten by hand.
private static void dnSettransactionId(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.lang.Long val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.transactionId = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(35);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 35, objPC.transactionId, val);
}

// Index 36; isReversal relies on this returning non-null.
private static com.valbetra.savings.shared.model.SavingsTransactionType dnGettype(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 36))
		return (com.valbetra.savings.shared.model.SavingsTransactionType)objPC.dnStateManager.getObjectField(objPC, 36, objPC.type);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(36)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"type\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.type;
}

private static void dnSettype(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		com.valbetra.savings.shared.model.SavingsTransactionType val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.type = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(36);
		}
		return;
	}
	objPC.dnStateManager.setObjectField(objPC, 36, objPC.type, val);
}

// Index 37, the last managed field, matching the count of 38.
private static java.lang.String dnGetuserKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC) {
	if (objPC.dnFlags > 0) {
		if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 37))
		return (java.lang.String)objPC.dnStateManager.getStringField(objPC, 37, objPC.userKey);
	}
	if (objPC.dnIsDetached()) {
		if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(37)) {
			throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"userKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
	}
	return objPC.userKey;
}

// Index 37. A detached write flags the last bit of the modified set.
private static void dnSetuserKey(
		com.valbetra.savings.shared.model.SavingsTransaction objPC,
		java.lang.String val) {
	if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
		objPC.userKey = val;
		if (objPC.dnIsDetached())
		{
			((java.util.BitSet)objPC.dnDetachedState[3]).set(37);
		}
		return;
	}
	objPC.dnStateManager.setStringField(objPC, 37, objPC.userKey, val);
}
}
