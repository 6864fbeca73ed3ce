package com.valbetra.admin.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.PMFProvider;

/**
 * Reads and checks the stored users. The built files only take it in; none of them calls a
 * member yet.
 */
@Singleton
public class UsersService {

    private final PMFProvider pmfProvider;

    @Inject
    public UsersService(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }
}
