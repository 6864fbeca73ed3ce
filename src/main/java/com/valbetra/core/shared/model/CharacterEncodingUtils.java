/*
 * Holds two spellings of the UTF-8 charset name as constants.
 */
package com.valbetra.core.shared.model;

public final class CharacterEncodingUtils {

    public static final String	UTF_8_ENCODING					= "UTF-8";
    public static final String  UF8                             = "UTF8";

}
