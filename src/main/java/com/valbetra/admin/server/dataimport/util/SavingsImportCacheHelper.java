package com.valbetra.admin.server.dataimport.util;

/**
 * Caches the savings import details an account import refers to.
 */
public class SavingsImportCacheHelper {
}
