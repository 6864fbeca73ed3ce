package com.valbetra.core.shared.model.changeconfirmation;

/**
 * Marks entities (products) whose changes are shown to the user for confirmation before they are
 * stored.
 */
public interface ChangeConfirmationEntity {

}
