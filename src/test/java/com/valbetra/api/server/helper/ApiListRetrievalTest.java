/*
 * Checks how the list-request helper turns branch, user and centre ids into an assignment filter
 * of stored keys, and how it fills in or refuses paging values. The first test stores branches,
 * centres and a user under one tenant, then points the transaction context at that tenant, so the
 * helper's lookups read the data just written. The second test needs no stored data.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.AssignmentsFilter;
import com.valbetra.core.shared.model.User;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

/**
 * The paging and assignment parameters of the API's list requests.
 */
class ApiListRetrievalTest {

    private static final String TENANT = "listretrieval";

    /**
     * Each test instance builds its own injector, and the helper below is taken from it.
     */
    private final Injector injector = Guice.createInjector(new PersistenceModule());

    private final ApiListRetrievalHelper helper = injector.getInstance(ApiListRetrievalHelper.class);

    @Test
    void theFilterTakesTheStoredKeysAndRefusesACentreOfAnotherBranchOrAnUnknownBranch() throws Exception {
        Branch main = new Branch("Main", "B1");
        Branch north = new Branch("North", "B2");
        User officer = new User("Ada", "Officer", "ada", "secret");
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        Centre market;
        try {
            pm.currentTransaction().begin();
            pm.makePersistentAll(main, north, officer);
            // The centre is built only after the branches are made persistent, so it takes the
            // stored branch key. Market belongs to B1 and Harbour to B2, and the refusal case
            // below depends on that split.
            market = new Centre("Market", "C1", main.getEncodedKey());
            pm.makePersistentAll(market, new Centre("Harbour", "C2", north.getEncodedKey()));
            pm.currentTransaction().commit();
        } finally {
            // The manager is closed even if the commit fails, so a failed setup does not leave it
            // open.
            pm.close();
        }
        // Without this tenant in the transaction context, the helper would look up ids outside the
        // data stored above.
        injector.getInstance(TransactionContextManager.class).setTransactionInfo(new TransactionInfo(TENANT));

        // The filter holds the encoded keys of the named branch, user and centre, not the ids that
        // were passed in.
        AssignmentsFilter filter = helper.getAssignmentFilter("B1", "ada", "C1");
        assertEquals(main.getEncodedKey(), filter.getBranchKey());
        assertEquals(market.getEncodedKey(), filter.getCentreKey());
        assertEquals(officer.getEncodedKey(), filter.getUserKey());
        // C2 exists but belongs to B2, so pairing it with B1 is refused as inconsistent. The user
        // may be null here.
        assertEquals(ReturnCode.INCONSISTENT_CENTRE_WITH_BRANCH,
                assertThrows(InvalidRequestParameterException.class, () -> helper.getAssignmentFilter("B1", null, "C2")).getReturnCode());
        // B9 was never stored, so this is an unknown branch rather than a mismatch.
        assertEquals(ReturnCode.INVALID_BRANCH_ID,
                assertThrows(InvalidRequestParameterException.class, () -> helper.getFilterForBranch("B9")).getReturnCode());
    }

    @Test
    void pagingFallsBackToTheDefaultsAndRefusesValuesOutOfRange() throws Exception {
        // A missing offset becomes 0, and a limit of 0 becomes the default of 50.
        assertEquals(0, helper.getValidOffsetValue(null));
        assertEquals(50, helper.getValidLimitValue(0));
        // 1000 is the largest limit accepted, since 1001 fails on the next line. An offset of -1
        // is refused.
        assertEquals(1000, helper.getValidLimitValue(1000));
        assertEquals(ReturnCode.OUT_OF_BOUNDS_PAGINATION_LIMIT_VALUE,
                assertThrows(InvalidRequestParameterException.class, () -> helper.getValidLimitValue(1001)).getReturnCode());
        assertEquals(ReturnCode.OUT_OF_BOUNDS_PAGINATION_OFFSET_VALUE,
                assertThrows(InvalidRequestParameterException.class, () -> helper.getValidOffsetValue(-1)).getReturnCode());
    }
}
