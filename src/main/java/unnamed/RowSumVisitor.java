/*
 * Serves three unrelated uses, and each gives the fields its own meaning. As a matrix visitor it
 * sums absolute values and keeps the largest sum seen at each reset. findNearestYs narrows the y
 * values around a reference. value samples a function at evenly advancing points.
 */
package unnamed;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.linear.RealMatrixPreservingVisitor;
import org.apache.commons.math3.ml.neuralnet.FeatureInitializer;
import org.apache.commons.math3.util.FastMath;
import org.locationtech.jts.geom.CoordinateSequence;
import org.locationtech.jts.geom.LineString;

public final class RowSumVisitor implements  RealMatrixPreservingVisitor, FeatureInitializer {
  public Object function;
  public double position;
  public double maxRowSum;
  public double rowAbsSum;

  /**
   * Uses position as the reference y. maxRowSum grows to the largest y at or below it, and
   * rowAbsSum shrinks to the smallest y above it. Both bounds must be set by the caller first.
   */
  public final void findNearestYs(LineString line) {
    CoordinateSequence sequence = line.getCoordinateSequence();
    for (int index = 0; index < sequence.size(); ++index) {
      double val = sequence.getY(index);
      if (val <= this.position) {
        if (val > this.maxRowSum) {
          this.maxRowSum = val;
        }
      } else if (val > this.position && val < this.rowAbsSum) {
        this.rowAbsSum = val;
      }
    }
  }

  @Override
  public double end() {
     return this.maxRowSum;
  }

  @Override
  public void start(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn) {
    // Resets happen when the visited row equals endRow. Walked in column order, a matrix
    // [[1,-2],[3,4]] gives column sums 4 and 6, so end returns 6.
    this.position = (double)endRow;
    this.maxRowSum = this.rowAbsSum = 0.0D;
  }

  @Override
  public void visit(int row, int column, double value) {
    this.rowAbsSum += FastMath.abs(value);
    if (row == this.position) {
      this.maxRowSum = FastMath.max(this.maxRowSum, this.rowAbsSum);
      this.rowAbsSum = 0.0D;
    }
  }

  @Override
  public double value() {
    double value = ((UnivariateFunction) function).value(this.position);
    // maxRowSum serves as the step here. For example, with position 0 and step 0.5, successive
    // calls evaluate the function at 0, 0.5 and 1.
    this.position += this.maxRowSum;
    return value;
  }
}
