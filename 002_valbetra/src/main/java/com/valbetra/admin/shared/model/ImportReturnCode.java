package com.valbetra.admin.shared.model;

import java.io.Serializable;

/**
 * Enumeration for return codes for import attempt
 */
public enum ImportReturnCode  implements Serializable{
   /**
    * Codes are matched by name in getReturnCode, so renaming one changes which text maps to it.
    */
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
   /*
    * The file upload extension is not present in the white list
    */
   EXTENSION_NOT_PRESENT_IN_WHITE_LIST,
   
   /*
    * The file upload does not contain extension
    */
   MISSING_EXTENSION,
   
   /*
    * An exception was thrown when trying to scan the file for malware 
    */
   ERROR_OCCURED_WHILE_SCANNING_FILE,
   
   /*
    * The file content is incompatible with the expected extension of the file 
    */
   INCONSISTENT_EXTENSION_WITH_FILE_CONTENT,
   
   /*
    * The file contains malware
    */
   MALWARE_CONTENT_DETECTED,
   
   /*
   * Checked exception
   */
   CHECKED_IMPORT_EXCEPTION;

    /**
     * Maps a constant name back to its code; matching is exact and case sensitive, e.g. "SUCCESS"
     * gives SUCCESS but "success" gives UNKNOWN_STATUS.
     */
    public static ImportReturnCode getReturnCode(String textCode){
        ImportReturnCode code;
        for(ImportReturnCode enumCode : ImportReturnCode.values()){
            // A null textCode matches nothing and also ends at UNKNOWN_STATUS.
            if(enumCode.toString().equals(textCode)){
                code = enumCode;
                return code;
            }
        }
        // Unmatched text falls back to UNKNOWN_STATUS instead of throwing.
        return ImportReturnCode.UNKNOWN_STATUS;
    }
}
