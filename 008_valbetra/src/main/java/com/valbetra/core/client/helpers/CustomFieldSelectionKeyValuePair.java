package com.valbetra.core.client.helpers;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * A custom field selection given by its key and its value.
 */
public class CustomFieldSelectionKeyValuePair implements IsSerializable {

}
