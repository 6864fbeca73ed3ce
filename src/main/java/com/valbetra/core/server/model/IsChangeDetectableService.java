package com.valbetra.core.server.model;

import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import com.valbetra.core.shared.model.changeconfirmation.EntityChangesHolder;

import net.customware.gwt.dispatch.shared.ActionException;

/**
 * An interface for services that can receive a change confirmation entity in a dispatch action.
 */
public interface IsChangeDetectableService {

    /**
     * Returns the detected changes for the confirmation entity. Failures are reported as
     * ActionException.
     */
    EntityChangesHolder execute(ChangeConfirmationEntity confirmationEntity) throws ActionException;

}
