/*
 * Fills in defaults on a list of account securities before they are used. Each security that is
 * not an asset and has no guarantor type becomes a client guarantee. An investor fund with no
 * interest commission takes the funder default from the product's security settings.
 */
package com.valbetra.api.server.helper;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.DecimalIntervalConstraints;
import com.valbetra.accounts.shared.model.ProductSecuritySettings;
import com.valbetra.accountsecurity.shared.model.BaseSecurity;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.core.shared.helper.CollectionUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * A helper for API security.
 */
public class SecuritiesAPIHelper {

    private SecuritiesAPIHelper() {}

    /**
     * Update securities with default values.
     * 
     * If security type is different then Asset and guarantorType field has <code>null</code> then
     * set CLIENT by default.
     */

    public static void updateDefaultValuesForSecurities(
            final List<? extends BaseSecurity> securities,
            final ProductSecuritySettings productSecuritySettings) {

        for (final BaseSecurity securitiesFromAccountInDB : CollectionUtils.emptyIfNull(securities)) {
            // Asset securities are skipped whole: they get neither a guarantor type nor a
            // commission.
            if (securitiesFromAccountInDB.getType() == Guaranty.SecurityType.ASSET) {
                continue;
            }
            if (securitiesFromAccountInDB.getGuarantorType() == null) {
                securitiesFromAccountInDB.setGuarantorType(AccountHolderType.CLIENT);
            }

            // Update also the interestCommission field
            if (securitiesFromAccountInDB instanceof InvestorFund && productSecuritySettings != null) {
                final DecimalIntervalConstraints funderInterestCommissionConstraints = productSecuritySettings.getFunderInterestCommission();
                // If the product has no funder commission constraints, the fund keeps its
                // commission as it is; continue moves on only after the guarantor type above was
                // already set.
                if (funderInterestCommissionConstraints == null) {
                    continue;
                }

                final InvestorFund investor = (InvestorFund) securitiesFromAccountInDB;
                final BigDecimal defaultValue = funderInterestCommissionConstraints.getDefaultValue();
                final BigDecimal investorInterestCommission = investor.getInterestCommission();
                // A commission already on the fund wins over the product default, e.g. fund 2.5
                // keeps 2.5, while fund null with default 1.0 gets 1.0. A null default leaves the
                // commission null.
                final BigDecimal finalInteretCommission = investorInterestCommission != null ? investorInterestCommission
                        : defaultValue;

                investor.setInterestCommission(finalInteretCommission);
            }
        }
    }

}
