// Stand-in for the Zendesk Support SDK (not served here): the answer to an asynchronous call: a result or an error.
package zendesk.core;

public abstract class Callback<T> {
    public abstract void onSuccess(T result);
    public abstract void onError(String error);
}
