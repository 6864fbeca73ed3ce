/*
 * Carries a comparison's two result lists from the code that fills them to the code that reads
 * them, with no logic of its own.
 */
package com.valbetra.activityfeed.server.model;

import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.FieldChangeItem;

import java.util.List;

/**
 * Represents object compare result: the {@link FieldChangeItem field change items} and the activity changes found.
 */
public class ObjectCompareResult {
    /**
     * Both lists stay null until their setter runs, and the setters keep the caller's list itself,
     * so later changes to that list show through the getters.
     */
    private List<FieldChangeItem> fieldChangeItems;
    private List<Activity> activityChanges;

    public List<FieldChangeItem> getFieldChangeItems() {
        return fieldChangeItems;
    }


    public void setFieldChangeItems(List<FieldChangeItem> fieldChangeItems) {
        this.fieldChangeItems = fieldChangeItems;
    }


    public List<Activity> getActivityChanges() {
        return activityChanges;
    }


    public void setActivityChanges(List<Activity> activityChanges) {
        this.activityChanges = activityChanges;
    }
}
