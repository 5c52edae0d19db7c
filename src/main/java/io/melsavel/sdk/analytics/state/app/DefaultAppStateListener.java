/*
 * Package-private final AppStateListener implementation, instantiated as that interface's
 * defaultListener.
 */
package io.melsavel.sdk.analytics.state.app;

final class DefaultAppStateListener implements AppStateListener {

}
