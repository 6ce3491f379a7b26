/*
 * Serialization form of a Neuron: it stores the feature point and identifier, and readResolve
 * replaces each deserialized instance with a new Neuron built from them.
 */
package unnamed;

import java.io.Serializable;

import org.apache.commons.math3.ml.neuralnet.Neuron;

public final class NeuronProxy implements Serializable {
  private static final long serialVersionUID = 20130207L;
  public final double[] point;
  public final long identifier;

  public NeuronProxy(double[] point, long identifier) {
    this.identifier = identifier;
    this.point = point;
  }

  private Object readResolve() {
    return new Neuron(point, identifier);
  }
}
