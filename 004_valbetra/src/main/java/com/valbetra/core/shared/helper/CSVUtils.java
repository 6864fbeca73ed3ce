package com.valbetra.core.shared.helper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Helper for dealing with comma separated values
 * 
 */
public class CSVUtils {

    /**
     * Creates a comma separated string from given tokens
     * 
     * @param tokens specify the tokens to be separated by the comma character
     * @return a "," separated value, or an empty string if no tokens are given
     */
    public static String getCSVFromTokens(Enum<?> ... tokens) {
        // Null or no tokens gives "", which getTokensFromCSV turns back into an empty list.
        if (tokens == null || tokens.length == 0) {
            return "";
        }
        StringBuilder csv = new StringBuilder();

        for (Enum<?> token : tokens) {
            // Each token is appended through its toString, and a null token becomes "null".
            csv.append( token + "," );
        }

        // remove last comma
        csv.replace( csv.length() - 1, csv.length(), "" );

        return csv.toString();
    }

    /**
     * Parses the given CSV and gets its tokens
     * 
     * @param csv comma separated values
     * @return the tokens found in the given CSV
     */
    public static ArrayList<String> getTokensFromCSV(String csv) {
        if (csv == null || csv.isEmpty()) {
            return new ArrayList<String>();
        }
        ArrayList<String> tokens = new ArrayList<String>();
        // There is no trimming. String.split drops trailing empty strings, so "A,B," gives [A, B],
        // while ",A" gives ["", A].
        tokens = new ArrayList<String>( Arrays.asList( csv.split( "," ) ) );

        return tokens;
    }
}
