/*
 * Final, memberless implementation of the AppStateRecognizer marker interface.
 */
package io.melsavel.sdk.analytics.state.app.internal;

public final class DefaultAppStateRecognizer implements AppStateRecognizer {

}
