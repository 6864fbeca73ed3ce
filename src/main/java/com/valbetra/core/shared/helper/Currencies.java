/*
 * Holds a fixed in-memory catalogue of currency presets and answers lookups against it by code.
 * getCurrenciesList builds a fresh insertion-ordered set of CurrencyPreset entries each time it is
 * called, and one such set is built when the class is initialised and kept in a private static
 * field. getCurrency walks that field's set in insertion order and returns the first entry whose
 * getCode() equals the argument, or null. isValidCode only reports whether that lookup found
 * something. No call order is needed, because the shared set exists as soon as the class is
 * loaded.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.CurrencyPreset;

import java.util.LinkedHashSet;

/**
 * Only static members are declared, so callers use the class name directly. The private catalogue
 * field is assigned once, from its initializer, and every lookup reads that same set.
 */
public class Currencies {

	/**
	 * Currencies list.
	 */
    private static LinkedHashSet<CurrencyPreset> currencies = getCurrenciesList();
    /**
	 * Return the currency by its code
	 * 
	 * @param isoCode
	 * @return the currency by its code
	 */
    public static CurrencyPreset getCurrency(String isoCode) {
        // A linear scan over the shared set, so lookup cost grows with the number of entries.
        // Iteration follows the order in which getCurrenciesList added them.
        for (CurrencyPreset curr : currencies) {
            // Matching uses equals on the entry's code, so it is exact and case-sensitive for
            // String codes: asking for "usd" does not match the USD entry. A null argument makes
            // equals return false for every entry, so the scan ends in null rather than throwing.
            if (curr.getCode()
                    .equals(isoCode)) {
                // Returns the instance held in the shared set rather than a new one, so every
                // lookup of the same code yields the same object.
                return curr;
            }
        }

        // Reached when no entry matches, for example an unknown, empty or null code. Callers must
        // handle null, and isValidCode relies on exactly this null to answer false.
        return null;
    }

