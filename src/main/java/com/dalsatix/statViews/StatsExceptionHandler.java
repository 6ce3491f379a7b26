/*
 * Holds a mode. In q, it logs the throwable as a warning about stats loading when the mode is 0;
 * every other mode drops it.
 */
package com.dalsatix.statViews;

import vq.a0_2;

public final class StatsExceptionHandler extends kotlin.coroutines.a_2 implements a0_2 {
    /**
     * Chosen at construction; only mode 0 produces a log entry.
     */
    public final int mode;

    public StatsExceptionHandler(kotlin.coroutines.f_2 key, int i) {
        super(key);
        this.mode = i;
    }

    private final void reportFailure(Throwable th) {
    }

    private final void ignoreFailure(Throwable th) {
    }

    @Override
    public final void q(Throwable th) {
        switch (this.mode) {
            case 0:
                MapStatBarFragment.LOGGER.warn("Exception while loading stats", th);
                return;
            default:
                return;
        }
    }
}
