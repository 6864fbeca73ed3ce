package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * Interface for Entities with the ability to be cloned.
 * 
 */
public interface ClonableEntity extends Serializable {

	/**
	 * Returns a transient instance of the current Entity instance.
	 * 
	 */
	ClonableEntity makeTransient();
}
