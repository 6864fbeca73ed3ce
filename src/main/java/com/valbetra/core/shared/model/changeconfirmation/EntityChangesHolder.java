package com.valbetra.core.shared.model.changeconfirmation;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * The changes detected on a change confirmation entity, shown to the user before they are stored.
 */
public class EntityChangesHolder implements IsSerializable {

}
