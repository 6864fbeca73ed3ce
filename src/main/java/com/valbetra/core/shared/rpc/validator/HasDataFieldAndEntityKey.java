package com.valbetra.core.shared.rpc.validator;

import com.valbetra.core.shared.data.DataField;

/**
 * Gives a data field and the key of the entity whose field it is.
 */
public interface HasDataFieldAndEntityKey {

    DataField getDataField();

    /**
     * Key of the entity whose value for the data field is meant.
     */
    String getTargetKey();
}
