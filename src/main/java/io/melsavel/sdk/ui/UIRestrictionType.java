/*
 * Restriction types: UNKNOWN has ordinal 0 and POPUP has ordinal 1.
 */
package io.melsavel.sdk.ui;

public enum UIRestrictionType {
    UNKNOWN,
    POPUP
}
