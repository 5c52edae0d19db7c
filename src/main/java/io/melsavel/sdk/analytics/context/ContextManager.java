/*
 * Exposes an eagerly created static instance that implements ReportContextCallback.
 */
package io.melsavel.sdk.analytics.context;

import io.melsavel.sdk.core.api.ReportContextCallback;

public class ContextManager implements ReportContextCallback {

    public static ContextManager instance = new ContextManager();

}
