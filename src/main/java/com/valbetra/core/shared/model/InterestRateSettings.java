/*
 * Persists one set of interest-rate configuration: the rate source, an optional index source key,
 * default, minimum and maximum rates, a review unit and count, and floor and ceiling values. Each
 * field marked with CaptureChanges is tagged with a FieldChangeName, which ties its edits to the
 * activity-feed change capture. The ActivityAuditableEntity methods at the end identify the object
 * to that feed by its encoded key and the INTEREST_RATE_SETTINGS type. Setters store values as
 * given, so any ordering between minimum, default and maximum, or between floor and ceiling, must
 * be enforced by callers.
 */
package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Detachable, so an instance can be used and serialized outside its persistence manager and then
 * attached back. The mapping names its table explicitly.
 */
@PersistenceCapable(detachable = "true", table = "INTERESTRATESETTINGS")
public class InterestRateSettings implements Serializable, ActivityAuditableEntity {

  private static final long serialVersionUID = 2552101838801564511L;

  /**
   * Generated by the JDO implementation as a 32-character UUID hex string when the object is first
   * persisted, which is why the column length is 32. It is null before then.
   */
  @PrimaryKey
  @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
  @Column(jdbcType = "VARCHAR", length = 32)
  private String encodedKey;

  /**
   * Only this field and the key have non-null starting states: the source defaults to
   * FIXED_INTEREST_RATE, and the other settings stay null until set.
   */
  @Persistent
  @CaptureChanges(field = FieldChangeName.INTEREST_RATE_SOURCE)
  private InterestRateSource interestRateSource = InterestRateSource.FIXED_INTEREST_RATE;

  /**
   * Stores the encoded key of an INDEXRATESOURCE row rather than an object reference. The RESTRICT
   * foreign key blocks deleting that row while a settings row still points to it.
   */
  @ForeignKey(name = "INDEXRATE_FK", deleteAction = ForeignKeyAction.RESTRICT, table = "INDEXRATESOURCE", columns = @Column(name = "ENCODEDKEY"))
  @Persistent
  @Column(jdbcType = "VARCHAR", length = 32)
  @CaptureChanges(field = FieldChangeName.INDEX_SOURCE)
  private String indexSourceKey;

  /**
   * Precision 50 with scale 20 keeps up to 20 fractional digits. The minimum, maximum, floor and
   * ceiling columns use the same mapping.
   */
  @Persistent
  @Column(length = 50, scale = 20)
  @CaptureChanges(field = FieldChangeName.DEFAULT_INTEREST)
  private BigDecimal defaultInterestRate;

  @Persistent
  @Column(length = 50, scale = 20)
  @CaptureChanges(field = FieldChangeName.MIN_INTEREST)
  private BigDecimal minInterestRate;

  @Persistent
  @Column(length = 50, scale = 20)
  @CaptureChanges(field = FieldChangeName.MAX_INTEREST)
  private BigDecimal maxInterestRate;


  /**
   * Unit and count are separate fields with separate setters. Nothing here requires both to be set
   * together.
   */
  @Persistent
  @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_UNIT)
  private InterestRateReviewUnit interestRateReviewUnit = null;


  @Persistent
  @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_COUNT)
  private Integer interestRateReviewCount = null;


  /**
   * Floor and ceiling start explicitly null and are tracked as separate changes in the activity
   * feed.
   */
  @Persistent
  @Column(length = 50, scale = 20)
  @CaptureChanges(field = FieldChangeName.INTEREST_RATE_FLOOR_VALUE)
  private BigDecimal interestRateFloorValue = null;


  @Persistent
  @Column(length = 50, scale = 20)
  @CaptureChanges(field = FieldChangeName.INTEREST_RATE_CEILING_VALUE)
  private BigDecimal interestRateCeilingValue = null;

  /**
   * @return the encodedKey
   */
  public String getEncodedKey() {
    return encodedKey;
  }

  /**
   * @return the interestRateSource
   */
  public InterestRateSource getInterestRateSource() {
    return interestRateSource;
  }

  /**
   * @param interestRateSource the interestRateSource to set
   */
  public void setInterestRateSource(InterestRateSource interestRateSource) {
    this.interestRateSource = interestRateSource;
  }

  /**
   * @return the indexSourceKey
   */
  public String getIndexSourceKey() {
    return indexSourceKey;
  }

  /**
   * @param indexSourceKey the indexSourceKey to set
   */
  public void setIndexSourceKey(String indexSourceKey) {
    this.indexSourceKey = indexSourceKey;
  }

  /**
   * @return the defaultInterestRate
   */
  public BigDecimal getDefaultInterestRate() {
    return defaultInterestRate;
  }

  /**
   * @param defaultInterestRate the defaultInterestRate to set
   */
  public void setDefaultInterestRate(BigDecimal defaultInterestRate) {
    this.defaultInterestRate = defaultInterestRate;
  }

  /**
   * @return the minInterestRate
   */
  public BigDecimal getMinInterestRate() {
    return minInterestRate;
  }

  /**
   * @param minInterestRate the minInterestRate to set
   */
  public void setMinInterestRate(BigDecimal minInterestRate) {
    this.minInterestRate = minInterestRate;
  }

  /**
   * @return the maxInterestRate
   */
  public BigDecimal getMaxInterestRate() {
    return maxInterestRate;
  }

  /**
   * @param maxInterestRate the maxInterestRate to set
   */
  public void setMaxInterestRate(BigDecimal maxInterestRate) {
    this.maxInterestRate = maxInterestRate;
  }


  /**
   * @return the interestRateReviewUnit
   */
  public InterestRateReviewUnit getInterestRateReviewUnit() {
    return interestRateReviewUnit;
  }

  /**
   * @param interestRateReviewUnit the interestRateReviewUnit to set
   */
  public void setInterestRateReviewUnit(InterestRateReviewUnit interestRateReviewUnit) {
    this.interestRateReviewUnit = interestRateReviewUnit;
  }

  /**
   * @return the interestRateReviewCount
   */
  public Integer getInterestRateReviewCount() {
    return interestRateReviewCount;
  }

  /**
   * @param interestRateReviewCount the interestRateReviewCount to set
   */
  public void setInterestRateReviewCount(Integer interestRateReviewCount) {
    this.interestRateReviewCount = interestRateReviewCount;
  }

  /**
   * @return the interestRateFloorValue
   */
  public BigDecimal getInterestRateFloorValue() {
    return interestRateFloorValue;
  }

  /**
   * @param interestRateFloorValue the interestRateFloorValue to set
   */
  public void setInterestRateFloorValue(BigDecimal interestRateFloorValue) {
    this.interestRateFloorValue = interestRateFloorValue;
  }

  /**
   * @return the interestRateCeilingValue
   */
  public BigDecimal getInterestRateCeilingValue() {
    return interestRateCeilingValue;
  }

  /**
   * @param interestRateCeilingValue the interestRateCeilingValue to set
   */
  public void setInterestRateCeilingValue(BigDecimal interestRateCeilingValue) {
    this.interestRateCeilingValue = interestRateCeilingValue;
  }

  /**
   * Reuses the persistent key, so an instance that has not been saved reports a null entity key.
   */
  @Override
  public String getEntityKey() {
    return this.getEncodedKey();
  }

  @Override
  public String getEntityName() {
    // Always null, since this class has no name field to offer.
    return null;
  }

  /**
   * Constant tag that GenericTransactionTarget uses to tell these settings apart from other
   * auditable entities.
   */
  @Override
  public GenericTransactionTarget.TargetType getEntityType() {
    return GenericTransactionTarget.TargetType.INTEREST_RATE_SETTINGS;
  }
}
