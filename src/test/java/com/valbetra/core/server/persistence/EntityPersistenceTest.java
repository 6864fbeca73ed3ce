/*
 * Round-trips entities through JDO. Each store, read and byParent call opens its own manager from
 * the "roundtrip" factory and closes it, so what is read comes from a separate manager. The tests
 * cover a client with loan and savings accounts and their child rows, and changes made through
 * setters after storing. They also cover storing again an object that was read back, decimal
 * scale, and owned lists of branches, guaranties and holidays. A field is read after its manager
 * has closed.
 */
package com.valbetra.core.server.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.google.inject.Guice;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.core.shared.model.GeneralSettings;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.loans.shared.model.Repayment;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Holiday;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;
import com.valbetra.savings.shared.model.SavingsProductBranch;
import com.valbetra.savings.shared.model.SavingsTransaction;
import com.valbetra.savings.shared.model.SavingsTransactionType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

import org.junit.jupiter.api.Test;

class EntityPersistenceTest {

    /**
     * One provider for the whole class. Loan IDs differ across tests (L1 to L4).
     */
    private static final PMFProvider pmfProvider = Guice.createInjector(new PersistenceModule()).getInstance(PMFProvider.class);

    @Test
    void storesAClientWithItsLoanAndSavingsAccountsAndReadsThemBack() {
        // Stored first, so its encoded key can be set as the accounts' holder key.
        Client client = store(client());
        LoanAccount loan = new LoanAccount();
        loan.setId("L1");
        loan.setAccountHolderType(AccountHolderType.CLIENT);
        loan.setAccountHolderKey(client.getEncodedKey());
        loan.setLoanAmount(new BigDecimal("1500.25"));
        store(loan);
        for (int i = 1; i <= 2; i++) {
            // 86_400_000 ms is one day, so the due dates are one and two days after the epoch,
            // with interest due 10 and 20.
            Repayment repayment = new Repayment(new Date(86_400_000L * i), Money.from(750), Money.from(i * 10));
            repayment.setParentAccountKey(loan.getEncodedKey());
            store(repayment);
        }
        LoanTransaction repaid = new LoanTransaction(LoanTransactionType.REPAYMENT);
        repaid.setParentAccountKey(loan.getEncodedKey());
        repaid.setAmount(Money.from(760));
        // Stored without an amount. It is only used to check that the two transactions get
        // different transaction IDs.
        LoanTransaction second = new LoanTransaction(LoanTransactionType.REPAYMENT);
        second.setParentAccountKey(loan.getEncodedKey());
        store(repaid);
        store(second);
        SavingsAccount savings = new SavingsAccount("S1", "EUR");
        savings.setAccountHolderType(AccountHolderType.CLIENT);
        savings.setAccountHolderKey(client.getEncodedKey());
        savings.setBalance(Money.from("99.50"));
        store(savings);
        SavingsTransaction deposit = new SavingsTransaction(SavingsTransactionType.DEPOSIT, "EUR");
        deposit.setParentAccountKey(savings.getEncodedKey());
        deposit.setAmount(Money.from("99.50"));
        store(deposit);

        assertEquals("Ana", read(Client.class, client.getEncodedKey()).getFirstName());
        LoanAccount loanRead = read(LoanAccount.class, loan.getEncodedKey());
        assertEquals(client.getEncodedKey(), loanRead.getAccountHolderKey());
        assertEquals(Money.from("1500.25"), loanRead.getLoanAmount());
        // Ordered by due date, so index 0 holds the day-one repayment with interest 10.
        List<Repayment> repayments = byParent(Repayment.class, loan.getEncodedKey(), "dueDate");
        assertEquals(List.of(Money.from(10), Money.from(20)), List.of(repayments.get(0).getInterestDue(), repayments.get(1).getInterestDue()));
        assertEquals(new Date(86_400_000L), repayments.get(0).getDueDate());
        // Ordered by transaction ID. The assertion below expects the first stored transaction, the
        // one of 760, at index 0.
        List<LoanTransaction> transactions = byParent(LoanTransaction.class, loan.getEncodedKey(), "transactionId");
        assertEquals(Money.from(760), transactions.get(0).getAmount());
        assertNotEquals(transactions.get(0).getTransactionId(), transactions.get(1).getTransactionId());
        SavingsAccount savingsRead = read(SavingsAccount.class, savings.getEncodedKey());
        assertEquals(Money.from("99.50"), savingsRead.getBalance());
        assertEquals(Money.from("99.50"), byParent(SavingsTransaction.class, savings.getEncodedKey(), "transactionId").get(0).getAmount());
    }

    @Test
    void changesMadeThroughTheSettersOfAStoredLoanAccountAreStored() {
        LoanAccount loan = new LoanAccount();
        loan.setId("L2");
        loan.setAccountHolderType(AccountHolderType.CLIENT);
        loan.setAccountHolderKey("client");
        store(loan);
        // These setters run after the first store's manager has closed. The second store must
        // persist them.
        loan.setLoanName("Renamed");
        loan.setLoanAmount(new BigDecimal("900"));
        loan.setPrincipalBalance(Money.from(850));
        loan.setAccountState(AccountState.ACTIVE);
        store(loan);

        LoanAccount loanRead = read(LoanAccount.class, loan.getEncodedKey());

        assertEquals(List.of("Renamed", Money.from(900), Money.from(850), AccountState.ACTIVE),
                Arrays.asList(loanRead.getLoanName(), loanRead.getLoanAmount(), loanRead.getPrincipalBalance(), loanRead.getAccountState()));
    }

