/*
 * Callback that receives either a string result on success or a message on failure.
 */
package unnamed;

public interface StringResultCallback {

    void onSuccess(String result);

    void onFailure(String message);
}
