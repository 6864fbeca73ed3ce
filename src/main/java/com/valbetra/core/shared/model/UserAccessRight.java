/*
 * Access rights kept in a User's list and checked by membership.
 */
package com.valbetra.core.shared.model;

public enum UserAccessRight {
    VALBETRA,
    MOBILE,
    APIS
}
