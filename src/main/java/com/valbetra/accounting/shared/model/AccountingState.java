/*
 * Lists accounting activation states; settings start at IN_PROGRESS, and only ACTIVATED counts as
 * active.
 */
package com.valbetra.accounting.shared.model;

public enum AccountingState
{
    @Deprecated
    DEACTIVATED,
    IN_PROGRESS,
    ACTIVATED

}
