package com.valbetra.core.shared.validator.model;

/**
 * What an action validator and its rules look at: each action gives its own context.
 */
public interface ValidatorContext {

}
