/*
 * Keeps one shared instance of the main map provider factory.
 */
package unnamed;

import com.dalsatix.mapviews.MainMapProvider_Factory;

public abstract class MainMapProviderHolder {
    public static final MainMapProvider_Factory factory = new MainMapProvider_Factory();
}
