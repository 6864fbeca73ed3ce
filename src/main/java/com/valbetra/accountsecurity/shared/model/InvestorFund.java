/*
 * Persists an investor's stake in a loan: guarantor, savings account, investment loan key,
 * commission, percentage, validity dates and lifecycle state. It shares the securities table with
 * other securities, and the discriminator value INVESTOR_FUND tells its rows apart. Ids come from
 * a fixed pattern and generator type that callers cannot change. The activity feed gets the
 * encoded key, guarantor key and investor-fund type from it. State checks defer to the state sets
 * on InvestorFundState, and equality compares the two decimal fields through a helper that hashing
 * mirrors by stripping trailing zeros.
 */
package com.valbetra.accountsecurity.shared.model;

import com.google.common.collect.Lists;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accountsecurity.shared.rpc.validator.HasLoanAndSavingsAccountKeys;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.HasIdAndEncodedKey;
import com.valbetra.core.shared.model.HasIdGenerator;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.savings.shared.model.SavingsType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Discriminator;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.api.jdo.annotations.ReadOnly;

@PersistenceCapable(
    detachable = "true")
@Inheritance(
    strategy = javax.jdo.annotations.InheritanceStrategy.SUPERCLASS_TABLE)
@Discriminator(
    strategy = javax.jdo.annotations.DiscriminatorStrategy.VALUE_MAP,
    column = "DISCRIMINATOR",
    value = "INVESTOR_FUND")
