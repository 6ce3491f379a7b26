/*
 * Interpolates an ODE state and its derivative at a point inside a step, on top of a field-generic
 * interpolator base. createInstance lets the base rebuild an interpolator of this same kind from
 * new states. The state comes from a linear combination anchored on the previous state for the
 * first half of the step, or on the current state otherwise. Both branches pass the same weights,
 * 1−2θ and 2θ, to derivativeLinearCombination, so the derivative does not depend on the anchor.
 * Example: θ = 0.25 gives weights 0.5 and 0.5, and θ = 0.5 gives 0 and 1.
 */
package unnamed;

import org.apache.commons.math3.Field;
import org.apache.commons.math3.RealFieldElement;
import org.apache.commons.math3.ode.FieldEquationsMapper;
import org.apache.commons.math3.ode.FieldODEStateAndDerivative;

public final class FieldHermiteInterpolator extends FieldStateInterpolator {
    public FieldHermiteInterpolator(Field field, boolean forward, RealFieldElement[][] yDotK, FieldODEStateAndDerivative globalPreviousState, FieldODEStateAndDerivative globalCurrentState, FieldODEStateAndDerivative softPreviousState, FieldODEStateAndDerivative softCurrentState, FieldEquationsMapper mapper) {
        super(field, forward, yDotK, globalPreviousState, globalCurrentState, softPreviousState, softCurrentState, mapper);
    }

    @Override
    public final FieldStateInterpolator createInstance(Field field, boolean isForward, RealFieldElement[][] yDotKLocal, FieldODEStateAndDerivative newGlobalPreviousState, FieldODEStateAndDerivative newGlobalCurrentState, FieldODEStateAndDerivative newSoftPreviousState, FieldODEStateAndDerivative newSoftCurrentState, FieldEquationsMapper mapper) {
        return new FieldHermiteInterpolator(field, isForward, yDotKLocal, newGlobalPreviousState, newGlobalCurrentState, newSoftPreviousState, newSoftCurrentState, mapper);
    }

    @Override
    public final FieldODEStateAndDerivative computeInterpolatedStateAndDerivatives(FieldEquationsMapper equationsMapper, RealFieldElement time, RealFieldElement theta, RealFieldElement thetaH, RealFieldElement oneMinusThetaH) {
        RealFieldElement twoTheta = (RealFieldElement) theta.multiply(2);
        // The field's one comes from time, so every value stays in the same field as the inputs.
        RealFieldElement oneMinusTwoTheta = (RealFieldElement) ((RealFieldElement) time.getField().getOne()).subtract(twoTheta);
        RealFieldElement[] interpolatedState;
        RealFieldElement[] interpolatedDerivatives;
        // θ of exactly 0.5 still takes the previous-state branch. Without a stored previous state,
        // the current-state branch is used for any θ.
        if (this.getGlobalPreviousState() != null && theta.getReal() <= 0.5D) {
            // Coefficients are θ·thetaH and θ·oneMinusThetaH, both measured forward from the
            // previous state.
            interpolatedState = this.previousStateLinearCombination((RealFieldElement) theta.multiply(oneMinusThetaH), (RealFieldElement) theta.multiply(thetaH));
            interpolatedDerivatives = this.derivativeLinearCombination(oneMinusTwoTheta, twoTheta);
        } else {
            // Coefficients are oneMinusThetaH·θ and −oneMinusThetaH·(θ+1), measured back from the
            // current state.
            interpolatedState = this.currentStateLinearCombination((RealFieldElement) oneMinusThetaH.multiply(theta),
                    (RealFieldElement) ((RealFieldElement) oneMinusThetaH.multiply(theta.add(1.0D))).negate());
            interpolatedDerivatives = this.derivativeLinearCombination(oneMinusTwoTheta, twoTheta);
        }
        return new FieldODEStateAndDerivative(time, interpolatedState, interpolatedDerivatives);
    }
}
