package com.valbetra.loans.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Defines a tranche in which a Loan can be disbursed in parts, rather than all at once.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class LoanTranche implements Serializable, HasPrincipalChanged, ActivityAuditableEntity
{
    private static final long serialVersionUID = 6626958820485338573L;

    /**
     * The index a new tranche starts with.
     */
    public static final Integer DEFAULT_INDEX = 0;

    /**
     * The 32-character hex UUID key is generated on persist, so it stays null on new instances
     * until they are stored.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The amount represents the expected amount for this tranche/instalment.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal amount = LoanConstants.DEFAULT_TRANCHE_AMOUNT;

    /**
     * The date on which disbursement is expected.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.EXPECTED_DISBURSEMENT_DATE)
    private Date expectedDisbursementDate;

    /** the encoded key of the disbursement transaction that this tranche belongs to */
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String disbursementTransactionKey = null;

    /**
     * Mapped to the column name INDEX explicitly; the position starts at 0 and feeds the displayed
     * entity name.
     */
    @Column(name = "INDEX")
    @Persistent
    private Integer index = DEFAULT_INDEX;

    // no-arg constructor
    public LoanTranche()
    {
    }

    public LoanTranche( Money amount )
    {
        // Leaves the expected disbursement date null.
        this( amount, null );
    }

    public LoanTranche( Money amount, Date expectedDisbursementDate )
    {
        setAmount( amount );
        setExpectedDisbursementDate( expectedDisbursementDate );
    }

    @Override
    public String getEncodedKey()
    {
        return encodedKey;
    }

    public void setEncodedKey( String encodedKey )
    {
        this.encodedKey = encodedKey;
    }

    public BigDecimal getAmount()
    {
        return amount;
    }

    /**
     * Get amount wrapped as Money
     * 
     * @return the Money wrapper
     */
    public Money getMoneyAmount()
    {
        return Money.from( amount );
    }

    public void setAmount( BigDecimal amount )
    {
        this.amount = amount;
    }

    /**
     * @see #setAmount(java.math.BigDecimal)
     */
    public void setAmount( Money amount )
    {
        // A null Money leaves amount null, replacing the zero default, so getMoneyAmount then
        // passes null to Money.from.
        this.amount = amount == null ? null : amount.getAmount();
    }

    public Date getExpectedDisbursementDate()
    {
        return expectedDisbursementDate;
    }

    public void setExpectedDisbursementDate( Date expectedDisbursementDate )
    {
        this.expectedDisbursementDate = expectedDisbursementDate;
    }

    public String getDisbursementTransactionKey()
    {
        return disbursementTransactionKey;
    }

    public void setDisbursementTransactionKey( String disbursementTransactionKey )
    {
        this.disbursementTransactionKey = disbursementTransactionKey;
    }

    /**
     * Check if this tranche has been disbursed
     * 
     * @return true if a disbursement transaction key is set
     */
    public boolean isDisbursed()
    {
        // Only the presence of a transaction key counts, so clearing the key makes the tranche
        // count as not disbursed again, and wasActivated follows.
        return disbursementTransactionKey != null;
    }

    @Override
    public Money getPrincipalChanged()
    {
        // The principal change is always the full planned amount of this tranche, whether or not
        // it has been disbursed.
        return getMoneyAmount();
    }

    @Override
    public Date getEntryDate()
    {
        // A tranche has no separate entry or creation timestamp, so both report the expected
        // disbursement date, which may be null when built with only an amount.
        return getExpectedDisbursementDate();
    }

    @Override
    public IndexRate getIndexInterestRate()
    {
        // Tranches carry no index interest rate of their own, so callers always get null here.
        return null;
    }

    @Override
    public Date getCreationDate()
    {
        return getExpectedDisbursementDate();
    }

    @Override
    public boolean wasActivated()
    {
        return isDisbursed();
    }

    public Integer getIndex()
    {
        return index;
    }

    public void setIndex( Integer index )
    {
        this.index = index;
    }

    @Override
    public String getEntityKey()
    {
        return getEncodedKey();
    }

    @Override
    public String getEntityName()
    {
        // Tranche names are 1-based, so the tranche stored with index 0 is named "1", index 2 is
        // named "3"; a null index would throw here.
        Integer entityName = index + 1;
        return entityName.toString();
    }

    @Override
    public GenericTransactionTarget.TargetType getEntityType()
    {
        return GenericTransactionTarget.TargetType.LOAN_TRANCHE;
    }

    /**
     * Tranches are equal when they hold the values a request can give: the amount (whatever its
     * scale) and the expected disbursement date. Keys and index are not compared.
     */
    @Override
    public boolean equals( Object obj )
    {
        if ( !( obj instanceof LoanTranche ) )
        {
            return false;
        }
        LoanTranche other = (LoanTranche) obj;
        return ( getAmount() == null ? other.getAmount() == null
                : other.getAmount() != null && getAmount().compareTo( other.getAmount() ) == 0 )
            && Objects.equals( getExpectedDisbursementDate(), other.getExpectedDisbursementDate() );
    }

    @Override
    public int hashCode()
    {
        // The amount stays out, as equal amounts may differ in scale.
        return Objects.hashCode( getExpectedDisbursementDate() );
    }
}
