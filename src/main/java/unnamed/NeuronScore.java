/*
 * Pairs a neuron with a double score; a class-wide BoundedCache is constructed with the value 15.
 */
package unnamed;

import org.apache.commons.math3.ml.neuralnet.Neuron;

public final class NeuronScore {
    public final Neuron neuron;
    public final double score;

    public static final BoundedCache cache = new BoundedCache(15);

    public NeuronScore(Neuron neuron, double score) {
        this.neuron = neuron;
        this.score = score;
    }
}
