package com.valbetra.accounts.shared.model;

/**
 * The category of a product (for example a loan product type or a savings type).
 */
public interface ProductCategory {
}
