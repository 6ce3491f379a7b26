package app.distance;

import com.mapzen.valhalla.Router;

/**
 * Maps each {@link Router.DistanceUnits} ordinal to its case index in switches over distance units.
 */
public abstract class DistanceUnitsSwitchMap {
    /**
     * Each entry stays 0 unless set. A constant missing at runtime raises NoSuchFieldError, which
     * is caught so the class still loads.
     */
    public static final int[] $SwitchMap$com$mapzen$valhalla$Router$DistanceUnits = new int[Router.DistanceUnits.values().length];

    static {
        try {
            $SwitchMap$com$mapzen$valhalla$Router$DistanceUnits[Router.DistanceUnits.MILES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$mapzen$valhalla$Router$DistanceUnits[Router.DistanceUnits.KILOMETERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
