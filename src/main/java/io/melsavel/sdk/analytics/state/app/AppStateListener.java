/*
 * Declares a constant default listener, created when this interface initializes.
 */
package io.melsavel.sdk.analytics.state.app;

public interface AppStateListener {

    final AppStateListener defaultListener = new DefaultAppStateListener();

}
