package com.valbetra.savings.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.PMFProvider;

/**
 * Reads the stored savings accounts.
 */
@Singleton
public class GetSavingsAccountService {

    private final PMFProvider pmfProvider;

    @Inject
    public GetSavingsAccountService(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }
}
