package routing;

import app.lazy.TypedLazy;
import app.lazy.LazyFactory;

import org.slf4j.LoggerFactory;

/**
 * dispatcher is built once, in the constructor: a lazy logger for this class.
 */
public final class LazyDependencies {
    public final TypedLazy dispatcher;

    public LazyDependencies() {
        this.dispatcher = LazyFactory.lazy(() -> LoggerFactory.getLogger(LazyDependencies.class));
    }

}
