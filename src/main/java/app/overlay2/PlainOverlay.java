/*
 * Passes the given client straight to the base class constructor and adds nothing else.
 */
package app.overlay2;

import pl.e_2;

import ql.c_2;

/**
 * @noinspection unused
 */
public final class PlainOverlay extends c_2 {

    public PlainOverlay (e_2 client) {
        super(client);
    }
}
