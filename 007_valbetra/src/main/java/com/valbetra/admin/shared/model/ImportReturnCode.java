package com.valbetra.admin.shared.model;

import java.io.Serializable;

/**
 * Enum used to represent the return codes for data imports
 * 
 */
public enum ImportReturnCode implements Serializable {
    /**
     * Codes split into upload failures, the validation phase and the import phase. UNKNOWN_STATUS
     * is the fallback from getReturnCode.
     */
    SUCCESS, FILE_TOO_LARGE, CANNOT_READ_PARAM, CANNOT_UPLOAD_FILE, INVALID_EXCEL_FORMAT, UNKNOWN_STATUS, VALIDATION_IN_PROGRESS, VALIDATION_SUCCESSFUL, VALIDATION_ERROR, IMPORT_IN_PROGRESS, IMPORT_SUCCESSFUL, IMPORT_ERROR;

    /**
     * Returns the ImportReturnCode enum, which is represented by the parameter textCode.
     * 
     * @param textCode The name of the ImportReturnCode enum to be returned
     * @return ImportReturnCode, which was found on behalf of the parameter, and if no
     *         textCode matches any enum, the returnCode is {@code ImportReturnCode.UNKNOWN_STATUS}.
     */
    public static ImportReturnCode getReturnCode(String textCode) {
        // toString is not overridden, so this matches the constant name exactly and
        // case-sensitively; "success" or null do not match.
        for (ImportReturnCode code : values())
            if (code.toString().equals(textCode))
                return code;
        // Unlike valueOf(String), an unmatched text never throws.
        return UNKNOWN_STATUS;
    }
}
