/*
 * Describes a failed request, either a transport failure or an HTTP error response.
 */
package net.ixleza;

public interface ApiError {

    boolean isIoFailure();

    boolean isHttpError();

    String contentType();

    String errorMessage();

    String bodyText();

    int getStatus();

    String getUrl();
}
