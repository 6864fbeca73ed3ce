package com.valbetra.core.server.persistence.transaction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The annotated method runs in a transaction: it commits when the method returns and rolls back
 * when it throws. A call made inside a running transaction joins it. See
 * {@link TransactionContextManager}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Transactional {
}
