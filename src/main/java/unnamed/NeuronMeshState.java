package unnamed;

import java.io.Serializable;

import org.apache.commons.math3.ml.neuralnet.SquareNeighbourhood;
import org.apache.commons.math3.ml.neuralnet.twod.NeuronSquareMesh2D;

/**
 * Serialized form of a {@link NeuronSquareMesh2D}, resolved back into
 * the mesh on deserialization.
 */
public final class NeuronMeshState implements Serializable {
    /** Serial version ID. */
    private static final long serialVersionUID = 20130226L;
    /** Wrap row indicator. */
    public final boolean wrapRows;
    /** Wrap column indicator. */
    public final boolean wrapColumns;
    /** Neighbourhood size. */
    public final SquareNeighbourhood neighbourhood;
    /** Neuron features. */
    public final double[][][] features;

    public NeuronMeshState(boolean wrapRows,
                            boolean wrapColumns,
                            SquareNeighbourhood neighbourhood,
                            double[][][] features) {
        this.wrapRows = wrapRows;
        this.wrapColumns = wrapColumns;
        this.neighbourhood = neighbourhood;
        // The array is stored by reference, not copied, so later changes to it appear in the
        // rebuilt mesh.
        this.features = features;
    }

    /** @return the {@link NeuronSquareMesh2D}. */
    private Object readResolve() {
        // Deserialization hands back a freshly built mesh instead of this object. Readers
        // therefore receive a NeuronSquareMesh2D, never a NeuronMeshState.
        return new NeuronSquareMesh2D(wrapRows,
                wrapColumns,
                neighbourhood,
                features);
    }
}
