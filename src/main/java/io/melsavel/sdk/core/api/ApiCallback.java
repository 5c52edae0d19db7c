/*
 * Package-private interface without methods, implemented by ApiManager in this package.
 */
package io.melsavel.sdk.core.api;

interface ApiCallback {

}
