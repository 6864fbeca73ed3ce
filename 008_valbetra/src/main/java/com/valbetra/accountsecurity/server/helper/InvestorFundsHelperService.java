package com.valbetra.accountsecurity.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.PMFProvider;

/**
 * Reads the stored investor funds of loan accounts.
 */
@Singleton
public class InvestorFundsHelperService {

    private final PMFProvider pmfProvider;

    @Inject
    public InvestorFundsHelperService(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }
}
