/*
 * Fails a client who guarantees a non-zero amount on a loan account that is not closed.
 * brokenRules fetches the guarantees the client made, skips those with a zero amount, looks up the
 * loan each remaining guarantee secures, and stops at the first one that is not closed. isValid
 * wraps the resulting list in a status; the list is empty on success or holds one
 * ClientIsGuarantorException.
 */
package com.valbetra.clients.server.validator.rule.statechange;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accountsecurity.server.service.GetGuaranteesService;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.clients.server.validator.model.ClientValidatorContext;
import com.valbetra.clients.server.validator.rule.ClientValidationRule;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.rpc.exception.ClientException;
import com.valbetra.clients.shared.rpc.exception.ClientIsGuarantorException;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.loans.server.service.GetLoanAccountService;
import com.valbetra.loans.shared.model.LoanAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * A client can be blacklisted or exited only if is not guarantor for an amount on a account which
 * it is not closed.
 * 
 *
 */
@Singleton
public class GuarantorOnClosedAccountsValidationRule
        implements ClientValidationRule {

    private final GetGuaranteesService getGuaranteesService;

    private final GetLoanAccountService getLoanAccountService;

    @Inject
    public GuarantorOnClosedAccountsValidationRule(
            GetGuaranteesService getGuaranteesService,
            GetLoanAccountService getLoanAccountService) {
        this.getGuaranteesService = getGuaranteesService;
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
        // check the non-zero guarantees made by the client
        List<Guaranty> clientGuarantees = getGuaranteesService
                .getGuaranteesMadeByClient(client.getEncodedKey());
        // No guarantees at all means nothing can block the state change.
        if (CollectionUtils.isEmpty(clientGuarantees)) {
            return brokenRules;
        }
        for (Guaranty guaranty : clientGuarantees) {
            // A zero guarantee does not block the change, even when its loan is still open.
            if (guaranty.getAmount().isZero()) {
                continue;
            }
            // Each non-zero guarantee must resolve to a loan account here, since its closed flag
            // is read right away.
            LoanAccount account = getLoanAccountService.getLoanAccountForSecurity(guaranty);
            // For example, guarantees of 0 on an open loan and 500 on a closed loan pass, while a
            // further 200 on an open loan fails; the loop returns at the first such guarantee, so
            // only one exception is reported.
            if (!account.isClosed()) {
                ClientIsGuarantorException brokenRule = new ClientIsGuarantorException(
                        ClientIsGuarantorException.Reason.GUARANTOR_ON_NON_CLOSED_LOAN);
                brokenRules.add(brokenRule);
                return brokenRules;
            }
        }

        return brokenRules;
    }

}
