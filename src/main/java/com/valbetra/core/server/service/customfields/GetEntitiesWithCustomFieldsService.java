package com.valbetra.core.server.service.customfields;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.admin.server.service.UsersService;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.User;

import java.util.ArrayList;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the custom field values stored for the entities of the tenant that the calling thread
 * acts for.
 */
@Singleton
public class GetEntitiesWithCustomFieldsService {

    private final TransactionContextManager transactionContextManager;
    private final UsersService usersService;

    @Inject
    public GetEntitiesWithCustomFieldsService(TransactionContextManager transactionContextManager, UsersService usersService) {
        this.transactionContextManager = transactionContextManager;
        this.usersService = usersService;
    }

    /**
     * @param parentKey the encoded key of the entity that holds the values
     * @return detached copies of the entity's values, each with its custom field, in list order,
     *         without those whose field the thread's user may not view (none of them when the thread
     *         acts for no user: {@link CustomField#isViewableBy} refuses a null user)
     */
    @Transactional
    public List<CustomFieldValue> getCustomFieldValuesForObjectAndRemoveBasedOnPermissions(String parentKey) {
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        // The user is read once for the whole list. A null user hides every value.
        User user = usersService.getCurrentUser();
        Query<CustomFieldValue> query = pm.newQuery(CustomFieldValue.class, "parentKey == keyParam");
        query.declareParameters("String keyParam");
        // Keeps the values in their stored list order, as the result promises.
        query.setOrdering("indexInList ascending");
        List<CustomFieldValue> viewable = new ArrayList<>();
        for (CustomFieldValue value : query.setParameters(parentKey).executeList()) {
            // This runs one query per value. A value whose field is no longer stored is dropped
            // rather than returned without a field.
            CustomField field = getCustomField(pm, value.getCustomFieldKey());
            if (field != null && field.isViewableBy(user)) {
                CustomFieldValue copy = pm.detachCopy(value);
                // The field is set on the detached copy so callers can read it after the
                // transaction ends.
                copy.setCustomField(pm.detachCopy(field));
                viewable.add(copy);
            }
        }
        return viewable;
    }

    private static CustomField getCustomField(PersistenceManager pm, String customFieldKey) {
        Query<CustomField> query = pm.newQuery(CustomField.class, "encodedKey == keyParam");
        query.declareParameters("String keyParam");
        // With unique set, execute returns the single match or null instead of a list. More than
        // one match makes JDO throw.
        query.setUnique(true);
        return (CustomField) query.execute(customFieldKey);
    }
}
