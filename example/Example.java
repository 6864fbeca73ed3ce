/*
 * Everything runs in main in one pass. The principal and interest computed first become the loan
 * account's balances. That same loan object is then given an id and holder, stored, read back by
 * its encoded key and turned into JSON, so the order of these steps matters.
 */
import com.google.inject.Guice;
import com.valbetra.accounting.shared.model.FinancialAction;
import com.valbetra.accounting.shared.model.FinancialActionsGLAccountTypes;
import com.valbetra.accounting.shared.model.ProductType;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.api.server.helper.GetLoanAccountAPIHelper;
import com.valbetra.api.server.helper.json.JsonUtils;
import com.valbetra.api.server.helper.json.ValbetraGsonBuilderFactory;
import com.valbetra.core.server.model.DateMidnightInterval;
import com.valbetra.core.server.model.ValbetraDateMidnight;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.shared.helper.CSVUtils;
import com.valbetra.core.shared.helper.Currencies;
import com.valbetra.core.shared.helper.MoneyUtils;
import com.valbetra.core.shared.helper.PercentageCalculationUtils;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.notifications.shared.model.RecipientType;
import com.valbetra.notifications.shared.model.TemplateTrigger;
import com.valbetra.notifications.shared.model.TemplateType;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.math.BigDecimal;

import javax.jdo.PersistenceManager;

/**
 * A few central jobs of the library on input made here: money arithmetic, a date interval split and
 * a CSV filter, the placeholders a notification trigger offers, the GL accounts of a posting, a
 * loan account's balance, and that loan account stored in the datastore, read back and given as
 * the API's JSON.
 */
public class Example {

    public static void main(String[] args) {
        Money principal = Money.from("1200.00");
        // The rate is passed as the plain number 1.5 for 1.5 percent. The result is printed next
        // to the principal and then added to it for the total due.
        Money interest = PercentageCalculationUtils.getPercentageAmount(principal, new BigDecimal("1.5"));
        System.out.println("interest of 1.5% on " + principal + " " + Currencies.getCurrency("EUR").getCode()
                + ": " + interest + ", total due: " + MoneyUtils.sum(principal, interest));

        // The end date is the first of April, so the interval covers March. The split point, the
        // 15th, lies inside it.
        DateMidnightInterval march = new DateMidnightInterval(new ValbetraDateMidnight(2020, 3, 1),
                new ValbetraDateMidnight(2020, 4, 1));
        System.out.println("March split on the 15th (year-month-day): " + march.split(new ValbetraDateMidnight(2020, 3, 15)));

        // Drops the entry b2 from a comma-separated list of three keys.
        System.out.println("branch keys without b2: " + CSVUtils.removeValueFromCSV("b1,b2,b3", "b2"));

        // Only the count of offered placeholders is printed, not the placeholders themselves.
        System.out.println("placeholders of a repayment SMS to a group: " + TemplateTrigger.LOAN_REPAYMENT
                .getAvailableTransactionPlaceholders(TemplateType.SMS, RecipientType.GROUP).size());

        // Looks up both sides of the posting, debit and credit, for the same action and product
        // type.
        System.out.println("a loan write-off debits " + FinancialActionsGLAccountTypes.getDebitAccoutType(FinancialAction.WRITE_OFF,
                ProductType.LOAN) + " and credits " + FinancialActionsGLAccountTypes.getCreditAccoutType(FinancialAction.WRITE_OFF, ProductType.LOAN));

        // An unsaved loan with only its two balances set, so the first balance is printed before
        // any persistence step.
        LoanAccount loan = new LoanAccount();
        loan.setPrincipalBalance(principal);
        loan.setInterestBalance(interest);
        System.out.println("loan balance (principal + interest): " + loan.getBalance());

        // The same injector later supplies the API helper and the Gson builder factory, so all of
        // them share its bindings.
        Injector injector = Guice.createInjector(new PersistenceModule());
        PMFProvider datastore = injector.getInstance(PMFProvider.class);
        // Id and holder are set only now, after the in-memory balance was printed and before the
        // loan is stored.
        loan.setId("L1");
        loan.setAccountHolderType(AccountHolderType.CLIENT);
        loan.setAccountHolderKey("client-1");
        // The write runs in an explicit transaction that is committed before this manager is
        // closed and a second one is opened for the read.
        PersistenceManager pm = datastore.getPM("example");
        pm.currentTransaction().begin();
        pm.makePersistent(loan);
        pm.currentTransaction().commit();
        pm.close();
        pm = datastore.getPM("example");
        // The encoded key is read from the original object after makePersistent, and it is used to
        // fetch the stored copy.
        LoanAccount stored = pm.getObjectById(LoanAccount.class, loan.getEncodedKey());
        pm.close();
        System.out.println("loan balance read back from the datastore: " + stored.getBalance());
        // The stored loan becomes the API response object first (with false as the second
        // argument), and then JSON through the injector's Gson builder factory.
        System.out.println("the stored loan as the API's JSON: " + JsonUtils.toJson(
                injector.getInstance(GetLoanAccountAPIHelper.class).createJSONLoanAccountResponse(stored, false),
                injector.getInstance(ValbetraGsonBuilderFactory.class)));
    }
}
