/*
 * Uses one untyped delegate and one boolean in three unrelated roles, chosen by what the caller
 * stored. In the first role it is a CMA-ES fitness helper that clamps points into bounds and
 * scores them. In the second it is a logger that sends payloads through a transport. In the third
 * it is a decomposition solver whose precomputed inverse answers solve by multiplication. Each
 * method casts delegate to the type its role needs, so calling a method from another role throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfz;

import org.apache.commons.math3.linear.DecompositionSolver;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.RealVector;
import org.apache.commons.math3.optim.nonlinear.scalar.noderiv.CMAESOptimizer;
import org.apache.commons.math3.util.FastMath;

/**
 * Depending on use, {@link #delegate} holds a CMA-ES optimizer, a billing event transport
 * or an inverse matrix, and {@link #flag} the matching switch.
 */
public final class CmaesSolverAdapter implements DecompositionSolver {
    public boolean flag;
    public Object delegate;

    /** Clamps every coordinate into the optimizer's bounds. */
    public final double[] repair(double[] point) {
        CMAESOptimizer optimizer = (CMAESOptimizer) delegate;
        double[] lowerBound = optimizer.getLowerBound();
        double[] upperBound = optimizer.getUpperBound();
        double[] repaired = new double[point.length];
        // Example with bounds [0,1]: -0.5 becomes 0, 1.2 becomes 1 and 0.3 stays 0.3. The bound
        // arrays must be at least as long as point.
        for (int i = 0; i < point.length; i++) {
            if (point[i] < lowerBound[i]) {
                repaired[i] = lowerBound[i];
            } else if (point[i] > upperBound[i]) {
                repaired[i] = upperBound[i];
            } else {
                repaired[i] = point[i];
            }
        }
        return repaired;
    }

    /** Evaluates the objective, adding a penalty for out-of-bounds points when repairing. */
    public final ValuePenaltyPair value(double[] point) {
        CMAESOptimizer optimizer = (CMAESOptimizer) delegate;
        double penalty = 0.0;
        double objective;
        // When flag is set, the objective is taken at the clamped point and the penalty is the
        // total distance moved. For example, point (-0.5, 1.2) in [0,1] gives a penalty of 0.5 +
        // 0.2 = 0.7.
        if (flag) {
            double[] repaired = repair(point);
            objective = optimizer.computeObjectiveValue(repaired);
            for (int i = 0; i < point.length; i++) {
                penalty += FastMath.abs(point[i] - repaired[i]);
            }
            // When optimizer.m is false, the penalty is negated here and again below, so it ends
            // positive (0.7 stays 0.7) while the objective ends negated.
            if (!optimizer.m) {
                penalty = -penalty;
            }
        } else {
            objective = optimizer.computeObjectiveValue(point);
        }
        double foundValue = !optimizer.m ? -objective : objective;
        double foundPenalty = !optimizer.m ? -penalty : penalty;
        ValuePenaltyPair pair = new ValuePenaltyPair();
        pair.value = foundValue;
        pair.penalty = foundPenalty;
        return pair;
    }

    public final void log(zzfz payload) {
        // A set flag means the message is written and nothing is sent.
        if (flag) {
            zzb.zzj("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        // A failure while building or sending the event is caught and reported rather than
        // propagated to the caller.
        try {
            ((Transport) delegate).send(Event.ofData(payload));
        } catch (Throwable e) {
            zzb.zzj("BillingLogger", "logging failed.");
        }
    }

    @Override
    public final RealMatrix getInverse() {
        // delegate must already hold the inverse; the same reference is returned, not recomputed.
        return (RealMatrix) delegate;
    }

    @Override
    public final boolean isNonSingular() {
        // Reports the stored flag; the matrix itself is not examined.
        return flag;
    }

    @Override
    public final RealMatrix solve(RealMatrix matrix) {
        // Solves A·X = B as inverse times B, so matrix's row count must match the inverse's column
        // count.
        return ((RealMatrix) delegate).multiply(matrix);
    }

    @Override
    public final RealVector solve(RealVector vector) {
        // operate gives the inverse times the vector, which is the solution x of A·x = vector.
        return ((RealMatrix) delegate).operate(vector);
    }
}
