package com.valbetra.core.shared.helper.eval;

import com.valbetra.core.shared.data.DataType;

/**
 * The value of a {@link FilterNode}, with its data type (null when the node has no typed value).
 */
public class ValueHolder {

    /**
     * Both fields are final, so a holder never changes after construction.
     */
    private final Object value;

    private final DataType dataType;

    public ValueHolder( Object value, DataType dataType )
    {
        this.value = value;
        this.dataType = dataType;
    }

    public Object getValue()
    {
        return value;
    }

    public DataType getDataType()
    {
        return dataType;
    }

    /**
     * @return the value as the given type; a value of another type fails with ClassCastException
     *         where it is used
     */
    @SuppressWarnings("unchecked")
    public <T> T getTypedValue( Class<T> type )
    {
        // The cast is unchecked and does nothing at run time. A wrong type only shows up where the
        // caller uses the result.
        return ( T ) value;
    }
}
