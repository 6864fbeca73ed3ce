package com.valbetra.linesofcredit.shared.rpc.validator;

/**
 * For objects that belong to a line of credit, given by its key.
 */
public interface HasLineOfCreditKey
{

    /**
     * Returns the key of the line of credit this object belongs to.
     */
    String getLineOfCreditKey();

}
