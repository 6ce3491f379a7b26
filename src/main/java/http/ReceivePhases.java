/*
 * Defines five pipeline phases (Before, State, Monitoring, Engine, Receive) and passes them to the
 * ClearDataCoroutine superclass in that order. The static phase objects are shared by every
 * instance. Its Before and State are separate objects from ConversionScale's phases with the same
 * names. isEnabled always returns true.
 */
package http;

import phases.ProductDetailsParams;

import pipeline.ClearDataCoroutine;

public final class ReceivePhases extends ClearDataCoroutine {
    public final boolean enabled = true;
    public static final ProductDetailsParams BEFORE = new ProductDetailsParams("Before", 7);
    public static final ProductDetailsParams STATE = new ProductDetailsParams("State", 7);
    public static final ProductDetailsParams MONITORING = new ProductDetailsParams("Monitoring", 7);
    public static final ProductDetailsParams ENGINE = new ProductDetailsParams("Engine", 7);
    public static final ProductDetailsParams RECEIVE = new ProductDetailsParams("Receive", 7);

    public ReceivePhases() {
        // The phase order is fixed by the array order, so inserting a phase means placing it at
        // the right index here.
        super(new ProductDetailsParams[]{ReceivePhases.BEFORE, ReceivePhases.STATE, ReceivePhases.MONITORING, ReceivePhases.ENGINE, ReceivePhases.RECEIVE});
    }

    @Override // pipeline.ClearDataCoroutine
    public final boolean isEnabled() {
        return this.enabled;
    }
}
