/*
 * Represents a persisted user role as a JDO entity. It holds a name, three user-type flags, its
 * own Permissions object, a list of UserAccessRight values, notes, and creation and modification
 * timestamps. setUserTypeSelected and isUserTypeSelected route a UserType to the matching flag.
 * touch maintains the two timestamps, and hasAccessRights checks requested rights against the
 * list.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable (detachable = "true")
public class Role implements Serializable{

    private static final long serialVersionUID = 1L;
    
    //The unique identifier for this Role object
    @PrimaryKey
    @Persistent (valueStrategy=IdGeneratorStrategy.UUIDHEX)
    @Column (jdbcType="VARCHAR", length=32)
    private String encodedKey;
    
    //The name of the role
    @Persistent
    private String name;

    // Whether this role is an administrator one
    @Persistent
    private boolean isAdministrator = false;

    // Whether this role is a teller one
    @Persistent
    private boolean isTeller = false;

    // Whether this role is a credit officer one
    @Persistent
    private boolean isCreditOfficer = false;

    //The Permissions object for this Role
    @Persistent (defaultFetchGroup="true")
    private Permissions permissions = new Permissions();

    // Starts as an empty list and loads with the default fetch group, like permissions.
    @Persistent (defaultFetchGroup="true")
    private List<UserAccessRight> accessRights = new ArrayList<UserAccessRight>();

    //Role may have additional notes
    @Persistent
    @Column (jdbcType="LONGVARCHAR")
    private String notes;

    //the date this role was initially created
    @Persistent
    @Extension(vendorName="datanucleus",  key="is-second-class",value="false")
    private Date creationDate;

    //the date this role was last modified
    @Persistent
    @Extension(vendorName="datanucleus",  key="is-second-class",value="false")
    private Date lastModifiedDate;
	


    public String getEncodedKey() {
        return encodedKey;
    }

    public void setEncodedKey( String encodedKey ) {
        this.encodedKey = encodedKey;
    }

    public String getName(){
        return name;
    }

    public void setName(String name){
        this.name=name;
    }

    public Permissions getPermissions(){
        return permissions;
    }

    public void setPermissions( Permissions permissions ) {
        this.permissions = permissions;
    }

    public boolean isAdministrator() {
        return isAdministrator;
    }

    public void setIsAdministrator(boolean isAdministrator) {
        this.isAdministrator = isAdministrator;
    }

    public boolean isTeller() {
        return isTeller;
    }

    public void setIsTeller(boolean isTeller) {
        this.isTeller = isTeller;
    }

    public boolean isCreditOfficer() {
        return isCreditOfficer;
    }

    public void setIsCreditOfficer(boolean isCreditOfficer) {
        this.isCreditOfficer = isCreditOfficer;
    }

    // Sets the flag that matches ADMIN, TELLER or CREDIT_OFFICER; any other UserType is ignored,
    // and a null userType makes the switch throw NullPointerException.
    public void setUserTypeSelected( UserType userType, boolean isUserTypeSelected ) {
        switch( userType ) {
            case ADMIN: 
                setIsAdministrator( isUserTypeSelected );
                break;

            case TELLER:
                setIsTeller( isUserTypeSelected );
                break;

            case CREDIT_OFFICER:
                setIsCreditOfficer( isUserTypeSelected );
                break;

            default: {
                // do nothing
            }
        }
    }

    // Reads the flag matching the type; any type other than the three handled ones returns false,
    // whatever the flags hold.
    public boolean isUserTypeSelected( UserType userType ) {
        switch( userType ) {
            case ADMIN: 
                return isAdministrator();

            case TELLER:
                return isTeller();

            case CREDIT_OFFICER:
                return isCreditOfficer();

            default: {
                return false;
            }
        }
    }

    public List<UserAccessRight> getAccessRights() {
        return accessRights;
    }

    public void setAccessRights( List<UserAccessRight> accessRights ) {
        this.accessRights = accessRights;
    }

    public String getNotes() {
        return notes;
    }
    
    public void setNotes( String notes ) {
        this.notes = notes;
    }

    // The first call sets both dates, and later calls move only lastModifiedDate. For example,
    // touch(t1) then touch(t2) leaves creationDate t1 and lastModifiedDate t2. If creationDate is
    // null and null is passed, both dates stay null.
    public void touch( Date touchStamp ) {
        if( creationDate == null ) {
            creationDate = touchStamp;
        }
        
        lastModifiedDate = touchStamp;
    }

    public void setCreationDate( Date creationDate ) {
        this.creationDate = creationDate;
    }
    
    public Date getCreationDate() {
        return this.creationDate;
    }
    
    public void setLastModifiedDate( Date lastModifiedDate ) {
        this.lastModifiedDate = lastModifiedDate;
    }
    
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    // Returns true only if every given right is in the list, using the list's contains, which
    // matches by equals. With no arguments the loop does nothing and the result is true. The
    // parameter shadows the field, so the list is read through getAccessRights().
    public boolean hasAccessRights( UserAccessRight ... accessRights ) {
        boolean hasRights = true;
        for( UserAccessRight right : accessRights ) {
            if( ! getAccessRights().contains( right ) ) {
                return false;
            }
        }

        return hasRights;
    }
}
