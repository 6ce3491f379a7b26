/*
 * Single-method contract that starts enqueueing work from a non-null Context, with a force flag.
 */
package worker;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface WorkEnqueuer {
    void beginEnqueueingWork(@NotNull Context context, boolean force);
}
