/*
 * Runs one of four cache-eviction bodies on an ObjectCache as a coroutine, chosen by selector.
 * Selector 0 clears the primary, secondary, feature-list and geometry caches; 1 clears only the
 * secondary; 2 clears only the feature list. Any other value evicts everything in allCaches and
 * then sets lowMemoryMode. invoke builds a fresh instance bound to the given continuation through
 * create and runs its body with Unit, while invokeSuspend runs the body directly. Every body works
 * under the write lock of cache.cacheLock, dropping and restoring any read holds the calling
 * thread has, and returns Unit without suspending.
 */
package app.cache;

import android.util.LruCache;

import java.util.Iterator;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EvictAllCachesCoroutine extends mn.i_2 implements Function2 {
    // Chooses which caches this coroutine clears
    public final int selector;
    /**
     * Shared holder of the lock and caches that every body uses; each instance that create makes
     * reuses the same holder.
     */
    public final ObjectCache cache;

    /**
     * The selector is not validated, so any value outside 0 to 2 runs the low-memory trim in
     * invokeSuspend.
     */
    public EvictAllCachesCoroutine(int selector, ObjectCache objectCache, kn.d_2 continuation) {
        super(2, continuation);
        this.selector = selector;
        this.cache = objectCache;
    }

    @Override
    public final kn.d_2 create(Object scope, kn.d_2 continuation) {
        switch(this.selector) {
            case 0:
                return new EvictAllCachesCoroutine(0, this.cache, continuation);
            case 1:
                return new EvictAllCachesCoroutine(1, this.cache, continuation);
            case 2:
                return new EvictAllCachesCoroutine(2, this.cache, continuation);
            default: {
                int i = 1 << 3;
                return new EvictAllCachesCoroutine(3, this.cache, continuation);
            }
        }
    }

    /**
     * Clears the four named caches under one write-lock hold, so no reader of cacheLock sees only
     * some of them emptied.
     */
    public final Object evictNamedCaches(Object result) {
        ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
        u9.b_2.H(result);
        ReentrantReadWriteLock cacheLock = this.cache.cacheLock;
        ReentrantReadWriteLock.ReadLock readLock = cacheLock.readLock();
        // A ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so requesting the
        // write lock while this thread still has read holds would wait on itself forever. Those
        // holds are therefore counted and released first. If the thread already owns the write
        // lock, that lock is reentrant and readCount stays 0.
        int readCount;
        if (cacheLock.getWriteHoldCount() == 0) {
            readCount = cacheLock.getReadHoldCount();
        } else {
            readCount = 0;
        }

        int j;
        // Example: a caller holding 2 read holds gets readCount 2, so this loop unlocks twice
        // before the write lock is taken. Other writers can run in that gap, so anything the
        // caller read under its read lock may be stale afterwards.
        for (j = 0; j < readCount; ++j) {
            readLock.unlock();
        }

        ReentrantReadWriteLock.WriteLock writeLock = cacheLock.writeLock();
        writeLock.lock();

        Unit unit;
        try {
            this.cache.primaryCache.evictAll();
            this.cache.secondaryCache.evictAll();
            this.cache.featureListCache.evictAll();
            this.cache.geometryCache.evictAll();
            unit = Unit.INSTANCE;
        } finally {
            // Read holds are re-taken while the write lock is still owned, which is a downgrade
            // the lock permits, and the write lock is released last. This runs even if an eviction
            // throws, so the caller leaves with exactly as many holds as it entered with.
            j = 0;

            while(true) {
                if (j >= readCount) {
                    writeLock.unlock();
                    break;
                }

                readLock.lock();
                ++j;
            }
        }

        return unit;
    }

    /**
     * Same lock protocol as evictNamedCaches, clearing only secondaryCache.
     */
    public final Object evictSecondaryCache(Object result) {
        ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
        u9.b_2.H(result);
        ReentrantReadWriteLock cacheLock = this.cache.cacheLock;
        ReentrantReadWriteLock.ReadLock readLock = cacheLock.readLock();
        int readCount;
        if (cacheLock.getWriteHoldCount() == 0) {
            readCount = cacheLock.getReadHoldCount();
        } else {
            readCount = 0;
        }

        int j;
        for (j = 0; j < readCount; ++j) {
            readLock.unlock();
        }

        ReentrantReadWriteLock.WriteLock writeLock = cacheLock.writeLock();
        writeLock.lock();

        Unit unit;
        try {
            this.cache.secondaryCache.evictAll();
            unit = Unit.INSTANCE;
        } finally {
            j = 0;

            while(true) {
                if (j >= readCount) {
                    writeLock.unlock();
                    break;
                }

                readLock.lock();
                ++j;
            }
        }

        return unit;
    }

    /**
     * Same lock protocol as evictNamedCaches, clearing only featureListCache.
     */
    public final Object evictFeatureListCache(Object result) {
        ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
        u9.b_2.H(result);
        ReentrantReadWriteLock cacheLock = this.cache.cacheLock;
        ReentrantReadWriteLock.ReadLock readLock = cacheLock.readLock();
        int readCount;
        if (cacheLock.getWriteHoldCount() == 0) {
            readCount = cacheLock.getReadHoldCount();
        } else {
            readCount = 0;
        }

        int j;
        for (j = 0; j < readCount; ++j) {
            readLock.unlock();
        }

        ReentrantReadWriteLock.WriteLock writeLock = cacheLock.writeLock();
        writeLock.lock();

        Unit unit;
        try {
            this.cache.featureListCache.evictAll();
            unit = Unit.INSTANCE;
        } finally {
            j = 0;

            while(true) {
                if (j >= readCount) {
                    writeLock.unlock();
                    break;
                }

                readLock.lock();
                ++j;
            }
        }

        return unit;
    }

    /**
     * Evicts every cache in allCaches and then sets lowMemoryMode, both under one write-lock hold,
     * so readers see the flag and the emptied caches together. An empty allCaches still sets the
     * flag, while an exception during eviction leaves it unset.
     */
    public final Object trimForLowMemory(Object result) {
        ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
        u9.b_2.H(result);
        ReentrantReadWriteLock cacheLock = this.cache.cacheLock;
        ReentrantReadWriteLock.ReadLock readLock = cacheLock.readLock();
        int readCount;
        if (cacheLock.getWriteHoldCount() == 0) {
            readCount = cacheLock.getReadHoldCount();
        } else {
            readCount = 0;
        }

        int j;
        for (j = 0; j < readCount; ++j) {
            readLock.unlock();
        }

        ReentrantReadWriteLock.WriteLock writeLock = cacheLock.writeLock();
        writeLock.lock();

        Unit unit;
        try {
            Iterator iterator = this.cache.allCaches.iterator();

            while(iterator.hasNext()) {
                // Each element is cast to LruCache, so an element of another type throws
                // ClassCastException and the flag is not set.
                LruCache cache = (LruCache)iterator.next();
                cache.evictAll();
            }

            this.cache.lowMemoryMode = true;
            unit = Unit.INSTANCE;
        } finally {
            j = 0;

            while(true) {
                if (j >= readCount) {
                    writeLock.unlock();
                    break;
                }

                readLock.lock();
                ++j;
            }
        }

        return unit;
    }

    /**
     * Entry point for launching the body: create gives a fresh instance tied to the continuation,
     * then its body runs with Unit as the resumed result. The cast is needed because create is
     * declared to return kn.d_2.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch(this.selector) {
            case 0:
                return ((EvictAllCachesCoroutine)this.create(scope, (kn.d_2)continuation)).evictNamedCaches(Unit.INSTANCE);
            case 1:
                return ((EvictAllCachesCoroutine)this.create(scope, (kn.d_2)continuation)).evictSecondaryCache(Unit.INSTANCE);
            case 2:
                return ((EvictAllCachesCoroutine)this.create(scope, (kn.d_2)continuation)).evictFeatureListCache(Unit.INSTANCE);
            default:
                return ((EvictAllCachesCoroutine)this.create(scope, (kn.d_2)continuation)).trimForLowMemory(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.selector) {
            case 0:
                return this.evictNamedCaches(result);
            case 1:
                return this.evictSecondaryCache(result);
            case 2:
                return this.evictFeatureListCache(result);
            default:
                return this.trimForLowMemory(result);
        }
    }

}
