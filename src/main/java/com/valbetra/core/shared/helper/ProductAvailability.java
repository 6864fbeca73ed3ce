package com.valbetra.core.shared.helper;

import java.io.Serializable;

/**
 * The kinds of account holders a product is available for: individuals, pure groups and hybrid
 * groups.
 */
public class ProductAvailability implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean forIndividuals;

    private boolean forPureGroups;

    private boolean forHybridGroups;

    /**
     * Protected, so instances come from the Builder or from subclasses. All flags start false.
     */
    protected ProductAvailability() {}

    public boolean isForIndividuals() {
        return forIndividuals;
    }

    public boolean isForPureGroups() {
        return forPureGroups;
    }

    public boolean isForHybridGroups() {
        return forHybridGroups;
    }

    /**
     * @return true if the product is available for at least one kind of account holder
     */
    public boolean atLeastOneOptionActive() {
        // A value built without calling any setter returns false here.
        return forIndividuals || forPureGroups || forHybridGroups;
    }

    /**
     * Builder for {@link ProductAvailability}.
     */
    public static class Builder {

        /**
         * The builder holds one instance and build returns it without copying it. Setters called
         * after build therefore change the value that was already returned.
         */
        private final ProductAvailability productAvailability = new ProductAvailability();

        public Builder forIndividuals(boolean forIndividuals) {
            productAvailability.forIndividuals = forIndividuals;
            return this;
        }

        public Builder forPureGroups(boolean forPureGroups) {
            productAvailability.forPureGroups = forPureGroups;
            return this;
        }

        public Builder forHybridGroups(boolean forHybridGroups) {
            productAvailability.forHybridGroups = forHybridGroups;
            return this;
        }

        public ProductAvailability build() {
            return productAvailability;
        }
    }
}
