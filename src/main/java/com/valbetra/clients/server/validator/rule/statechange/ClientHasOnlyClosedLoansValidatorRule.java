/*
 * Fails a client who still holds any loan account in a non-closed state, by asking the loan
 * service for the client's loans filtered to those states. isValid wraps the list from brokenRules
 * in a status; the list is empty when the client passes and holds a single
 * ClientHasAccountsException otherwise. The rule keeps no per-call state, so one injected
 * singleton serves both the blacklist and exit validators.
 */
package com.valbetra.clients.server.validator.rule.statechange;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.clients.server.validator.model.ClientValidatorContext;
import com.valbetra.clients.server.validator.rule.ClientValidationRule;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.rpc.exception.ClientException;
import com.valbetra.clients.shared.rpc.exception.ClientHasAccountsException;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.loans.server.service.GetLoanAccountService;
import com.valbetra.loans.shared.model.LoanAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * Verifies that the client has no loan accounts opened,
 * except for closed loans.
 * 
 *
 */
@Singleton
public class ClientHasOnlyClosedLoansValidatorRule
        implements ClientValidationRule {

    private final GetLoanAccountService getLoanAccountService;
    

    @Inject
    public ClientHasOnlyClosedLoansValidatorRule(
            GetLoanAccountService getLoanAccountService) {
        this.getLoanAccountService = getLoanAccountService;
    }

    @Override
    public ClientValidationStatus isValid(ClientValidatorContext context) {
        List<ClientException> reasons = brokenRules(context);
        return new ClientValidationStatus(reasons);
    }

    @Override
    public List<ClientException> brokenRules(ClientValidatorContext context) {
        final List<ClientException> brokenRules = new ArrayList<ClientException>();
        Client client = context.getClient();
        
        // The context must carry a client; its encoded key selects the loans, and the non-closed
        // state filter means closed loans never count.
        List<LoanAccount> clientLoanAccounts = getLoanAccountService.getLoanAccountsByAccountHolderKey(client.getEncodedKey(), AccountState.getNonClosedStatesArray());
        // Three open loans give one exception, the same as one open loan; an empty result passes.
        if (!CollectionUtils.isEmpty(clientLoanAccounts)) {
            ClientHasAccountsException brokenRule = new ClientHasAccountsException();
            brokenRules.add(brokenRule);
            return brokenRules;
        }
        
        return brokenRules;
    }
}
