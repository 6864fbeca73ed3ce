package com.valbetra.core.server.persistence.transaction.listener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a persistent date field whose stored value may not lie before the epoch (1 January 1970);
 * the persistence transaction listener reads it when the entity is stored.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MinEpochTime {
}
