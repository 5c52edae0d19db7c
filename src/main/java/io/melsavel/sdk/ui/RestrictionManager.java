/*
 * Holds a global mutable restriction flag, false at start; UIRestriction.clearRestriction() resets
 * it.
 */
package io.melsavel.sdk.ui;

public class RestrictionManager {

    public static boolean restricted = false;

}
