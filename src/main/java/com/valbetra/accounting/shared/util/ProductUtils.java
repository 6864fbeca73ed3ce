package com.valbetra.accounting.shared.util;

import com.valbetra.accounting.shared.model.GLAccountingRule;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.accounting.shared.model.HasGLProductRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a product's general ledger accounting rules.
 */
public final class ProductUtils {

    private ProductUtils() {
    }

    /**
     * Rules tied to a fee take precedence over rules tied only to the resource: a rule whose fee key
     * and resource both match ends the search. A rule without a fee key is a fallback, and a later
     * fallback replaces an earlier one. With feeKey null, fee-specific rules are never chosen.
     *
     * @return the rule for the resource (and fee), or null
     */
    public static GLAccountingRule getGLProductRule(HasGLProductRule product, GLFinancialResource financialResource,
            String feeKey) {
        List<GLAccountingRule> rules = product.getGlProductRules();
        if (rules == null) {
            return null;
        }
        GLAccountingRule foundRule = null;
        for (GLAccountingRule rule : rules) {
            boolean isRequestedRuleResource = rule.getFinancialResource() == financialResource;
            String rulePredefinedFeeKey = rule.getPredefinedFeeKey();
            if (rulePredefinedFeeKey != null) {
                // The null check on feeKey means a null request never matches a fee rule. equals
                // is called on the rule's key, which is non-null here.
                if (feeKey != null && rulePredefinedFeeKey.equals(feeKey) && isRequestedRuleResource) {
                    foundRule = rule;
                    break;
                }
            } else if (isRequestedRuleResource) {
                // No break here. A later fallback overwrites this one, and the search goes on in
                // case a fee match follows. With rules [fallback A, fallback B, fee F], feeKey F
                // gives F and a null feeKey gives B.
                foundRule = rule;
            }
        }
        return foundRule;
    }

    /**
     * @return the rules defined for the fee, in their order (empty if none)
     */
    public static List<GLAccountingRule> getGlProductRules(HasGLProductRule product, String feeKey) {
        List<GLAccountingRule> rulesForFee = new ArrayList<>();
        // A product with no rules gives an empty list, never null.
        if (product.getGlProductRules() == null) {
            return rulesForFee;
        }
        for (GLAccountingRule rule : product.getGlProductRules()) {
            String predefinedFeeKey = rule.getPredefinedFeeKey();
            // A null feeKey matches no rule, because equals(null) is false for a non-null key.
            if (predefinedFeeKey != null && predefinedFeeKey.equals(feeKey)) {
                rulesForFee.add(rule);
            }
        }
        return rulesForFee;
    }
}
