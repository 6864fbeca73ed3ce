/*
 * Checks how CustomViewOrderingUtils orders and groups views by the user's stored positions and by
 * view type. It also checks who CustomView.isAccessibleForUser lets in, based on the owner, the
 * shared flag and administrator rights. Helpers build the views, positions and users.
 */
package com.valbetra.core.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.helper.CustomViewOrderingUtils;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CustomViewConfigurationTest {

    /** The store assigns a view's key; the test sets it as the store would. */
    private static CustomView view(String key, DataViewType type) throws Exception {
        CustomView view = new CustomView();
        // The key is written straight into the declared encodedKey field through reflection.
        Field field = CustomView.class.getDeclaredField("encodedKey");
        field.setAccessible(true);
        field.set(view, key);
        view.setConfigurationDataViewType(type);
        return view;
    }

    private static CustomViewPosition position(String key) {
        CustomViewPosition position = new CustomViewPosition();
        position.setViewKey(key);
        return position;
    }

    private static User user(String key, boolean administrator) {
        User user = new User();
        user.setEncodedKey(key);
        user.setIsAdministrator(administrator);
        return user;
    }

    @Test
    void viewsAreOrderedByTheUsersPositionsAndGroupedByType() throws Exception {
        CustomView a = view("a", DataViewType.CLIENT);
        CustomView b = view("b", DataViewType.LOANS);
        CustomView c = view("c", DataViewType.CLIENT);

        // positioned views first, in position order; unknown and repeated keys are skipped;
        // the rest follow in their given order
        List<CustomView> sorted = CustomViewOrderingUtils.sort(Arrays.asList(a, b, c),
                Arrays.asList(position("c"), position("x"), position("c"), position("a")));
        assertEquals(Arrays.asList(c, a, b), sorted);

        Map<DataViewType, List<CustomView>> grouped = CustomViewOrderingUtils.groupByDataViewType(sorted);
        // Types keep the order in which they first appear in the sorted list, and each group keeps
        // that sorted order.
        assertEquals(Arrays.asList(DataViewType.CLIENT, DataViewType.LOANS), List.copyOf(grouped.keySet()));
        assertEquals(Arrays.asList(c, a), grouped.get(DataViewType.CLIENT));
    }

    @Test
    void aViewIsOpenToItsOwnerToAllWhenSharedAndToAdministratorsWhenUnowned() throws Exception {
        CustomView owned = view("v1", DataViewType.CLIENT);
        owned.setConfigurationUserKey("owner");
        owned.setConfigurationShared(false);

        // An owned view that is not shared opens only to its owner, not to an administrator and
        // not to a null user.
        assertTrue(owned.isAccessibleForUser(user("owner", false)));
        assertFalse(owned.isAccessibleForUser(user("other", false)));
        assertFalse(owned.isAccessibleForUser(user("admin", true)));
        assertFalse(owned.isAccessibleForUser(null));

        owned.setConfigurationShared(true);
        // Sharing opens the view to any user.
        assertTrue(owned.isAccessibleForUser(user("other", false)));

        CustomView unowned = view("v2", DataViewType.CLIENT);
        unowned.setConfigurationShared(false);
        // A view with no owner that is not shared opens to administrators only.
        assertTrue(unowned.isAccessibleForUser(user("admin", true)));
        assertFalse(unowned.isAccessibleForUser(user("other", false)));
    }
}
