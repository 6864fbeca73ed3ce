/*
 * Holds a comment count and the latest comment date for one parent. Both are plain fields with
 * setters, so nothing here keeps them consistent with each other.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.Date;

/**
 * summary of comments for a particular parent.
 */
public class CommentsSummary implements Serializable {

	private static final long serialVersionUID = 1L;
	Date latestCommentDate;
	int numComments;
	
	public Date getLatestCommentDate() {
		return latestCommentDate;
	}
	public void setLatestCommentDate(Date latestCommentDate) {
		this.latestCommentDate = latestCommentDate;
	}
	public int getNumComments() {
		return numComments;
	}
	public void setNumComments(int numComments) {
		this.numComments = numComments;
	}
}
