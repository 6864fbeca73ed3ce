package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.model.CustomView;
import com.valbetra.core.shared.model.CustomViewPosition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * Some shared functions for dealing with {@link CustomView custom views} ordering
 */
public class CustomViewOrderingUtils {

    /**
     * A function that will build a sorted map of custom view keys and the corresponding custom view
     *
     * @param customViews
     *            the custom views to be used in construction of the map
     * @return the custom views indexed by their encoded key, in the given order
     */
    public static LinkedHashMap<String, CustomView> buildIndex(final List<CustomView> customViews) {
        LinkedHashMap<String, CustomView> indexMapCustomViews = new LinkedHashMap<String, CustomView>();
        for (CustomView view : customViews) {
            // If two views share an encoded key, the later view replaces the earlier one. The key
            // keeps its first insertion position.
            indexMapCustomViews.put(view.getEncodedKey(), view);
        }
        return indexMapCustomViews;
    }

    /**
     * A method for joining the ordering of custom views based on the provided custom view keys and the updated positions
     * received from the model.
     *
     * @param customViewKeys
     *            the ordered custom view keys
     * @param customViewsPositions
     *            the existing custom view positions
     *
     * @return the custom view positions
     */
    public static List<CustomViewPosition> join(final List<String> customViewKeys,
            List<CustomViewPosition> customViewsPositions) {
        // With a null list a new one is created. Otherwise the passed list is changed in place and
        // also returned.
        if (customViewsPositions == null) {
            customViewsPositions = new ArrayList<CustomViewPosition>();
        }

        // positions for the given keys are dropped here and appended again below with fresh indexes
        Iterator<CustomViewPosition> iter = customViewsPositions.iterator();
        while (iter.hasNext()) {
            CustomViewPosition customViewPosition = iter.next();
            // Positions whose keys are not in customViewKeys are kept with their old indexes.
            // contains is a linear search, so this step costs keys times positions.
            if (customViewKeys.contains(customViewPosition.getViewKey())) {
                iter.remove();
            }
        }

        int index = 0;
        for (String viewKey : customViewKeys) {
            CustomViewPosition customViewPosition = new CustomViewPosition();
            customViewPosition.setViewKey(viewKey);
            // Indexes restart at 0 for the given keys and follow their list order. Keys [a, b]
            // become a:0 and b:1, appended after the kept positions, which may already use the
            // same index values.
            customViewPosition.setIndex(index++);
            customViewsPositions.add(customViewPosition);
        }
        return customViewsPositions;
    }

    /**
     * Utility function for ordering a collection of custom views based on their positions
     * 
     * @param customViews
     *            the custom views
     * @param customViewsPositions
     *            the custom views key/position mapping
     * @return the sorted list
     */
    public static List<CustomView> sort(final List<CustomView> customViews,
            final List<CustomViewPosition> customViewsPositions) {

        // The input list itself is returned, not a copy.
        if (customViewsPositions == null || customViewsPositions.isEmpty()) {
            return customViews;
        }

        // index the custom views by key using a map that respects insertion order
        Map<String, CustomView> indexMapCustomViews = buildIndex(customViews);

        // sort list of custom views based on the provided order
        ArrayList<CustomView> sortedList = new ArrayList<CustomView>();
        // The output follows the order of entries in the positions list. The index values stored
        // in each position are not read here.
        for (CustomViewPosition priorityCustomView : customViewsPositions) {
            // Positions whose key has no matching view are skipped.
            CustomView customView = indexMapCustomViews.get(priorityCustomView.getViewKey());
            if (customView != null) {
                sortedList.add(customView);
                // Removing the view makes it appear only once, even if its key is repeated in the
                // positions. It also keeps the view out of the trailing block added below.
                indexMapCustomViews.remove(priorityCustomView.getViewKey());
            }
        }
        // Views without a position keep their input order and go after all positioned views.
        sortedList.addAll(indexMapCustomViews.values());

        return sortedList;
    }

    /**
     * Group a collection of custom views by their configured {@link DataViewType data view type}
     * 
     * @param customViews
     * @return the grouped custom views by type
     */
    public static Map<DataViewType, List<CustomView>> groupByDataViewType(final List<CustomView> customViews) {
        Map<DataViewType, List<CustomView>> customViewGrouppedByTypeMap = new LinkedHashMap<DataViewType, List<CustomView>>();

        if(customViews != null && !customViews.isEmpty()){
            for(CustomView customView : customViews){
                // Groups follow the order in which each type is first seen. A null type is grouped
                // under the null key.
                List<CustomView> customViewByTypeList = customViewGrouppedByTypeMap.get(customView.getConfigurationDataViewType());

                if(customViewByTypeList == null){
                    customViewByTypeList = new ArrayList<CustomView>();
                }

                customViewByTypeList.add(customView);
                customViewGrouppedByTypeMap.put(customView.getConfigurationDataViewType(), customViewByTypeList);
            }
        }

        return customViewGrouppedByTypeMap;
    }

    /**
     * Utility function for ordering a collection of custom views per {@link DataViewType} based on their positions
     *
     * @param customViews
     *            the custom views that are part of a concrete {@link DataViewType}.
     * @param customViewsPositions
     *            the custom views key/position mapping
     * @param dataViewTypes
     *            the {@link DataViewType} for which we want to sort a list of custom views
     * @return the sorted list
     */
    public static List<CustomView> sortByDataViewType(final List<CustomView> customViews,
            final List<CustomViewPosition> customViewsPositions, final Set<DataViewType> dataViewTypes) {

        // With a null or empty set, every view is sorted as one list.
        if (dataViewTypes != null && !dataViewTypes.isEmpty()) {

            Map<DataViewType, List<CustomView>> customViewByTypeMap = groupByDataViewType(customViews);

            List<CustomView> sortedCustomViews = new ArrayList<CustomView>();

            // The output order of groups follows the iteration order of the given set. Views whose
            // type is not in the set are left out.
            for (DataViewType dataViewType : dataViewTypes) {

                List<CustomView> viewsPerViewType = customViewByTypeMap.get(dataViewType);

                if (viewsPerViewType != null && viewsPerViewType.size() != 0) {

                    // Each group is sorted on its own against the full positions list. Positions
                    // for views in other groups simply find no match.
                    sortedCustomViews.addAll(sort(viewsPerViewType, customViewsPositions));
                }
            }

            return sortedCustomViews;
        }

        return sort(customViews,customViewsPositions);
    }
}
