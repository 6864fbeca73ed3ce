/*
 * Describes each user column shown on the user screen as an enum constant carrying its data type,
 * its displaying, sorting and filtering capabilities and, for some, a linked field, a data store
 * field or a list of features it depends on. The constructors fill in whichever optional fields a
 * constant passes, and the getters hand them back through the DataField interface, which reports
 * USER as the item type and NATIVE as the field type for every constant. UserDataItem.put turns
 * column names into constants with valueOf, so a constant's name is also the key its row values
 * are stored under, and an unknown name there throws IllegalArgumentException.
 */
package com.valbetra.admin.shared.column;

import static com.valbetra.core.shared.data.DataFieldType.NATIVE;
import static com.valbetra.core.shared.data.DataItemType.USER;
import static com.valbetra.core.shared.data.DisplayingCapabilities.DISPLAYABLE;
import static com.valbetra.core.shared.data.DisplayingCapabilities.UNDISPLAYABLE;
import static com.valbetra.core.shared.data.FilteringCapabilities.FILTERABLE;
import static com.valbetra.core.shared.data.FilteringCapabilities.UNFILTERABLE;
import static com.valbetra.core.shared.data.SortingCapabilities.SORTABLE;
import static com.valbetra.core.shared.data.SortingCapabilities.UNSORTABLE;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.model.ValbetraFeature;

import java.util.Arrays;
import java.util.List;

/**
 * The list of fields exported from users on the user screen.
 */
public enum UserDataField implements DataField {

	BRANCH_KEY(DataType.KEY, UNDISPLAYABLE, UNSORTABLE, UNFILTERABLE),
	ROLE_KEY(DataType.KEY, UNDISPLAYABLE, UNSORTABLE, FILTERABLE),
	CENTRE_KEY(DataType.KEY, UNDISPLAYABLE, UNSORTABLE, UNFILTERABLE),
	ENCODED_KEY(DataType.KEY, DISPLAYABLE, SORTABLE, FILTERABLE),
	DISPLAY_NAME(DataType.STRING, DISPLAYABLE, SORTABLE, FILTERABLE),
	/**
	 * A constant that passes another constant as an argument must be declared after it, as
	 * USER_NAME follows ENCODED_KEY and BRANCH_NAME follows BRANCH_KEY; naming a constant declared
	 * later does not compile.
	 */
	USER_NAME(DataType.STRING, DISPLAYABLE, SORTABLE, FILTERABLE, ENCODED_KEY),
	TITLE(DataType.STRING, DISPLAYABLE, SORTABLE, FILTERABLE),
	EMAIL(DataType.STRING, DISPLAYABLE, SORTABLE, FILTERABLE),
	HOME_PHONE(DataType.STRING, DISPLAYABLE, SORTABLE, FILTERABLE),
	MOBILE_PHONE(DataType.STRING, DISPLAYABLE, SORTABLE, FILTERABLE),
	LANGUAGE(DataType.ENUM, DISPLAYABLE, UNSORTABLE, FILTERABLE),
	LAST_LOGIN(DataType.DATE_UTC, DISPLAYABLE, SORTABLE, FILTERABLE),
	NOTES(DataType.STRING, DISPLAYABLE, UNSORTABLE, FILTERABLE),
	CREATION_DATE(DataType.DATE_UTC, DISPLAYABLE, UNSORTABLE, FILTERABLE),
	LAST_MODIFIED_DATE(DataType.DATE_UTC, DISPLAYABLE, UNSORTABLE, FILTERABLE),
	BRANCH_NAME(DataType.STRING, DISPLAYABLE, SORTABLE, UNFILTERABLE, BRANCH_KEY),
	CAN_MANAGE_ALL_BRANCHES(DataType.BOOLEAN, DISPLAYABLE, UNSORTABLE, FILTERABLE),
	USER_STATE(DataType.ENUM, DISPLAYABLE, UNSORTABLE, FILTERABLE),
	ADMINISTRATOR(DataType.BOOLEAN, DISPLAYABLE, UNSORTABLE, FILTERABLE),
	TELLER(DataType.BOOLEAN, DISPLAYABLE, UNSORTABLE, FILTERABLE),
	/**
	 * Passing a one-element list selects the constructor that takes dependent features, so this
	 * column records one feature it depends on.
	 */
	CREDIT_OFFICER(DataType.BOOLEAN, DISPLAYABLE, UNSORTABLE, FILTERABLE, Arrays.asList(ValbetraFeature.CREDIT_OFFICER)),
	ACCESS_RIGHTS(DataType.JAVA_BLOB, UNDISPLAYABLE, UNSORTABLE, FILTERABLE),
	TRANSACTIONS_LIMIT(DataType.JAVA_BLOB, UNDISPLAYABLE, UNSORTABLE, UNFILTERABLE),
	/**
	 * API_ACCESS and VALBETRA_ACCESS have no column of their own: their values are read from
	 * ACCESS_RIGHTS, their data store field.
	 */
	API_ACCESS(DataType.BOOLEAN, DISPLAYABLE, UNSORTABLE, UNFILTERABLE, null, ACCESS_RIGHTS),
	VALBETRA_ACCESS(DataType.BOOLEAN, DISPLAYABLE, UNSORTABLE, UNFILTERABLE, null, ACCESS_RIGHTS),
	IS_SUPPORT(DataType.BOOLEAN, UNDISPLAYABLE, UNSORTABLE, UNFILTERABLE),
	ROLE(DataType.STRING, DISPLAYABLE, SORTABLE, UNFILTERABLE);

