/*
 * Joins client-type availability and branch availability into one contract, typed by the branch
 * entry.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.HasAvailableBranch;

public interface HasProductAssociation<T extends HasAvailableBranch> extends HasProductAvailability, HasBranchAvailability<T> {}
