package com.valbetra.admin.server.dataimport.service.validator.visitors.core;

/**
 * One row of a related sheet (a transaction or a repayment) that belongs to the account being
 * validated.
 */
public class RowDataModel {
}
