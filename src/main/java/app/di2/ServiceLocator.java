/*
 * Holds one shared instance and a mutable static Config slot.
 */
package app.di2;

import app.waypoint.util.Config;

public final class ServiceLocator {
    public static Config config;

    public static final ServiceLocator instance = new ServiceLocator();
}
