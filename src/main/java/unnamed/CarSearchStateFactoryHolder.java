/*
 * Holds one shared factory instance, created once at class initialization.
 */
package unnamed;

import com.dalsatix.services.carservice.CarSearchState_Factory;

public abstract class CarSearchStateFactoryHolder {
    public static final CarSearchState_Factory carSearchStateFactory = new CarSearchState_Factory();
}
