package com.valbetra.core.shared.model;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Objects;

/**
 * Favourite custom view
 *
 */
public class FavouriteCustomView implements IsSerializable, IsRearrangeable, HasEncodedKey {

    /**
     *  Custom View Encoded Key
     */
    private String encodedKey;

    /**
     * Custom View Name
     */
    private String name;

    /**
     * Null until a count is set; read it together with the in-progress and in-time flags.
     */
    private Integer resultsCount;

    /**
     * Whether the results count is still being computed
     */
    private boolean resultsCountInProgress = true;

    /**
     * If the customView request was in time to compute the number of results
     */
    private boolean resultsCountInTime;

    /**
     * @return the encodedKey
     */
    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @param encodedKey the encodedKey to set
     */
    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    /**
     * @return the name
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    public Integer getResultsCount() {
        return resultsCount;
    }

    public void setResultsCount(Integer resultsCount) {
        this.resultsCount = resultsCount;
    }

    public boolean isResultsCountInProgress() {
        return resultsCountInProgress;
    }

    /**
     * Always the negation of the in-progress flag; there is no separate finished state to keep in
     * sync.
     */
    public boolean isResultsCountFinished() {
        return !resultsCountInProgress;
    }

    public void setResultsCountInProgress(boolean resultsCountInProgress) {
        this.resultsCountInProgress = resultsCountInProgress;
    }

    public boolean isResultsCountInTime() {
        return resultsCountInTime;
    }

    public void setResultsCountInTime(boolean resultsCountInTime) {
        this.resultsCountInTime = resultsCountInTime;
    }

    /**
     * Identity rests on the encoded key alone, so two views with the same key but different names
     * or counts are equal.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null || getClass() != o.getClass()) {
            return false;
        }
        FavouriteCustomView that = (FavouriteCustomView) o;
        return Objects.equals(encodedKey, that.encodedKey);
    }

    @Override
    public int hashCode() {
        // Hashes only the encoded key to stay consistent with equals; views with a null key all
        // share one hash.
        return Objects.hash(encodedKey);
    }
}
