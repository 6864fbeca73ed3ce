/*
 * Declares a public class with no fields or methods.
 */
package com.valbetra.core.shared.helpers;

public class ValbetraFeatureProductCorrespondentUtils {
}
