/*
 * Static helpers for request parameter maps that hold several values per name, with no shared
 * state. Most lookups go through get, which matches names regardless of case and reads only the
 * first value; the validators build on it and report problems as a ReturnCode, a response object
 * or a BusinessException. Date text is parsed by trying several Joda patterns in turn, and each
 * failure becomes null rather than an exception. convertTokensToJsonObject rewrites the map into
 * the single "json" entry that isJSONParamWithCorrectLength checks for.
 */
package com.valbetra.api.server.helper;

import com.google.gson.JsonObject;
import com.valbetra.api.exception.BusinessException;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.versioning.APIVersionHolder;
import com.valbetra.core.server.helper.DateUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.HasIdAndEncodedKey;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ApiParamUtils {

    /**
     * Scans keys in the map's iteration order, so if two keys differ only in case, whichever comes
     * first wins; null means no key matched.
     */
    public static String get(String param,Map<String,String[]> params){
        for(String key : params.keySet()){
            if(key.equalsIgnoreCase(param)){
                return params.get(key)[0];
            }
        }
        return null;
    }

    public static Boolean getAsBoolean(String param,Map<String,String[]> params){
        String value = get(param,params);
        // Boolean.valueOf gives false for a missing (null) value, so only "true" in any case
        // yields true.
        return Boolean.valueOf(value);
    }

    public static void remove(String param,Map<String,String[]> params){
        // Unlike get, this removes every key that matches while ignoring case, not just the first.
        params.keySet().removeIf(key -> key.equalsIgnoreCase(param));
    }


    /**
     * Called with no values, this returns true because the loop never runs.
     */
    public static boolean verifyAllParams(String...values){
        for(String value : values){
            if(StringUtils.isEmpty(value))
                return false;
        }
        return true;
    }
    
    public static boolean isNewEntity(String encodedKey, String identifier){
        return StringUtils.isBlank(encodedKey) && StringUtils.isBlank(identifier);
    }
    
    public static boolean verifyAnyParams(String...values){
        // A value counts only if it still has characters after trimming; for example (null, "  ",
        // "a") gives check 1 and so true, while no arguments give false.
        int check = 0;
        for (String value : values){
            if(value!=null && !value.trim().isEmpty()){
                check +=1;
            }
        }
        return check>0;
    }

    /**
     * Parses a yyyy-MM-dd date and strips its timezone.
     *
     * @param time time parameter
     * @return the parsed date or null if the date does not match our format
     */
    public static DateTime parseToDateTimeStripTimezone(String time) {
        return formatDate(time, "yyyy-MM-dd");
    }

    /**
     * Given a string containing a date will format the date to UTC timezone
     * cascade through the formats supported
     *
     * @param time should be formateed as yyyy-MM-dd'T'HH:mm:ssZ OR yyyy-MM-dd'T'HH:mm:ss OR yyyy-MM-dd
     * @return the parsed date or null if the date does not match our format
     */
    public static DateTime parseToDateTime(String time) {
        DateTime date = null;
        // The pattern with an offset is tried first, and its result is converted to UTC so the
        // instant is kept rather than having its zone stripped.
        date = formatDateWithoutRemovingTimezone(time, "yyyy-MM-dd'T'HH:mm:ssZ");
        if (date != null) {
            date = DateUtils.toUtc(date);
        }

        if (date == null) {
            // Text without an offset is read as local date-time, and its timezone is stripped.
            date = formatDate(time, "yyyy-MM-dd'T'HH:mm:ss");
        }

        if (date == null) {
            // Last fallback: a date with no time part; if all three patterns fail, null is
            // returned.
            date = formatDate(time, "yyyy-MM-dd");
        }

       return date;
    }

    private static DateTime formatDate(String time, String format) {
        if (time == null || time.isEmpty()) {
            return null;
        }

        try {
            // Any exception from parsing or from stripping the zone is turned into a null result.
            DateTime date = formatDateWithoutRemovingTimezone(time, format);
            return DateUtils.stripTimeZone(date);
        } catch (Exception e) {
            return null;
        }
    }

    private static DateTime formatDateWithoutRemovingTimezone(String time, String format) {
        if (time == null || time.isEmpty()) {
            return null;
        }

        try {
            DateTimeFormatter dateTimeformatter = DateTimeFormat.forPattern(format);
            // withOffsetParsed keeps the offset written in the text as the result's zone instead
            // of converting to the default zone; text that does not match throws and becomes null
            // below.
            return dateTimeformatter.withOffsetParsed().parseDateTime(time);
        } catch (Exception e) {
            return null;
        }
    }

    public static ReturnCode validateLoadFullDetailsParam(Map<String,String[]> params){
        // A missing fullDetails is valid; a present one must be "true" or "false", ignoring case.
        String fullDetails = get("fullDetails", params);

        if (fullDetails != null) {
            if (!fullDetails.equalsIgnoreCase("true")
                    && !fullDetails.equalsIgnoreCase("false")) {
                return ReturnCode.INVALID_FULL_DETAILS;
            } else {
                return ReturnCode.SUCCESS;
            }
        } else {
            return ReturnCode.SUCCESS;
        }
    }

    public static ReturnCode validateMoneyAmount(String amount) {
        // Null is reported as INVALID_PARAMETERS, while blank, unparseable, zero or negative text
        // all give INVALID_AMOUNT.
        if (amount == null)
            return ReturnCode.INVALID_PARAMETERS;
        if (amount.trim().length() == 0)
            return ReturnCode.INVALID_AMOUNT;
        
        try {
            Money amountMoney = Money.from(amount);
            
            if(amountMoney.isNegativeOrZero()) {
                return ReturnCode.INVALID_AMOUNT;
            }
        }
        catch (Exception e) {
            return ReturnCode.INVALID_AMOUNT;
        }
        
        return ReturnCode.SUCCESS;
    }


   public static boolean isJSONParam(Map<String,String[]> params){
       // Looks up the exact key "json", case-sensitive, unlike get; a key mapped to null counts as
       // absent.
       if(params.get("json") == null){
           return false;
       }
       return true;
   }

    public static boolean isJSONParamWithCorrectLength(Map<String,String[]> params){
       if(isJSONParam(params)){
           String[] jsonProvidedParam = params.get("json");
           // The request passes only when exactly one json value is given.
           if(jsonProvidedParam.length == 1){
               return true;
           }
       }
       return false;
    }

    /**
     * Checks if the identifier and encoded key from the JSON matches with the identifier and encoded key
     * from the related object from the database.
     *
     * @param objectFromJSON the object that was obtained from JSON
     *
     * @param objectFromDataBase the object that was obtained from the database
     *
     * @throws BusinessException if the validation fails
     */
    public static void validateIdAndEncodedKeyMatch(HasIdAndEncodedKey objectFromJSON, HasIdAndEncodedKey objectFromDataBase)
            throws BusinessException {

        // A null encoded key in the JSON means none was supplied, so only a different non-null key
        // is rejected.
        if (objectFromJSON.getEncodedKey() != null && !objectFromJSON.getEncodedKey().equals(objectFromDataBase.getEncodedKey())) {
            throw new BusinessException(ReturnCode.INCONSISTENT_IDENTIFIER_WITH_JSON, "Encoded key cannot be changed");
        }

        // Without an explicit API version, ID editing isn't allowed
        if (APIVersionHolder.getAPIVersion() == null && objectFromJSON.getId() != null && !objectFromJSON.getId().isEmpty() &&
                !objectFromJSON.getId().equals(objectFromDataBase.getId())) {
            // Reached only when no API version is set and the JSON carries a non-empty id that
            // differs from the stored one.
            throw new BusinessException(ReturnCode.INCONSISTENT_IDENTIFIER_WITH_JSON, "Id cannot be changed");
        }
    }

    public static boolean validateDate(String date) {
        DateTime dateTime = parseToDateTimeStripTimezone(date);
        // Only the yyyy-MM-dd pattern is accepted here, and DateUtils.isDateInRange must also
        // hold.
        return dateTime != null && DateUtils.isDateInRange(dateTime);
    }
    
    public static boolean validateDate(Date date) {
        // Formatting to yyyy-MM-dd drops the time of day, so Date input faces the same rules as
        // string input.
        String formattedDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        return validateDate(formattedDate);
    }

    public static boolean validateInt(String number){
        try{
            // Null, non-numeric text and values outside the int range all throw and give false.
            Integer.parseInt(number);
            return true;
        } catch (Exception e){
            return false;
        }
    }

    /**
     * Convert all parameters to a single JSON object param in postbody
     *
     * @param params
     *            the query params of the request
     */
    public static void convertTokensToJsonObject(Map<String, String[]> params) {
        JsonObject jsonObject = new JsonObject();

        // Each entry is copied into the JSON object and then removed through the iterator, which
        // allows removal during the loop.
        Iterator<Entry<String, String[]>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, String[]> entry = iterator.next();
            // Every value is added as a JSON string, so numeric parameters become quoted strings.
            jsonObject.addProperty(entry.getKey(), get(entry.getKey(), params));
            iterator.remove();
        }

        for (String key : params.keySet()) {
            jsonObject.addProperty(key, get(key, params));
        }
        // The map ends up holding only the "json" entry with a single value, which is the shape
        // isJSONParamWithCorrectLength accepts.
        params.put("json", new String[] { jsonObject.toString() });
    }

    /**
     * Validates the BigDecimal
     *
     * @return The corresponding return code
     */
    public static ReturnCode validateDecimalAmount(String amountString) {
        // Unlike validateMoneyAmount, a null string also gives INVALID_AMOUNT here, and zero or
        // negative amounts pass.
        if (StringUtils.isBlank(amountString))
            return ReturnCode.INVALID_AMOUNT;

        try {
            new BigDecimal(amountString);
        } catch (Exception e) {
            return ReturnCode.INVALID_AMOUNT;
        }

        return ReturnCode.SUCCESS;
    }
    
    public static BigDecimal getDecimalAmount(String amountString) {
        // Throws NumberFormatException on blank or malformed text; validateDecimalAmount flags
        // those same inputs beforehand.
        return new BigDecimal(amountString);
    }

    public static ApiHandlerResponse validateParams(Map<String, String[]> params,
            String... parames) {
        // Names are checked in argument order, and a response for the first missing or empty one
        // is returned at once.
        for (String param : parames) {
            String value = get(param,params);
            if (StringUtils.isEmpty(value)) {
                return ApiHandlerResponseImpl.requiredParameter(param);
            }
        }
        return ApiHandlerResponseImpl.successResponse();
    }

    public static void validateParameters(Map<String, String[]> params,
                                     String... parames) throws BusinessException {
        // Same check as validateParams, but it throws INVALID_PARAMETERS with a message naming the
        // parameter instead of returning a response.
        for (String param : parames) {
            String value = get(param, params);
            if (StringUtils.isEmpty(value)) {
                throw new BusinessException(ReturnCode.INVALID_PARAMETERS, param + " is required");
            }
        }
    }

    public static boolean isEmpty(Map<String,String[]> params){
        // A null map is treated the same as one with no entries.
        if(params == null || params.isEmpty()){
            return true;
        }
        return false;
    }

}
