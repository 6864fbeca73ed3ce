package com.valbetra.loans.shared.model;

/**
 * Whether non-working days count towards the days in arrears.
 */
public enum ArrearsNonWorkingDaysMethod {

    /**
     * A field of this type is persisted in BaseArrearsSettings, so renaming or reordering
     * constants can change how stored values read back.
     */
    INCLUDED, EXCLUDED
}
