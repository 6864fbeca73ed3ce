package com.valbetra.core.shared.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CSVUtils {

    /**
     * Method that receives a family of Token Enums and return a String CSV containing those Tokens
     * 
     * @param tokens
     *            a family of Token Enums
     * @return a String CSV containing those Tokens
     */
    public static String getCSVFromTokens(Enum<?>... tokens) {
        if (tokens == null || tokens.length == 0) {
            return "";
        }
        StringBuilder csv = new StringBuilder();
        for (Enum<?> token : tokens) {
            // Each token is written with its toString, which for an enum is its name unless
            // overridden.
            csv.append(token + ",");
        }
        // Removes the trailing comma added after the last token; the list is non-empty here, so
        // there is always one to remove.
        csv.replace(csv.length() - 1, csv.length(), "");// remove last , from CSV
        return csv.toString();
    }

    /**
     * Method that splits a CSV to individual Tokens
     * 
     * @param csv
     * @return a List of String Tokens will be empty if no such tokens where found
     */
    public static List<String> getTokensFromCSV(String csv) {
        List<String> mTokens;
        if (csv == null || csv.isEmpty()) {
            return new ArrayList<>();
        }

        mTokens = new ArrayList<>();
        // String.split drops trailing empty strings, so "a,b," gives two tokens, while ",a" keeps
        // a leading empty token; tokens are not trimmed.
        mTokens = new ArrayList<String>(Arrays.asList(csv.split(",")));

        return mTokens;
    }

    /**
     * Method that transforms a list of Enums in CSV format, each element quoted by its name
     * 
     * @param list
     *            a collection of elements
     * @return the CSV of the quoted names, e.g. 'ACTIVE','CLOSED'
     */
    public static <T extends Enum<?>> String toCsvEnquoteEnum(List<T> list) {
        return CollectionUtils.toCSVNoSpaces(list, new CollectionUtils.Collectible<T, String>() {

            @Override
            public String get(T item) {
                return "'" + item.name() + "'";
            }
        });
    }

    /**
     * Method that transforms a collection of Strings in CSV format, each element quoted
     * 
     * @param list
     *            a collection of elements
     * @return the CSV of the quoted elements, e.g. 'a','b'
     */
    public static String toCsvEnquote(Collection<String> list) {
        return CollectionUtils.toCSVNoSpaces(list, new CollectionUtils.Collectible<String, String>() {

            @Override
            public String get(String item) {
                return "'" + item + "'";
            }
        });
    }

    /**
     * Method that transforms a list of Strings in CSV format without spaces
     * 
     * @param filters
     * @return the CSV without spaces
     */
    public static String toCSVNoSpaces(List<String> filters) {
        return CollectionUtils.toCSVNoSpaces(filters, CollectionUtils.Collectible.BY_STRING);
    }

    /**
     * Create a new CSV without the mentioned value
     *
     * @param originalString
     *            the origin CSV
     * @param elementToBeRemoved
     *            item to be removed
     * @return the newly created CSV
     */
    public static String removeValueFromCSV(String originalString, String elementToBeRemoved) {

        if (StringUtils.isEmpty(originalString) || StringUtils.isEmpty(elementToBeRemoved)) {
            return originalString;
        }

        final List<String> tokens = getTokensFromCSV(originalString);

        for (Iterator<String> iterator = tokens.iterator(); iterator.hasNext(); ) {

            String token = iterator.next();

            // Every matching token is removed, not just the first, and the comparison is exact and
            // case sensitive.
            if (elementToBeRemoved.equals(token)) {
                iterator.remove();
            }
        }

        // The result is rebuilt through toCSVNoSpaces, so its format follows that method rather
        // than the original string.
        return CSVUtils.toCSVNoSpaces(tokens);
    }
}
