package app.io;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SegmentState extends SegmentBase {

    // Looked up by its name "b" through the updater below.
    public volatile int b;

    /**
     * Needs the volatile int field named b; renaming it fails at class load.
     */
    public static final AtomicIntegerFieldUpdater stateUpdater =
            AtomicIntegerFieldUpdater.newUpdater(SegmentState.class, "b");
}
