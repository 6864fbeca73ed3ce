/*
 * Checks that copying a guarantor-type guaranty through its copy constructor carries over both the
 * guarantor key and the guarantor type.
 */
package com.valbetra.accountsecurity.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valbetra.accounts.shared.model.AccountHolderType;

import org.junit.jupiter.api.Test;

class GuarantyCopyTest {

    @Test
    void aCopiedGuarantyKeepsTheTypeOfItsGuarantor() {
        Guaranty guaranty = new Guaranty(Guaranty.SecurityType.GUARANTOR);
        guaranty.setGuarantorKey("group-key");
        guaranty.setGuarantorType(AccountHolderType.GROUP);

        // The source names a group as guarantor, so a copy that fell back to another type would
        // fail the second check.
        Guaranty copy = new Guaranty(guaranty);

        assertEquals("group-key", copy.getGuarantorKey());
        assertEquals(AccountHolderType.GROUP, copy.getGuarantorType());
    }
}
