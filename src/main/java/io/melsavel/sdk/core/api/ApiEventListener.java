/*
 * Package-private interface without methods, also implemented by ApiManager here.
 */
package io.melsavel.sdk.core.api;

interface ApiEventListener{

}
