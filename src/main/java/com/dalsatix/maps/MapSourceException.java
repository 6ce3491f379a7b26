/*
 * Checked exception for map source failures, with or without a message.
 */
package com.dalsatix.maps;

public final class MapSourceException extends Exception {
    public MapSourceException() {
    }

    public MapSourceException(String message) {
        super(message);
    }
}