    /**
	 * Check if the code is a known ISO code
	 * 
	 * @return true if valid code else return false 
	 */
    public static boolean isValidCode(String isoCode) {
    	// Runs the same linear scan as getCurrency, so validity means equality with a catalogue
    	// code: "EUR" gives true and "eur" gives false.
    	return getCurrency(isoCode) != null;
    }
    
    
    /**
     * Currencies list.
     */
    public static LinkedHashSet<CurrencyPreset> getCurrenciesList() {
        // A new set is created on every call, so a caller that adds or removes entries in the
        // returned set does not change the private catalogue used by getCurrency and isValidCode.
        // LinkedHashSet keeps insertion order, which is both the order the lookup scans and the
        // order callers see when iterating.
        LinkedHashSet<CurrencyPreset> currencies = new LinkedHashSet<CurrencyPreset>();
        // Arguments run display name, three-letter code, symbol, then an integer. Keep each code
        // unique across the list, because getCurrency returns only the first entry whose code
        // matches and a later duplicate would never be found.
        currencies.add(new CurrencyPreset("United Arab Emirates dirham", "AED", "Dh", 2));
        currencies.add(new CurrencyPreset("Afghan afghani", "AFN", "؋", 2));
        currencies.add(new CurrencyPreset("Albanian lek", "ALL", "Lek", 2));
        currencies.add(new CurrencyPreset("Armenian dram", "AMD", "$", 2));
        currencies.add(new CurrencyPreset("Netherlands Antillean guilder", "ANG", "ƒ", 2));
        currencies.add(new CurrencyPreset("Angolan kwanza", "AOA", "Kz", 2));
        currencies.add(new CurrencyPreset("Argentine peso", "ARS", "$", 2));
        currencies.add(new CurrencyPreset("Australian dollar", "AUD", "$", 2));
        currencies.add(new CurrencyPreset("Aruban florin", "AWG", "ƒ", 2));
        currencies.add(new CurrencyPreset("Azerbaijani manat", "AZN", "ман", 2));

        currencies.add(new CurrencyPreset("Bosnia and Herzegovina convertible mark", "BAM", "KM", 2));
        currencies.add(new CurrencyPreset("Barbados dollar", "BBD", "$", 2));
        currencies.add(new CurrencyPreset("Bangladeshi taka", "BDT", "৳", 2));
        currencies.add(new CurrencyPreset("Bulgarian lev", "BGN", "лв", 2));
        currencies.add(new CurrencyPreset("Bahraini dinar", "BHD", "BD", 3));
        currencies.add(new CurrencyPreset("Burundian franc", "BIF", "FBu", 0));
        currencies.add(new CurrencyPreset("Bermudian dollar", "BMD", "$", 2));
        currencies.add(new CurrencyPreset("Brunei dollar", "BND", "$", 2));
        currencies.add(new CurrencyPreset("Boliviano", "BOB", "$b", 2));
        currencies.add(new CurrencyPreset("Bolivian Mvdol", "BOV", "$", 2));

        currencies.add(new CurrencyPreset("Brazilian real", "BRL", "R$", 2));
        currencies.add(new CurrencyPreset("Bahamian dollar", "BSD", "$", 2));
        currencies.add(new CurrencyPreset("BitCoin", "BTC", "B\u20e6", 8));
        currencies.add(new CurrencyPreset("Bhutanese ngultrum", "BTN", "Nu.", 2));
        currencies.add(new CurrencyPreset("Botswana pula", "BWP", "P", 2));
        currencies.add(new CurrencyPreset("Belarusian ruble", "BYR", "p.", 0));
        currencies.add(new CurrencyPreset("Belize dollar", "BZD", "BZ$", 2));
        currencies.add(new CurrencyPreset("Canadian dollar", "CAD", "$", 2));

        currencies.add(new CurrencyPreset("Congolese franc", "CDF", "FC", 2));
        currencies.add(new CurrencyPreset("Swiss franc", "CHF", "Fr.", 2));
        currencies.add(new CurrencyPreset("Chilean peso", "CLP", "$", 0));
        currencies.add(new CurrencyPreset("Chinese yuan", "CNY", "¥", 2));
        currencies.add(new CurrencyPreset("Colombian peso", "COP", "$", 2));
        currencies.add(new CurrencyPreset("Unidad de Valor Real", "COU", "$", 2));
        currencies.add(new CurrencyPreset("Costa Rican colon", "CRC", "₡", 2));

        currencies.add(new CurrencyPreset("Cuban convertible peso", "CUC", "$", 2));
        currencies.add(new CurrencyPreset("Cuban peso", "CUP", "₱", 2));

        currencies.add(new CurrencyPreset("Cape Verde escudo", "CVE", "Esc", 0));

        currencies.add(new CurrencyPreset("Czech koruna", "CZK", "Kč", 2));
        currencies.add(new CurrencyPreset("Djiboutian franc", "DJF", "Fdj", 0));
        currencies.add(new CurrencyPreset("Danish krone", "DKK", "kr", 2));
        currencies.add(new CurrencyPreset("Dominican peso", "DOP", "RD$", 2));
        currencies.add(new CurrencyPreset("Algerian dinar", "DZD", "دج", 2));
        currencies.add(new CurrencyPreset("Egyptian pound", "EGP", "£", 2));
        currencies.add(new CurrencyPreset("Eritrean nakfa", "ERN", "Nfk", 2));
        currencies.add(new CurrencyPreset("Ethiopian birr", "ETB", "Br", 2));
        currencies.add(new CurrencyPreset("Euro", "EUR", "€", 2));
       
        // Many entries share a symbol, such as "$" here and on many other lines, so a symbol
        // cannot single out one preset. Only the code is used for lookup.
        currencies.add(new CurrencyPreset("Fiji dollar", "FJD", "$", 2));
        currencies.add(new CurrencyPreset("Falkland Islands pound", "FKP", "£", 2));
        currencies.add(new CurrencyPreset("Pound sterling", "GBP", "£", 2));
        currencies.add(new CurrencyPreset("Georgian lari", "GEL", "$", 2));
        currencies.add(new CurrencyPreset("Ghanaian cedi", "GHS", "GH₵", 2));
        currencies.add(new CurrencyPreset("Gibraltar pound", "GIP", "£", 2));
        currencies.add(new CurrencyPreset("Gambian dalasi", "GMD", "D", 2));
        currencies.add(new CurrencyPreset("Guinean franc", "GNF", "FG", 0));
        currencies.add(new CurrencyPreset("Guatemalan quetzal", "GTQ", "Q", 2));
        currencies.add(new CurrencyPreset("Guyanese dollar", "GYD", "$", 2));
       
        currencies.add(new CurrencyPreset("Hong Kong dollar", "HKD", "$", 2));
        currencies.add(new CurrencyPreset("Honduran lempira", "HNL", "L", 2));
        currencies.add(new CurrencyPreset("Croatian kuna", "HRK", "kn", 2));
        currencies.add(new CurrencyPreset("Haitian gourde", "HTG", "G", 2));
        currencies.add(new CurrencyPreset("Hungarian forint", "HUF", "Ft", 2));
        currencies.add(new CurrencyPreset("Indonesian rupiah", "IDR", "Rp", 0));
        currencies.add(new CurrencyPreset("Israeli new sheqel", "ILS", "₪", 2));
        currencies.add(new CurrencyPreset("Indian rupee", "INR", "Rs", 2));
        currencies.add(new CurrencyPreset("Iraqi dinar", "IQD", "ع.د", 0));
        currencies.add(new CurrencyPreset("Iranian rial", "IRR", "﷼", 0));
        currencies.add(new CurrencyPreset("Icelandic króna", "ISK", "kr", 0));
       
        currencies.add(new CurrencyPreset("Jamaican dollar", "JMD", "J$", 2));
        currencies.add(new CurrencyPreset("Jordanian dinar", "JOD", "$", 3));
        currencies.add(new CurrencyPreset("Japanese yen", "JPY", "¥", 0));
        currencies.add(new CurrencyPreset("Kenyan shilling", "KES", "KSh", 2));
        currencies.add(new CurrencyPreset("Kyrgyzstani som", "KGS", "лв", 2));
        currencies.add(new CurrencyPreset("Cambodian riel", "KHR", "$", 2));
        currencies.add(new CurrencyPreset("Comoro franc", "KMF", "CF", 0));
        currencies.add(new CurrencyPreset("North Korean won", "KPW", "₩", 0));
        currencies.add(new CurrencyPreset("South Korean won", "KRW", "₩", 0));
        currencies.add(new CurrencyPreset("Kuwaiti dinar", "KWD", "د.ك", 3));
        currencies.add(new CurrencyPreset("Cayman Islands dollar", "KYD", "$", 2));
        currencies.add(new CurrencyPreset("Kazakhstani tenge", "KZT", "тенге", 2));

        currencies.add(new CurrencyPreset("Lao kip", "LAK", "₭", 0));
        currencies.add(new CurrencyPreset("Lebanese pound", "LBP", "£", 0));
        currencies.add(new CurrencyPreset("Sri Lanka rupee", "LKR", "₨", 2));
        currencies.add(new CurrencyPreset("Liberian dollar", "LRD", "$", 2));
        currencies.add(new CurrencyPreset("Lesotho loti", "LSL", "M", 2));
        currencies.add(new CurrencyPreset("Lithuanian litas", "LTL", "Lt", 2));
        currencies.add(new CurrencyPreset("Latvian lats", "LVL", "Ls", 2));
        currencies.add(new CurrencyPreset("Libyan dinar", "LYD", "LD", 3));
        currencies.add(new CurrencyPreset("Moroccan dirham", "MAD", "د.م.", 2));
        currencies.add(new CurrencyPreset("Moldovan leu", "MDL", "lei", 2));
        currencies.add(new CurrencyPreset("Malagasy ariary", "MGA", "Ar", 2));
        currencies.add(new CurrencyPreset("Macedonian denar", "MKD", "ден", 2));
        currencies.add(new CurrencyPreset("Myanma kyat", "MMK", "K", 0));
        currencies.add(new CurrencyPreset("Mongolian tugrik", "MNT", "₮", 2));
        // The integer differs between entries: across this list it takes the values 0, 1, 2, 3 and
        // 8. Code that uses it must read it from the preset rather than assume a single value.
        currencies.add(new CurrencyPreset("Macanese pataca", "MOP", "MOP$", 1));
        currencies.add(new CurrencyPreset("Mauritanian ouguiya", "MRO", "₨", 2));
        currencies.add(new CurrencyPreset("Mauritian rupee", "MUR", "₨", 2));
        currencies.add(new CurrencyPreset("Maldivian rufiyaa", "MVR", "Rf", 2));
        currencies.add(new CurrencyPreset("Malawian kwacha", "MWK", "MK", 2));
        currencies.add(new CurrencyPreset("Mexican peso", "MXN", "$", 2));
        currencies.add(new CurrencyPreset("Malaysian ringgit", "MYR", "RM", 2));
        currencies.add(new CurrencyPreset("Mozambican metical", "MZN", "MTn", 2));
        currencies.add(new CurrencyPreset("Namibian dollar", "NAD", "$", 2));
        currencies.add(new CurrencyPreset("Nigerian naira", "NGN", "₦", 2));
        currencies.add(new CurrencyPreset("Cordoba oro", "NIO", "C$", 2));
        currencies.add(new CurrencyPreset("Norwegian krone", "NOK", "kr", 2));
        currencies.add(new CurrencyPreset("Nepalese rupee", "NPR", "₨", 2));
        currencies.add(new CurrencyPreset("New Zealand dollar", "NZD", "$", 2));

        currencies.add(new CurrencyPreset("Omani rial", "OMR", "﷼", 3));
       
        currencies.add(new CurrencyPreset("Panamanian balboa", "PAB", "B/.", 2));
        currencies.add(new CurrencyPreset("Peruvian nuevo sol", "PEN", "S/.", 2));
        currencies.add(new CurrencyPreset("Papua New Guinean kina", "PGK", "K", 2));
        currencies.add(new CurrencyPreset("Philippine peso", "PHP", "Php", 2));
        currencies.add(new CurrencyPreset("Pakistani rupee", "PKR", "₨", 2));
        currencies.add(new CurrencyPreset("Polish złoty", "PLN", "zł", 2));
        currencies.add(new CurrencyPreset("Paraguayan guaraní", "PYG", "Gs", 0));
        
        currencies.add(new CurrencyPreset("Qatari rial", "QAR", "﷼", 2));
       
        currencies.add(new CurrencyPreset("Romanian new leu", "RON", "lei", 2));
        currencies.add(new CurrencyPreset("Serbian dinar", "RSD", "Дин.", 2));
        currencies.add(new CurrencyPreset("Russian rouble", "RUB", "руб", 2));
        currencies.add(new CurrencyPreset("Rwandan franc", "RWF", "FRw", 0));
        currencies.add(new CurrencyPreset("Saudi riyal", "SAR", "﷼", 2));
        currencies.add(new CurrencyPreset("Solomon Islands dollar", "SBD", "$", 2));
        currencies.add(new CurrencyPreset("Seychelles rupee", "SCR", "₨", 2));
        currencies.add(new CurrencyPreset("Sudanese pound", "SDG", "$", 2));
        currencies.add(new CurrencyPreset("Swedish krona/kronor", "SEK", "kr", 2));
        currencies.add(new CurrencyPreset("Singapore dollar", "SGD", "$", 2));
        currencies.add(new CurrencyPreset("Saint Helena pound", "SHP", "£", 2));
        currencies.add(new CurrencyPreset("Sierra Leonean leone", "SLL", "Le", 0));
        currencies.add(new CurrencyPreset("Somali shilling", "SOS", "S", 2));
        currencies.add(new CurrencyPreset("Surinamese dollar", "SRD", "$", 2));
       
        currencies.add(new CurrencyPreset("São Tomé and Príncipe dobra", "STD", "Db", 0));
        currencies.add(new CurrencyPreset("Syrian pound", "SYP", "£", 2));
        currencies.add(new CurrencyPreset("Lilangeni", "SZL", "L", 2));
        currencies.add(new CurrencyPreset("Thai baht", "THB", "฿", 2));
        currencies.add(new CurrencyPreset("Tajikistani somoni", "TJS", "$", 2));
        currencies.add(new CurrencyPreset("Turkmenistani manat", "TMT", "m", 2));
        currencies.add(new CurrencyPreset("Tunisian dinar", "TND", "د.ت", 2));
        currencies.add(new CurrencyPreset("Tongan paʻanga", "TOP", "T$", 2));
        currencies.add(new CurrencyPreset("Turkish lira", "TRY", "TL", 2));
        currencies.add(new CurrencyPreset("Trinidad and Tobago dollar", "TTD", "TT$", 2));
        currencies.add(new CurrencyPreset("New Taiwan dollar", "TWD", "NT$", 2));
        currencies.add(new CurrencyPreset("Tanzanian shilling", "TZS", "x/y\u00a0", 2));
        currencies.add(new CurrencyPreset("Ukrainian hryvnia", "UAH", "₴", 2));
        currencies.add(new CurrencyPreset("Ugandan shilling", "UGX", "USh", 0));
        currencies.add(new CurrencyPreset("United States dollar", "USD", "$", 2));
        currencies.add(new CurrencyPreset("Uruguayan peso", "UYU", "$U", 2));
        currencies.add(new CurrencyPreset("Uzbekistan som", "UZS", "лв", 2));

        currencies.add(new CurrencyPreset("Venezuelan bolívar fuerte", "VEF", "Bs", 2));
        currencies.add(new CurrencyPreset("Vietnamese đồng", "VND", "₫", 0));
        currencies.add(new CurrencyPreset("Vanuatu vatu", "VUV", "VT", 0));
        currencies.add(new CurrencyPreset("Samoan tala", "WST", "WS$", 2));
        currencies.add(new CurrencyPreset("CFA franc BEAC", "XAF", "FCFA", 0));
        currencies.add(new CurrencyPreset("East Caribbean dollar", "XCD", "$", 2));
        currencies.add(new CurrencyPreset("CFA Franc BCEAO", "XOF", "CFA", 0));
        currencies.add(new CurrencyPreset("CFP franc", "XPF", "F", 0));
        currencies.add(new CurrencyPreset("Yemeni rial", "YER", "﷼", 0));
        currencies.add(new CurrencyPreset("South African rand", "ZAR", "R", 2));
        currencies.add(new CurrencyPreset("Old Zambian kwacha", "ZMK", "ZK", 0));
        currencies.add(new CurrencyPreset("Zimbabwe dollar", "ZWL", "Z$", 2));
        
        // Added after the alphabetical run rather than in place. Lookup compares codes and does
        // not depend on position, so this placement only affects where the entry appears when
        // callers iterate the set.
        currencies.add(new CurrencyPreset("Zambian kwacha", "ZMW", "ZK", 2));
        
        // Also appended out of alphabetical order. A new entry may go anywhere as far as lookup is
        // concerned, but its position decides where it appears to code that iterates the returned
        // set.
        currencies.add(new CurrencyPreset("South Sudanese pound", "SSP", "£", 2));
        
        // The caller owns the returned set. The static field keeps the one returned during class
        // initialisation and nothing reassigns it, so edits to this list reach getCurrency only
        // when the class is next initialised.
        return currencies;
    }
}
