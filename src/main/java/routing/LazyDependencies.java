package routing;

import app.lazy.Lazy2;
import app.lazy.LazyFactory;

import org.slf4j.LoggerFactory;

/**
 * dispatcher is built once, in the constructor: a lazy logger for this class.
 */
public final class LazyDependencies {
    public final Lazy2 dispatcher;

    public LazyDependencies() {
        this.dispatcher = LazyFactory.lazy(() -> LoggerFactory.getLogger(LazyDependencies.class));
    }

}
