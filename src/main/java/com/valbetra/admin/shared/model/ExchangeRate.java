package com.valbetra.admin.shared.model;

import com.valbetra.core.shared.helper.ExchangeRateUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The domain object that contains all the info about an exchange rate from one currency to
 * another.
 * 
 */
@PersistenceCapable(detachable = "true")
public class ExchangeRate implements Serializable {

    private static final long serialVersionUID = 5586674358326857135L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Deleting the referenced user sets userKey to null, while deleting either currency deletes
     * this rate.
     */
    @ForeignKey(name = "EXCHANGERATE_FK1", deleteAction = ForeignKeyAction.NULL, table = "USER", columns = @Column(
            name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String userKey;

    /**
     * Holds a three-character currency code, which must exist in CURRENCY.
     */
    @ForeignKey(name = "EXCHANGERATE_FK2", deleteAction = ForeignKeyAction.CASCADE, table = "CURRENCY", columns = @Column(
            name = "CODE"))
    @Column(jdbcType = "VARCHAR", length = 3)
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String fromCurrencyCode;

    @ForeignKey(name = "EXCHANGERATE_FK3", deleteAction = ForeignKeyAction.CASCADE, table = "CURRENCY", columns = @Column(
            name = "CODE"))
    @Column(jdbcType = "VARCHAR", length = 3)
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String toCurrencyCode;

    /**
     * Holds up to 50 digits, 20 of them after the decimal point. A null rate is rejected when the
     * rate is stored.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Column(length = 50, scale = 20)
    private BigDecimal buyRate;

    @Persistent(nullValue = NullValue.EXCEPTION)
    @Column(length = 50, scale = 20)
    private BigDecimal sellRate;

    /**
     * The field starts as null, yet persistence rejects a null, so the start date must be set
     * before the rate is stored.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date startDate = null;

    /**
     * Returns the exchange rate encoded key.
     * 
     * @return the encoded key
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * Sets the user key
     * 
     * @param userKey the user key
     */
    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    /**
     * Returns the user key
     * 
     * @return the user key
     */
    public String getUserKey() {
        return userKey;
    }

    /**
     * Sets the base Currency Code
     * 
     * @param fromCurrencyCode the base Currency Code
     */
    public void setFromCurrencyCode(String fromCurrencyCode) {
        this.fromCurrencyCode = fromCurrencyCode;
    }

    /**
     * Returns the base Currency Code;
     * 
     * @return the base Currency Code
     */
    public String getFromCurrencyCode() {
        return fromCurrencyCode;
    }

    /**
     * Sets the converted Currency Code
     * 
     * @param toCurrencyCode the converted Currency Code
     */
    public void setToCurrencyCode(String toCurrencyCode) {
        this.toCurrencyCode = toCurrencyCode;
    }

    /**
     * Returns the converted Currency Code
     * 
     * @return the converted Currency Code
     */
    public String getToCurrencyCode() {
        return toCurrencyCode;
    }

    /**
     * Sets the buy exchange rate
     * 
     * @param buyRate the buy exchange rate
     */
    public void setBuyRate(BigDecimal buyRate) {
        this.buyRate = buyRate;
    }

    /**
     * Returns the buy exchange rate
     * 
     * @return the buy exchange rate
     */
    public BigDecimal getBuyRate() {
        return buyRate;
    }

    /**
     * Sets the sell exchange rate
     * 
     * @param sellRate the sell exchange rate
     */
    public void setSellRate(BigDecimal sellRate) {
        this.sellRate = sellRate;
    }

    /**
     * Returns the sell exchange rate
     * 
     * @return the sell exchange rate
     */
    public BigDecimal getSellRate() {
        return sellRate;
    }

    /**
     * Sets the start date of the rate
     * 
     * @param startDate the start date of the rate
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns the start date of the rate
     * 
     * @return the start date of the rate
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Returns the exchange rate based on its type
     * 
     * @param rateType the exchange rate's type
     * @return the exchange rate based on its type
     */
    public BigDecimal getRate(ExchangeRateUtils.ExchangeRateType rateType) {

        // Gives the buy or sell rate. Any other type gives null, and a null rateType throws a
        // NullPointerException at the switch.
        switch (rateType) {
            case BUY:
                return getBuyRate();
            case SELL:
                return getSellRate();
            default:
                return null;
        }
    }
}
