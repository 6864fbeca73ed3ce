package com.valbetra.core.shared.model;

/**
 * The stored versions of an {@link Image}, from the full picture down to the smallest thumbnail.
 */
public enum ImageSize {
    /**
     * Declared from largest to smallest, so ordinal order follows the size.
     */
    LARGE,
    MEDIUM,
    SMALL_THUMB,
    TINY_THUMB;
}
