/*
 * Holds two per-instance HashMaps that start empty, for requests and results, and one shared
 * logger created after LogSetup is read.
 */
package ai;

import java.util.HashMap;

import app.util3.LogSetup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ResourceRegistry {
    public static final Logger LOG;
    public final HashMap requestCache;
    public final HashMap resultCache;

    static {
        // reading the flag initializes AppDiagnostics before the logger is created
        boolean initialized = LogSetup.initialized;
        LOG = LoggerFactory.getLogger(ResourceRegistry.class);
    }

    public ResourceRegistry() {
        this.requestCache = new HashMap();
        this.resultCache = new HashMap();
    }
}
