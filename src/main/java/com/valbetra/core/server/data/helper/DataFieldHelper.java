package com.valbetra.core.server.data.helper;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemType;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper methods for analyzing the Valbetra entities and the associated properties as data fields
 *
 */
public class DataFieldHelper {

    private final static Logger logger = LoggerFactory.getLogger(DataFieldHelper.class);
    //the separators between the alias and the field name
    public static final String DOUBLE_DASH_STRING = "__";
    public static final String DASH_STRING = "_";
    
    /**
     * Resolves the correct data field for the column alias name given of a property in a view builder. 
     * 
     * @param columnAlias the column alias property of a view builder in the form of:
     * alias_propertyName
     * ex: LOAN_AMOUNT
     * @param dataItemSeparator the separator between the alias and the property name
     * @return the DataField with the name of propertyName from the alias class.
     * @throws RuntimeException in case the data field cannot be resolved
     */
    public static DataField createDataField(String columnAlias, String dataItemSeparator){

        // Only the first separator splits the alias; with "_", "LOAN_INTEREST_RATE" gives type
        // LOAN and field INTEREST_RATE. An alias without the separator makes indexOf return -1,
        // and substring then throws.
        int firstDash = columnAlias.indexOf(dataItemSeparator);
        String dataItemType = columnAlias.substring(0, firstDash);
        String fieldName = columnAlias.substring(firstDash + dataItemSeparator.length(), columnAlias.length());

        //transform the alias type to the DataItemType enum
        DataItemType dataItemTypeEnum = DataItemType.valueOf(dataItemType);

        //get the class that defines the property/field we need to use
        Class<?> dataItemFieldClass = dataItemTypeEnum.getDataFieldClass();

        //go through each data field declared and resolve the one based on the field name
        for(Field classField: dataItemFieldClass.getDeclaredFields()) {
            try {
                if(fieldName.equals(classField.getName())) {
                    // Reads the field statically with a null instance, so matching fields must be
                    // static DataField constants; an instance field or a wrong type fails here and
                    // is rethrown.
                    return (DataField) classField.get(null);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(),e);
                throw new RuntimeException(e);
            }
        }

        // Reached when no declared field of the type's field class has the exact name; inherited
        // fields are not searched.
        throw new RuntimeException(String.format("No DataField resolved for the data item type: %s and field name: %s", new Object[] {
                dataItemType, fieldName }));
    }

}
