/*
 * Public marker interface without methods, implemented by DefaultAppStateRecognizer.
 */
package io.melsavel.sdk.analytics.state.app.internal;

public interface AppStateRecognizer {
}
