/*
 * Receives either a result or an ApiError when a request finishes.
 */
package net.ixleza;

public abstract class ZendeskCallback {

    public abstract void onSuccess(Object result);

    public abstract void onError(ApiError error);
}
