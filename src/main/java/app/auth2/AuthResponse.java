/*
 * Exposes the state and code values of an authorization response.
 */
package app.auth2;

public interface AuthResponse {
    String getState();
    String getCode();
}
