/*
 * Carries the items info, fetching info, list filter and generator params together as one
 * serializable bean, with a no-argument constructor and a getter and setter for each field.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.model.ListFilter;

import java.io.Serializable;

/**
 * Value type containing information needed to generate data items
 * 
 */
public class DataItemsGeneratorInput implements Serializable {

    /**
     * Java serialization checks this id when reading an instance back, so an instance written
     * under a different id is rejected.
     */
    private static final long serialVersionUID = -7387695880387779144L;

    /**
     * Java serialization writes these fields, so any field set to an object that is not
     * serializable makes writing the whole instance fail.
     */
    private DataItemsInfo dataItemsInfo;
    private ListFetchingInfo fetchingInfo;
    private ListFilter filter;
    private DataItemGeneratorParams generatorParams;

    /**
     * Leaves all four fields null until the setters are called.
     */
    public DataItemsGeneratorInput() {

    }

    /**
     * Stores the four given references directly and checks none of them for null.
     */
    public DataItemsGeneratorInput(DataItemsInfo dataItemsInfo, ListFetchingInfo fetchingInfo, ListFilter filter,
            DataItemGeneratorParams generatorParams) {
        super();
        this.dataItemsInfo = dataItemsInfo;
        this.fetchingInfo = fetchingInfo;
        this.filter = filter;
        this.generatorParams = generatorParams;
    }

    public DataItemsInfo getDataItemsInfo() {
        return dataItemsInfo;
    }

    public void setDataItemsInfo(DataItemsInfo dataItemsInfo) {
        this.dataItemsInfo = dataItemsInfo;
    }

    public ListFetchingInfo getFetchingInfo() {
        return fetchingInfo;
    }

    public void setFetchingInfo(ListFetchingInfo fetchingInfo) {
        this.fetchingInfo = fetchingInfo;
    }

    public ListFilter getFilter() {
        return filter;
    }

    public void setFilter(ListFilter filter) {
        this.filter = filter;
    }

    public DataItemGeneratorParams getGeneratorParams() {
        return generatorParams;
    }

    public void setGeneratorParams(DataItemGeneratorParams generatorParams) {
        this.generatorParams = generatorParams;
    }
}
