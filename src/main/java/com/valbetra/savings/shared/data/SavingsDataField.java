/*
 * Describes each column of a savings data item as one enum constant. Each constant carries a data
 * type and three independent flags: whether the column can be displayed, sorted and filtered. All
 * constructors delegate to the five-argument one, which stores the type, the flags and an optional
 * linked field. The longer constructors then add either a list of features the field depends on,
 * or suggest-box search types with a key type. Links point from a shown value, such as a name or
 * id, to another constant here, usually a KEY-typed one. The getters return what the constructors
 * stored, except for the item type, field type and data-store field, which are the same for every
 * constant.
 */
package com.valbetra.savings.shared.data;

import com.valbetra.clients.shared.data.IsSuggestBoxCapable;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.core.shared.model.SearchType;

import java.util.Arrays;
import java.util.List;

/**
 * This class lists the fields of {@link DataItemType#SAVINGS}
 */
public enum SavingsDataField implements DataField, IsSuggestBoxCapable {

    /**
     * An ENUM with every capability off. It is the linked field of ACCOUNT_HOLDER_KEY, so it must
     * stay declared above that constant: an enum constant's arguments cannot name a later constant
     * by its simple name without an illegal forward reference error.
     */
    ACCOUNT_HOLDER_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * this filter uses the {@link #ACCOUNT_HOLDER_TYPE}.
     */
    ACCOUNT_HOLDER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE, ACCOUNT_HOLDER_TYPE, Arrays.asList(SearchType.CLIENT, SearchType.GROUP),
            KeyType.CLIENT_OR_GROUP),

