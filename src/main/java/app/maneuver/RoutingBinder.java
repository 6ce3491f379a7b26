/*
 * Binder that hands the turn-by-turn routing service instance to the clients that bind to it.
 */
package app.maneuver;

import android.os.Binder;

import com.dalsatix.routing.TurnByTurnRoutingService;

public final class RoutingBinder extends Binder {

    public final TurnByTurnRoutingService service;

    public RoutingBinder(TurnByTurnRoutingService emitter) {
        super();
        this.service = emitter;
    }
}
