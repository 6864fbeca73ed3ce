/*
 * Carries one parsed filter element: its kind plus either a single constraint or a list of grouped
 * constraints, set through a constructor or the setters. No code here checks that the kind matches
 * which payload is filled, so callers must pair them.
 */
package com.valbetra.core.shared.helper.eval;

import com.valbetra.core.shared.model.CustomFilterConstraint;

import java.util.List;

public class Token
{

	private TokenKind tokenKind;
	private CustomFilterConstraint constraint;
	/**
	 * Set only by the list constructor or its setter; stays null otherwise.
	 */
	private List<CustomFilterConstraint> groupConstraints;

	public Token(TokenKind tokenKind)
	{
		this.tokenKind = tokenKind;
	}

	public Token(TokenKind tokenKind, List<CustomFilterConstraint> groupConstraints)
	{
		this.tokenKind = tokenKind;
		this.groupConstraints = groupConstraints;
	}

	public Token(TokenKind tokenKind, CustomFilterConstraint constraint)
	{
		this.tokenKind = tokenKind;
		this.constraint = constraint;
	}

	public TokenKind getTokenKind()
	{
		return tokenKind;
	}

	public List<CustomFilterConstraint> getGroupConstraints()
	{
		return groupConstraints;
	}

	public void setTokenKind(TokenKind tokenKind)
	{
		this.tokenKind = tokenKind;
	}

	public CustomFilterConstraint getConstraint()
	{
		return constraint;
	}

	public void setConstraint(CustomFilterConstraint constraint)
	{
		this.constraint = constraint;
	}

	public void setGroupConstraints(List<CustomFilterConstraint> groupConstraints)
	{
		this.groupConstraints = groupConstraints;
	}

	@Override
	public String toString()
	{
		// Only the kind is printed; constraint payloads are left out.
		return "Token [tokenKind=" + tokenKind + "]";
	}

}
