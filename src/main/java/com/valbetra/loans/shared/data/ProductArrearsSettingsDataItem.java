/*
 * Holds the values of one product arrears settings record, keyed by
 * ProductArrearsSettingsDataField constants.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Arrears settings Data Item.
 */

public class ProductArrearsSettingsDataItem extends DataItem {


	/**
	 * Default Constructor.
	 */
	public ProductArrearsSettingsDataItem() {
		super(DataItemType.PRODUCT_ARREARS_SETTINGS);
	}

	@Override
	public void put(final Object dataField, final Object value) {
		// Any key is mapped by its name, so RepaymentCollectionDataField.ENCODED_KEY becomes
		// ProductArrearsSettingsDataField.ENCODED_KEY. An unknown name makes valueOf throw
		// IllegalArgumentException.
		super.put(ProductArrearsSettingsDataField.valueOf(dataField.toString()), value);
	}

	@Override
	public String getEncodedKey() {
		return getValue(ProductArrearsSettingsDataField.ENCODED_KEY).toString();
	}
}
