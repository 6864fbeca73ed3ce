package com.valbetra.core.server.helper;

import com.valbetra.core.server.helper.dataitem.FilterConstraintGroup;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.model.FilterConstraintParameter;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Escapes the values of filter constraints before they are written into SQL text.
 */
public final class SqlConstraintSanitizerHelper {

    private SqlConstraintSanitizerHelper() {}

    /**
     * Escapes back slashes and then the SQL special characters of the first and second value of each
     * constraint of the group, in place; IN constraints (key lists) are left as they are.
     */
    public static void sanitazeFilterConstraintParams(FilterConstraintGroup constraintGroup) {
        // Values are escaped in place, so calling this twice on the same group escapes them twice.
        for (FilterConstraintParameter parameter : constraintGroup.getConstraints()) {
            if (parameter.getFilterElement() == FilterElement.IN) {
                continue;
            }
            if (parameter.getValue() != null) {
                // Backslashes are doubled first, and then escapeSql doubles single quotes, so
                // O'B\x becomes O''B\\x.
                parameter.setValue(StringEscapeUtils.escapeSql(parameter.getValue().replace("\\", "\\\\")));
            }
            if (parameter.getSecondValue() != null) {
                parameter.setSecondValue(StringEscapeUtils.escapeSql(parameter.getSecondValue().replace("\\", "\\\\")));
            }
        }
    }
}
