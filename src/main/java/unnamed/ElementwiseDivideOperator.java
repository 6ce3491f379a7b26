/*
 * A square linear operator whose size is the divisor's length, dividing each input entry by the
 * matching divisor entry, e.g. [6, 8] by [2, 4] gives [3, 2].
 */
package unnamed;

import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.RealLinearOperator;
import org.apache.commons.math3.linear.RealVector;
import org.apache.commons.math3.util.MathArrays;

public final class ElementwiseDivideOperator extends RealLinearOperator {
   public final RealVector divisor;

   public final int getColumnDimension() {
      return this.divisor.getDimension();
   }

   public final int getRowDimension() {
      return this.divisor.getDimension();
   }

   public final RealVector operate(RealVector vector) {
      // Lengths that differ make ebeDivide throw; the false flag wraps the result array without
      // copying it.
      return new ArrayRealVector(MathArrays.ebeDivide(vector.toArray(), this.divisor.toArray()), false);
   }

   public ElementwiseDivideOperator(ArrayRealVector divisor) {
      this.divisor = divisor;
   }
}
