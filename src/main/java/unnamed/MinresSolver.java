/*
 * Holds the running state of an iterative linear solve with an optional preconditioner, plus
 * static checks. updateStoppingState turns the stored scalars into residualNorm, threshold and a
 * stopped flag, and throws on ill conditioning or singularity. updateSolution then reads
 * residualNorm and threshold to write an iterate into the caller's vector. No method here sets
 * tau, rho, phi, beta, delta, scale, bound or lowerBound, so callers must fill these public fields
 * before either update.
 */
package unnamed;

import org.apache.commons.math3.exception.util.ExceptionContext;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.IllConditionedOperatorException;
import org.apache.commons.math3.linear.NonPositiveDefiniteOperatorException;
import org.apache.commons.math3.linear.NonSelfAdjointOperatorException;
import org.apache.commons.math3.linear.RealLinearOperator;
import org.apache.commons.math3.linear.RealVector;
import org.apache.commons.math3.linear.SingularOperatorException;
import org.apache.commons.math3.util.FastMath;

public final class MinresSolver {
    /**
     * EPSILON is the gap from 1.0 to the next double, about 2.22e-16; its cube root, about
     * 6.06e-6, scales the self-adjoint test.
     */
    public static final double EPSILON = FastMath.ulp(1.0);
    public static final double CBRT_EPSILON = FastMath.cbrt(EPSILON);
    public final RealVector residual;
    public final RealLinearOperator operator;
    public final RealLinearOperator preconditioner;
    public final double tolerance;
    public final boolean preconditioned;
    public final ArrayRealVector solution;
    public boolean breakdown;
    public boolean stopped;
    public double lastStep;
    public double bound;
    public double lowerBound;
    public double rho;
    public RealVector preconditionedVector;
    public RealVector stateVector;
    public double delta;
    public double beta;
    public double phi;
    public double oldGamma;
    public double tau;
    public double sigma;
    public double scale;
    public RealVector workVector;
    public double normSquared;
    public double threshold;
    public double residualNorm;
    public RealVector searchVector;
    public final boolean checkSymmetry;
    public final double checkTolerance;
    public double minimumStep;
    public double normB;

    public MinresSolver(
        RealLinearOperator operator,
        RealLinearOperator preconditioner,
        RealVector residual,
        boolean checkSymmetry,
        double tolerance,
        double checkTolerance,
        boolean breakdown
    ) {
        this.operator = operator;
        this.preconditioner = preconditioner;
        // solution starts as a zero vector with the same dimension as the given residual.
        this.solution = new ArrayRealVector(residual.getDimension());
        this.preconditioned = checkSymmetry;
        this.tolerance = tolerance;
        // With a preconditioner, residual holds the preconditioner's result on the given vector;
        // without one, the given vector's reference is kept.
        this.residual = preconditioner != null ? preconditioner.operate(residual) : residual;
        this.stopped = false;
        this.checkSymmetry = breakdown;
        this.checkTolerance = checkTolerance;
    }

    public static void checkSelfAdjoint(RealLinearOperator operator, RealVector vector1, RealVector vector2, RealVector vector3) {
        double dotProduct1 = vector2.dotProduct(vector2);
        double dotProduct2 = vector1.dotProduct(vector3);
        // The test compares vector2·vector2 with vector1·vector3 and allows a relative gap; for a
        // first product of 1e4 the threshold is about 0.0606.
        double threshold = (EPSILON + dotProduct1) * CBRT_EPSILON;
        if (FastMath.abs(dotProduct1 - dotProduct2) > threshold) {
            NonSelfAdjointOperatorException exception = new NonSelfAdjointOperatorException();
            ExceptionContext exceptionContext = exception.getContext();
            exceptionContext.setValue("operator", operator);
            exceptionContext.setValue("vector1", vector1);
            exceptionContext.setValue("vector2", vector2);
            exceptionContext.setValue("threshold", threshold);
            throw exception;
        }
    }

    public static void addScaled(double scalar, RealVector vector, RealVector resultVector) {
        int dimension = vector.getDimension();

        // Adds scalar times each entry of vector into resultVector in place, so resultVector needs
        // at least as many entries as vector.
        for (int i = 0; i < dimension; ++i) {
            double addend = vector.getEntry(i) * scalar;
            double sum = resultVector.getEntry(i) + addend;
            resultVector.setEntry(i, sum);
        }
    }

    public static void checkPositiveDefinite(RealLinearOperator operator, RealVector vector) {
        // Throws on every call, with the operator and vector in the context; deciding when to call
        // it is left to the caller.
        NonPositiveDefiniteOperatorException exception = new NonPositiveDefiniteOperatorException();
        ExceptionContext exceptionContext = exception.getContext();
        exceptionContext.setValue("operator", operator);
        exceptionContext.setValue("vector", vector);
        throw exception;
    }

