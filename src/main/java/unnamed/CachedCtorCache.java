/*
 * Singleton constructor cache: each lookup asks one shared per-class cache object for the class
 * and returns what it holds, cast unchecked to Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ClassValueCtorCache$cache$1;
import kotlinx.coroutines.internal.CtorCache;

public final class CachedCtorCache extends CtorCache {
    public static final CachedCtorCache INSTANCE = new CachedCtorCache();
    public static final ClassValueCtorCache$cache$1 cache = new ClassValueCtorCache$cache$1();

    @Override
    public final Function1 get(Class cls) {
        return (Function1) cache.get(cls);
    }
}
