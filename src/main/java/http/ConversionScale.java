/*
 * Defines five pipeline phases (Before, State, Transform, Render, Send) and passes them to the
 * ClearDataCoroutine superclass in that order. Because the phases are static, every instance
 * shares the same phase objects. These objects are distinct from ReceivePhases' phases of the same
 * name. isEnabled always returns true, since enabled is a final field set to true.
 */
package http;

import phases.ProductDetailsParams;

import pipeline.ClearDataCoroutine;

public final class ConversionScale extends ClearDataCoroutine {
    public final boolean enabled = true;
    public static final ProductDetailsParams BEFORE = new ProductDetailsParams("Before", 7);
    public static final ProductDetailsParams STATE = new ProductDetailsParams("State", 7);
    public static final ProductDetailsParams TRANSFORM = new ProductDetailsParams("Transform", 7);
    public static final ProductDetailsParams RENDER = new ProductDetailsParams("Render", 7);
    public static final ProductDetailsParams SEND = new ProductDetailsParams("Send", 7);

    public ConversionScale() {
        // The array order defines the phase sequence given to the superclass; reordering it
        // changes that sequence.
        super(new ProductDetailsParams[]{ConversionScale.BEFORE, ConversionScale.STATE, ConversionScale.TRANSFORM, ConversionScale.RENDER, ConversionScale.SEND});
    }

    @Override // pipeline.ClearDataCoroutine
    public final boolean isEnabled() {
        return this.enabled;
    }
}
