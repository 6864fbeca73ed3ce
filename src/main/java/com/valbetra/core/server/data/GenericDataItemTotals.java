package com.valbetra.core.server.data;

import com.valbetra.accounts.shared.helpers.CalculatorParameters;
import com.valbetra.core.server.data.helper.DataFieldHelper;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

/**
 * This class represents generic data item which can hold data for a total for 
 * any Valbetra entity.
 * 
 *
 */
public class GenericDataItemTotals extends GenericDataItem {

    
    /**
     * Totals aliases use a double underscore, so "LOAN__AMOUNT" resolves to type LOAN and field
     * AMOUNT, while a single underscore stays part of the field name.
     */
    @Override
    protected String getDataItemSeparator() {
        return DataFieldHelper.DOUBLE_DASH_STRING;
    };
    
    @Override
    public Money getMoneyValue(DataField field, Object value) {
      // Totals money is rescaled to the shared math context precision and rounding mode so all
      // totals have the same scale.
      Money totalMoney = super.getMoneyValue(field, value);
      return totalMoney.setScale(CalculatorParameters.MATH_CONTEXT.getPrecision(), CalculatorParameters.MATH_CONTEXT.getRoundingMode());
    }  
    
    @Override
    public Number getNumberValue(DataField field, Object value) {
      Number number = super.getNumberValue(field, value);
      // Custom values are cast to BigDecimal, so a custom field must yield a BigDecimal here;
      // other numbers are truncated by intValue, so 3.7 becomes 3.
      if (field.getDataFieldType().isCustom()) {
        // custom field values keep their decimals
        return ((BigDecimal) number).setScale(CalculatorParameters.MATH_CONTEXT.getPrecision(), CalculatorParameters.MATH_CONTEXT.getRoundingMode());
      } else {
        // values of transactions or totals are integer
        return number.intValue();
      }
    }        

}
