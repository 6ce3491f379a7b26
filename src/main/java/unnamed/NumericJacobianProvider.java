/*
 * Wraps a first-order ODE system and supplies the Jacobian of its state by forward finite
 * differences, using a fixed step for each state component taken from hY.
 */
package unnamed;

import org.apache.commons.math3.exception.DimensionMismatchException;
import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.MainStateJacobianProvider;

public final class NumericJacobianProvider implements MainStateJacobianProvider {
    public final FirstOrderDifferentialEquations equations;
    public final double[] hY;

    public NumericJacobianProvider(FirstOrderDifferentialEquations equations, double[] hY) {
        this.equations = equations;
        // The steps are copied, so later changes to the caller's array have no effect; the array's
        // length must equal the system dimension.
        this.hY = hY.clone();
        if (hY.length != equations.getDimension()) {
            throw new DimensionMismatchException(equations.getDimension(), hY.length);
        }
    }

    @Override
    public final void computeDerivatives(double t, double[] y, double[] yDot) {
        this.equations.computeDerivatives(t, y, yDot);
    }

    @Override
    public final void computeMainStateJacobian(double t, double[] y, double[] yDot, double[][] dFdY) {
        FirstOrderDifferentialEquations equations = this.equations;
        int n = equations.getDimension();
        double[] tmpDot = new double[n];
        // For column j, y[j] is nudged by hY[j] and the system re-evaluated, and each derivative's
        // change is divided by the step; yDot must already hold f(t, y). Example: f = y squared at
        // y = 2 with step 0.01 gives (4.0401 - 4) / 0.01 = 4.01.
        for (int j = 0; j < n; j++) {
            double savedYj = y[j];
            y[j] += this.hY[j];
            equations.computeDerivatives(t, y, tmpDot);
            for (int i = 0; i < n; i++) {
                dFdY[i][j] = (tmpDot[i] - yDot[i]) / this.hY[j];
            }
            // y is changed in place and restored after each column, so callers see it unchanged
            // unless computeDerivatives throws partway.
            y[j] = savedYj;
        }
    }

    @Override
    public final int getDimension() {
        return this.equations.getDimension();
    }
}
