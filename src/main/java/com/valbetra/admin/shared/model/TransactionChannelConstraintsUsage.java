package com.valbetra.admin.shared.model;

/**
 * Whether a transaction channel may be used for every transaction or only for those meeting its
 * constraints.
 */
public enum TransactionChannelConstraintsUsage {
    /**
     * Any transaction may use the channel; its constraints are not applied.
     */
    UNCONSTRAINED_USAGE,
    /**
     * Only transactions that satisfy the channel's constraints may use it.
     */
    LIMITED_USAGE
}
