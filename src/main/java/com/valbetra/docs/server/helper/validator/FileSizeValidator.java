package com.valbetra.docs.server.helper.validator;

import com.valbetra.core.server.SecurityProperties;
import com.valbetra.docs.shared.exceptieon.InvalidDocumentException;

import java.io.File;

/**
 * Validator for the file size: it checks that the file length is not above the maximum
 * size set in the security properties file.
 * 
 */
public class FileSizeValidator implements FileValidator {

    @Override
    public void validate(File file) throws InvalidDocumentException {

        // Read again on every call, so a change to the property applies without a restart; a
        // missing or non-numeric value throws NumberFormatException.
        long maximumFileSize = Long.valueOf(SecurityProperties
                .getProperty(SecurityProperties.SecurityProperty.DOCUMENTS_SIZE_MAX));

        // A file exactly at the maximum is accepted; only longer files are rejected.
        if (file.length() > maximumFileSize) {
            throw new InvalidDocumentException(
                    InvalidDocumentException.Reason.MAX_FILE_SIZE_EXCEEDED);
        }
    }

}
