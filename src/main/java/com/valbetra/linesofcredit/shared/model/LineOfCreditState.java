/*
 * Lists the line-of-credit states, each ranked as a main state or a sub state. The four main
 * states are the lifecycle steps. WITHDRAWN and REJECTED are sub states, paired with CLOSED in
 * LineOfCreditFullState.
 */
package com.valbetra.linesofcredit.shared.model;

import com.valbetra.core.shared.model.HasCloseable;

/**
 * Line Of Credit States
 */
public enum LineOfCreditState implements HasCloseable, IsLineOfCreditState {

    PENDING_APPROVAL(StateRank.MAIN_STATE),
    APPROVED(StateRank.MAIN_STATE),
    ACTIVE(StateRank.MAIN_STATE),
    CLOSED(StateRank.MAIN_STATE),
    /**
     * Sub states, so isMainState returns false for them.
     */
    WITHDRAWN(StateRank.SUB_STATE),
    REJECTED(StateRank.SUB_STATE);

    public boolean isActive() {
        return this == ACTIVE;
    }

    @Override
    public boolean isClosed() {
        return this == CLOSED;
    }

    private StateRank stateRank;

    LineOfCreditState(StateRank stateRank) {
        this.stateRank = stateRank;
    }

    public boolean isPendingApproval() {
        return this == PENDING_APPROVAL;
    }

    public boolean isApproved() {
        return this == APPROVED;
    }

    /**
     * The check uses the rank given at construction, not the constant's name.
     */
    public boolean isMainState() {
        return stateRank == StateRank.MAIN_STATE;
    }

    public enum StateRank {
        MAIN_STATE,
        SUB_STATE;
    }
}
