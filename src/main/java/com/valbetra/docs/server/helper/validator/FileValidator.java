package com.valbetra.docs.server.helper.validator;

import com.valbetra.docs.shared.exceptieon.InvalidDocumentException;

import java.io.File;
import java.io.IOException;

/**
 * A check that an uploaded document file must pass before it is stored.
 */
public interface FileValidator {

    /**
     * Returns normally when the file is accepted and throws InvalidDocumentException with the
     * reason otherwise.
     */
    void validate(File file) throws InvalidDocumentException, IOException;

}
