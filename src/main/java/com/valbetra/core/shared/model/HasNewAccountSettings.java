package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.AccountState;

/**
 * Products that hold the settings of the accounts created from them: how their ids are generated
 * and the state they start in.
 */
public interface HasNewAccountSettings {

    IdGeneratorType getIdGeneratorType();

    void setIdGeneratorType(IdGeneratorType type);

    /**
     * Read together with getIdGeneratorType, whose only value is RANDOM_PATTERN.
     */
    String getIdPattern();

    void setIdPattern(String idPattern);

    /**
     * Only a setter for the initial state; this interface has no getter for it.
     */
    void setAccountInitialState(AccountState accountInitialState);

    /**
     * The kind of entity the generated ids are for.
     */
    HasIdGenerator.EntityType getEntityType();
}
