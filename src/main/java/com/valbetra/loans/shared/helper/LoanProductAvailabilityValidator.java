package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.helper.ProductAvailability;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.rpc.exception.LoanProductAvailabilityException;

/**
 * Helper class that is currently responsible only with performing loan specific validations for the product availability.
 *
 */
public class LoanProductAvailabilityValidator {

    /**
     *
     * Validates the given ProductAvailability by returning a LoanProductAvailabilityException if the product cannot be saved.
     *
     *
     * @param productAvailability to be validated
     * @param loanProductType
     * @return LoanProductAvailabilityException if product cannot be saved, null otherwise
     *
     * @see ProductAvailability
     */

    public LoanProductAvailabilityException validateProductAvailability(ProductAvailability productAvailability,
            LoanProductType loanProductType) {
        // Checks run in order and only the first failing reason is returned.
        if (!productAvailability.atLeastOneOptionActive()) {
            return new LoanProductAvailabilityException(LoanProductAvailabilityException.Reason.NO_OPTION_SPECIFIED);
        }

        if (productAvailability.isForHybridGroups()) {
            // A hybrid-group product cannot also be offered to individuals or pure groups.
            if (productAvailability.isForIndividuals() || productAvailability.isForPureGroups()) {
                return new LoanProductAvailabilityException(LoanProductAvailabilityException.Reason.HYBRID_GROUP_AND_INDIVIDUAL_OR_PURE_GROUP);
            }
            // Hybrid-group products cannot be tranched or offset loans.
            if (loanProductType.isTranchedLoan()) {
                return new LoanProductAvailabilityException(LoanProductAvailabilityException.Reason.HYBRID_GROUP_NOT_AVAILABLE_FOR_TRANCHED_LOAN);
            }
            if (loanProductType.isOffsetLoan()) {
                return new LoanProductAvailabilityException(LoanProductAvailabilityException.Reason.HYBRID_GROUP_NOT_AVAILABLE_FOR_OFFSET_LOAN);
            }
        }

        // Null means the availability is valid; callers must check for null rather than catch an
        // exception.
        return null;
    }
}
