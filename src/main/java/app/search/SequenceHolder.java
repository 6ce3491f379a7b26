/*
 * Holds a singleton instance and a process-wide AtomicLong counter that starts at zero.
 */
package app.search;

import java.util.concurrent.atomic.AtomicLong;

public final class SequenceHolder {
    public static final SequenceHolder INSTANCE = new SequenceHolder();
    public static final AtomicLong counter = new AtomicLong(0);
}
