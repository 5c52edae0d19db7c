/*
 * Final class that declares no members and cannot be subclassed.
 */
package io.melsavel.sdk.analytics.state.app;

public final class AppStateMonitor {

}
