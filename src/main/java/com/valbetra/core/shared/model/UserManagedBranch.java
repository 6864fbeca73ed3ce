package com.valbetra.core.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * User managed branch
 */
@PersistenceCapable(detachable = "true")
public class UserManagedBranch implements Serializable, HasAvailableBranch {

	private static final long serialVersionUID = 1L;

	/** The encoded key. */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;


	/**
	 * Rows here reference BRANCH by its encoded key, so a branch key must name an existing branch
	 * when the row is stored.
	 */
	@ForeignKey(table = "BRANCH", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String branchKey;



	/**
	 * Defaults to -1 until a position in the list is assigned, so -1 marks an item not yet placed.
	 */
	@Persistent
	private Integer indexInList = -1;


	/**
	 * Required by JDO
	 */
	public UserManagedBranch() {
	}


	/**
	 * User managed branch
	 * 
	 * @param branchKey
	 */
	public UserManagedBranch(String branchKey) {
		// The encoded key stays null here and is filled by the UUIDHEX strategy only when the
		// object is persisted.
		this.branchKey = branchKey;
	}



	/**
	 * The index at which the item is in the list
	 * 
	 * @return
	 */
	public Integer getIndexInList() {
		return indexInList;
	}

	/**
	 * The index at which the item is in the list
	 * 
	 * @param indexInList
	 */
	public void setIndexInList(Integer indexInList) {
		this.indexInList = indexInList;
	}


	/**
	 * The key of the managed branch
	 * 
	 * @return
	 */
	public String getBranchKey() {
		return branchKey;
	}


	/**
	 * The key of the managed branch
	 * 
	 * @param branchKey
	 */
	public void setBranchKey(String branchKey) {
		this.branchKey = branchKey;
	}


	/**
	 * The encoded key of the item
	 * 
	 * @return
	 */
	public String getEncodedKey() {
		return encodedKey;
	}

}
