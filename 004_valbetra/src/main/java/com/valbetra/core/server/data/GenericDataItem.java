package com.valbetra.core.server.data;

import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.core.server.data.helper.DataFieldHelper;
import com.valbetra.core.server.helper.BytesUtil;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.DataFieldUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class represents generic data item which can hold data for any Valbetra entity.
 * 
 *
 */
public class GenericDataItem extends DataItem {

    private static final long serialVersionUID = 96268007444604754L;

    private static final Logger logger = LoggerFactory.getLogger(GenericDataItem.class);

    public GenericDataItem() {
        super(null);
    }

    @Override
    public String getEncodedKey() {
        // not needed
        return null;
    }

    @Override
    public void put(Object dataField, Object value) {
        // Any failure, including an unresolved data field, is logged and rethrown unchecked, so
        // callers of put never see a checked exception.
        try {
            // Keys starting with "CFV" are handed on as custom field values and must be Strings,
            // since the key is cast; any other key is parsed as "TYPE" + separator + "FIELD" into
            // a DataField.
            if (dataField.toString().startsWith("CFV")) {
                putCustomFieldValue((String) dataField, value);
            } else {
                super.put(DataFieldHelper.createDataField(dataField.toString(), getDataItemSeparator()), value);
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // rethrow it as an runtime exception to preserve the method signature
            throw new RuntimeException(e);
        }
    }

    /**
     * Subclasses override this to change how column aliases are split; the default single
     * underscore splits "LOAN_AMOUNT" into type LOAN and field AMOUNT.
     */
    protected String getDataItemSeparator() {
        return DataFieldHelper.DASH_STRING;
    }

    /**
     * In case of {@link TransactionsDataField#EVENT} resolve the value from the {@link ProductType} of the
     * Transaction's account.In all other cases use the default implementation
     * 
     * {@inheritDoc}
     */
    @Override
    public Object getEnumValue(DataField dataField, Object value) {
        // Only the transaction EVENT field depends on another value, the PRODUCT_TYPE already
        // stored in this item, so that value should be put before EVENT is read.
        if (dataField.getDataItemType() == DataItemType.TRANSACTION
                && dataField.equals(TransactionsDataField.EVENT)) {
            ProductType productType = (ProductType) getValue(TransactionsDataField.PRODUCT_TYPE);
            return DataFieldUtils.getTransactionEnumValue((TransactionsDataField) dataField, value,
                    productType);
        } else {
            return super.getEnumValue(dataField, value);
        }
    }
    
    @Override
    public Object getJavaBlobValue(DataField dataField, Object value) {
    	// Blob values are expected as raw byte arrays and are turned back into objects from their
    	// byte content.
    	return BytesUtil.getObjectFromByteContent((byte[]) value);
    }

}
