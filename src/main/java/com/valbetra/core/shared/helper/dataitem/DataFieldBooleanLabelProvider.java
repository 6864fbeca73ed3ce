package com.valbetra.core.shared.helper.dataitem;

import com.valbetra.admin.server.i18n.AdminServerMessage;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.helper.DataFieldUtils;

import net.lightoze.gwt.i18n.client.LocaleFactory;

/**
 * Label provider for boolean data fields
 */
public class DataFieldBooleanLabelProvider implements LabelProvider<DataField> {

    private DataItem dataItem;

    public DataFieldBooleanLabelProvider(DataItem dataItem) {
        this.dataItem = dataItem;
    }

    @Override
    public String getLabel(DataField dataField) {
        return formatBooleanDataField(dataItem, dataField);
    }

    private String formatBooleanDataField(DataItem item, DataField column) {
        // The messages are looked up on every call, so labels follow the current locale.
        AdminServerMessage messages = LocaleFactory.get(AdminServerMessage.class);

        // get column value
        Object value = DataFieldUtils.getItemValue(column, item);

        // If it's a custom field and the value is null (means was checked off)
        // we will send an empty string, but if it's not we will parse the value
        if (column.getDataFieldType().isCustom() && value == null) {
            // Reached only with a null value on a custom field, which makes formatBooleanValue
            // return an empty string.
            return formatBooleanValue((Boolean) value, messages);
        } else {
            // Only the text "true", ignoring case, becomes true; any other text gives the "no"
            // label.
            Boolean booleanValue = Boolean.valueOf(String.valueOf(value));
            return formatBooleanValue(booleanValue, messages);
        }
    }

    /**
     * A null value gives "", otherwise the localized yes or no label.
     */
    private String formatBooleanValue(Boolean value, AdminServerMessage messages) {
        if (value == null) {
            return "";
        }
        if (value) {
            return messages.yes();
        }
        return messages.no();
    }
}
