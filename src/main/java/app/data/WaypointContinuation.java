/*
 * Holds the suspended state of Waypoint.resetTrackAndSave and re-enters that method with itself
 * when resumed.
 */
package app.data;

import com.dalsatix.locations.Waypoint;

import coroutineimpl.ContinuationImpl;

public final class WaypointContinuation extends ContinuationImpl {
    public Waypoint waypoint;
    public int label;
    public Object result;
    public final Waypoint owner;

    public WaypointContinuation(Waypoint waypoint, ContinuationImpl continuation) {
        super(continuation);
        this.owner = waypoint;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this object as resumed state for resetTrackAndSave.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resetTrackAndSave(this);
    }
}
