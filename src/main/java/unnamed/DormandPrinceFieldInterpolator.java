/*
 * Produces the state and derivative at a fraction theta through a finished four-stage step, using
 * cubic weights on the stored stage derivatives. The state weights go to
 * previousStateLinearCombination when theta is at most 0.5 and a global previous state exists, and
 * to currentStateLinearCombination otherwise. The derivative weights are the same in both cases.
 * The inherited helpers do the combining, and this class only chooses the weights; create lets
 * callers rebuild an interpolator of this same class from new states and a new mapper.
 */
package unnamed;

import org.apache.commons.math3.Field;
import org.apache.commons.math3.RealFieldElement;
import org.apache.commons.math3.ode.FieldEquationsMapper;
import org.apache.commons.math3.ode.FieldODEStateAndDerivative;

public final class DormandPrinceFieldInterpolator extends FieldStateInterpolator {

    public DormandPrinceFieldInterpolator(final Field field, final boolean forward,
            final RealFieldElement[][] yDotArray,
            final FieldODEStateAndDerivative globalPreviousState,
            final FieldODEStateAndDerivative globalCurrentState,
            final FieldODEStateAndDerivative softPreviousState,
            final FieldODEStateAndDerivative softCurrentState,
            final FieldEquationsMapper mapper) {
        super(field, forward, yDotArray, globalPreviousState, globalCurrentState, softPreviousState, softCurrentState,
                mapper);
    }

    /**
     * Returns a new instance of this class, so copies made through create keep these interpolation
     * weights.
     */
    @Override
    public final FieldStateInterpolator create(final Field newfield, final boolean newForward,
            final RealFieldElement[][] newyDotK,
            final FieldODEStateAndDerivative newGlobalPreviousState,
            final FieldODEStateAndDerivative newGlobalCurrentState,
            final FieldODEStateAndDerivative newSoftPreviousState,
            final FieldODEStateAndDerivative newSoftCurrentState,
            final FieldEquationsMapper newMapper) {
        return new DormandPrinceFieldInterpolator(newfield, newForward, newyDotK, newGlobalPreviousState,
                newGlobalCurrentState,
                newSoftPreviousState, newSoftCurrentState, newMapper);
    }

    @Override
    public final FieldODEStateAndDerivative computeInterpolatedStateAndDerivatives(final FieldEquationsMapper mapper,
            final RealFieldElement time, final RealFieldElement theta,
            final RealFieldElement thetaH, final RealFieldElement oneMinusThetaH) {

        // s is 0.75 times theta, and it also serves as the weight of the third stage derivative.
        final RealFieldElement s = (RealFieldElement) theta.multiply(0.75);

        // shape functions for derivatives
        final RealFieldElement g0 = (RealFieldElement) ((RealFieldElement) s.multiply(
                ((RealFieldElement) theta.multiply(4)).subtract(5.0))).add(1.0);
        // The derivative weights g0, g1, s and g2 always sum to 1, because their theta terms
        // cancel; at theta 0 they are 1, 0, 0, 0, and at theta 1 they are 0.25, -0.75, 0.75, 0.75.
        final RealFieldElement g1 = (RealFieldElement) s.multiply(((RealFieldElement) theta.multiply(-6)).add(5.0));
        final RealFieldElement g2 = (RealFieldElement) s.multiply(((RealFieldElement) theta.multiply(2)).subtract(1.0));

        final RealFieldElement[] interpolatedState;
        final RealFieldElement[] interpolatedDerivatives;

        // This branch needs a global previous state; without one, every theta, even below 0.5,
        // takes the current-state branch.
        if ((getGlobalPreviousState() != null) && (theta.getReal() <= 0.5)) {
            final RealFieldElement thetaH8 = (RealFieldElement) thetaH.divide(8.0);
            // The weights f0 to f3 sum to thetaH, since the theta terms cancel; at theta 0.5 they
            // are 2.5, 4.5, 1.5 and -0.5 times thetaH/8, which total 8 times thetaH/8.
            final RealFieldElement fourThetaSquared = (RealFieldElement) ((RealFieldElement) theta.multiply(theta)).multiply(4);
            final RealFieldElement f0 = (RealFieldElement) thetaH8.multiply(((RealFieldElement) ((RealFieldElement) fourThetaSquared
                    .multiply(2)).subtract(theta.multiply(15))).add(8.0));
            final RealFieldElement f1 = (RealFieldElement) ((RealFieldElement) thetaH8.multiply(((RealFieldElement) theta.multiply(5))
                    .subtract(fourThetaSquared))).multiply(3);
            final RealFieldElement f2 = (RealFieldElement) ((RealFieldElement) thetaH8.multiply(theta)).multiply(3);
            final RealFieldElement f3 = (RealFieldElement) thetaH8.multiply(fourThetaSquared.subtract(theta.multiply(3)));

            interpolatedState = previousStateLinearCombination(f0, f1, f2, f3);
            interpolatedDerivatives = derivativeLinearCombination(g0, g1, s, g2);
        } else {

            // Dividing by -8 makes these weights run backward: f0 to f3 sum to -oneMinusThetaH,
            // because the bracketed terms always total 8.
            final RealFieldElement oneMinusThetaH8 = (RealFieldElement) oneMinusThetaH.divide(-8.0);
            final RealFieldElement fourThetaSquared = (RealFieldElement) ((RealFieldElement) theta.multiply(theta)).multiply(4);
            final RealFieldElement onePlusTheta = (RealFieldElement) theta.add(1.0);
            final RealFieldElement f0 = (RealFieldElement) oneMinusThetaH8.multiply(((RealFieldElement) ((RealFieldElement) fourThetaSquared
                    .multiply(2)).subtract(theta.multiply(7))).add(1.0));
            final RealFieldElement f1 = (RealFieldElement) ((RealFieldElement) oneMinusThetaH8.multiply(onePlusTheta
                    .subtract(fourThetaSquared))).multiply(3);
            final RealFieldElement f2 = (RealFieldElement) ((RealFieldElement) oneMinusThetaH8.multiply(onePlusTheta)).multiply(3);
            final RealFieldElement f3 = (RealFieldElement) oneMinusThetaH8.multiply(onePlusTheta.add(fourThetaSquared));

            interpolatedState = currentStateLinearCombination(f0, f1, f2, f3);
            interpolatedDerivatives = derivativeLinearCombination(g0, g1, s, g2);
        }

        // The result pairs the given time with the newly built state and derivative arrays.
        return new FieldODEStateAndDerivative<>(time, interpolatedState, interpolatedDerivatives);
    }
}
