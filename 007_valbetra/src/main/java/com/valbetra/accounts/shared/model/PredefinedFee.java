/*
 * A persisted fee definition made of a name, a fixed amount or a percentage, the method that turns
 * it into a charge, the trigger that applies it, and its active flag and date rule. The nested
 * enums record which account types each value suits, and their static lookups filter values() by
 * that list. Amounts are stored as BigDecimal and converted to and from Money at the accessors.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(detachable = "true")
public class PredefinedFee implements Serializable {

  /**
   * Each method lists the account types it can be used with: FLAT suits both, and the two
   * percentage methods suit only loans.
   */
  public enum AmountCalculationMethod {
    FLAT(Account.Type.LOAN, Account.Type.SAVINGS),
    LOAN_AMOUNT_PERCENTAGE(Account.Type.LOAN),
    REPAYMENT_PRINCIPAL_AMOUNT_PERCENTAGE(Account.Type.LOAN);

    private ArrayList<Account.Type> types;

    AmountCalculationMethod(Account.Type... types) {
      this.types = new ArrayList<Account.Type>(Arrays.asList(types));
    }

    /**
     * Keeps declaration order. For SAVINGS this returns just FLAT, and for LOAN it returns all
     * three.
     */
    public static ArrayList<AmountCalculationMethod> getAmountCalculationMethods(Account.Type type) {
      ArrayList<AmountCalculationMethod> result = new ArrayList<AmountCalculationMethod>();
      for (AmountCalculationMethod amountCalculationMethod : AmountCalculationMethod.values()) {
        if (amountCalculationMethod.types.contains(type)) {
          result.add(amountCalculationMethod);
        }
      }

      return result;
    }

    public ArrayList<Account.Type> getTypes() {
      return types;
    }
  }

  /**
   * Events that can apply the fee, tagged the same way: MANUAL for both types, DISBURSEMENT and
   * LATE_REPAYMENT for loans, and MONTHLY_FEE for savings.
   */
  public enum Trigger {
    MANUAL(Account.Type.SAVINGS, Account.Type.LOAN), DISBURSEMENT(Account.Type.LOAN), LATE_REPAYMENT(
        Account.Type.LOAN), MONTHLY_FEE(Account.Type.SAVINGS);

    private ArrayList<Account.Type> types;

    Trigger(Account.Type... types) {
      this.types = new ArrayList<Account.Type>(Arrays.asList(types));
    }

    /**
     * Uses the same filtering as getAmountCalculationMethods. For example, SAVINGS gives MANUAL
     * and MONTHLY_FEE.
     */
    public static ArrayList<Trigger> getTriggers(Account.Type type) {
      ArrayList<Trigger> result = new ArrayList<Trigger>();
      for (Trigger trigger : Trigger.values()) {
        if (trigger.types.contains(type)) {
          result.add(trigger);
        }
      }

      return result;
    }

    public ArrayList<Account.Type> getTypes() {
      return types;
    }
  }

  public enum ApplyDateMethod {
    MONTHLY_FROM_ACTIVATION, FIRST_OF_EVERY_MONTH
  }

  private static final long serialVersionUID = 4619228566187413521L;

  /**
   * The persistence layer generates this key as a hex UUID string of up to 32 characters, and no
   * constructor or setter here assigns it.
   */
  @PrimaryKey
  @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
  @Column(jdbcType = "VARCHAR", length = 32)
  private String encodedKey;

  @Persistent
  private String name;

  /**
   * The fixed amount stays null when unset and is stored with scale 10, like percentageAmount.
   */
  @Persistent
  @Column(
      length = 50,
      scale = 10)
  private BigDecimal amount = null;

  @Persistent
  @Column(
      length = 50,
      scale = 10)
  private BigDecimal percentageAmount = null;

  /**
   * Defaults to FLAT, which together with the MANUAL trigger default makes a new fee valid for
   * both account types until changed.
   */
  @Persistent
  private AmountCalculationMethod amountCalculationMethod = AmountCalculationMethod.FLAT;

  @Persistent
  private Trigger trigger = Trigger.MANUAL;

  @Persistent
  private Boolean active = true;

  @Persistent
  @Extension(
      vendorName = "datanucleus",
      key = "is-second-class",
      value = "false")
  private Date creationDate;

  /**
   * @see ApplyDateMethod
   */
  @Persistent
  private ApplyDateMethod applyDateMethod;

  public PredefinedFee() {
  }

  /**
   * Copies only the numeric value out of Money. A null amount leaves the field null, and the
   * percentage stays unset.
   */
  public PredefinedFee(String name, Money amount) {
    this.name = name;
    if (amount != null) {
      this.amount = amount.getAmount();
    } else {
      this.amount = null;
    }
  }

  public String getEncodedKey() {
    return encodedKey;
  }

  /**
   * Builds a new Money from the stored BigDecimal on each call.
   */
  public Money getAmount() {
    return Money.from(amount);
  }

  /**
   * Works like the constructor: null clears the amount, and otherwise only its BigDecimal value is
   * kept.
   */
  public void setAmount(Money amount) {
    if (amount == null) {
      this.amount = null;
    } else {
      this.amount = amount.getAmount();
    }
  }

  /**
   * Overload for when the value is already a BigDecimal.
   */
  public void setAmount(BigDecimal amount) {
    this.amount = amount;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Amount of fees expressed in percentage. The percentage value represents the percentage value.
   * For example 5.22% represents as 5.22.
   */
  public void setPercentageAmount(BigDecimal percentageAmount) {
    this.percentageAmount = percentageAmount;
  }

  public BigDecimal getPercentageAmount() {
    return percentageAmount;
  }

  public void setTrigger(Trigger trigger) {
    this.trigger = trigger;
  }

  public Trigger getTrigger() {
    return trigger;
  }

  public void setAmountCalculationMethod(AmountCalculationMethod amountCalculationMethod) {
    this.amountCalculationMethod = amountCalculationMethod;
  }

  public AmountCalculationMethod getAmountCalculationMethod() {
    return this.amountCalculationMethod;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  public Boolean getActive() {
    return this.active;
  }

  public void setCreationDate(Date creationDate) {
    this.creationDate = creationDate;
  }

  public Date getCreationDate() {
    return this.creationDate;
  }

  public void setApplyDateMethod(ApplyDateMethod applyDateMethod) {
    this.applyDateMethod = applyDateMethod;
  }

  public ApplyDateMethod getApplyDateMethod() {
    return applyDateMethod;
  }

}
