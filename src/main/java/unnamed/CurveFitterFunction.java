/*
 * Exposes a curve fit as a vector function for least-squares optimisation. For a parameter vector,
 * value evaluates the model at the x of each WeightedObservedPoint read from fitter.c, and the
 * jacobian gives the model's gradient at those same x values. Both results have one row per
 * observation, in list order, so each value lines up with its derivative row.
 */
package unnamed;

import java.util.ArrayList;

import org.apache.commons.math3.analysis.DifferentiableMultivariateVectorFunction;
import org.apache.commons.math3.analysis.MultivariateMatrixFunction;
import org.apache.commons.math3.analysis.ParametricUnivariateFunction;
import org.apache.commons.math3.optimization.fitting.CurveFitter;
import org.apache.commons.math3.optimization.fitting.WeightedObservedPoint;

public final class CurveFitterFunction implements DifferentiableMultivariateVectorFunction {
    public final CurveFitter fitter;
    public final ParametricUnivariateFunction model;

    public CurveFitterFunction(final CurveFitter fitter,
                        final ParametricUnivariateFunction model) {
        this.fitter = fitter;
        this.model = model;
    }

    @Override
    public MultivariateMatrixFunction jacobian() {
        return new MultivariateMatrixFunction() {
            @Override
            public double[][] value(double[] point) {
                // The size is read on every call, so observations added to the list after
                // construction are included.
                final int len = fitter.c.size();
                final double[][] jacobian = new double[len][];
                int i = 0;
                for (WeightedObservedPoint observed : (ArrayList<WeightedObservedPoint>) fitter.c) {
                    // Row i is whatever gradient array the model returns for observation i; three
                    // observations give a three-row matrix.
                    jacobian[i++] = model.gradient(observed.getX(), point);
                }
                return jacobian;
            }
        };
    }

    @Override
    public double[] value(double[] point) {
        final double[] values = new double[fitter.c.size()];
        int i = 0;
        for (WeightedObservedPoint observed : (ArrayList<WeightedObservedPoint>) fitter.c) {
            values[i++] = model.value(observed.getX(), point);
        }

        return values;
    }
}
