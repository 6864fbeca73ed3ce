package com.valbetra.admin.server.dataimport.model.filter;

import com.google.inject.Singleton;
import com.valbetra.admin.server.dataimport.model.details.AccountImportDetails;

/**
 * Class that filters the account import data based on existing import statuses of the parent
 * entity
 */
@Singleton
public class AccountEntityValidParentsFilter extends ImportEntityValidParentsBaseFilter<AccountImportDetails> {
}
