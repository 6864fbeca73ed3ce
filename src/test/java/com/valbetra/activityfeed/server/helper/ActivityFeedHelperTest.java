/*
 * Stores users, a client, a task, a date custom field and general settings through JDO. It then
 * stores an activity that holds a date custom-field change and a nested task activity. The
 * top-level activities are read back and ActivityFeedHelper fills a MappedResult from them. The
 * test checks that the keys-to-names map covers the officer, the task's assignee, the client and
 * the task. It also checks that the date values in field changes are rewritten in the stored date
 * format.
 */
package com.valbetra.activityfeed.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.FieldChangeItem;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldType;
import com.valbetra.core.shared.model.GeneralSettings;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.rpc.MappedResult;
import com.valbetra.tasks.shared.model.Task;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class ActivityFeedHelperTest {

    /**
     * The same tenant name is set on the transaction context and used for every PersistenceManager
     * lookup.
     */
    private static final String TENANT = "activityfeed";

    private final Injector injector = Guice.createInjector(new PersistenceModule());

    @Test
    void namesWhatStoredActivitiesReferToAndFormatsTheirDateCustomFieldChanges() {
        // Sets the tenant on the transaction context before anything is stored or the helper runs.
        injector.getInstance(TransactionContextManager.class).setTransactionInfo(new TransactionInfo(TENANT));
        User officer = new User("Ana", "Pop", "ana", "secret");
        User assignee = new User("Dan", "Ilie", "dan", "secret");
        Client client = new Client();
        client.setFirstName("Maria");
        client.setLastName("Ionescu");
        Task task = new Task();
        task.setTitle("Call the client");
        task.setAssignedUser(assignee);
        GeneralSettings settings = new GeneralSettings();
        // With dd-MM-yy, 2020-03-15 becomes 15-03-20.
        settings.setDateFormat("dd-MM-yy");
        CustomField birthday = new CustomField(new CustomFieldSet("Details", CustomFieldType.CLIENT_INFO, new Date()));
        birthday.setDataType(CustomFieldDataType.DATE);
        // Everything is stored before any getEncodedKey call, because the activities and the
        // expected map are built from these keys.
        store(settings, officer, assignee, client, task, birthday);
        Activity activity = new Activity(officer.getEncodedKey());
        activity.setClientKey(client.getEncodedKey());
        FieldChangeItem birthdayChange = new FieldChangeItem(FieldChangeName.CUSTOM_FIELD_VALUE, "2020-03-15", "2021-04-01");
        birthdayChange.setFieldDetailKey(birthday.getEncodedKey());
        // Wrapped in an ArrayList because List.of returns an unmodifiable list.
        activity.setFieldChanges(new ArrayList<>(List.of(birthdayChange)));
        Activity taskChange = new Activity(officer.getEncodedKey());
        taskChange.setTaskKey(task.getEncodedKey());
        // The child points at its parent and the parent lists the child, so the parent == null
        // query returns only the top-level activity.
        taskChange.setParent(activity);
        activity.setActivityChanges(new ArrayList<>(List.of(taskChange)));
        store(activity);

        MappedResult result = new MappedResult();
        List<Activity> feed = storedFeed();
        injector.getInstance(ActivityFeedHelper.class).prepareActivityFeedResult(feed, result);

        // Map equality needs exactly these four entries. The assignee is named though only the
        // task refers to that user.
        assertEquals(Map.of(officer.getEncodedKey(), "Ana Pop", assignee.getEncodedKey(), "Dan Ilie",
                client.getEncodedKey(), "Maria Ionescu", task.getEncodedKey(), "Call the client"), result.getKeysToNamesMap());
        FieldChangeItem formatted = feed.get(0).getFieldChanges().get(0);
        // Both values are rewritten in the fetched item: 2020-03-15 becomes 15-03-20 and
        // 2021-04-01 becomes 01-04-21.
        assertEquals("15-03-20", formatted.getOriginalValue());
        assertEquals("01-04-21", formatted.getNewValue());
    }

    private List<Activity> storedFeed() {
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            // Copied into an ArrayList inside the try, so the results are read before the
            // PersistenceManager closes in finally.
            return new ArrayList<>(pm.newQuery(Activity.class, "parent == null").executeList());
        } finally {
            pm.close();
        }
    }

    private void store(Object... entities) {
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            // All entities are saved in one transaction, and the manager is closed in finally even
            // if the commit throws.
            pm.currentTransaction().begin();
            pm.makePersistentAll(entities);
            pm.currentTransaction().commit();
        } finally {
            pm.close();
        }
    }
}
