/*
 * Checks that createRandomID draws a letter for each "@", a digit for each "#" and a letter or
 * digit for "$", copying other characters. It also checks that calculatePatternComplexity counts
 * the possible IDs.
 */
package com.valbetra.core.server.helper.idgenerator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class RandomPatternIdTest {

    @Test
    void eachPatternCharacterDrawsItsKindAndOtherCharactersStay() {
        RandomPatternIdGeneratorHelper helper = new RandomPatternIdGeneratorHelper();
        // Many draws make a wrongly chosen character kind likely to show up.
        for (int i = 0; i < 200; i++) {
            String id = helper.createRandomID("LN-@@##$");
            assertTrue(id.matches("LN-[A-Z]{2}[0-9]{2}[A-Z0-9]"), id);
        }
        // Two letters and two digits give 26 × 26 × 10 × 10 = 67600.
        assertEquals(BigInteger.valueOf(67600), helper.calculatePatternComplexity("@@##"));
    }
}