    /**
     * Filterable but neither displayable nor sortable. PRODUCT_NAME links here while being
     * unfilterable itself, so of the pair only the key carries the filter flag.
     */
    PRODUCT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * Like CENTRE_KEY below, every capability is off. These are link targets of BRANCH_NAME and
     * CENTRE_NAME, which appear further down as required by declaration order.
     */
    BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    CENTRE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * Matches the constructor taking a feature list, so the linked field stays null and
     * getDependentFeatures returns this one-element list. CREDIT_OFFICER_NAME builds its own list
     * for the same feature.
     */
    CREDIT_OFFICER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, Arrays.asList(ValbetraFeature.CREDIT_OFFICER)),
    
    /**
     * Built with only the four base arguments, so getLinkedDataField, getSuggestBoxSearchTypes,
     * getKeyType and getDependentFeatures all return null for it.
     */
    GROUP_FILTER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    
    LINE_OF_CREDIT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * Undisplayable and unfilterable here. WITHHOLDING_TAX_SOURCE_NAME links back to it and is the
     * displayable counterpart.
     */
    WITHHOLDING_TAX_SOURCE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    OVERDRAFT_INDEX_RATE_SOURCE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * Typed as KEY and filterable. CURRENCY links to it and is itself displayable and sortable but
     * unfilterable.
     */
    CURRENCY_CODE(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    OVERDRAFT_RISK_LEVEL_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * The only KEY-typed constant that is displayable and sortable. Both ACCOUNT_ID and
     * ACCOUNT_NAME link to it, so one link target can serve several fields.
     */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * Holds a string value and links to ENCODED_KEY, which is declared just above it as the
     * forward-reference rule requires.
     */
    ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, ENCODED_KEY),

    /**
     * Links to ACCOUNT_HOLDER_KEY, as RECIPIENT does. getLinkedDataField therefore returns the
     * same constant for both.
     */
    ACCOUNT_HOLDER_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, ACCOUNT_HOLDER_KEY),

    RECIPIENT(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, ACCOUNT_HOLDER_KEY),

    /**
     * Uses DATE_UTC, as LAST_MODIFIED_DATE does. The other date columns (approval, activation,
     * maturity, closed, overdraft expiry, arrears, date paid) use DATE.
     */
    CREATION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    APPROVAL_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    ACTIVATION_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    LAST_MODIFIED_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * The explicit type argument makes the list a List<ValbetraFeature>, so the feature-list
     * constructor is chosen. Its two features are returned together by getDependentFeatures.
     */
    MATURITY_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, Arrays.<ValbetraFeature> asList(ValbetraFeature.SAVINGS_PLAN, ValbetraFeature.FIXED_DEPOSIT)),
    CLOSED_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * An ENUM that can be filtered and displayed but not sorted; ACCOUNT_TYPE has the same three
     * flags.
     */
    ACCOUNT_STATE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * Displayable and sortable but not filterable, and linked to the filterable PRODUCT_KEY.
     */
    PRODUCT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, PRODUCT_KEY),

    ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, ENCODED_KEY),

    /**
     * From here, each MONEY column up to ACCRUED_INTEREST has all three capabilities on, and none
     * is linked to another field.
     */
    RECOMENDED_DEPOSIT_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * The account allows just deposit amount, no matter the safety amount of the target amount
     */
    DEPOSIT_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    MAX_WITHDRAWAL_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    TARGET_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * BALANCE, AVAILABLE_BALANCE and MAX_BALANCE are separate columns with identical flags. The
     * constructor arguments do not tie them to each other.
     */
    BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    AVAILABLE_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * Distinct from MAXIMUM_BALANCE further down. That constant has every capability off, so a
     * caller checking flags will treat the two differently.
     */
    MAX_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    ACCRUED_INTEREST(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * The interest settings group starts here. Its key and rate terms have every capability off,
     * while INTEREST_RATE below is fully displayable, sortable and filterable.
     */
    INTEREST_SETTINGS_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    INTEREST_RATE_TERMS(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * BIG_DECIMAL rather than MONEY, as are every other rate and spread column and TAX_RATE.
     */
    INTEREST_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * OVERDRAFT INTEREST RATE SETTINGS
     */
    OVERDRAFT_INTEREST_SETTINGS_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * Mirrors INTEREST_RATE_TERMS for the overdraft settings: an ENUM with all capabilities off.
     */
    OVERDRAFT_INTEREST_RATE_TERMS(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    OVERDRAFT_INTEREST_ACCRUED(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    OVERDRAFT_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    OVERDRAFT_EXPIRY_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    LAST_SET_TO_ARREARS_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    OVERDRAFT_INTEREST_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    OVERDRAFT_INTEREST_SPREAD(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    OVERDRAFT_LIMIT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    OVERDRAFT_AVAILABLE_LIMIT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    OVERDRAFT_IN_ARREARS(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * A NUMBER column with all capabilities on. It sits beside the MONEY arrears amount above.
     */
    OVERDRAFT_DAYS_IN_ARREARS(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * A STRING column that can only be displayed, with no link. OVERDRAFT_RISK_LEVEL_KEY, in
     * contrast, is the filterable one.
     */
    OVERDRAFT_RISK_LEVELS_SUMMARY(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * Tells us the interest amount that is due to be paid, taking behind consideration paid interest amount to that point
     */
    INTEREST_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * Like INTEREST_DUE above, a MONEY column with all three capabilities on.
     */
    FEES_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * The only constant using the six-argument constructor. It gets both a linked field,
     * CREDIT_OFFICER_KEY, and a dependent feature list.
     */
    CREDIT_OFFICER_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, CREDIT_OFFICER_KEY, Arrays.asList(ValbetraFeature.CREDIT_OFFICER)),

    /**
     * BRANCH_NAME and CENTRE_NAME are displayable and sortable but unfilterable. Each links to its
     * own key declared near the top.
     */
    BRANCH_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, BRANCH_KEY),

    CENTRE_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, CENTRE_KEY),

    /**
     * A NUMBER column with every capability on.
     */
    LENGTH_IN_DAYS(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    ACCOUNT_TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * A STRING with CURRENCY_CODE as its linked field, which is declared earlier as the
     * forward-reference rule requires.
     */
    CURRENCY(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, CURRENCY_CODE),

    /**
     * This is the date when the maximum amount has been paid or in the case of "good samaritan", this is the opening date
     */
    DATE_PAID(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /* Additional fields */
    LOCKED_BALANCE(DataType.MONEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * Sortable yet undisplayable, which shows the three flags are set independently.
     * ALLOWS_OVERDRAFT below has the same combination.
     */
    NOTES(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * ALLOWS_OVERDRAFT is sortable but hidden, while ALLOWS_TECHNICAL_OVERDRAFT on the next entry
     * is displayable but unsortable.
     */
    ALLOWS_OVERDRAFT(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    ALLOWS_TECHNICAL_OVERDRAFT(DataType.BOOLEAN, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    ALLOWS_OFFSET(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

	/**
	 * Paired with INTEREST_CHARGE_FREQUENCY_COUNT, an ENUM and a NUMBER, both with every
	 * capability off. The overdraft and technical overdraft groups repeat this pair.
	 */
	INTEREST_CHARGE_FREQUENCY(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    INTEREST_CHARGE_FREQUENCY_COUNT(DataType.NUMBER, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    OVERDRAFT_INTEREST_CHARGE_FREQUENCY(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    OVERDRAFT_INTEREST_CHARGE_FREQUENCY_COUNT(DataType.NUMBER, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    INTEREST_CALCULATION_BALANCE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * Separate from MAX_BALANCE above, with every capability off.
     */
    MAXIMUM_BALANCE(DataType.MONEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    INTEREST_PAYMENT_POINT(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * The only JAVA_BLOB column, with every capability off.
     */
    INTEREST_PAYMENT_DATES(DataType.JAVA_BLOB, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

	/* Current Interest Tier information */
    CURRENT_INTEREST_TIER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * Each current-tier column except the tier key is displayable. The index, both balances and
     * the rate are also sortable and filterable.
     */
    CURRENT_INTEREST_TIER_INDEX(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

	CURRENT_INTEREST_TIER_STARTING_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    CURRENT_INTEREST_TIER_ENDING_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

	/**
	 * The starting and ending day columns can be displayed but not sorted or filtered, unlike the
	 * balance columns of the same tier.
	 */
	CURRENT_INTEREST_TIER_STARTING_DAY(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

	CURRENT_INTEREST_TIER_ENDING_DAY(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE),

	CURRENT_INTEREST_TIER_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE),

	/* Current Overdraft Interest Tier information */
    CURRENT_OVERDRAFT_INTEREST_TIER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

	/**
	 * The current overdraft tier repeats the interest tier layout but has no day columns.
	 */
	CURRENT_OVERDRAFT_INTEREST_TIER_INDEX(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    CURRENT_OVERDRAFT_INTEREST_TIER_STARTING_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    CURRENT_OVERDRAFT_INTEREST_TIER_ENDING_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

	CURRENT_OVERDRAFT_INTEREST_TIER_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE),

    /**
     * Displayable and sortable, not filterable, and linked to WITHHOLDING_TAX_SOURCE_KEY.
     */
    WITHHOLDING_TAX_SOURCE_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, WITHHOLDING_TAX_SOURCE_KEY),
    TAX_APPLIED(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    TAX_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * A BOOLEAN with every capability off, like HOLD_BALANCE after it.
     */
    HAS_CARD_ASSOCIATED(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
        FilteringCapabilities.UNFILTERABLE),
    HOLD_BALANCE(DataType.MONEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /* Technical overdraft fields */
    TECHNICAL_OVERDRAFT_INTEREST_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    TECHNICAL_OVERDRAFT_INTEREST_SPREAD(DataType.BIG_DECIMAL, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * Together with TECHNICAL_OVERDRAFT_INTEREST_ACCRUED, the only technical overdraft columns
     * with any capability on; both have all three.
     */
    TECHNICAL_OVERDRAFT_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    TECHNICAL_OVERDRAFT_INTEREST_ACCRUED(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    TECHNICAL_OVERDRAFT_INTEREST_CHARGE_FREQUENCY(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    TECHNICAL_OVERDRAFT_INTEREST_CHARGE_FREQUENCY_COUNT(DataType.NUMBER, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    TECHNICAL_OVERDRAFT_INTEREST_RATE_TERMS(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    TECHNICAL_OVERDRAFT_INTEREST_SETTINGS_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /* Technical overdraft interest rate tier fields */
    CURRENT_TECHNICAL_OVERDRAFT_INTEREST_TIER_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    CURRENT_TECHNICAL_OVERDRAFT_INTEREST_TIER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    CURRENT_TECHNICAL_OVERDRAFT_INTEREST_TIER_INDEX(DataType.NUMBER, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    CURRENT_TECHNICAL_OVERDRAFT_INTEREST_TIER_STARTING_BALANCE(DataType.MONEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    CURRENT_TECHNICAL_OVERDRAFT_INTEREST_TIER_ENDING_BALANCE(DataType.MONEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * The last constant, ending with the semicolon that closes the constant list. values() returns
     * constants in declaration order, so where a new constant is placed changes that order.
     */
    TECHNICAL_INTEREST_DUE(DataType.MONEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE);

    /**
     * Assigned once per constant by the base constructor and returned by getDataType.
     */
    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    /**
     * Null unless a constructor with a linked-field argument was used. ACCOUNT_HOLDER_KEY is the
     * only KEY constant that links to another field.
     */
    private SavingsDataField linkedDataField;
    /**
     * This initializer runs inside the base constructor reached through this(...). The
     * seven-argument constructor assigns its value afterwards, so it is not reset to null.
     */
    private List<SearchType> suggestBoxSearchTypes = null;
    /**
     * Set only by the seven-argument constructor, so it is null for every constant but
     * ACCOUNT_HOLDER_KEY.
     */
    private KeyType keyType;
    /**
     * Holds the list passed from a constant's declaration, as built by Arrays.asList there;
     * getDependentFeatures hands that same list to callers. Null for constants declared without
     * features.
     */
    private List<ValbetraFeature> dependentFeatures;

    /**
     * Used by most constants: no link, no features and no suggest-box settings.
     */
    private SavingsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        // The cast is needed because a bare null would match both five-argument constructors, the
        // List one and the SavingsDataField one, and the call would not compile.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, (SavingsDataField) null);
    }

    /**
     * Sets the feature list after delegating. The linked field stays null, so a field cannot get
     * both features and a link through this path.
     */
    private SavingsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities,
            List<ValbetraFeature> dependentFeatures) {
        // Casting null here selects the linked-field constructor instead of recursing into this
        // same List overload.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, (SavingsDataField) null);
        this.dependentFeatures = dependentFeatures;
    }

    /**
     * Every other constructor ends up here, so this is where the type and the three capability
     * flags are always set. The linked field may be null.
     */
    private SavingsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities,
            SavingsDataField linkedDataField) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    /**
     * Constructor for a field that has both a linked field and feature gating, for example
     * CREDIT_OFFICER_NAME, which links to CREDIT_OFFICER_KEY and depends on
     * ValbetraFeature.CREDIT_OFFICER.
     */
    private SavingsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities,
            SavingsDataField linkedDataField, List<ValbetraFeature> dependentFeatures) {
        // Delegating first stores the type, flags and link, and only then is the feature list
        // added.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, linkedDataField);
        this.dependentFeatures = dependentFeatures;
    }

    /**
     * Used only by ACCOUNT_HOLDER_KEY. Its non-null search types turn on
     * isRenderedAsSelectionFilterWidget for that field.
     */
    private SavingsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities,
            SavingsDataField linkedDataField, List<SearchType> suggestBoxSearchTypes, KeyType keyType) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, linkedDataField);
        this.suggestBoxSearchTypes = suggestBoxSearchTypes;
        this.keyType = keyType;
    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    @Override
    public DataItemType getDataItemType() {
        // The same for every constant, which ties this enum to the savings item type.
        return DataItemType.SAVINGS;
    }

    @Override
    public DataFieldType getDataFieldType() {
        // Every constant reports NATIVE.
        return DataFieldType.NATIVE;
    }

    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        return displayingCapabilities;
    }

    @Override
    public SortingCapabilities getSortingCapabilities() {
        return sortingCapabilities;
    }

    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        return filteringCapabilities;
    }

    @Override
    public SavingsDataField getLinkedDataField() {
        // Returns the constant given at declaration, such as ENCODED_KEY for ACCOUNT_NAME, or null
        // when none was given.
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // Returns null for every constant.
        return null;
    }

    @Override
    public boolean isRenderedAsSelectionFilterWidget() {
        // True only for ACCOUNT_HOLDER_KEY, the one constant given search types. For the rest the
        // field keeps its null initializer.
        return suggestBoxSearchTypes != null;
    }

    @Override
    public List<SearchType> getSuggestBoxSearchTypes() {
        // For ACCOUNT_HOLDER_KEY this is the CLIENT and GROUP list; for any other constant it is
        // null, so callers should check isRenderedAsSelectionFilterWidget first.
        return suggestBoxSearchTypes;
    }

    @Override
    public KeyType getKeyType() {
        // KeyType.CLIENT_OR_GROUP for ACCOUNT_HOLDER_KEY and null for every other constant.
        return keyType;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        // Non-null only for CREDIT_OFFICER_KEY, MATURITY_DATE and CREDIT_OFFICER_NAME. Each
        // returns the list given in its declaration.
        return dependentFeatures;
    }
}
