package lorrirex;

import app.lazy.Lazy2;
import app.lazy.LazyFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LoggerHolder {
    public static final Lazy2 loggerLazy = LazyFactory.lazy(() -> LoggerFactory.getLogger(NewsletterRepository.class));

    /**
     * Casts whatever the shared lazy holder yields to a logger.
     */
    public static final Logger getLogger() {
        return (Logger)loggerLazy.getValue();
    }
}
