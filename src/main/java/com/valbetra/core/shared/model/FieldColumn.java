/*
 * Persists one column definition: a field name stored in DATAFIELD, its item type stored in
 * DATAITEMTYPE, and an optional CustomField reference stored in CUSTOMFIELDKEY. The CustomField
 * belongs to the default fetch group, so it loads with the column.
 */
package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataItemType;

import java.io.Serializable;

import javax.jdo.annotations.Column;

@javax.jdo.annotations.PersistenceCapable(detachable = "true")
public class FieldColumn implements Serializable {

    private static final long serialVersionUID = -2648139134017832208L;

    /**
     * The store generates this key as a UUID hex string, and setEncodedKey can also assign it
     * directly.
     */
    @javax.jdo.annotations.PrimaryKey
    @javax.jdo.annotations.Persistent(valueStrategy = javax.jdo.annotations.IdGeneratorStrategy.UUIDHEX)
    @javax.jdo.annotations.Column(jdbcType="VARCHAR", length = 32)
    private String encodedKey;

    /** field name in database*/
    @javax.jdo.annotations.Persistent
    @Column(name = "DATAFIELD")
    private String dataField;
    
    /** DataItemTypes for fieldColumns */
    @javax.jdo.annotations.Persistent
    @Column(name = "DATAITEMTYPE")
    private DataItemType dataItemType;

    /** CustomeField needed for custom FieldColumns*/
    @javax.jdo.annotations.Persistent(defaultFetchGroup = "true")
    @Column(name = "CUSTOMFIELDKEY")
    private CustomField customField;
    
    public String getEncodedKey() {
        return encodedKey;
    }

    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    public String getDataField() {
        return dataField;
    }

    public void setDataField(String dataField) {
        this.dataField = dataField;
    }

    public DataItemType getDataItemType() {
        return dataItemType;
    }

    public void setDataItemType(DataItemType dataItemType) {
        this.dataItemType = dataItemType;
    }

    public CustomField getCustomField() {
        return customField;
    }

    public void setCustomField(CustomField customField) {
        this.customField = customField;
    }

}
