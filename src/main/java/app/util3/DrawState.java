/*
 * Holds a name and a loaded flag, along with a class logger and a shared static instance slot that
 * starts as null.
 */
package app.util3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DrawState {
    public static final Logger logger;
    public static DrawState instance;
    public String name;
    public boolean loaded;

    static {
        logger = LoggerFactory.getLogger(DrawState.class);
        instance = null;
    }
}
