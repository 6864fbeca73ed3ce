package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.helper.StringUtils;

public class ValidationUtils {
    public static boolean stringIsEmpty(String value){
        return StringUtils.isBlank(value);
    }
    
    /**
     * 
     * @param value
     * @param minValue if minValue is -1, the string can be empty or null or string chars length between minValue and maxValue. If it is not -1, can not be empty or null.
     * @param maxValue
     * @return true if string char length is between minValue and maxValue
     */
    public static boolean stringLenghtInConstraints(String value,int minValue, int maxValue){
        // With minValue 0 or above, blank text fails even when a length of 0 would fit; with -1
        // null and blank pass the length check.
        if (minValue >= 0 &&  ValidationUtils.stringIsEmpty(value)){
            return false;
        }
        // Null is treated as length 0; blank but non-empty text is measured by its full length,
        // spaces included.
        int valueLength = value == null ? 0 : value.length();
        if (valueLength >= minValue && valueLength <= maxValue){
            return true;
        }
        return false;
    }    
}