    @Test
    void aTransactionReadBackWithItsDetailsCanBeChangedAndStoredAgain() {
        LoanTransaction transaction = new LoanTransaction(LoanTransactionType.REPAYMENT);
        transaction.setParentAccountKey("loan");
        TransactionChannel channel = new TransactionChannel();
        channel.setName("Cash");
        transaction.setDetails(new TransactionDetails(channel));
        store(transaction);

        // Read through one closed manager, then changed and stored through another.
        LoanTransaction transactionRead = read(LoanTransaction.class, transaction.getEncodedKey());
        transactionRead.setComment("checked");
        store(transactionRead);

        assertEquals("checked", read(LoanTransaction.class, transaction.getEncodedKey()).getComment());
    }

    @Test
    void ratesAndAmountsWithoutAColumnScaleKeepTheirDecimals() {
        SavingsTransaction interest = new SavingsTransaction(SavingsTransactionType.INTEREST_APPLIED, "EUR");
        interest.setInterestRate(new BigDecimal("2.75"));
        store(interest);
        LoanAccount loan = new LoanAccount();
        loan.setId("L4");
        loan.setAccountHolderType(AccountHolderType.CLIENT);
        loan.setAccountHolderKey("client");
        loan.setRedrawBalance(Money.from("10.55"));
        store(loan);

        // stripTrailingZeros is needed because BigDecimal.equals compares scale, and 2.7500 would
        // not equal 2.75.
        assertEquals(new BigDecimal("2.75"), read(SavingsTransaction.class, interest.getEncodedKey()).getInterestRate().stripTrailingZeros());
        assertEquals(Money.from("10.55"), read(LoanAccount.class, loan.getEncodedKey()).getRedrawBalance());
    }

    @Test
    void aSavingsProductKeepsItsBranches() {
        SavingsProduct product = new SavingsProduct();
        // Given as B2 then B1. The check expects them read back as B1 then B2.
        product.setAvailableBranches(new ArrayList<>(List.of(new SavingsProductBranch("B2"), new SavingsProductBranch("B1"))));
        store(product);

        List<SavingsProductBranch> branches = read(SavingsProduct.class, product.getEncodedKey()).getAvailableBranches();

        assertEquals(List.of("B1", "B2"), List.of(branches.get(0).getBranchKey(), branches.get(1).getBranchKey()));
    }

    @Test
    void aLoanAccountKeepsItsGuaranties() {
        LoanAccount loan = new LoanAccount();
        loan.setId("L3");
        loan.setAccountHolderType(AccountHolderType.CLIENT);
        loan.setAccountHolderKey("client");
        Guaranty guaranty = new Guaranty();
        guaranty.setAssetName("House");
        loan.setGuarantees(new ArrayList<>(List.of(guaranty)));
        store(loan);

        assertEquals("House", read(LoanAccount.class, loan.getEncodedKey()).getGuarantees().get(0).getAssetName());
    }

    @Test
    void generalSettingsKeepTheirHolidaysWhenHolidaysWereStoredBefore() {
        // A holiday stored on its own comes before the settings with their holiday list.
        store(new Holiday("Branch day", 2024, 5, 2));
        GeneralSettings settings = new GeneralSettings();
        settings.setGeneralHolidays(new ArrayList<>(List.of(new Holiday("New Year", 2024, 1, 1))));
        store(settings);

        assertEquals("New Year", read(GeneralSettings.class, settings.getEncodedKey()).getGeneralHolidays().get(0).getName());
    }

    @Test
    void fieldsOutsideTheDefaultFetchGroupAreReadableAfterThePersistenceManagerCloses() {
        Branch branch = new Branch("Main", "B1");
        branch.setNotes("long notes");
        store(branch);

        assertEquals("long notes", read(Branch.class, branch.getEncodedKey()).getNotes());
    }

    private static Client client() {
        Client client = new Client();
        client.setId("C1");
        client.setFirstName("Ana");
        return client;
    }

    /**
     * Begin, persist and commit in one manager, which the finally block closes. The same object is
     * returned so callers can read its encoded key.
     */
    private static <T> T store(T entity) {
        PersistenceManager pm = pmfProvider.getPM("roundtrip");
        try {
            pm.currentTransaction().begin();
            pm.makePersistent(entity);
            pm.currentTransaction().commit();
            return entity;
        } finally {
            pm.close();
        }
    }

    /**
     * The manager is closed before the caller uses the returned object.
     */
    private static <T> T read(Class<T> type, String key) {
        PersistenceManager pm = pmfProvider.getPM("roundtrip");
        try {
            return pm.getObjectById(type, key);
        } finally {
            pm.close();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> byParent(Class<T> type, String parentKey, String ordering) {
        PersistenceManager pm = pmfProvider.getPM("roundtrip");
        try {
            // A JDOQL filter with the named parameter :parent, bound by execute.
            Query query = pm.newQuery(type, "parentAccountKey == :parent");
            query.setOrdering(ordering + " ascending");
            // The results are copied before the finally block closes the manager. JDO query
            // results are tied to the manager that ran the query.
            return new ArrayList<>((List<T>) query.execute(parentKey));
        } finally {
            pm.close();
        }
    }
}
