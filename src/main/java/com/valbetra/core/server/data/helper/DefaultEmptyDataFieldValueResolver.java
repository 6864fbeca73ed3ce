/*
 * Fallback resolver that ignores both the field and the language and always returns null.
 */
package com.valbetra.core.server.data.helper;

import com.google.inject.Singleton;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.Language;

@Singleton
public class DefaultEmptyDataFieldValueResolver implements IsEmptyDataFieldValueResolver {

    @Override
    public Object resolveValue(DataField dataField, Language language) {
        return null;
    }

}
