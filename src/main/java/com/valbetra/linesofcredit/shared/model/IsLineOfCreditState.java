package com.valbetra.linesofcredit.shared.model;

/**
 * Any interface intended to be used as a state in Line Of Credit Model must implement this interface
 *
 */
public interface IsLineOfCreditState { }