public class InvestorFund extends BaseSecurity
    implements
        ActivityAuditableEntity,
        HasIdAndEncodedKey,
        HasIdGenerator,
        HasLoanAndSavingsAccountKeys,
        HasVersionsIdentifier {

  private static final long serialVersionUID = -5900693783708186836L;

  public static final List<AccountState> AVAILABLE_INVESTOR_ACCOUNT_STATES =
      Lists.newArrayList(AccountState.ACTIVE, AccountState.ACTIVE_IN_ARREARS);

  public static final List<SavingsType> AVAILABLE_INVESTOR_ACCOUNT_TYPES =
      Lists.newArrayList(SavingsType.INVESTOR_ACCOUNT);

  /**
   * Returned by getIdPattern; setIdPattern throws, so every fund uses this pattern.
   */
  private static final String INVESTOR_FUND_ID_PATTERN = "#########";

  @Persistent
  @Column(
      jdbcType = "VARCHAR",
      length = 32)
  private String id;

  /**
   * Marked read-only and given no setter, so the value comes only from the FUNDS_ENCODEDKEY_OWN
   * column on load. Both getLoanAccountKey and getInvestmentLoanKey return it.
   */
  @Column(
      name = "FUNDS_ENCODEDKEY_OWN")
  @ReadOnly
  private String investmentLoanKey;

  /**
   * Edits are captured for the activity feed under INTEREST_COMMISSION. The value stays null until
   * set.
   */
  @Persistent
  @Column(
      scale = 20,
      length = 50)
  @CaptureChanges(
      field = FieldChangeName.INTEREST_COMMISSION)
  private BigDecimal interestCommission = null;

  /**
   * Turning off second-class handling keeps DataNucleus from swapping in its own change-tracking
   * Date wrapper, so the field holds the Date object assigned.
   */
  @Persistent
  @Extension(
      vendorName = "datanucleus",
      key = "is-second-class",
      value = "false")
  private Date validFrom;

  @Persistent
  @Extension(
      vendorName = "datanucleus",
      key = "is-second-class",
      value = "false")
  private Date validUntil;

  /**
   * A newly built fund starts as PENDING until setState moves it on.
   */
  @Persistent
  private InvestorFundState state = InvestorFundState.PENDING;

  @Persistent
  @Column(
      scale = 20,
      length = 50)
  private BigDecimal investmentPercentage;

  public InvestorFund() {
    // Fixes the security type to INVESTOR for every instance, whatever the caller does later.
    super(Guaranty.SecurityType.INVESTOR);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getEntityKey() {
    return getEncodedKey();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getEntityName() {
    // The activity feed labels the entity by its guarantor key rather than by a readable name.
    return getGuarantorKey();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GenericTransactionTarget.TargetType getEntityType() {
    return GenericTransactionTarget.TargetType.INVESTOR_FUND;
  }

  public BigDecimal getInterestCommission() {
    return this.interestCommission;
  }

  public void setInterestCommission(final BigDecimal interestCommission) {
    this.interestCommission = interestCommission;
  }

  public Date getValidFrom() {
    return this.validFrom;
  }

  public void setValidFrom(final Date validFrom) {
    this.validFrom = validFrom;
  }

  public Date getValidUntil() {
    return this.validUntil;
  }

  public void setValidUntil(final Date validUntil) {
    this.validUntil = validUntil;
  }

  public InvestorFundState getState() {
    return this.state;
  }

  public void setState(final InvestorFundState state) {
    this.state = state;
  }

  @Override
  public String getVersionGroupIdentifier() {
    // All versions that share one business id fall into the same version group.
    return getId();
  }

  @Override
  public String getId() {
    return this.id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @Override
  public void setIdPattern(String idPattern) {
    // Refuses changes so the id pattern can't drift from INVESTOR_FUND_ID_PATTERN.
    throw new UnsupportedOperationException();
  }

  @Override
  public String getIdPattern() {
    return INVESTOR_FUND_ID_PATTERN;
  }

  @Override
  public EntityType getIdEntityType() {
    return EntityType.INVESTOR_FUND;
  }

  public BigDecimal getInvestmentPercentage() {
    return this.investmentPercentage;
  }

  public void setInvestmentPercentage(BigDecimal investmentPercentage) {
    this.investmentPercentage = investmentPercentage;
  }

  @Override
  public void setIdGeneratorType(IdGeneratorType type) {
    // Same as setIdPattern: the generator stays RANDOM_PATTERN for every fund.
    throw new UnsupportedOperationException();
  }

  @Override
  public IdGeneratorType getIdGeneratorType() {
    return IdGeneratorType.RANDOM_PATTERN;
  }

  @Override
  public String getLoanAccountKey() {
    return investmentLoanKey;
  }

  public String getInvestmentLoanKey() {
    return investmentLoanKey;
  }

  public boolean isActive() {
    // Membership in InvestorFundState.ACTIVE_STATES decides the result, so adding a state to that
    // set changes this check too.
    return InvestorFundState.ACTIVE_STATES.contains(this.state);
  }

  public boolean isTotallySold() {
    return InvestorFundState.TOTALLY_SOLD_STATES.contains(this.state);
  }

  public boolean isPartiallySold() {
    // This is a direct comparison against one state, unlike the set lookups around it.
    return InvestorFundState.PARTIALLY_SOLD == this.state;
  }

  public boolean isSold() {
    return InvestorFundState.SOLD_STATES.contains(this.state);
  }

  public boolean isClosed() {
    return InvestorFundState.CLOSED == this.state;
  }

  @Override
  public int hashCode() {
    // The two decimals are normalised so that values such as 1.50 and 1.5 give one hash. The
    // investment loan key is left out, which still keeps equal objects hashing alike.
    return Objects.hash(getEncodedKey(), getGuarantorKey(), getGuarantorType(),
        getSavingsAccountKey(), getAmount(), normalized(getInterestCommission()), getValidFrom(),
        getValidUntil(), getState(), getId(), normalized(getInvestmentPercentage()));
  }

  private static BigDecimal normalized(final BigDecimal value) {
    // Example: 2.500 becomes 2.5. Null passes through, and Objects.hash accepts it.
    return value == null ? null : value.stripTrailingZeros();
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // The instanceof check lets subclasses compare equal to a plain InvestorFund when every field
    // matches.
    if (!(obj instanceof InvestorFund)) {
      return false;
    }
    final InvestorFund other = (InvestorFund) obj;
    // Commission and percentage go through BigDecimalUtils.isEqual, which pairs with the
    // trailing-zero stripping in hashCode. The other fields use Objects.equals, so two nulls count
    // as equal.
    return Objects.equals(getEncodedKey(), other.getEncodedKey())
        && Objects.equals(getGuarantorKey(), other.getGuarantorKey())
        && Objects.equals(getGuarantorType(), other.getGuarantorType())
        && Objects.equals(getSavingsAccountKey(), other.getSavingsAccountKey())
        && Objects.equals(getAmount(), other.getAmount())
        && BigDecimalUtils.isEqual(getInterestCommission(), other.getInterestCommission())
        && Objects.equals(getValidFrom(), other.getValidFrom())
        && Objects.equals(getValidUntil(), other.getValidUntil())
        && Objects.equals(getState(), other.getState()) && Objects.equals(getId(), other.getId())
        && Objects.equals(getInvestmentLoanKey(), other.getInvestmentLoanKey())
        && BigDecimalUtils.isEqual(getInvestmentPercentage(), other.getInvestmentPercentage());
  }
}
