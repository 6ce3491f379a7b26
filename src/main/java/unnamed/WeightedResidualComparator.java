/*
 * Orders optimizer results by weighted squared distance between their computed values and a
 * target, with null results sorted last. Mode 0 keeps the target as an ArrayRealVector and the
 * weight as a RealMatrix and scores a value v as (t - v)ᵀW(t - v). Mode 1 keeps target and weights
 * as plain arrays and scores through weightedNorm. The mode decides which casts compare and
 * weightedNorm apply to the untyped target and weight fields, so weightedNorm on a mode 0 instance
 * throws ClassCastException.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.RealVector;
import org.apache.commons.math3.optim.nonlinear.vector.MultiStartMultivariateVectorOptimizer;
import org.apache.commons.math3.optimization.BaseMultivariateVectorMultiStartOptimizer;
import org.apache.commons.math3.optimization.PointVectorValuePair;

public final class WeightedResidualComparator implements Comparator {
  public final int comparisonType;
  public Object scratch;
  public final Serializable target;
  public final Object weight;

  public WeightedResidualComparator(MultiStartMultivariateVectorOptimizer multiStartMultivariateVectorOptimizer) {
    this.comparisonType = 0;
    // The false flag wraps the target array without copying, per ArrayRealVector's constructor.
    this.target = new ArrayRealVector(multiStartMultivariateVectorOptimizer.l.getTarget(), false);
    this.weight = multiStartMultivariateVectorOptimizer.l.getWeight();
  }

  /**
   * Walks the value components, feeding each weight and the difference from the target twice into
   * StaticHelpers.multiplyAdd along with the running total.
   */
  public final double weightedNorm(PointVectorValuePair pointVectorValuePair) {
    double[] valueRef = pointVectorValuePair.getValueRef();
    double d = 0.0d;
    for (int i = 0; i < valueRef.length; i++) {
      // Assumes target and weight arrays are at least as long as the value vector, or
      // ArrayIndexOutOfBoundsException is thrown.
      double d2 = valueRef[i] - ((double[]) this.target)[i];
      d = StaticHelpers.multiplyAdd(((double[]) this.weight)[i], d2, d2, d);
    }
    return d;
  }

  @Override // java.util.Comparator
  public final int compare(Object first, Object second) {
    switch (this.comparisonType) {
      case 0:
        org.apache.commons.math3.optim.PointVectorValuePair pointVectorValuePair3 =
            (org.apache.commons.math3.optim.PointVectorValuePair) first;
        org.apache.commons.math3.optim.PointVectorValuePair pointVectorValuePair4 =
            (org.apache.commons.math3.optim.PointVectorValuePair) second;
        // Nulls compare equal to each other and greater than any result, so they sort to the end;
        // e.g. (null, p) returns 1 and (p, null) returns -1.
        if (pointVectorValuePair3 == null) {
          return pointVectorValuePair4 == null ? 0 : 1;
        }
        if (pointVectorValuePair4 == null) {
          return -1;
        }
        ArrayRealVector arrayRealVector = new ArrayRealVector(pointVectorValuePair3.getValueRef(), false);
        Serializable serializable = this.target;
        RealVector subtract = ((RealVector) serializable).subtract(arrayRealVector);
        Object obj = this.weight;
        // Computes dᵀWd with d = target - value; e.g. target (1,1), value (0,2) and W the identity
        // give d=(1,-1) and a score of 2.
        double dotProduct = subtract.dotProduct(((RealMatrix) obj).operate(subtract));
        ArrayRealVector arrayRealVector2 = new ArrayRealVector(pointVectorValuePair4.getValueRef(), false);
        RealVector subtract2 = ((RealVector) serializable).subtract(arrayRealVector2);
        return Double.compare(dotProduct, subtract2.dotProduct(((RealMatrix) obj).operate(subtract2)));
      default:
        PointVectorValuePair pointVectorValuePair5 = (PointVectorValuePair) first;
        PointVectorValuePair pointVectorValuePair6 = (PointVectorValuePair) second;
        if (pointVectorValuePair5 == null) {
          return pointVectorValuePair6 == null ? 0 : 1;
        }
        if (pointVectorValuePair6 == null) {
          return -1;
        }
        // A lower weighted norm sorts first, so the closest fit leads the ordering.
        return Double.compare(weightedNorm(pointVectorValuePair5), weightedNorm(pointVectorValuePair6));
    }
  }

  public WeightedResidualComparator(BaseMultivariateVectorMultiStartOptimizer multiStartMultivariateVectorOptimizer, double[] dArr, double[] dArr2) {
    this.comparisonType = 1;
    this.target = dArr;
    this.weight = dArr2;
  }
}
