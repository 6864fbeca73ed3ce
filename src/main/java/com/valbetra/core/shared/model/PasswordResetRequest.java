/*
 * Records one password reset as a JDO entity: who submitted it, which user or client it targets,
 * when it was submitted, and a four-value state. Each key column is a foreign key with cascade
 * delete, so removing the referenced USER or CLIENT row also removes the request. The class has
 * only getters and setters and does not move the state itself.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable (detachable = "true")
public class PasswordResetRequest implements Serializable {

    /**
     *serial version UID
     */
    private static final long serialVersionUID = 1907959843455488732L;

    // New requests start PENDING; nothing in this class restricts which state may follow which.
    public static enum State{
        PENDING,
        COMPLETED,
        EXPIRED,
        ENFORCED
    }

    //The unique identifier for the password change request
    @PrimaryKey
    @Persistent (valueStrategy=IdGeneratorStrategy.UUIDHEX)
    @Column (jdbcType="VARCHAR", length=32)
    private String encodedKey;
    
    //The date the request has been submitted
    @Persistent
    @Extension(vendorName="datanucleus",  key="is-second-class",value="false")
    private Date requestDate;

    //Reference to the user submitting the password reset request
    @ForeignKey (deleteAction = ForeignKeyAction.CASCADE, table = "USER", columns = {@Column (name = "ENCODEDKEY")})
    @Column (jdbcType="VARCHAR", length=32)
    @Persistent
    private String userKey = null;
    
    //The user on which the key is reset
    @ForeignKey (deleteAction = ForeignKeyAction.CASCADE, table = "USER", columns = {@Column (name = "ENCODEDKEY")})
    @Column (jdbcType="VARCHAR", length=32)
    @Persistent
    private String targetUserKey = null;

    //The client on which the key is reset
    @ForeignKey (deleteAction = ForeignKeyAction.CASCADE, table = "CLIENT", columns = {@Column (name = "ENCODEDKEY")})
    @Column (jdbcType="VARCHAR", length=32)
    @Persistent
    private String targetClientKey = null;
    

    // Defaults to PENDING; setState accepts any value, including null.
    @Persistent
    private State state = State.PENDING;


    // Null until JDO assigns the UUID hex key on persist; there is no setter.
    public String getEncodedKey(){
        return encodedKey;
    }
    
    public Date getRequestDate(){
        return requestDate;
    }

    public void setRequestDate( Date requestDate ){
        this.requestDate = requestDate;
    }

    public String getUserKey(){
        return userKey;
    }
    public void setUserKey( String userKey ){
        this.userKey = userKey;
    }
    
    // Both target keys default to null, and nothing here requires that exactly one of them is set.
    public String getTargetUserKey(){
        return targetUserKey;
    }
 
    // The parameter is named userKey, but it is written to targetUserKey, not to the userKey
    // field.
    public void setTargetUserKey( String userKey ){
        this.targetUserKey = userKey;
    }

    public String getTargetClientKey(){
        return targetClientKey;
    }
 
    public void setTargetClientKey( String targetClientKey ){
        this.targetClientKey = targetClientKey;
    }

    public State getState(){
        return state;
    }
    
    public void setState( State state ){
        this.state = state;
    }
}
