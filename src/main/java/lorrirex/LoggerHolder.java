package lorrirex;

import app.factory.DependencyFactory;
import app.lazy.Lazy2;
import app.lazy.LazyFactory;

import org.slf4j.Logger;

public abstract class LoggerHolder {
    public static final Lazy2 loggerLazy = LazyFactory.lazy(new DependencyFactory(16));

    /**
     * Casts whatever the shared lazy holder yields to a logger.
     */
    public static final Logger getLogger() {
        return (Logger)loggerLazy.getValue();
    }
}
