/*
 * Persistable, detachable record naming one branch, by its encoded key, in which a savings product
 * is offered. It exposes the key through HasAvailableBranch and keeps the product only as a
 * persisted field with no accessor.
 */
package com.valbetra.savings.shared.model;

import com.valbetra.core.shared.model.HasAvailableBranch;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A branch in which a savings product is available.
 */
@PersistenceCapable(detachable = "true")
public class SavingsProductBranch implements Serializable, HasAvailableBranch {

    private static final long serialVersionUID = 1L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Stored as a 32-character string constrained by a foreign key to the BRANCH table's
     * ENCODEDKEY column, so it must hold the key of an existing branch.
     */
    @ForeignKey(table = "BRANCH", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String branchKey;

    // the owner of SavingsProduct.availableProductBranches, which is mapped by it
    @Persistent
    private SavingsProduct product;

    public SavingsProductBranch() {
    }

    public SavingsProductBranch(String branchKey) {
        this.branchKey = branchKey;
    }

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    @Override
    public String getBranchKey() {
        return branchKey;
    }

    @Override
    public void setBranchKey(String branchKey) {
        this.branchKey = branchKey;
    }
}
