package com.valbetra.api.server.helper.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.api.server.handler.loan.model.JSONLoanAccountResponse;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

/**
 * Stored accounts and transaction channels written as the API's JSON by the Gson factory and its
 * serializers.
 */
class ApiAccountsJsonTest {

    private static final String TENANT = "apijson";

    private final Injector injector = Guice.createInjector(new PersistenceModule());

    @Test
    void storedAccountsAreWrittenAsTheApisJson() {
        injector.getInstance(TransactionContextManager.class).setTransactionInfo(new TransactionInfo(TENANT));
        store(new Currency("Euro", "EUR", "€", 2));
        SavingsAccount savings = new SavingsAccount("S1", "EUR");
        savings.setAccountHolderType(AccountHolderType.CLIENT);
        savings.setAccountHolderKey("C1");
        savings = store(savings);
        LoanAccount loan = new LoanAccount();
        loan.setId("L1");
        loan.setAccountHolderType(AccountHolderType.CLIENT);
        loan.setAccountHolderKey("C1");
        loan.setInterestCommission(new BigDecimal("2.5"));
        loan = store(loan);
        List<InvestorFund> funds = new ArrayList<>();
        funds.add(new InvestorFund());
        loan.setFunds(funds);
        ValbetraGsonBuilderFactory factory = injector.getInstance(ValbetraGsonBuilderFactory.class);

        JsonObject savingsJson = JsonUtils.toJson(savings, factory).getAsJsonObject();
        JsonObject loanJson = JsonUtils.toJson(new JSONLoanAccountResponse(loan), factory).getAsJsonObject();

        assertEquals("S1", savingsJson.get("id").getAsString());
        assertEquals("Euro", savingsJson.getAsJsonObject("currency").get("name").getAsString());
        assertEquals("L1", loanJson.get("id").getAsString());
        assertFalse(loanJson.has("funds"));
        assertFalse(loanJson.has("interestCommission"));
        assertFalse(loanJson.has("dnDetachedState") || savingsJson.has("dnDetachedState"));
    }

    @Test
    void transactionDetailsCarryTheirStoredChannelWithoutItsLoanConstraints() {
        injector.getInstance(TransactionContextManager.class).setTransactionInfo(new TransactionInfo(TENANT));
        TransactionChannel channel = new TransactionChannel();
        channel.setId("CASH");
        channel.setName("Cash");
        TransactionDetails details = new TransactionDetails(store(channel));

        JsonObject json = JsonUtils.toJson(details, injector.getInstance(ValbetraGsonBuilderFactory.class)).getAsJsonObject();

        JsonObject channelJson = json.getAsJsonObject("transactionChannel");
        assertEquals("Cash", channelJson.get("name").getAsString());
        assertFalse(channelJson.has("loanConstraintsUsage"));
        assertEquals("UNCONSTRAINED_USAGE", channelJson.get("savingsConstraintsUsage").getAsString());
    }

    private <T> T store(T entity) {
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            pm.currentTransaction().begin();
            T stored = pm.makePersistent(entity);
            pm.currentTransaction().commit();
            return stored;
        } finally {
            pm.close();
        }
    }
}
