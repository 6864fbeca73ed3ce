package com.valbetra.admin.server.dataimport.model.validationcontext;

/**
 * Context object that is passed to account's validators in the pre validation step.
 */
public class ImportAccountPreValidationContext extends ImportValidationContext {

}
