/*
 * Extends the step interpolator with a copy of the state at the start of the step and an array of
 * extra state vectors. Both are written and read after the base class's externalized data. setup
 * must run before stepping: it reinitializes the base state, clears the saved previous state, and
 * attaches the integrator and the states array. shift saves the current state before advancing.
 * The integrator is never copied or serialized, so copies and restored objects hold none until
 * setup runs again.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.commons.math3.ode.AbstractIntegrator;
import org.apache.commons.math3.ode.EquationsMapper;
import org.apache.commons.math3.ode.sampling.AbstractStepInterpolator;

public abstract class SerializableStepInterpolator
extends AbstractStepInterpolator {
    public double[] previousState;
    public double[][] interpolatedStates;
    public AbstractIntegrator integrator;

    public SerializableStepInterpolator() {
        this.previousState = null;
        this.interpolatedStates = null;
        this.integrator = null;
    }

    /**
     * Both arrays are deep-copied only when the source has a current state, and a source that was
     * never set up yields null arrays.
     */
    public SerializableStepInterpolator(SerializableStepInterpolator interpolator) {
        super(interpolator);
        if (interpolator.currentState != null) {
            this.previousState = interpolator.previousState.clone();
            this.interpolatedStates = new double[interpolator.interpolatedStates.length][];
            for (int i = 0; i < this.interpolatedStates.length; ++i) {
                this.interpolatedStates[i] = interpolator.interpolatedStates[i].clone();
            }
        } else {
            this.previousState = null;
            this.interpolatedStates = null;
        }
        this.integrator = null;
    }

    public void setup(AbstractIntegrator integrator, double[] y0, double[][] interpolatedStates, boolean forward, EquationsMapper primaryMapper, EquationsMapper[] secondaryMappers) {
        this.reinitialize(y0, forward, primaryMapper, secondaryMappers);
        this.previousState = null;
        // The caller's array is kept by reference, so later writes by the caller show up here.
        this.interpolatedStates = interpolatedStates;
        this.integrator = integrator;
    }

    @Override
    public final void shift() {
        // A clone is kept so that later writes to the currentState array do not change the saved
        // values.
        this.previousState = this.currentState.clone();
        super.shift();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        this.writeBaseExternal(out);
        // No dimension is written; -1 for a missing state writes no previous-state values, and
        // readExternal gets the dimension back from the restored base state. With dimension 3 and
        // two extra states, the tail is 3 doubles, then the int 2, then 6 doubles.
        int dimension = this.currentState == null ? -1 : this.currentState.length;
        for (int i = 0; i < dimension; ++i) {
            out.writeDouble(this.previousState[i]);
        }
        int usedDependentEquationsCount = this.interpolatedStates == null ? -1 : this.interpolatedStates.length;
        out.writeInt(usedDependentEquationsCount);
        for (int j = 0; j < usedDependentEquationsCount; ++j) {
            for (int k = 0; k < dimension; ++k) {
                out.writeDouble(this.interpolatedStates[j][k]);
            }
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        double time = this.readBaseExternal(in);
        // This relies on readBaseExternal having restored currentState, so its length matches the
        // dimension used when writing.
        int dimension = this.currentState == null ? -1 : this.currentState.length;
        if (dimension < 0) {
            this.previousState = null;
        } else {
            this.previousState = new double[dimension];
            for (int i = 0; i < dimension; ++i) {
                this.previousState[i] = in.readDouble();
            }
        }
        int usedDependentEquationsCount = in.readInt();
        this.interpolatedStates = usedDependentEquationsCount < 0 ? null : new double[usedDependentEquationsCount][];
        for (int j = 0; j < usedDependentEquationsCount; ++j) {
            this.interpolatedStates[j] = dimension < 0 ? null : new double[dimension];
            for (int k = 0; k < dimension; ++k) {
                this.interpolatedStates[j][k] = in.readDouble();
            }
        }
        this.integrator = null;
        // setInterpolatedTime recomputes interpolated values from the restored state; without a
        // state, only the time field is set.
        if (this.currentState != null) {
            this.setInterpolatedTime(time);
        } else {
            this.interpolatedTime = time;
        }
    }
}
