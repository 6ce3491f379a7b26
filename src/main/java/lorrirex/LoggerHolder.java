/*
 * Holds a static lazy SLF4J logger named for NewsletterRepository's class; getLogger returns its
 * value cast to Logger.
 */
package lorrirex;

import app.lazy.TypedLazy;
import app.lazy.LazyFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LoggerHolder {
    public static final TypedLazy loggerLazy = LazyFactory.lazy(() -> LoggerFactory.getLogger(NewsletterRepository.class));

    public static final Logger getLogger() {
        return (Logger)loggerLazy.getValue();
    }
}
