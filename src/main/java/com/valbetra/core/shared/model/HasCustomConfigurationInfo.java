package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataViewType;

import java.util.Date;

/**
 * Interface for user configurations (custom views, filters, column configurations) that keep their
 * owner, name, sharing, dates, view type and position in a custom configuration info.
 */
public interface HasCustomConfigurationInfo {

    void setConfigurationUserKey(String userKey);

    String getConfigurationUserKey();

    void setConfigurationName(String name);

    String getConfigurationName();

    void setConfigurationShared(boolean shared);

    /**
     * The getter returns a boxed Boolean while the setter takes a primitive, so an implementation
     * may return null. Unboxing that null throws a NullPointerException.
     */
    Boolean isConfigurationShared();

    /**
     * Updates the modification dates of the configuration.
     */
    void touchConfiguration(Date date);

    Date getConfigurationCreationDate();

    Date getConfigurationLastModifiedDate();

    void setConfigurationDataViewType(DataViewType viewType);

    DataViewType getConfigurationDataViewType();

    /**
     * A primitive int, so no null is available to mean "no position".
     */
    void setConfigurationIndexInList(int index);

    int getConfigurationIndexInList();
}
