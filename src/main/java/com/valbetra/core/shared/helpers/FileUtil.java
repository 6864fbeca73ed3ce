package com.valbetra.core.shared.helpers;

/**
 * Helper class which provides method utils for files and directories.
 */
public class FileUtil {

    /**
     * Backslash, slash, angle brackets, pipe, whitespace, quotes, hash, braces, parentheses,
     * square brackets and ampersand count as invalid; the + collapses each run of them.
     */
    public static final String INVALID_FILE_NAME_CHARACTERS = "[\\\\/><\\|\\s\"'#{}()\\[\\]&]+";
    public static final String INVALID_CHARACTER_REPLACER   = "_";

    public static String replaceInvalidFileNameCharacters(String fileName) {
        // Example: "a b&&c.txt" becomes "a_b_c.txt"; a null fileName throws NullPointerException.
        return fileName.replaceAll(INVALID_FILE_NAME_CHARACTERS, INVALID_CHARACTER_REPLACER);
    }
}
