/*
 * Checks how the loan account helper reads a stored loan with full details and builds its JSON
 * response. What it returns depends on the permissions of the user in the transaction context.
 * Data is stored in two steps: first the users, field, loan and accounts, then the custom field
 * values and links that need the encoded keys from the first step. Each read sets the tenant and
 * the user key, then loads the loan by id. The tests check custom field values on the loan, its
 * disbursement details, guarantees and settlement account, and whether guarantees and funds
 * appear.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountLink;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.accountsecurity.shared.model.InvestorFundState;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.handler.loan.model.JSONLoanAccountResponse;
import com.valbetra.api.server.helper.json.JsonUtils;
import com.valbetra.api.server.helper.json.ValbetraGsonBuilderFactory;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.DisbursementDetails;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.util.ArrayList;
import java.util.Arrays;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class GetLoanAccountAPIHelperTest {

    private static final String TENANT = "loanapi";

    private final Injector injector = Guice.createInjector(new PersistenceModule());

    /**
     * The helper comes from the same injector whose transaction context the readAs method sets, so
     * each read sees the user set just before it.
     */
    private final GetLoanAccountAPIHelper helper = injector.getInstance(GetLoanAccountAPIHelper.class);

    @Test
    void readsAStoredLoanAccountWithFullDetailsAndItsGuaranteesOnlyForAUserWhoMaySeeSecurities() throws Exception {
        User clerk = new User();
        User securitiesOfficer = new User();
        Permissions permissions = new Permissions();
        // Only this user may see securities. The clerk has no permissions at all.
        permissions.setPermissions(Arrays.asList(Permission.EDIT_SECURITIES));
        securitiesOfficer.setPermissions(permissions);
        CustomField field = new CustomField(new CustomFieldSet());
        field.setId("purpose");
        field.setDataType(CustomFieldDataType.STRING);
        LoanAccount loan = new LoanAccount("L1");
        loan.setAccountHolderKey("client");
        loan.setAccountHolderType(AccountHolderType.CLIENT);
        loan.setDisbursementDetails(new DisbursementDetails());
        loan.setGuarantees(new ArrayList<>(Arrays.asList(new Guaranty())));
        // These entities must be stored before the values are built, because the values take their
        // encoded keys as parent keys.
        store(clerk, securitiesOfficer, field, loan);
        store(value(loan.getEncodedKey(), field, "car"), value(loan.getDisbursementDetails().getEncodedKey(), field, "cash"),
                value(loan.getGuarantees().get(0).getEncodedKey(), field, "house"));

        LoanAccount readByOfficer = readAs(securitiesOfficer, "L1");
        LoanAccount readByClerk = readAs(clerk, "L1");

        assertEquals("car", readByClerk.getCustomFieldValues().get(0).getValue());
        // In JSON, the value names its field by the field's id, purpose, not by the stored key.
        assertEquals("purpose", JsonUtils.toJson(readByClerk.getCustomFieldValues().get(0),
                injector.getInstance(ValbetraGsonBuilderFactory.class)).getAsJsonObject().get("customFieldID").getAsString());
        assertEquals("cash", readByClerk.getDisbursementDetails().getCustomFieldValues().get(0).getValue());
        // The guarantee is stored, but a user without the securities permission reads the loan
        // with no guarantees.
        assertTrue(readByClerk.getGuarantees().isEmpty());
        assertEquals("house", readByOfficer.getGuarantees().get(0).getCustomFieldValues().get(0).getValue());
        // This read still uses the clerk's context from the read above. L2 was never stored, so
        // the id is refused.
        InvalidRequestParameterException unknown = assertThrows(InvalidRequestParameterException.class,
                () -> helper.getLoanAccountByIdWithFullDetails("L2"));
        assertEquals(ReturnCode.INVALID_LOAN_ACCOUNT_ID, unknown.getReturnCode());
    }

    @Test
    void aFullResponseCarriesTheLinkedSettlementAccountAndOnlyTheFundsInForceForAUserWhoMayViewThem() throws Exception {
        User clerk = new User();
        User fundsOfficer = new User();
        Permissions permissions = new Permissions();
        // This permission lets the user see the loan's investor funds. The clerk, again, has none.
        permissions.setPermissions(Arrays.asList(Permission.SELL_LOAN_FRACTION));
        fundsOfficer.setPermissions(permissions);
        CustomField field = new CustomField(new CustomFieldSet());
        field.setId("settlementNote");
        field.setDataType(CustomFieldDataType.STRING);
        LoanAccount loan = new LoanAccount("L3");
        loan.setAccountHolderKey("client");
        loan.setAccountHolderType(AccountHolderType.CLIENT);
        loan.setDisbursementDetails(new DisbursementDetails());
        InvestorFund active = new InvestorFund();
        active.setState(InvestorFundState.ACTIVE);
        InvestorFund reverted = new InvestorFund();
        reverted.setState(InvestorFundState.REVERTED);
        loan.setFunds(new ArrayList<>(Arrays.asList(active, reverted)));
        SavingsAccount settlement = new SavingsAccount("S3");
        settlement.setAccountHolderKey("client");
        settlement.setAccountHolderType(AccountHolderType.CLIENT);
        store(clerk, fundsOfficer, field, loan, settlement);
        // The link joins the loan to the savings account, which makes that account appear as the
        // settlement account. The value stored on the savings account should come back with it.
        store(new AccountLink(loan.getEncodedKey(), settlement.getEncodedKey()), value(settlement.getEncodedKey(), field, "main"));

        LoanAccount readByOfficer = readAs(fundsOfficer, "L3");
        // The response is built from the officer's read, with the flag set to true.
        JSONLoanAccountResponse response = helper.createJSONLoanAccountResponse(readByOfficer, true);

        // Two funds were stored, but only the active one is returned. The reverted one is left
        // out.
        assertEquals(1, readByOfficer.getFunds().size());
        assertEquals(InvestorFundState.ACTIVE, readByOfficer.getFunds().get(0).getState());
        assertEquals("S3", response.getSettlementAccounts().get(0).getId());
        assertEquals("main", response.getSettlementAccounts().get(0).getCustomFieldValues().get(0).getValue());
        // Read as the clerk, the same loan shows no funds at all.
        assertTrue(readAs(clerk, "L3").getFunds().isEmpty());
    }

    private LoanAccount readAs(User user, String loanId) throws InvalidRequestParameterException {
        // The transaction info carries the user's key as well as the tenant, and the permission
        // checks in the helper depend on that key.
        injector.getInstance(TransactionContextManager.class).setTransactionInfo(new TransactionInfo(TENANT, user.getEncodedKey()));
        return helper.getLoanAccountByIdWithFullDetails(loanId);
    }

    /**
     * The value is tied to its owner through the parent key and to its field through the field's
     * encoded key, so the field must already be stored.
     */
    private static CustomFieldValue value(String parentKey, CustomField field, String text) {
        CustomFieldValue value = new CustomFieldValue();
        value.setParentKey(parentKey);
        value.setCustomFieldKey(field.getEncodedKey());
        value.setValue(text);
        return value;
    }

    /**
     * Each call writes all the given entities in one transaction, and the manager is closed even
     * if the commit fails.
     */
    private void store(Object... entities) {
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            pm.currentTransaction().begin();
            pm.makePersistentAll(entities);
            pm.currentTransaction().commit();
        } finally {
            pm.close();
        }
    }
}
