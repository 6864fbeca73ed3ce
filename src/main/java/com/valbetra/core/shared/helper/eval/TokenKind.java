/*
 * Parsed filter token kinds: two connectives, a group, a constraint.
 */
package com.valbetra.core.shared.helper.eval;

public enum TokenKind
{
	OR,
	AND,
	GROUP,
	CONSTRAINT
}
