package network;

/**
 * Receives the outcome of one HTTP call: the status code, the body text and the API error code
 * from the body's "code" field. After a failed call the status and body are null and the code 0.
 */
public interface ResponseCallback {
    Object onResponse(Object code, Object body, Object errorCode);
}
