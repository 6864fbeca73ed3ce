package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.Set;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * indexRates is outside the default fetch group. Add COMPLETE_FETCH_GROUP to the fetch plan before
 * detaching if the rates are to be read afterwards.
 */
@PersistenceCapable(detachable = "true", table = "INDEXRATESOURCE")
@FetchGroups(value = { @FetchGroup(name = "completeIndexRate", members = { @Persistent(name = "indexRates") }) })
public class IndexRateSource implements Serializable {

    /**
     * The complete fetch group.
     */
    public static final String COMPLETE_FETCH_GROUP = "completeIndexRate";

    /**
     * Once implemented Serializable methods, the serial version UID will help detect whether
     * potential changes performed on the objet between serialization and deserialization will be
     * accepted.
     */
    private static final long serialVersionUID = 5629988180486905202L;

    /**
     * The encoded key that is auto-generated for this object. All JDO persistence objects need an
     * id field.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private String name;

    @Persistent
    @Column(jdbcType = "LONGVARCHAR")
    private String notes;

    /*
     * The set of rates defined in the current index rate source.
     */
    @Persistent(mappedBy = "rateSource", defaultFetchGroup = "false")
    @Element(dependent = "true")
    private Set<IndexRate> indexRates;

    @Persistent
    private IndexType type;

    /**
     * Default constructor.
     */
    public IndexRateSource() {
    }

    /**
     * Convenience constructor.
     * 
     * @param name
     *            - the name of the index rate source.
     * @param notes
     *            - any notes or description of the index rate source.
     */
    public IndexRateSource(String name, String notes) {
        this.name = name;
        this.notes = notes;
    }

    /**
     * @return the name of this index rate source.
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            - the name of this index rate source.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the notes on this index rate source.
     */
    public String getNotes() {
        return notes;
    }

    /**
     * @param notes
     *            - the notes on this index rate source.
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @return the encoded key of this index rate source.
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @return a set of index interest rates defined in the current index interest source.
     */
    public Set<IndexRate> getIndexInterestRates() {
        // Null until the set is loaded or set. On a detached instance, the set can be read only if
        // it was fetched, for example with COMPLETE_FETCH_GROUP, before detaching.
        return indexRates;
    }

    /**
     * @param indexInterestRates
     *            - the set of {@link IndexRate} defined in this {@link IndexRateSource}.
     */
    public void setRates(Set<IndexRate> indexInterestRates) {
        // The owning side is IndexRate.rateSource, so each rate must also point to this source.
        // Rates are dependent: they are deleted with the source or when removed from the set.
        this.indexRates = indexInterestRates;
    }

    /**
     * @return - type of rates that the source defines
     */
    public IndexType getType() {
        return type;
    }

    /**
     * @param type
     *            - type of rates that the source defines
     */
    public void setType(IndexType type) {
        this.type = type;
    }
}
