package unnamed;

import com.dalsatix.util.OnTrimMemoryListener;

import java.util.function.Consumer;

/**
 * Passes one trim-memory level on to each listener it is given.
 */
public final class MemoryTrimConsumer implements Consumer<Object> {
    public final int level;

    public MemoryTrimConsumer(int level) {
        this.level = level;
    }

    @Override
    public final void accept(Object obj) {
        ((OnTrimMemoryListener) obj).onTrimMemory(this.level);
    }
}
