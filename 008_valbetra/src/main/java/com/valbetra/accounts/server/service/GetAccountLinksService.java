package com.valbetra.accounts.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.PMFProvider;

/**
 * Reads the stored links between loan and savings accounts.
 */
@Singleton
public class GetAccountLinksService {

    private final PMFProvider pmfProvider;

    @Inject
    public GetAccountLinksService(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }
}
