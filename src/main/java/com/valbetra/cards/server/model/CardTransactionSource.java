/*
 * A JDO entity linking a card source record to one savings transaction; it is detachable, so it
 * can be read outside its persistence manager.
 */
package com.valbetra.cards.server.model;

import com.valbetra.savings.shared.model.SavingsTransaction;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The card a savings transaction was made with.
 */
@PersistenceCapable(detachable = "true")
public class CardTransactionSource implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key is generated on persist as a 32-character hex UUID, hence the VARCHAR column of
     * length 32; it is null before then.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private SavingsTransaction savingsTransaction;

    public CardTransactionSource() {
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public SavingsTransaction getSavingsTransaction() {
        return savingsTransaction;
    }
}
