/*
 * Four phases in declared order, with ordinals 0 for UNDEFINED through 3 for FINISHED.
 */
package unnamed;

public enum TrackingPhase {
    UNDEFINED,
    SETUP,
    MOVING,
    FINISHED;
}
