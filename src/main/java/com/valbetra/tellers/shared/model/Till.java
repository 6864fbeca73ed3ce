package com.valbetra.tellers.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.HasIdGenerator;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Detachable, so a Till can be used and serialized after its persistence manager closes, then
 * reattached to save changes.
 */
@PersistenceCapable(detachable = "true")
public class Till implements Serializable, HasIdGenerator {

    private static final long serialVersionUID = 5862261280597036563L;
    public static final String TILL_ID_PATTERN = "@@@###";

    /**
     * Identifiable by an 'encodedKey' in the db as the primary key.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;


    /** Alpha numeric string id */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    @CaptureChanges(field = FieldChangeName.ID)
    private String id;

    /**
     * If the referenced USER row is deleted, this column is set to null and the till row remains.
     */
    @ForeignKey(
            name = "TILL_FK1",
            deleteAction = ForeignKeyAction.NULL,
            table = "USER",
            columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String userKey;


    /**
     * Not second-class, so DataNucleus does not track in-place changes to this Date. To persist a
     * change, assign a new Date through the setter rather than mutating the returned one.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;


    public enum TillState {
        OPEN,
        CLOSED;
    }

    /**
     * New tills start OPEN. openedDate and closedDate are set separately and are not tied to this
     * value here.
     */
    @Persistent
    private TillState state = TillState.OPEN;
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date openedDate;
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date closedDate;
    /**
     * Unlike userKey, deleting the referenced USER row cascades and deletes this till row.
     */
    @ForeignKey(
            name = "TILL_FK2",
            deleteAction = ForeignKeyAction.CASCADE,
            table = "USER",
            columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String tellerKey;
    /**
     * Precision 50 with scale 10 allows up to 40 integer digits and 10 fractional digits. It
     * starts at zero rather than null.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal vaultAmount = new BigDecimal(0);

    public enum BalanceConstraintsType {
        NONE,
        SOFT,
        HARD
    }

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal closingBalance;
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal balanceDifference;
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal minBalance;
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal maxBalance;
    /**
     * New tills have no balance constraints until a type is set.
     */
    @Persistent
    private BalanceConstraintsType balanceConstraintsType = BalanceConstraintsType.NONE;
    /**
     * Not persisted, so values set through setIdPattern last only for this instance. A reloaded
     * till always has this default again.
     */
    @NotPersistent
    private String idPattern = "@@@@###";
    /**
     * Not persisted. This is computed per instance, starts at zero and is zero again after every
     * reload.
     */
    @NotPersistent
    private BigDecimal expectedBalance = new BigDecimal(0);

    /**
     * References another TILL row. Deleting that till sets this key to null instead of removing
     * this one.
     */
    @ForeignKey(
            name = "TILL_FK3",
            deleteAction = ForeignKeyAction.NULL,
            table = "TILL",
            columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String originalTillKey = null;

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(final String userKey) {
        this.userKey = userKey;
    }

    /**
     * The first call sets both dates. Later calls move only lastModifiedDate, so creationDate
     * keeps the first non-null date passed.
     */
    public void touch(final Date date) {
        if (creationDate == null) {
            creationDate = date;
        }
        lastModifiedDate = date;
    }

    public void setCreationDate(final Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setLastModifiedDate(final Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public TillState getState() {
        return state;
    }

    public void setState(final TillState state) {
        this.state = state;
    }

    public void setOpenedDate(final Date openedDate) {
        this.openedDate = openedDate;
    }

    public Date getOpenedDate() {
        return openedDate;
    }

    public void setClosedDate(final Date closedDate) {
        this.closedDate = closedDate;
    }

    public Date getClosedDate() {
        return closedDate;
    }

    public String getTellerKey() {
        return tellerKey;
    }

    public void setTellerKey(final String tellerKey) {
        this.tellerKey = tellerKey;
    }

    public BigDecimal getVaultAmount() {
        return vaultAmount;
    }

    public Money getVaultAmountMoney() {
        return Money.from(vaultAmount);
    }

    public void setVaultAmount(final BigDecimal vaultAmount) {
        this.vaultAmount = vaultAmount;
    }

    public void setVaultAmount(final Money vaultAmount) {
        // The argument must not be null, because its amount is read directly. Use the BigDecimal
        // overload to clear the value.
        setVaultAmount(vaultAmount.getAmount());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IdGeneratorType getIdGeneratorType() {
        // Fixed for every till. The matching setter rejects any change.
        return IdGeneratorType.RANDOM_PATTERN;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setIdGeneratorType(final IdGeneratorType acctIdGenType) {
        // tills will always be used randomly with non changable type of random pattern
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getIdPattern() {
        return idPattern;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setIdPattern(final String acctIdPattern) {
        // till id generator pattern can be modified.
        idPattern = acctIdPattern;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityType getIdEntityType() {
        return EntityType.TILL;
    }


    public BigDecimal getClosingBalance() {
        return closingBalance;
    }

    public Money getClosingBalanceMoney() {
        return Money.from(closingBalance);
    }

    public void setClosingBalance(final BigDecimal closingBalance) {
        this.closingBalance = closingBalance;
    }

    public void setClosingAmount(final Money closingBalance) {
        // Throws NullPointerException on a null argument. Use setClosingBalance(BigDecimal) to
        // store null.
        this.closingBalance = closingBalance.getAmount();
    }

    public BigDecimal getBalanceDifference() {
        return balanceDifference;
    }

    public Money getBalanceDifferenceMoney() {
        return Money.from(balanceDifference);
    }

    public void setBalanceDifference(final BigDecimal balanceDifference) {
        this.balanceDifference = balanceDifference;
    }

    public void setBalanceDifference(final Money balanceDifference) {
        // Throws NullPointerException on a null argument, unlike the min/max Money setters, which
        // accept null.
        this.balanceDifference = balanceDifference.getAmount();
    }

    /**
     * Getter for the minimum balance amount that the till should have
     *
     * @return the minimum balance amount that the till should have or null if not set
     */
    public BigDecimal getMinBalance() {
        return minBalance;
    }

    /**
     * Setter for the minimum balance amount that the till should have
     *
     * @param minBalance the new minimum balance amount that the till should have
     */
    public void setMinBalance(final BigDecimal minBalance) {
        this.minBalance = minBalance;
    }

    /**
     * Setter for the minimum balance amount that the till should have
     *
     * @param minBalance the new minimum balance amount that the till should have
     */
    public void setMinBalance(final Money minBalance) {
        // A null Money clears the bound, which getMinBalance then reports as not set.
        setMinBalance(minBalance == null ? null : minBalance.getAmount());
    }

    /**
     * Getter for the maximum balance amount that the till should have
     *
     * @return the maximum balance amount that the till should have or null if not set
     */
    public BigDecimal getMaxBalance() {
        return maxBalance;
    }

    /**
     * Setter for the maximum balance amount that the till should have
     *
     * @param maxBalance the new maximum balance amount that the till should have
     */
    public void setMaxBalance(final BigDecimal maxBalance) {
        this.maxBalance = maxBalance;
    }

    /**
     * Setter for the maximum balance amount that the till should have
     *
     * @param maxBalance the new maximum balance amount that the till should have
     */
    public void setMaxBalance(final Money maxBalance) {
        // A null Money clears the bound, which getMaxBalance then reports as not set.
        setMaxBalance(maxBalance == null ? null : maxBalance.getAmount());
    }

    /**
     * Getter for the balance constraints type
     *
     * @return the till balance constraints type
     */
    public BalanceConstraintsType getBalanceConstraintsType() {
        return balanceConstraintsType;
    }

    /**
     * Setter for the balance constraints type
     *
     * @param balanceConstraintsType the till balance constraints type
     */
    public void setBalanceConstraintType(final BalanceConstraintsType balanceConstraintsType) {
        this.balanceConstraintsType = balanceConstraintsType;
    }

    /**
     * Getter for Expected Balance
     *
     * @return the expected Balance
     */
    public BigDecimal getExpectedBalance() {
        return expectedBalance;
    }

    public Money getExpectedBalanceMoney() {
        return Money.from(expectedBalance);
    }

    /**
     * Setter for Expected Balance
     *
     * @param expectedBalance the expected Balance Money
     */
    public void setExpectedBalance(final Money expectedBalance) {
        // The argument must be non-null. This is the only setter for expectedBalance.
        this.expectedBalance = expectedBalance.getAmount();
    }

    public String getOriginalTillKey() {
        return originalTillKey;
    }

    public void setOriginalTillKey(final String originalTillKey) {
        this.originalTillKey = originalTillKey;
    }
}
