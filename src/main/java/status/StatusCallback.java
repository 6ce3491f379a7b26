/*
 * Callback contract that receives an integer status code.
 */
package status;

public interface StatusCallback {

    void onStatusCode(
        final int status
    );
}
