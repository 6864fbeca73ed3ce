/*
 * Checks how a savings product picks a GL accounting rule for a financial resource and an optional
 * predefined fee key. A rule whose fee key matches wins. Without a match, the last rule for that
 * resource in the list is used, and a resource with no rules gives null.
 */
package com.valbetra.savings.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.accounting.shared.model.GLAccountingRule;
import com.valbetra.accounting.shared.model.GLFinancialResource;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class SavingsProductGLRulesTest {

    private static GLAccountingRule rule(GLFinancialResource resource, String feeKey) {
        GLAccountingRule rule = new GLAccountingRule();
        rule.setFinancialResource(resource);
        rule.setPredefinedFeeKey(feeKey);
        return rule;
    }

    /**
     * product() reuses these rule instances, so assertSame can tell exactly which object a lookup
     * returned.
     */
    private final GLAccountingRule feeIncome = rule(GLFinancialResource.FEE_INCOME, null);
    /**
     * There are two keyless fee income rules so that the tests can show the later one in the list
     * is the one chosen.
     */
    private final GLAccountingRule laterFeeIncome = rule(GLFinancialResource.FEE_INCOME, null);
    private final GLAccountingRule monthlyFeeIncome = rule(GLFinancialResource.FEE_INCOME, "monthly-fee");
    private final GLAccountingRule interestExpense = rule(GLFinancialResource.INTEREST_EXPENSE, null);

    private SavingsProduct product() {
        SavingsProduct product = new SavingsProduct();
        // The fee-specific rule sits first, so finding it cannot be explained by its position as
        // the last rule.
        product.setGlProductRules(Arrays.asList(monthlyFeeIncome, feeIncome, laterFeeIncome, interestExpense));
        return product;
    }

    @Test
    void aFeeFindsTheRuleDefinedForIt() {
        assertSame(monthlyFeeIncome, product().getGLProductRule(GLFinancialResource.FEE_INCOME, "monthly-fee"));
    }

    @Test
    void otherwiseTheLastRuleOfTheResourceApplies() {
        // No rule has the key other-fee, so the lookup falls back to the last fee income rule,
        // laterFeeIncome, not the first keyless one.
        assertSame(laterFeeIncome, product().getGLProductRule(GLFinancialResource.FEE_INCOME, "other-fee"));
        assertSame(laterFeeIncome, product().getDefaultGLProductRule(GLFinancialResource.FEE_INCOME));
        assertSame(interestExpense, product().getDefaultGLProductRule(GLFinancialResource.INTEREST_EXPENSE));
    }

    @Test
    void aResourceWithoutRulesHasNone() {
        assertNull(product().getDefaultGLProductRule(GLFinancialResource.PORTFOLIO_CONTROL));
    }

    @Test
    void feeRulesAreListedPerFee() {
        assertEquals(Arrays.asList(monthlyFeeIncome), product().getGlProductRules("monthly-fee"));
        // A null fee key gives an empty list, even though three rules have no key.
        assertTrue(product().getGlProductRules(null).isEmpty());
    }
}
