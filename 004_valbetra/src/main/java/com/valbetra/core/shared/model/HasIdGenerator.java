package com.valbetra.core.shared.model;

/**
 * Interface for {@link IdGeneratorType} chooser instances.
 */
public interface HasIdGenerator {

    /**
     * The types of entities that can have their id's generated using an id generator
     */
    public enum EntityType {
        /**
         * getEntityType returns one of these per implementation. getIdPattern is read according to
         * getIdGeneratorType, so changing the generator type can change how the same pattern is
         * applied.
         */
        LOAN_ACCOUNT, SAVINGS_ACCOUNT, CLIENT, GROUP, GL_JOURNAL_ENTRY, TILL, DOCUMENT_LOCATION
    }

    /**
     * Retrieve the id generator type for this instance. Identifiers for a certain entity type are
     * generated with the id generator obtained with this call.
     * 
     * @return type - the id generator type
     */
    IdGeneratorType getIdGeneratorType();

    /**
     * Sets the type of id generator for this instance. Identifiers for a certain entity type are
     * generated with this details from this id generator.
     * 
     * @param type
     *            - the id generator type
     */
    void setIdGeneratorType(IdGeneratorType type);

    /**
     * The id pattern to be used by any generated identifiers. Each pattern will be used depending
     * on the id generator type set in {@link #getIdGeneratorType()}.
     * 
     * @return id pattern
     */
    String getIdPattern();

    /**
     * The id pattern to be used by any generated identifiers.
     * 
     * @param idPattern
     *            to be used
     */
    void setIdPattern(String idPattern);

    /**
     * Get the generated entity type
     * 
     * @return the generated entity type
     */
    public EntityType getEntityType();
}
