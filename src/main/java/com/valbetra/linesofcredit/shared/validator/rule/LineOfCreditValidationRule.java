package com.valbetra.linesofcredit.shared.validator.rule;

import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.linesofcredit.shared.exception.LineOfCreditException;
import com.valbetra.linesofcredit.shared.validator.model.LineOfCreditValidatorContext;

import java.util.List;

/**
 * An interface for line of credit validation rules that needs a status as an object. The interface
 * should be used by rules and rules delegators that validate against a number of sub rules and need
 * a status of all broken rules, not just the first
 *
 */
public interface LineOfCreditValidationRule {

    /**
     * Holds every broken rule found rather than stopping at the first, so one status can report
     * all failures of a rule and its sub rules.
     */
    public static class LineOfCreditValidationStatus {

        private List<? extends LineOfCreditException> brokenRules;

        public LineOfCreditValidationStatus(List<? extends LineOfCreditException> brokenRules) {
            // The list is kept as given, so a null or empty list both mean the status is valid.
            this.brokenRules = brokenRules;
        }

        /**
         * Returns if all rules validate or not
         */
        public boolean isValid() {
            // Valid exactly when no broken rule was recorded; a null list counts as valid.
            return CollectionUtils.isEmpty(brokenRules);
        }

        /**
         * May return null when the status was built with null; callers check before iterating.
         */
        public List<? extends LineOfCreditException> getBrokenRules() {
            return brokenRules;
        }

    }

    /**
     * Checks whether all rules validate without interruption
     */
    public LineOfCreditValidationStatus isValid(LineOfCreditValidatorContext ctx);

    /**
     * Checks all rules and returns a list of all broken rules
     */
    public List<LineOfCreditException> brokenRules(LineOfCreditValidatorContext ctx);
}
