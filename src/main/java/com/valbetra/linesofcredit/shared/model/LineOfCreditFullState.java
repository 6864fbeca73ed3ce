/*
 * Pairs a main line-of-credit state with an optional sub state so both can be handled as one
 * value. Equality and hashing use both fields, and two helper checks recognise a closed line that
 * was withdrawn or rejected.
 */
package com.valbetra.linesofcredit.shared.model;

import java.util.Objects;

public class LineOfCreditFullState implements IsLineOfCreditState {

    private final LineOfCreditState state;
    private final LineOfCreditState subState;

    public LineOfCreditFullState(LineOfCreditState state, LineOfCreditState subState) {
        this.state = state;
        this.subState = subState;
    }

    public LineOfCreditState getState() {
        return state;
    }

    public LineOfCreditState getSubState() {
        return subState;
    }

    @Override
    public boolean equals(Object object) {
        if( object == null || !(object instanceof LineOfCreditFullState) ) {
            return false;
        }

        LineOfCreditFullState fullLineOfCreditState = (LineOfCreditFullState) object;

        // Objects.equals tolerates null, so two states whose sub state is null still compare
        // equal.
        return Objects.equals(fullLineOfCreditState.getState(), this.state) &&
                Objects.equals(fullLineOfCreditState.getSubState(), this.subState);
    }

    @Override
    public int hashCode() {
        // A null sub state adds zero, and equal pairs always give equal sums.
        return Objects.hashCode(state) + Objects.hashCode(subState);
    }

    /**
     * Withdrawal is a CLOSED main state with a WITHDRAWN sub state, not a main state of its own.
     */
    public boolean isWithdrawn() {
        return state == LineOfCreditState.CLOSED && subState == LineOfCreditState.WITHDRAWN;
    }

    public boolean isRejected() {
        return state == LineOfCreditState.CLOSED && subState == LineOfCreditState.REJECTED;
    }

}
