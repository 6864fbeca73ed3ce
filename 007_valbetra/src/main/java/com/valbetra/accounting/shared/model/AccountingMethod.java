/*
 * Lists accounting methods; AccountingSettings defaults its method to CASH.
 */
package com.valbetra.accounting.shared.model;

public enum AccountingMethod
{
    CASH,
    ACCRURAL;

}