	private DataType columnType;
	private final DisplayingCapabilities displayingCapabilities;
	private final SortingCapabilities sortingCapabilities;
	private final FilteringCapabilities filteringCapabilities;
	private final UserDataField linkedDataField;
        /**
         * Set only by the six-argument constructor, so it is null for every constant except
         * API_ACCESS and VALBETRA_ACCESS.
         */
        private UserDataField dataStoreField;
        /**
         * Null unless set by the constructor that takes a feature list, which CREDIT_OFFICER alone
         * uses.
         */
        private List<ValbetraFeature> dependentFeatures;

	private UserDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities,
			FilteringCapabilities filteringCapabilities) {
		// The cast picks the constructor taking a linked field; an uncast null would match both
		// five-argument constructors and fail to compile as ambiguous.
		this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, (UserDataField) null);
	}
        
        private UserDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities,
			FilteringCapabilities filteringCapabilities, List<ValbetraFeature> dependentFeatures) {
		// Delegates with no linked field and then stores the features, so a constant built here
		// has a null linked field and a null data store field.
		this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, (UserDataField) null);
                this.dependentFeatures = dependentFeatures;
	}

	private UserDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities,
			FilteringCapabilities filteringCapabilities, UserDataField linkedDataField) {
		this.columnType = columnType;
		this.displayingCapabilities = displayingCapabilities;
		this.sortingCapabilities = sortingCapabilities;
		this.filteringCapabilities = filteringCapabilities;
		// This constructor sets neither dataStoreField nor dependentFeatures, so both stay null
		// for constants built through it.
		this.linkedDataField = linkedDataField;
	}

        /**
         * For virtual columns whose data is stored in another column (API_ACCESS, VALBETRA_ACCESS).
         */
        private UserDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities,
			FilteringCapabilities filteringCapabilities, UserDataField linkedDataField, UserDataField dataStoreField) {
		this.columnType = columnType;
		this.displayingCapabilities = displayingCapabilities;
		this.sortingCapabilities = sortingCapabilities;
		this.filteringCapabilities = filteringCapabilities;
		this.linkedDataField = linkedDataField;
                this.dataStoreField = dataStoreField;
	}

        @Override
	public DataType getDataType() {
		return columnType;
	}

	@Override
	public DataItemType getDataItemType() {
		return USER;
	}

	@Override
	public DataFieldType getDataFieldType() {
		return NATIVE;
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
	public UserDataField getLinkedDataField() {
		return linkedDataField;
	}

	@Override
        public DataField getDataStoreField() {
            // Returns the column whose stored value backs this one, or null when the column holds
            // its own data.
            return dataStoreField;
        }
	
        @Override
        public List<ValbetraFeature> getDependentFeatures() {
            // Null for every constant except CREDIT_OFFICER, so callers must check before
            // iterating.
            return dependentFeatures;
        }
}
