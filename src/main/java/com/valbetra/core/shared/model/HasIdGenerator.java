package com.valbetra.core.shared.model;

/**
 * Interface that defines the methods needed to manage an id generator
 * 
 */

public interface HasIdGenerator extends HasEncodedKey {

    IdGeneratorType getIdGeneratorType();

    /**
     * The generator type decides how the id pattern is used for the entity kind given by
     * getIdEntityType.
     */
    void setIdGeneratorType( final IdGeneratorType idGeneratorType );

    String getIdPattern();

    void setIdPattern( final String idPattern );

    /**
     * Gets the entity type for the ID generator.
     */
    EntityType getIdEntityType();

    /**
     * Indicates the types of Id generators.
     * 
     */
    enum EntityType {
        /**
         * Kinds of entity whose ids can be generated; each implementation reports one of these
         * from getIdEntityType.
         */
        LOAN_ACCOUNT,
        SAVINGS_ACCOUNT,
        CLIENT,
        GROUP,
        GL_JOURNAL_ENTRY,
        TILL,
        DOCUMENT_LOCATION,
        LINE_OF_CREDIT,
        PASSWORD_RESET_REQUEST,
        INVESTOR_FUND;
    }

}
