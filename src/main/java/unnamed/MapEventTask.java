/*
 * Sends one of four analytics events chosen by kind. Each event uses the screen name "map",
 * properties from the event source and carrier, cellular, recording and online values from the
 * behavior's property group. run reads these values again each time, so they reflect the moment
 * the task runs rather than when it was built.
 */
package unnamed;

import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.util.ItlyEventSource;

import ly.iterative.itly.Itly;

import org.slf4j.Logger;

/**
 * Posts one analytics event for the map screen, chosen by kind, using connection flags read from
 * the behavior's global mobile property group.
 */
public final class MapEventTask implements Runnable {
    /**
     * Selects the event: 0 is edit area, 1 is edit route, 2 is create area, and any other value is
     * create route.
     */
    public final int kind;
    public final MainMapBehavior mainBehavior;
    public final ItlyEventSource data;

    public MapEventTask(MainMapBehavior mainBehavior, ItlyEventSource itlyEventSource, int kind) {
        this.kind = kind;
        this.mainBehavior = mainBehavior;
        this.data = itlyEventSource;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ItlyEventSource eventSource = this.data;
        MainMapBehavior mainBehavior = this.mainBehavior;
        switch (kind) {
            case 0:
                Logger logger = MainMapBehavior.logger;
                // getClass() throws NullPointerException at once when the behavior is null, before
                // any event is built.
                mainBehavior.getClass();
                Itly.INSTANCE.editArea(mainBehavior.globalMobilePropertyGroup.getCarrier(), "map", mainBehavior.globalMobilePropertyGroup.isCellular(), eventSource.forEditArea(), mainBehavior.globalMobilePropertyGroup.isRecording(), mainBehavior.globalMobilePropertyGroup.isOnline());
                return;
            case 1:
                Logger logger2 = MainMapBehavior.logger;
                mainBehavior.getClass();
                Itly.INSTANCE.editRoute(mainBehavior.globalMobilePropertyGroup.getCarrier(), "map", mainBehavior.globalMobilePropertyGroup.isCellular(), eventSource.forEditRoute(), mainBehavior.globalMobilePropertyGroup.isRecording(), mainBehavior.globalMobilePropertyGroup.isOnline());
                return;
            case 2:
                Logger logger3 = MainMapBehavior.logger;
                mainBehavior.getClass();
                // Both create events take one extra argument, passed as null here, between the
                // recording flag and the online flag.
                Itly.INSTANCE.createArea(mainBehavior.globalMobilePropertyGroup.getCarrier(), "map", mainBehavior.globalMobilePropertyGroup.isCellular(), eventSource.forCreateArea(), mainBehavior.globalMobilePropertyGroup.isRecording(), null, mainBehavior.globalMobilePropertyGroup.isOnline());
                return;
            default:
                Logger logger4 = MainMapBehavior.logger;
                mainBehavior.getClass();
                Itly.INSTANCE.createRoute(mainBehavior.globalMobilePropertyGroup.getCarrier(), "map", mainBehavior.globalMobilePropertyGroup.isCellular(), eventSource.forCreateRoute(), mainBehavior.globalMobilePropertyGroup.isRecording(), null, mainBehavior.globalMobilePropertyGroup.isOnline());
                return;
        }
    }
}
