package unnamed;

import java.lang.ref.WeakReference;
import java.util.function.Predicate;

/**
 * Kind 0 selects weak references whose listener has been collected, so they can be pruned; any
 * other kind selects listeners that are still present.
 */
public final class MemoryListenerFilter implements Predicate<Object> {
    public final int kind;

    public MemoryListenerFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        if (this.kind == 0) {
            return ((WeakReference<?>) obj).get() == null;
        }
        return obj != null;
    }
}
