/*
 * Secured-loan summary whose security is a guarantor; it adds no fields of its own and only fixes
 * getGuarantyType to GUARANTOR.
 */
package com.valbetra.clients.shared.model;

import com.valbetra.accountsecurity.shared.model.Guaranty;

/**
 * The GuaranteedLoanAccountSummary class for the client loans.
 *
 *
 */
public class GuaranteedLoanAccountSummary extends BaseSecuredLoanAccountSummary {

    private static final long serialVersionUID = 156406286895348897L;

    @Override
    public Guaranty.SecurityType getGuarantyType() {
        return Guaranty.SecurityType.GUARANTOR;
    }

    public static class Builder extends BaseSecuredLoanAccountSummary.Builder<GuaranteedLoanAccountSummary> {

        /**
         * The base Builder constructor calls this once, so the with-methods fill this instance.
         */
        @Override
        protected GuaranteedLoanAccountSummary createBuiltInstance() {
            return new GuaranteedLoanAccountSummary();
        }
    }
}
