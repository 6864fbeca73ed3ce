/*
 * Checks how JsonUtils writes entities as the API's JSON, using the Gson builder factory from the
 * injector. The tests cover which fields are left out, which are renamed or added, how amounts and
 * dates are formatted, and how stored references such as the currency and the transaction channel
 * are filled in. Tests that need stored data set the "apijson" tenant in the transaction context
 * and persist through store, each entity in its own transaction. The other tests serialize objects
 * built in memory.
 */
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
import com.valbetra.accounting.shared.model.GLJournalEntry;
import com.valbetra.api.server.handler.customviews.model.CustomViewEntitiesSummaryWrapper;
import com.valbetra.api.server.handler.loan.model.JSONLoanAccountResponse;
import com.valbetra.api.server.handler.settings.organization.model.JSONOrganization;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.Organization;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.Repayment;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

/**
 * Stored accounts and transaction channels written as the API's JSON by the Gson factory and its
 * serializers.
 */
class ApiAccountsJsonTest {

    private static final String TENANT = "apijson";

    /**
     * Each test instance gets its own injector, because JUnit creates a new instance for each test
     * method by default.
     */
    private final Injector injector = Guice.createInjector(new PersistenceModule());

    @Test
    void storedAccountsAreWrittenAsTheApisJson() {
        injector.getInstance(TransactionContextManager.class).setTransactionInfo(new TransactionInfo(TENANT));
        // The account below names only the currency code, yet its JSON is expected to carry the
        // stored currency's name, so the currency is stored first.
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
        // Funds are attached after storing and only to the object being serialized; the loan JSON
        // is still expected to omit them.
        loan.setFunds(funds);
        ValbetraGsonBuilderFactory factory = injector.getInstance(ValbetraGsonBuilderFactory.class);

        JsonObject savingsJson = JsonUtils.toJson(savings, factory).getAsJsonObject();
        JsonObject loanJson = JsonUtils.toJson(new JSONLoanAccountResponse(loan), factory).getAsJsonObject();

        assertEquals("S1", savingsJson.get("id").getAsString());
        assertEquals("Euro", savingsJson.getAsJsonObject("currency").get("name").getAsString());
        assertEquals("L1", loanJson.get("id").getAsString());
        assertFalse(loanJson.has("funds"));
        assertFalse(loanJson.has("interestCommission"));
        // Persistence bookkeeping such as dnDetachedState is expected to stay out of both bodies.
        assertFalse(loanJson.has("dnDetachedState") || savingsJson.has("dnDetachedState"));
    }

    @Test
    void transactionDetailsCarryTheirStoredChannelWithoutItsLoanConstraints() {
        injector.getInstance(TransactionContextManager.class).setTransactionInfo(new TransactionInfo(TENANT));
        TransactionChannel channel = new TransactionChannel();
        channel.setId("CASH");
        channel.setName("Cash");
        // The details take the channel returned by store, so the JSON is written from the
        // persisted channel.
        TransactionDetails details = new TransactionDetails(store(channel));

        JsonObject json = JsonUtils.toJson(details, injector.getInstance(ValbetraGsonBuilderFactory.class)).getAsJsonObject();

        JsonObject channelJson = json.getAsJsonObject("transactionChannel");
        assertEquals("Cash", channelJson.get("name").getAsString());
        assertFalse(channelJson.has("loanConstraintsUsage"));
        // The test sets no usage on the channel, yet the savings usage is written as
        // UNCONSTRAINED_USAGE while the loan usage is left out.
        assertEquals("UNCONSTRAINED_USAGE", channelJson.get("savingsConstraintsUsage").getAsString());
    }

