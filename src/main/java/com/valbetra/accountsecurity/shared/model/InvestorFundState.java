package com.valbetra.accountsecurity.shared.model;

import com.valbetra.core.shared.helper.ImmutableCollectionUtils;

import java.util.List;

/**
 * The named lists below group these states for reuse; a state can sit in more than one list,
 * PARTIALLY_SOLD appears in both SOLD_STATES and IGNORED_STATES.
 */
public enum InvestorFundState
{


    PENDING,
    /**
     * Adding a state here does not put it in any of the lists below, each must be extended by hand
     * where it applies.
     */
    ACTIVE, PARTIALLY_SOLD, PARTIALLY_BOUGHT, CLOSED, TOTALLY_SOLD, REVERTED;

    /**
     * @return A list which contains just the {@link InvestorFundState#ACTIVE} state.
     */
    public static final List<InvestorFundState> ACTIVE_STATES = ImmutableCollectionUtils.getImmutableList(ACTIVE);

    /**
     * @return A list which contains just the {@link InvestorFundState#TOTALLY_SOLD} state.
     */
    public static final List<InvestorFundState> TOTALLY_SOLD_STATES = ImmutableCollectionUtils.getImmutableList(
            TOTALLY_SOLD);

    /**
     * @return A list which contains the {@link InvestorFundState#TOTALLY_SOLD} and {@link InvestorFundState#PARTIALLY_SOLD}
     *         states.
     */
    public static final List<InvestorFundState> SOLD_STATES = ImmutableCollectionUtils.getImmutableList(TOTALLY_SOLD,
            PARTIALLY_SOLD);

    /**
     * @return A list which contains the {@link InvestorFundState#PARTIALLY_SOLD},
     *         {@link InvestorFundState#PARTIALLY_BOUGHT} and {@link InvestorFundState#REVERTED} states.
     */
    public static final List<InvestorFundState> IGNORED_STATES = ImmutableCollectionUtils.getImmutableList(
            PARTIALLY_SOLD, PARTIALLY_BOUGHT, REVERTED);
}
