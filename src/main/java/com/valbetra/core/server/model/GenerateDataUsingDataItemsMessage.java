/*
 * Carries one chunk of fetched items from producer to consumer, together with three pieces of
 * producer status: whether processing succeeded, the last item number written to the file, and
 * whether fetching is finished.
 */
package com.valbetra.core.server.model;

import com.valbetra.core.server.helper.dataitem.model.DataItemsResult;

/**
 * Message that is passed from producer to consumer
 */
public class GenerateDataUsingDataItemsMessage {

    /**
     * The wildcard type lets one message class carry results of any data item type.
     */
    private final DataItemsResult<?> itemResult;

    private int lastItemNumberWrittenToFile;

    private final boolean successfulResultProcessing;

    /**
     * Published by producer to notify consumer that fetching of all the data is done.
     */
    private final boolean finishedResultsProcessing;

    /**
     * In this constructor the success flag comes before the item number, which differs from the
     * field order.
     */
    public GenerateDataUsingDataItemsMessage(DataItemsResult<?> itemResult, boolean successfulResultProcessing, int lastItemNumberWrittenToFile,
            boolean finishedResultsProcessing) {
        this.itemResult = itemResult;
        this.successfulResultProcessing = successfulResultProcessing;
        this.lastItemNumberWrittenToFile = lastItemNumberWrittenToFile;
        this.finishedResultsProcessing = finishedResultsProcessing;
    }

    /**
     * Builds a message that does not mark the end of fetching; finished is always false.
     */
    public GenerateDataUsingDataItemsMessage(DataItemsResult<?> itemResult, boolean successfulResultProcessing, int lastItemNumberWrittenToFile) {
        this(itemResult, successfulResultProcessing, lastItemNumberWrittenToFile, false);
    }


    public DataItemsResult<?> getItemResult() {
        return itemResult;
    }

    public boolean isSuccessfulResultProcessing() {
        return successfulResultProcessing;
    }

    public int getLastItemNumberWrittenToFile() {
        return lastItemNumberWrittenToFile;
    }

    public boolean isFinishedResultsProcessing() {
        return finishedResultsProcessing;
    }

}
