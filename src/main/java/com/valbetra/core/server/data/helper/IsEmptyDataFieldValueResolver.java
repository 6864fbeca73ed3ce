/*
 * Maps a data field and a language to a value, which may be null.
 */
package com.valbetra.core.server.data.helper;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.Language;

public interface IsEmptyDataFieldValueResolver {

    Object resolveValue(DataField dataField, Language language);

}