    public final void updateSolution(RealVector result) {
        // Only result is written here; solution is left unchanged.
        ArrayRealVector arrayRealVector = this.solution;
        int dimension = arrayRealVector.getDimension();
        // Written as !(a < b), so a NaN residualNorm or threshold takes the full update branch.
        if (!(this.residualNorm < this.threshold)) {
            double normSqrt = FastMath.sqrt(normSquared);
            double direction = this.lastStep;
            // A zero lastStep would divide by zero, so EPSILON times the square root of
            // normSquared is used instead.
            if (direction == 0.0) {
                direction = EPSILON * normSqrt;
            }

            double iter = this.tau / direction;
            // Example: tau 2 and lastStep 4 give iter 0.5, and with phi 1, scale 2 and beta 4,
            // alpha is (1 + 0.5·2)/4 = 0.5.
            double alpha = (this.phi + iter * this.scale) / this.beta;
            int i;
            // When preconditioned, result is solution plus iter times preconditionedVector plus
            // alpha times residual; otherwise the residual term is left out.
            if (this.preconditioned) {
                for (i = 0; i < dimension; ++i) {
                    double startingIterateEntry = arrayRealVector.getEntry(i);
                    double increment = this.residual.getEntry(i) * alpha;
                    double preconditionedIntermediate = this.preconditionedVector.getEntry(i) * iter + startingIterateEntry;
                    result.setEntry(i, preconditionedIntermediate + increment);
                }
            } else {
                for (i = 0; i < dimension; ++i) {
                    double xi = arrayRealVector.getEntry(i);
                    double precondContribution = this.preconditionedVector.getEntry(i);
                    double total = xi + precondContribution * iter;
                    result.setEntry(i, total);
                }
            }
        } else if (!this.preconditioned) {
            // Once residualNorm is below threshold, the unpreconditioned result is solution copied
            // as is, and the preconditioned result adds phi/beta times residual.
            result.setSubVector(0, arrayRealVector);
        } else {
            double ratio = this.phi / this.beta;

            for (int i = 0; i < dimension; ++i) {
                double product = this.residual.getEntry(i) * ratio;
                result.setEntry(i, arrayRealVector.getEntry(i) + product);
            }
        }

    }

    public final void updateStoppingState() {
        // Example: normSquared 4 and normB 9 give roots 2 and 3, so machinePrecisionNorm is
        // 6·EPSILON and softCheckThreshold is 6·checkTolerance.
        double normSqrt = FastMath.sqrt(this.normSquared);
        double normBSqrt = FastMath.sqrt(this.normB);
        double machinePrecisionOperand = EPSILON * normSqrt;
        double machinePrecisionRhs = normSqrt * normBSqrt;
        double machinePrecisionNorm = machinePrecisionRhs * EPSILON;
        double softCheckThreshold = machinePrecisionRhs * this.checkTolerance;
        double direction = this.lastStep;
        // A nonzero lastStep replaces the fallback EPSILON·sqrt(normSquared), both as the divisor
        // of threshold and in the condition bound.
        if (direction != 0.0) {
            machinePrecisionOperand = direction;
        }

        double iter = this.tau;
        double alpha = this.rho;
        this.residualNorm = FastMath.sqrt(iter * iter + alpha * alpha);
        this.threshold = this.scale * this.beta * this.delta / FastMath.abs(machinePrecisionOperand);
        double conditionBound;
        // At or below threshold the bound divides by lowerBound alone; otherwise the divisor is
        // also capped by |lastStep|, which for positive values can only raise the estimate.
        if (this.residualNorm <= this.threshold) {
            conditionBound = this.bound / this.lowerBound;
        } else {
            conditionBound = this.bound / FastMath.min(this.lowerBound, FastMath.abs(machinePrecisionOperand));
        }

        // Ill conditioning is tested before singularity, and a bound of about 4.5e14 or more
        // throws; for bound 1e3 and lowerBound 1e-12, EPSILON times 1e15 is 0.22.
        if (EPSILON * conditionBound >= 0.1) {
            IllConditionedOperatorException exception = new IllConditionedOperatorException(conditionBound);
            throw exception;
        } else if (!(this.beta <= machinePrecisionNorm)) {
            this.minimumStep = FastMath.min(this.threshold, this.residualNorm);
            // stopped turns true once threshold falls to machine precision, or to the
            // checkTolerance fraction of sqrt(normSquared)·sqrt(normB).
            this.stopped = this.threshold <= machinePrecisionNorm
                || this.threshold <= softCheckThreshold;
        } else {
            SingularOperatorException exception = new SingularOperatorException();
            throw exception;
        }
    }
}
