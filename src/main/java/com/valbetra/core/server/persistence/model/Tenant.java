package com.valbetra.core.server.persistence.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The tenant model class, entity that has corresponding table in the database
 * 
 */
@PersistenceCapable(detachable = "true")
public class Tenant implements Serializable {

    private static final long serialVersionUID = -8120494499027533993L;

    /** The id of this tenant */
    @PrimaryKey
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 64)
    private String id;

    /** The display name of this tenant */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 128)
    private String name;

    /** The connection url for the tenant database */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 512)
    private String connectionUrl;

    /** The username for connecting to the tenant database */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 64)
    private String connectionUserName;

    /** The password for connecting to the tenant database */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 64)
    private String connectionPassword;

    /** The creation date of this tenant */
    @Persistent
    private Date creationDate;

    /** The last modified date of this tenant */
    @Persistent
    private Date lastModifiedDate;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setConnectionUrl(String connectionUrl) {
        this.connectionUrl = connectionUrl;
    }

    public String getConnectionUrl() {
        return connectionUrl;
    }
    
    /**
     * Get the host name from the 'connectionUrl' string. Use indexOf and lastIndexOf functions
     * to locate from, to positions for substring.
     * jdbc:mysql://db-host.example/
     *  0123456789...
     * @return the host name, without the port
     */
    public String getHostName(){
    	// The first slash is the one after the scheme, so the host starts two characters later,
    	// just past "//".
    	int from = connectionUrl.indexOf("/");
    	// The host ends at the last slash, so the URL needs a slash after the host; without one
    	// the end falls before the start and substring throws.
    	int to = connectionUrl.lastIndexOf("/");
    	// A colon between the first and last slash marks a port, and cutting there drops it; the
    	// scheme colon lies before the first slash and is ignored.
    	int toWithPort = connectionUrl.lastIndexOf(":");
    	if(toWithPort != 0 && toWithPort < to && toWithPort > from){
    		to = toWithPort;
    	}
    	// Throws NullPointerException when no connection URL has been set.
    	String hostName = connectionUrl.substring(from+2, to);
    	return hostName;
    }

    public void setConnectionUserName(String connectionUserName) {
        this.connectionUserName = connectionUserName;
    }

    public String getConnectionUserName() {
        return connectionUserName;
    }

    public void setConnectionPassword(String connectionPassword) {
        this.connectionPassword = connectionPassword;
    }

    public String getConnectionPassword() {
        return connectionPassword;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

}
