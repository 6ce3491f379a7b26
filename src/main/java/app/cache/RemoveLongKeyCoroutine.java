/*
 * Removes one long key from an ObjectCache as a coroutine: from featureListCache for selector 0,
 * or from geometryCache for any other selector. invoke creates a fresh instance bound to the
 * continuation and runs it with Unit. invokeSuspend performs the removal under cacheLock's write
 * lock, first dropping and afterwards restoring any read holds the calling thread has. It returns
 * Unit whether or not the key was present, and never suspends.
 */
package app.cache;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoveLongKeyCoroutine extends mn.i_2 implements Function2 {
    // Chooses which cache the key is removed from
    public final int selector;
    /**
     * Selector 0 here undoes a PutValueCoroutine put with selector 1, and any other selector
     * undoes one with selector 2; both box the key as a Long.
     */
    public final long key;
    public final ObjectCache cache;

    public RemoveLongKeyCoroutine(ObjectCache objectCache, long key, kn.d_2 continuation, int selector) {
        this.selector = selector;
        this.cache = objectCache;
        this.key = key;
        super(2, continuation);
    }

    @Override
    public final kn.d_2 create(Object scope, kn.d_2 continuation) {
        switch(this.selector) {
            case 0: {
                long key = this.key;
                return new RemoveLongKeyCoroutine(this.cache, key, continuation, 0);
            }
            default: {
                long key = this.key;
                return new RemoveLongKeyCoroutine(this.cache, key, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(this.selector) {
            case 0: {
                return ((RemoveLongKeyCoroutine)this.create(p1, (kn.d_2)p2)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((RemoveLongKeyCoroutine)this.create(p1, (kn.d_2)p2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.selector) {
            case 0: {
                ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
                u9.b_2.H(result);
                ReentrantReadWriteLock cacheLock = this.cache.cacheLock;
                ReentrantReadWriteLock.ReadLock readLock = cacheLock.readLock();
                int readCount;
                // Read holds cannot be upgraded to a write lock in ReentrantReadWriteLock, so this
                // thread's own read holds are released before it locks for write. If it already
                // holds the write lock, reentry suffices and readCount is 0. Example: 3 holds on
                // entry means 3 unlocks here and 3 re-locks in the finally.
                if (cacheLock.getWriteHoldCount() == 0) {
                    readCount = cacheLock.getReadHoldCount();
                } else {
                    readCount = 0;
                }

                int j;
                for(j = 0; j < readCount; ++j) {
                    readLock.unlock();
                }

                ReentrantReadWriteLock.WriteLock writeLock = cacheLock.writeLock();
                writeLock.lock();

                Unit unit;
                try {
                    this.cache.featureListCache.remove(new Long(this.key));
                    unit = Unit.INSTANCE;
                } finally {
                    // Holds are restored before the write lock is dropped, even if remove throws,
                    // so the caller's lock state is unchanged on exit.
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
            // Same lock protocol as case 0, removing the key from geometryCache.
            default: {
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
                for(j = 0; j < readCount; ++j) {
                    readLock.unlock();
                }

                ReentrantReadWriteLock.WriteLock writeLock = cacheLock.writeLock();
                writeLock.lock();

                Unit unit;
                try {
                    this.cache.geometryCache.remove(new Long(this.key));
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
        }
    }
}
