package com.valbetra.linesofcredit.shared.util;

import com.valbetra.linesofcredit.shared.model.LineOfCreditState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The line of credit states split by rank: the main states and the sub-states that qualify a
 * closed line of credit.
 */
public final class LineOfCreditStatesUtil {

    /**
     * Both lists are built once when the class loads, keep the enum's declaration order and cannot
     * be modified.
     */
    public static final List<LineOfCreditState> MAIN_STATES = statesOfRank(true);

    public static final List<LineOfCreditState> SUBSTATES = statesOfRank(false);

    private LineOfCreditStatesUtil() {}

    private static List<LineOfCreditState> statesOfRank(boolean mainStates) {
        List<LineOfCreditState> states = new ArrayList<LineOfCreditState>();
        for (LineOfCreditState state : LineOfCreditState.values()) {
            // Each state goes into exactly one of the two lists, chosen by isMainState.
            if (state.isMainState() == mainStates) {
                states.add(state);
            }
        }
        return Collections.unmodifiableList(states);
    }
}