    @Test
    void transactionsGetAValueDateAndRepaymentsLoseTheirFeeDetailsAndZeroInvestorAmounts() {
        ValbetraGsonBuilderFactory factory = injector.getInstance(ValbetraGsonBuilderFactory.class);
        LoanTransaction transaction = new LoanTransaction();
        // The epoch entry date is expected to become the value date in the JSON.
        transaction.setEntryDate(new Date(0));
        transaction.setExternalId("EXT-1");
        Repayment repayment = new Repayment();
        repayment.setOrganizationCommissionDue(new BigDecimal("1.50"));

        JsonObject transactionJson = JsonUtils.toJson(transaction, factory).getAsJsonObject();
        JsonObject repaymentJson = JsonUtils.toJson(repayment, factory).getAsJsonObject();

        // The expected text is built with the same pattern in the JVM's default time zone, so the
        // check holds in whatever zone the tests run in.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date(0)), transactionJson.get("valueDate").getAsString());
        // The external id is set but is expected to be left out of the transaction JSON.
        assertFalse(transactionJson.has("externalId"));
        // 1.50 is written as 1.5, so trailing zeros are dropped.
        assertEquals("1.5", repaymentJson.get("organizationCommissionDue").getAsString());
        // Neither the funders' interest nor the fee details are written for this repayment.
        assertFalse(repaymentJson.has("fundersInterestDue") || repaymentJson.has("repaymentFeeDetails"));
    }

    @Test
    void customFieldValueNamesItsFieldWhichListsItsOptionValuesAndScores() {
        CustomFieldSet set = new CustomFieldSet("Profile", CustomFieldType.CLIENT_INFO, new Date(0));
        CustomField field = new CustomField(set);
        field.setId("colour");
        // The temporary id is set only to check that it is not written.
        field.setTemporaryId("tmp");
        field.setCustomFieldSelectionOptions(Arrays.asList(new CustomFieldSelection("red", new BigDecimal("2.50")),
                new CustomFieldSelection("blue")));
        // The set now lists the field while the field points to its set, so the assertion below
        // checks that the set is written under the field without its customFields.
        set.setCustomFields(new ArrayList<>(Collections.singletonList(field)));
        CustomFieldValue value = new CustomFieldValue();
        value.setCustomField(field);

        JsonObject json = JsonUtils.toJson(value, injector.getInstance(ValbetraGsonBuilderFactory.class)).getAsJsonObject();

        assertEquals("colour", json.get("customFieldID").getAsString());
        JsonObject fieldJson = json.getAsJsonObject("customField");
        // values lists each option value in the order the options were given.
        assertEquals("[\"red\",\"blue\"]", fieldJson.get("values").toString());
        // amounts holds only options that have a score: red, with 2.50 written as 2.5; blue has no
        // score and is absent.
        assertEquals("{\"red\":\"2.5\"}", fieldJson.get("amounts").toString());
        assertFalse(fieldJson.has("temporaryId") || fieldJson.getAsJsonObject("customFieldSet").has("customFields"));
    }

    @Test
    void organizationCarriesItsAddressJournalEntryItsBookingDateAndViewSummaryIsNested() {
        ValbetraGsonBuilderFactory factory = injector.getInstance(ValbetraGsonBuilderFactory.class);
        Address address = new Address();
        address.setCity("Lyon");
        GLJournalEntry entry = new GLJournalEntry();
        entry.setEntryDate(new Date(0));

        JsonObject organization = JsonUtils.toJson(new JSONOrganization(new Organization(), address), factory).getAsJsonObject();
        JsonObject journal = JsonUtils.toJson(entry, factory).getAsJsonObject();
        // The count string 3 and an empty entity list go into the wrapper, and the count is
        // expected to appear nested under summary.
        JsonObject summary = JsonUtils.toJson(new CustomViewEntitiesSummaryWrapper("3", new ArrayList<>()), factory).getAsJsonObject();

        assertEquals("Lyon", organization.getAsJsonObject("address").get("city").getAsString());
        // The booking date is expected to equal the entry date.
        assertEquals(journal.get("entryDate"), journal.get("bookingDate"));
        assertEquals("3", summary.getAsJsonObject("summary").get("count").getAsString());
    }

    /**
     * Persists one entity in the tenant in its own committed transaction and closes the manager
     * even if the commit fails. It returns the object that makePersistent gives back, which the
     * tests then serialize instead of the one they built.
     */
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
