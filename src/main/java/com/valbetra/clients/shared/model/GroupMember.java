/*
 * Persistent link recording that one client belongs to one group. It is a SortedListEntry whose
 * parent key is the group key, and it carries a position in the list and an in-memory deletion
 * flag. Both constructors stamp the creation date with the current time.
 */
package com.valbetra.clients.shared.model;

import com.valbetra.core.shared.model.SortedListEntry;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(detachable = "true")
public class GroupMember extends SortedListEntry implements Serializable {

    private static final long serialVersionUID = 329505721079792675L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Foreign keys to GROUP and CLIENT without a delete action, unlike Group's nulling keys.
     */
    @ForeignKey(table = "GROUP", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String groupKey;

    @ForeignKey(table = "CLIENT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String clientKey;

    @Persistent
    private Date creationDate;
    
    /**
     * Starts at -1 until setIndexInList assigns a position.
     */
    @Persistent
    private Integer indexInList = -1;
    
    /**
     * Kept only in memory, so the flag is lost when the member is reloaded; it starts as false.
     */
    @NotPersistent
    private Boolean toBeDeleted = false;

    public GroupMember() {
        // The date is taken at construction, not when the row is first stored.
        setCreationDate(new Date());
    }

    public GroupMember(String clientKey, String groupKey) {
        // Chaining to this() gives this constructor the creation timestamp too; the group key goes
        // in through setParentKey.
        this();
        setClientKey(clientKey);
        setParentKey(groupKey);
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    protected void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public String getClientKey() {
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public Integer getIndexInList() {
        return this.indexInList;
    }

    public Boolean isToBeDeleted() {
        return this.toBeDeleted;
    }

    public void setIndexInList(Integer newIndex) {
        this.indexInList = newIndex;
    }

    public void setToBeDeleted(Boolean deleteItem) {
        this.toBeDeleted = deleteItem;
    }

    public String getParentKey() {
        // The parent-key accessors that SortedListEntry declares read and write groupKey.
        return this.groupKey;
    }

    public void setParentKey(String groupKey) {
        this.groupKey = groupKey;
    }
}
