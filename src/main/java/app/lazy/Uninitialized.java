/*
 * A single sentinel instance that marks a lazy value as not yet computed.
 */
package app.lazy;

import org.jetbrains.annotations.NotNull;

public final class Uninitialized {

    @NotNull
    public static final Uninitialized instance = new Uninitialized();
}
