/*
 * Holds one MapOverlaysViewModel_Factory, created when the class is initialized and shared through
 * a static final field.
 */
package unnamed;

import com.dalsatix.activities.mapmenu.MapOverlaysViewModel_Factory;

public abstract class MapOverlaysFactoryHolder {
    public static final MapOverlaysViewModel_Factory mapOverlaysViewModelFactory = new MapOverlaysViewModel_Factory();
}
