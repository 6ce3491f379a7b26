/*
 * Stores one value under a long key in one of an ObjectCache's caches as a coroutine, with the
 * target chosen by selector. Selector 0 puts an ArrayList in primaryCache, 1 puts a FeatureList in
 * featureListCache, and any other value puts a Waypoint in geometryCache. invoke makes a fresh
 * copy bound to the continuation through create and runs it with Unit, while invokeSuspend
 * performs the put. Each put holds cacheLock's write lock, dropping and later restoring any read
 * holds the calling thread has, and returns Unit without suspending.
 */
package app.cache;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import features.FeatureList;

import com.dalsatix.locations.Waypoint;

public final class PutValueCoroutine extends mn.i_2 implements Function2 {
    // Chooses which cache the value is stored in
    public final int selector;
    /**
     * Boxed into a new Long for each put, so any later lookup or removal must use an equal Long
     * key.
     */
    public final long key;
    /**
     * The runtime type must match the selector: ArrayList for 0, FeatureList for 1, Waypoint
     * otherwise. Both create and invokeSuspend cast it, so a mismatch throws ClassCastException.
     */
    public final Object value;
    public final ObjectCache cache;

    public PutValueCoroutine(ObjectCache objectCache, long key, Object value, kn.d_2 continuation, int selector) {
        this.selector = selector;
        this.cache = objectCache;
        this.key = key;
        this.value = value;
        super(2, continuation);
    }

    @Override
    public final kn.d_2 create(Object value, kn.d_2 continuation) {
        switch(this.selector) {
            case 0:
                return new PutValueCoroutine(this.cache, this.key, (Object)((ArrayList)this.value), continuation, 0);
            case 1:
                return new PutValueCoroutine(this.cache, this.key, (Object)((FeatureList)this.value), continuation, 1);
            default:
                return new PutValueCoroutine(this.cache, this.key, (Object)((Waypoint)this.value), continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(this.selector) {
            case 0:
                return ((PutValueCoroutine)this.create(p1, (kn.d_2)p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PutValueCoroutine)this.create(p1, (kn.d_2)p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PutValueCoroutine)this.create(p1, (kn.d_2)p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.selector) {
            case 0: {
                ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
                u9.b_2.H(result);
                ReentrantReadWriteLock cacheLock = this.cache.cacheLock;
                int readCount;
                int j;
                // The cast happens before the lock work, so a wrong value type throws before any
                // read hold is released.
                ArrayList value = (ArrayList)this.value;
                ReentrantReadWriteLock.ReadLock readLock = cacheLock.readLock();
                // ReentrantReadWriteLock does not upgrade read holds to write, so locking for
                // write while this thread keeps read holds would wait on itself forever. This
                // thread's read holds are counted and released first. If it already owns the write
                // lock, that lock is reentrant and readCount stays 0.
                if (cacheLock.getWriteHoldCount() == 0) {
                    readCount = cacheLock.getReadHoldCount();
                } else {
                    readCount = 0;
                }

                // Example: with 1 read hold on entry, readCount is 1, so there is one unlock here,
                // then the write lock is taken, and the finally re-locks once. Other writers can
                // run in that gap, so data read earlier under the read lock may have changed.
                for(j = 0; j < readCount; ++j) {
                    readLock.unlock();
                }

                ReentrantReadWriteLock.WriteLock writeLock = cacheLock.writeLock();
                writeLock.lock();

                Unit unit;
                try {
                    this.cache.primaryCache.put(new Long(this.key), value);
                    unit = Unit.INSTANCE;
                } finally {
                    // Read holds come back before the write lock is released, which is a downgrade
                    // the lock permits. This runs even when put throws, so the caller leaves with
                    // the holds it entered with.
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
            // Same lock protocol as case 0, writing a FeatureList into featureListCache.
            case 1: {
                ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
                u9.b_2.H(result);
                ReentrantReadWriteLock cacheLock = this.cache.cacheLock;
                int readCount;
                int j;
                FeatureList value = (FeatureList)this.value;
                ReentrantReadWriteLock.ReadLock readLock = cacheLock.readLock();
                if (cacheLock.getWriteHoldCount() == 0) {
                    readCount = cacheLock.getReadHoldCount();
                } else {
                    readCount = 0;
                }

                for(j = 0; j < readCount; ++j) {
                    readLock.unlock();
                }

                ReentrantReadWriteLock.WriteLock writeLock = cacheLock.writeLock();
                writeLock.lock();

                Unit unit;
                try {
                    this.cache.featureListCache.put(new Long(this.key), value);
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
            // Same lock protocol as case 0, writing a Waypoint into geometryCache.
            default: {
                ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
                u9.b_2.H(result);
                ReentrantReadWriteLock cacheLock = this.cache.cacheLock;
                int readCount;
                int j;
                Waypoint value = (Waypoint)this.value;
                ReentrantReadWriteLock.ReadLock readLock = cacheLock.readLock();
                if (cacheLock.getWriteHoldCount() == 0) {
                    readCount = cacheLock.getReadHoldCount();
                } else {
                    readCount = 0;
                }

                for(j = 0; j < readCount; ++j) {
                    readLock.unlock();
                }

                ReentrantReadWriteLock.WriteLock writeLock = cacheLock.writeLock();
                writeLock.lock();

                Unit unit;
                try {
                    this.cache.geometryCache.put(new Long(this.key), value);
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
