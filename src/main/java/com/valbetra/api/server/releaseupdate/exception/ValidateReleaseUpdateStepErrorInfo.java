package com.valbetra.api.server.releaseupdate.exception;

/**
 * One error found while validating a release update step.
 */
public class ValidateReleaseUpdateStepErrorInfo {
}
