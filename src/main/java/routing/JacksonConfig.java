/*
 * Static providers for the shared coroutine dispatchers and a Jackson ObjectMapper. Each
 * dispatcher method returns the matching Dispatchers value after Dagger's provides-null check, so
 * a null would throw instead of being injected.
 */
package routing;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.module.kotlin.ExtensionsKt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class JacksonConfig implements Factory {
    /**
     * Returns Dispatchers.IO once it has been checked as non-null.
     */
    public static CoroutineDispatcher ioDispatcher() {
        return Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
    }

    public static CoroutineDispatcher mainDispatcher() {
        return Preconditions.checkNotNullFromProvides(Dispatchers.getMain());
    }

    public static CoroutineDispatcher defaultDispatcher() {
        return Preconditions.checkNotNullFromProvides(Dispatchers.getDefault());
    }

    /**
     * Builds a new mapper on every call. Unknown JSON properties are ignored instead of failing
     * the read, and the Kotlin and java.time modules let it bind Kotlin classes and date-time
     * fields.
     */
    public static ObjectMapper objectMapper(LazyDependencies lazyDependencies) {
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        ExtensionsKt.registerKotlinModule(objectMapper);
        objectMapper.registerModule(new JavaTimeModule());
        return objectMapper;
    }

}
