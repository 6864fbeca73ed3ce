package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.SearchType;

import java.util.List;

/**
 * A data field that may be filtered through a suggest box.
 */
public interface IsSuggestBoxCapable {

    /**
     * @return the search types of the suggest box; not null when the field is rendered as a
     *         selection filter widget
     */
    List<SearchType> getSuggestBoxSearchTypes();

    /**
     * @return the type of the keys the suggest box offers
     */
    KeyType getKeyType();

    /**
     * @return true if the filter on this field is rendered as a selection (suggest box) widget
     */
    boolean isRenderedAsSelectionFilterWidget();
}
