package com.valbetra.core.server.service.customfields;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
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

    @Inject
    public GetEntitiesWithCustomFieldsService(TransactionContextManager transactionContextManager) {
        this.transactionContextManager = transactionContextManager;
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
        User user = getUser(pm);
        Query<CustomFieldValue> query = pm.newQuery(CustomFieldValue.class, "parentKey == keyParam");
        query.declareParameters("String keyParam");
        query.setOrdering("indexInList ascending");
        List<CustomFieldValue> viewable = new ArrayList<>();
        for (CustomFieldValue value : query.setParameters(parentKey).executeList()) {
            CustomField field = getCustomField(pm, value.getCustomFieldKey());
            if (field != null && field.isViewableBy(user)) {
                CustomFieldValue copy = pm.detachCopy(value);
                copy.setCustomField(pm.detachCopy(field));
                viewable.add(copy);
            }
        }
        return viewable;
    }

    private User getUser(PersistenceManager pm) {
        TransactionInfo info = transactionContextManager.getTransactionInfo();
        if (info == null || info.getUserKey() == null) {
            return null;
        }
        Query<User> query = pm.newQuery(User.class, "encodedKey == keyParam");
        query.declareParameters("String keyParam");
        query.setUnique(true);
        return (User) query.execute(info.getUserKey());
    }

    private static CustomField getCustomField(PersistenceManager pm, String customFieldKey) {
        Query<CustomField> query = pm.newQuery(CustomField.class, "encodedKey == keyParam");
        query.declareParameters("String keyParam");
        query.setUnique(true);
        return (CustomField) query.execute(customFieldKey);
    }
}
