package com.valbetra.loans.server.model;

import com.valbetra.loans.shared.model.LoanProduct;

/**
 * Data class used to group together a loan account key and the corresponding {@link LoanProduct}
 */
public class HolidayAccountInput {

    /**
     * Neither field is final, but no setters exist, so the values stay as constructed.
     */
    private String loanAccountKey;
    private LoanProduct loanProduct;

    /**
     * Public constructor and Builder give the same result; neither validates for null.
     */
    public HolidayAccountInput(final String loanAccountKey, final LoanProduct loanProduct) {
        super();
        this.loanAccountKey = loanAccountKey;
        this.loanProduct = loanProduct;
    }

    /**
     * Builder for {@link HolidayAccountInput}
     */
    public static class Builder {
        private String loanAccountKey;
        private LoanProduct loanProduct;

        /**
         * Setter for loanAccountKey
         * @param loanAccountKey the loanAccountKey to set
         */
        public Builder loanAccountKey(final String loanAccountKey) {
            this.loanAccountKey = loanAccountKey;
            return this;
        }

        /**
         * Setter for loanProduct
         * @param loanProduct the loanProduct to set
         */
        public Builder loanProduct(final LoanProduct loanProduct) {
            this.loanProduct = loanProduct;
            return this;
        }

        /**
         * Build the {@code HolidayAccountInput} instance
         */
        public HolidayAccountInput build() {
            // Each build creates a new instance; missing values stay null.
            return new HolidayAccountInput(this);
        }
    }

    private HolidayAccountInput(final Builder builder) {
        this.loanAccountKey = builder.loanAccountKey;
        this.loanProduct = builder.loanProduct;
    }

    /**
     * @return the loanAccountKey
     */
    public String getLoanAccountKey() {
        return loanAccountKey;
    }

    /**
     * @return the loanProduct
     */
    public LoanProduct getLoanProduct() {
        return loanProduct;
    }
}
