/*
 * Links a loan product to one branch it is offered in, stored as its own JDO record that holds the
 * branch key and is exposed through the HasAvailableBranch interface.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.HasAvailableBranch;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A branch a loan product is available in.
 */
@PersistenceCapable(detachable = "true")
public class LoanProductBranch implements Serializable, HasAvailableBranch {

    private static final long serialVersionUID = 1L;

    /**
     * Generated as a hex UUID by the persistence layer on store; null before that.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String branchKey;

    public LoanProductBranch() {
    }

    public LoanProductBranch(String branchKey) {
        this.branchKey = branchKey;
    }

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * The branch key can be changed after construction; the no-arg constructor leaves it null
     * until this is called.
     */
    @Override
    public void setBranchKey(String branchKey) {
        this.branchKey = branchKey;
    }

    @Override
    public String getBranchKey() {
        return branchKey;
    }
}
