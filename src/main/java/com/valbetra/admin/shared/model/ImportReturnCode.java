/*
 * Lists the status codes for a data import, covering upload, security scan, validation and import
 * results. It also turns a text code back into a constant, and any text it cannot match becomes
 * `UNKNOWN_STATUS`.
 */
package com.valbetra.admin.shared.model;

import java.io.Serializable;

public enum ImportReturnCode implements Serializable {
    SUCCESS,
    CANNOT_READ_PARAM,
    CANNOT_UPLOAD_FILE,
    CANNOT_SEND_TASK_MESSAGE,
    UNKNOWN_STATUS,
    ANOTHER_IMPORT_IN_PROGRESS,
    VALIDATION_IN_PROGRESS,
    VALIDATION_ERROR,
    IMPORT_IN_PROGRESS,
    IMPORT_SUCCESSFUL,
    IMPORT_ERROR,
    INVALID_NUMBER_OF_SHEETS,
    UNDEFINED_SHEET,
    WRONG_SHEET_POSITION,
    INVALID_NUMBER_OF_COLUMNS_FOR_SHEET,
    UNDEFINED_COLUMN,
    WRONG_COLUMN_POSITION,
    EXTENSION_NOT_PRESENT_IN_WHITE_LIST,
    MISSING_EXTENSION,
    ERROR_OCCURED_WHILE_SCANNING_FILE,
    INCONSISTENT_EXTENSION_WITH_FILE_CONTENT,
    MALWARE_CONTENT_DETECTED,
    CHECKED_IMPORT_EXCEPTION,
    SECURITY_VALIDATION_SUCCESSFUL;

    /**
     * The search compares the text with each constant's `toString`, which is its name here, and
     * the comparison is case-sensitive. For example, "IMPORT_ERROR" gives `IMPORT_ERROR`, while
     * "import_error" or null gives `UNKNOWN_STATUS` and never an exception.
     */
    public static ImportReturnCode getReturnCode(String textCode) {
        for (ImportReturnCode code : ImportReturnCode.values()) {
            if (code.toString().equals(textCode)) {
                return code;
            }
        }
        return UNKNOWN_STATUS;
    }
}
