package com.valbetra.admin.shared.model;

import java.io.Serializable;

/**
 * A column of an import sheet, as named in a validation error.
 */
public class Column implements Serializable {

    /**
     * Holds no state; only the type and its serialization id exist.
     */
    private static final long serialVersionUID = 1L;
}
