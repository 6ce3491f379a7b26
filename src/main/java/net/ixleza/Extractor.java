package net.ixleza;

/**
 * Converts the body of a successful response into the result passed to the callback.
 */
public interface Extractor {

    /**
     * ZendeskResponseError passes the successful response body straight through, with no null
     * check.
     */
    Object extract(Object body);
}
