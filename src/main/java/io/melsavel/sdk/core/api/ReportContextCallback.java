/*
 * Public interface without methods; ContextManager implements it.
 */
package io.melsavel.sdk.core.api;

public interface ReportContextCallback {

}
