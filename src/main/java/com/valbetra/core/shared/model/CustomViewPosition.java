/*
 * Persists a numeric index for one custom view, linked through viewKey. The foreign key on the
 * CUSTOMVIEW table's ENCODEDKEY column uses cascade delete, so the database removes a position row
 * together with its view.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

@javax.jdo.annotations.PersistenceCapable(detachable = "true")
public class CustomViewPosition implements Serializable {

    private static final long serialVersionUID = -7970136755375486632L;

    /**
     * Generated by the JDO store as a 32-character UUID hex string; the class has no setter for
     * it.
     */
    @javax.jdo.annotations.PrimaryKey
    @javax.jdo.annotations.Persistent(valueStrategy = javax.jdo.annotations.IdGeneratorStrategy.UUIDHEX)
    @javax.jdo.annotations.Column(jdbcType="VARCHAR", length = 32)
    private String encodedKey;

    /**
     * the position of the view
     */
    @javax.jdo.annotations.Persistent(defaultFetchGroup = "true")
    private int index;

    /**
     * the view key
     */
    @javax.jdo.annotations.ForeignKey(name = "CUSTOMVIEWPOSITION_FK2", deleteAction=javax.jdo.annotations.ForeignKeyAction.CASCADE, table="CUSTOMVIEW", columns={@javax.jdo.annotations.Column(name="ENCODEDKEY")})
    @javax.jdo.annotations.Persistent
    @javax.jdo.annotations.Column(jdbcType="VARCHAR", length = 32)
    private String viewKey;

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getViewKey() {
        return viewKey;
    }

    public void setViewKey(String viewKey) {
        this.viewKey = viewKey;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
    
}
