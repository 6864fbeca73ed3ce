package com.valbetra.admin.shared.model;

import java.io.Serializable;

/**
 *  enum used for the return code of the import
 * 
 */
public enum ImportReturnCode implements Serializable {

    SUCCESS,
    FILE_TOO_LARGE,
    CANNOT_READ_PARAM,
    CANNOT_UPLOAD_FILE,
    INVALID_EXCEL_FORMAT,
    UNKNOWN_STATUS,
    VALIDATION_IN_PROGRESS,
    VALIDATION_SUCCESSFUL,
    VALIDATION_ERROR,
    IMPORT_IN_PROGRESS,
    IMPORT_SUCCESSFUL,
    IMPORT_ERROR,
    EXTENSION_NOT_PRESENT_IN_WHITE_LIST,
    MISSING_EXTENSION,
    TOO_MANY_EXTENSIONS,
    ERROR_OCCURED_WHILE_SCANNING_FILE,
    INCONSISTENT_EXTENSION_WITH_FILE_CONTENT,
    MALWARE_CONTENT_DETECTED;

    /**
     * Returns the {@link ImportReturnCode} for a given text code.
     * 
     * @param textCode the given text code
     * @return the found return code
     */
    public static ImportReturnCode getReturnCode(String textCode) {

        // Compares against the constant names, and the comparison is case-sensitive.
        for (ImportReturnCode code : ImportReturnCode.values()) {
            if (code.toString().equals(textCode)) {
                return code;
            }
        }

        // Unmatched or null text codes map to UNKNOWN_STATUS instead of throwing.
        return UNKNOWN_STATUS;
    }
}
