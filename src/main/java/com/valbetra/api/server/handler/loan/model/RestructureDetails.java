package com.valbetra.api.server.handler.loan.model;

import java.math.BigDecimal;

/**
 * The details of a restructure request that are read from the JSON body and not persisted.
 */
public class RestructureDetails {

    /**
     * Principal amount to be written off
     */
    private BigDecimal principalWriteOff;

    /**
     * JSONRescheduleEntity declares its own nested class with this name, and its field uses that
     * one rather than this.
     */
    public void setPrincipalWriteOff(BigDecimal principalWriteOff) {
        this.principalWriteOff = principalWriteOff;
    }

    public BigDecimal getPrincipalWriteOff() {
        return principalWriteOff;
    }
}
