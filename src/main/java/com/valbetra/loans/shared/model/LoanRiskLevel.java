/*
 * Holds one aging risk band as a JDO-persisted, detachable entity: a name, an arrears range given
 * by a lower and an upper bound, and a provisioning percentage. Values are set either through the
 * four-argument constructor or through setters, and the primary key is generated by the datastore.
 */
package com.valbetra.loans.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Stores aging risk level parameters for risk level, age from, age to, provisioning 
 * percentage 
 *  
 */

@PersistenceCapable(detachable = "true")
public class LoanRiskLevel implements Serializable {

    /** long representing this class version uid */
    private static final long serialVersionUID = 3357766180337369097L;

    
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR",length = 32)
    private String encodedKey;

    /**
     * Name and both arrears bounds use NullValue.EXCEPTION, so persisting with any of them null
     * raises an exception.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String name;
    
    @Persistent(nullValue = NullValue.EXCEPTION)
    private Integer arrearsFrom;
    
    @Persistent(nullValue = NullValue.EXCEPTION)
    private Integer arrearsTo;
    
    /**
     * Nullable, and stored with up to 10 decimal places in a 50-digit column.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal provisioningPercent;
    
   
    /**
     * Leaves every field null, so the name and both bounds must be set before the object is
     * persisted.
     */
    public LoanRiskLevel() {  
    }
   
    
    
    public LoanRiskLevel(String name, Integer arrearsFrom, Integer arrearsTo,
			BigDecimal provisioningPercent) {
		super();
		this.name = name;
		this.arrearsFrom = arrearsFrom;
		this.arrearsTo = arrearsTo;
		this.provisioningPercent = provisioningPercent;
	}



	public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }
    
    public Integer getArrearsFrom() {
        return arrearsFrom;
    }

    public void setArrearsFrom(final Integer arrearsFrom) {
        this.arrearsFrom = arrearsFrom;
    }
    
    public Integer getArrearsTo() {
        return arrearsTo;
    }

    public void setArrearsTo(final Integer arrearsTo) {
        this.arrearsTo = arrearsTo;
    }
    
     public BigDecimal getProvisioningPercent() {
        return provisioningPercent;
    }
    
    public void setProvisioningPercent(final BigDecimal provisioningPercent) {
        this.provisioningPercent = provisioningPercent;
    }

    /**
     * Has no setter and stays null until JDO assigns a UUID hex key on persist.
     */
    public String getEncodedKey() {
        return this.encodedKey;
    }
    
	
}
