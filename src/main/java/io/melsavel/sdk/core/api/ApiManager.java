/*
 * Exposes an eagerly created static instance implementing both package-private API interfaces.
 */
package io.melsavel.sdk.core.api;

public class ApiManager implements ApiCallback, ApiEventListener {

    public static ApiManager instance = new ApiManager();


}
