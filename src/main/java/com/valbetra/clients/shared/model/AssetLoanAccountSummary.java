/*
 * Secured-loan summary whose security is an asset; it adds no fields and only fixes
 * getGuarantyType to ASSET.
 */
package com.valbetra.clients.shared.model;

import com.valbetra.accountsecurity.shared.model.Guaranty;

/**
 * The AssetLoanAccountSummary class for the client loans.
 *
 *
 */
public class AssetLoanAccountSummary extends BaseSecuredLoanAccountSummary {

    private static final long serialVersionUID = 156406286895348897L;

    @Override
    public Guaranty.SecurityType getGuarantyType() {
        return Guaranty.SecurityType.ASSET;
    }

    public static class Builder extends BaseSecuredLoanAccountSummary.Builder<AssetLoanAccountSummary> {
        /**
         * The base Builder constructor calls this once, so each Builder fills and returns one new
         * summary.
         */
        @Override
        protected AssetLoanAccountSummary createBuiltInstance() {
            return new AssetLoanAccountSummary();
        }
    }
}
