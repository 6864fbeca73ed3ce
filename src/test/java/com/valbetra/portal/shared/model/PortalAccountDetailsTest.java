/*
 * Checks that PortalAccountDetails built from a savings product copies four values: the product
 * name, the default rate from the product's interest rate settings, the interest charge frequency
 * count and the calculation balance. A product without interest settings is expected to give a
 * null rate and frequency rather than fail.
 */
package com.valbetra.portal.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.valbetra.savings.shared.model.InterestCalculationBalance;
import com.valbetra.savings.shared.model.SavingsProduct;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class PortalAccountDetailsTest {

    @Test
    void savingsDetailsTakeTheProductsDefaultRateAndChargeFrequency() {
        SavingsProduct product = new SavingsProduct();
        product.setName("Daily saver");
        // The settings object has to exist before its default rate can be set. A fresh product has
        // none, which the second test relies on.
        product.createInterestRateSettings();
        product.getInterestRateSettings().setDefaultInterestRate(new BigDecimal("4.5"));
        product.setInterestChargeFrequencyCount(30);
        // Taking the first value means the test names no particular constant; any value should
        // pass through unchanged.
        product.setInterestCalculationBalance(InterestCalculationBalance.values()[0]);

        // The first argument is null, so every value asserted below can only come from the
        // product.
        PortalAccountDetails details = new PortalAccountDetails(null, product);

        assertEquals("Daily saver", details.getProductName());
        assertEquals(new BigDecimal("4.5"), details.getInterestRate());
        assertEquals(Integer.valueOf(30), details.getInterestCalculationFrequency());
        assertEquals(InterestCalculationBalance.values()[0], details.getInterestCalculationBalance());
    }

    @Test
    void savingsProductWithoutInterestSettingsGivesNoRate() {
        PortalAccountDetails details = new PortalAccountDetails(null, new SavingsProduct());

        assertNull(details.getInterestRate());
        assertNull(details.getInterestCalculationFrequency());
    }
}
