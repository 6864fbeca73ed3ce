package com.valbetra.core.server.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.inject.Guice;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.loans.shared.model.LoanAccount;

import java.math.BigDecimal;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class PersistenceRoundTripTest {

    private final PMFProvider pmfProvider = Guice.createInjector(new PersistenceModule()).getInstance(PMFProvider.class);

    @Test
    void storesAClientWithALoanAccountAndReadsThemBack() {
        Client client = new Client();
        client.setId("C1");
        client.setFirstName("Ana");
        LoanAccount loan = new LoanAccount();
        loan.setId("L1");
        loan.setAccountHolderType(AccountHolderType.CLIENT);
        loan.setLoanAmount(new BigDecimal("1500.25"));
        store(client);
        loan.setAccountHolderKey(client.getEncodedKey());
        store(loan);

        Client clientRead = read(Client.class, client.getEncodedKey());
        LoanAccount loanRead = read(LoanAccount.class, loan.getEncodedKey());

        assertEquals("Ana", clientRead.getFirstName());
        assertEquals(client.getEncodedKey(), loanRead.getAccountHolderKey());
        assertEquals(0, new BigDecimal("1500.25").compareTo(loanRead.getLoanAmount().getAmount()));
    }

    private void store(Object entity) {
        PersistenceManager pm = pmfProvider.getPM("roundtrip");
        try {
            pm.currentTransaction().begin();
            pm.makePersistent(entity);
            pm.currentTransaction().commit();
        } finally {
            pm.close();
        }
    }

    private <T> T read(Class<T> type, String key) {
        PersistenceManager pm = pmfProvider.getPM("roundtrip");
        try {
            return pm.getObjectById(type, key);
        } finally {
            pm.close();
        }
    }
}
