/*
 * Reduces a square matrix to real Schur form with the double-shift QR iteration, and keeps the
 * orthogonal transform that produces it. The constructor takes the Hessenberg matrix and transform
 * from a DecompositionState, or rebuilds them from its packed data and work arrays. It then
 * iterates on hessenberg in place, deflating one or two eigenvalues at a time from the bottom, and
 * applies every rotation and reflection to transform as well. Input that is not square throws
 * NonSquareMatrixException.
 */
package unnamed;

import java.lang.reflect.Array;

import org.apache.commons.math3.exception.MaxCountExceededException;
import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.NonSquareMatrixException;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.util.FastMath;
import org.apache.commons.math3.util.Precision;

public final class SchurDecomposition {
    /**
     * A subdiagonal entry counts as zero when it is below epsilon times the sum of its two
     * neighbouring diagonal magnitudes.
     */
    public final double epsilon = Precision.EPSILON;
    /**
     * Ends quasi-triangular: 1x1 diagonal blocks hold real eigenvalues and 2x2 blocks hold complex
     * pairs.
     */
    public final double[][] hessenberg;
    public final double[][] transform;
    public RealMatrix cachedTransform;
    public RealMatrix cachedHessenberg;

    public SchurDecomposition(RealMatrix realMatrix) {
        if (!realMatrix.isSquare()) {
            throw new NonSquareMatrixException(realMatrix.getRowDimension(), realMatrix.getColumnDimension());
        }
        DecompositionState decompositionState = new DecompositionState(realMatrix);
        RealMatrix hessenberg = (RealMatrix) decompositionState.hessenberg;
        Object data = decompositionState.data;
        // Built only when the state has no Hessenberg matrix yet. Packed entries below the
        // subdiagonal are reflection data, so they are left out and stay zero.
        if (hessenberg == null) {
            // Keep only the upper Hessenberg part of the reduced matrix
            double[][] packed = (double[][]) data;
            int length = packed.length;
            double[][] upper = (double[][]) Array.newInstance(Double.TYPE, length, length);
            for (int i = 0; i < length; i++) {
                if (i > 0) {
                    upper[i][i - 1] = packed[i][i - 1];
                }
                for (int j = i; j < length; j++) {
                    upper[i][j] = packed[i][j];
                }
            }
            decompositionState.hessenberg = MatrixUtils.createRealMatrix(upper);
        }
        this.hessenberg = ((RealMatrix) decompositionState.hessenberg).getData();
        if (((RealMatrix) decompositionState.transform) == null) {
            // Accumulate the stored reflections into an orthogonal matrix
            double[][] packed = (double[][]) data;
            int length = packed.length;
            int high = length - 1;
            double[][] orthogonal = (double[][]) Array.newInstance(Double.TYPE, length, length);
            for (int i = 0; i < length; i++) {
                for (int j = 0; j < length; j++) {
                    orthogonal[i][j] = i == j ? 1.0d : 0.0d;
                }
            }
            // Reflections are applied from m = n-2 back to m = 1, building the product right to
            // left from the identity. For n < 3 the loop does not run, and the identity is kept.
            int m = length - 2;
            while (m >= 1) {
                int prev = m - 1;
                // A zero subdiagonal entry means there is no reflection at this step. Skipping it
                // also avoids dividing by zero when computing scale.
                if (packed[m][prev] != 0.0d) {
                    // Only work[m+1..high] is written here, so work[m] must already hold a value
                    // from the reduction.
                    double[] work = (double[]) decompositionState.work;
                    for (int i = m + 1; i <= high; i++) {
                        work[i] = packed[i][prev];
                    }
                    for (int j = m; j <= high; j++) {
                        double sum = 0.0d;
                        for (int i = m; i <= high; i++) {
                            sum += work[i] * orthogonal[i][j];
                        }
                        // Column j gains a multiple of the reflection vector: the dot product over
                        // rows m..high, divided by work[m] and by the subdiagonal entry.
                        double scale = (sum / work[m]) / packed[m][prev];
                        for (int i = m; i <= high; i++) {
                            double[] row = orthogonal[i];
                            row[j] = row[j] + (work[i] * scale);
                        }
                    }
                }
                m--;
            }
            decompositionState.transform = MatrixUtils.createRealMatrix(orthogonal);
        }
        this.transform = ((RealMatrix) decompositionState.transform).getData();
        this.cachedTransform = null;
        this.cachedHessenberg = null;
        double[][] t = this.hessenberg;
        int n = t.length;
        // Sum of absolute entries in the Hessenberg band. It replaces the scale in the
        // negligibility test when two adjacent diagonal entries are both zero.
        double norm = 0.0d;
        for (int i = 0; i < t.length; i++) {
            for (int max = FastMath.max(i - 1, 0); max < t.length; max++) {
                norm += FastMath.abs(t[i][max]);
            }
        }
        int high = n - 1;
        // iteration counts QR steps on the current block, and shift accumulates every value
        // subtracted from the diagonal so it can be added back when an eigenvalue deflates.
        int iteration = 0;
        int idx = high;
        double shift = 0.0d;
        // idx is the bottom row still unreduced. Each pass either deflates one or two rows or runs
        // one QR step on rows l..idx.
        while (idx >= 0) {
            // Look for a negligible subdiagonal element
            int l = idx;
            double eps;
            while (true) {
                eps = this.epsilon;
                if (l <= 0) {
                    break;
                }
                int lm = l - 1;
                double s = FastMath.abs(t[lm][lm]) + FastMath.abs(t[l][l]);
                if (s == 0.0d) {
                    s = norm;
                }
                // l ends as the top row of the bottom unreduced block: the first row above idx
                // whose subdiagonal entry is negligible, or 0.
                if (FastMath.abs(t[l][lm]) < s * eps) {
                    break;
                } else {
                    l--;
                }
            }
            if (l == idx) {
                // Single root found
                t[idx][idx] = t[idx][idx] + shift;
                // The diagonal entry, with the shift added back, is the eigenvalue. The counter
                // restarts because a new block comes next.
                iteration = 0;
                idx--;
            } else {
                int prev = idx - 1;
                double[][] transformRows = this.transform;
                if (l == prev) {
                    // Pair of roots found
                    double[] prevRow = t[prev];
                    double[] lastRow = t[idx];
                    double topLeft = prevRow[prev];
                    double bottomLeft = lastRow[prev];
                    double topRight = prevRow[idx];
                    double bottomRight = lastRow[idx];
                    double half = (topLeft - bottomRight) / 2.0d;
                    // Example: [[3,1],[3,1]] gives half 1 and discriminant 4, a real pair 0 and 4.
                    // [[0,-1],[1,0]] gives -1, a complex pair.
                    double discriminant = (half * half) + (bottomLeft * topRight);
                    lastRow[idx] = lastRow[idx] + shift;
                    prevRow[prev] = prevRow[prev] + shift;
                    // Only a real pair is split. A rotation zeroes t[idx][prev] and is applied to
                    // rows and columns prev and idx and to transform. A complex pair keeps its 2x2
                    // block.
                    if (discriminant >= 0.0d) {
                        double sqrt = FastMath.sqrt(FastMath.abs(discriminant));
                        double root;
                        if (half >= 0.0d) {
                            root = half + sqrt;
                        } else {
                            root = half - sqrt;
                        }
                        double sub = t[idx][prev];
                        // Dividing by scale keeps the squares from overflowing. With root 3 and
                        // sub 3, scale is 6 and sin = cos = 0.7071.
                        double scale = FastMath.abs(root) + FastMath.abs(sub);
                        double sx = sub / scale;
                        double sz = root / scale;
                        double r = FastMath.sqrt((sz * sz) + (sx * sx));
                        double sin = sx / r;
                        double cos = sz / r;
                        for (int j = prev; j < n; j++) {
                            double upperValue = prevRow[j];
                            double lowerValue = lastRow[j];
                            prevRow[j] = (lowerValue * sin) + (cos * upperValue);
                            lastRow[j] = (lowerValue * cos) - (upperValue * sin);
                        }
                        for (int i = 0; i <= idx; i++) {
                            double[] row = t[i];
                            double left = row[prev];
                            row[prev] = (row[idx] * sin) + (cos * left);
                            row[idx] = (row[idx] * cos) - (left * sin);
                        }
                        for (int i = 0; i <= high; i++) {
                            double[] row = transformRows[i];
                            double left = row[prev];
                            row[prev] = (row[idx] * sin) + (cos * left);
                            row[idx] = (row[idx] * cos) - (left * sin);
                        }
                    }
                    idx -= 2;
                    iteration = 0;
                } else {
                    // Reached only with l <= idx-2. x, y and w (the trailing 2x2 block's diagonal
                    // entries and off-diagonal product) define the double shift.
                    double x = t[idx][idx];
                    double y;
                    double w;
                    if (l < idx) {
                        y = t[prev][prev];
                        w = t[idx][prev] * t[prev][idx];
                    } else {
                        y = 0.0d;
                        w = 0.0d;
                    }
                    // After 10 steps without deflation, the diagonal is shifted by x. The shift
                    // values are then rebuilt from the two lowest subdiagonal entries.
                    if (iteration == 10) {
                        // Exceptional shift
                        shift += x;
                        for (int i = 0; i <= idx; i++) {
                            t[i][i] -= x;
                        }
                        double s = FastMath.abs(t[idx][prev]) + FastMath.abs(t[prev][idx - 2]);
                        x = 0.75d * s;
                        w = -0.4375d * s * s;
                        y = x;
                    }
                    // At 30 steps, if disc > 0, the diagonal is shifted by adjust, computed from
                    // x, w and disc and added to shift. x, y and w are then reset.
                    if (iteration == 30) {
                        double s = (y - x) / 2.0d;
                        double disc = (s * s) + w;
                        if (disc > 0.0d) {
                            double sqrt = FastMath.sqrt(disc);
                            if (y < x) {
                                sqrt = -sqrt;
                            }
                            double adjust = x - (w / (s + sqrt));
                            for (int i = 0; i <= idx; i++) {
                                t[i][i] -= adjust;
                            }
                            shift += adjust;
                            x = 0.964d;
                            y = 0.964d;
                            w = 0.964d;
                        }
                    }
                    int nextIteration = iteration + 1;
                    // The counter resets on every deflation, so the limit of 100 steps applies per
                    // block.
                    if (nextIteration <= 100) {
                        // Look for two consecutive small subdiagonal elements
                        double[] shiftVector = new double[3];
                        int im;
                        // Scans from idx-2 up to l. shiftVector is the first column of the
                        // double-shift product at row im. The scan stops at l, or where the entry
                        // left of im is small enough to start the step at im.
                        for (im = idx - 2; im >= l; im--) {
                            double[] row = t[im];
                            double z = row[im];
                            double xz = x - z;
                            double yz = y - z;
                            int next = im + 1;
                            double[] nextRow = t[next];
                            shiftVector[0] = (xz * yz - w) / nextRow[im] + row[next];
                            shiftVector[1] = nextRow[next] - z - xz - yz;
                            shiftVector[2] = t[im + 2][next];
                            if (im == l) {
                                break;
                            }
                            int before = im - 1;
                            double lhs = FastMath.abs(row[before]) * (FastMath.abs(shiftVector[1]) + FastMath.abs(shiftVector[2]));
                            double diagonal = FastMath.abs(z) + FastMath.abs(t[before][before]);
                            if (lhs < (FastMath.abs(t[next][next]) + diagonal) * FastMath.abs(shiftVector[0]) * eps) {
                                break;
                            }
                        }
                        // Double QR step
                        int rowLength = t.length;
                        double p = shiftVector[0];
                        double q = shiftVector[1];
                        double r = shiftVector[2];
                        // Chases the bulge from im down to prev, scaling each column by x; a
                        // near-zero column is skipped. At k = prev only two rows take part, so r
                        // is 0.
                        for (int k = im; k <= prev; k++) {
                            boolean notLast = k != prev;
                            if (k != im) {
                                int km = k - 1;
                                p = t[k][km];
                                q = t[k + 1][km];
                                r = notLast ? t[k + 2][km] : 0.0d;
                                x = FastMath.abs(p) + FastMath.abs(q) + FastMath.abs(r);
                                if (Precision.equals(x, 0.0d, this.epsilon)) {
                                    continue;
                                }
                                q /= x;
                                r /= x;
                                p /= x;
                            }
                            double s = FastMath.sqrt((p * p) + (q * q) + (r * r));
                            if (p < 0.0d) {
                                s = -s;
                            }
                            if (s != 0.0d) {
                                // The reflector maps the column to (-s*x, 0, 0). At k = im the
                                // existing entry only changes sign, and only when im > l.
                                if (k != im) {
                                    t[k][k - 1] = (-s) * x;
                                } else if (l != im) {
                                    t[k][k - 1] = -t[k][k - 1];
                                }
                                // From here on, x, qRatio and rRatio hold the reflector scaled by
                                // 1/s, and q and r hold it scaled by 1/p.
                                p += s;
                                x = p / s;
                                double qRatio = q / s;
                                double rRatio = r / s;
                                q /= p;
                                r /= p;
                                // Row modification
                                for (int j = k; j < rowLength; j++) {
                                    double[] rowK = t[k];
                                    double[] rowNext = t[k + 1];
                                    p = rowNext[j] * q + rowK[j];
                                    if (notLast) {
                                        double[] rowAfter = t[k + 2];
                                        double value = rowAfter[j];
                                        p = r * value + p;
                                        rowAfter[j] = value - (p * rRatio);
                                    }
                                    rowK[j] -= p * x;
                                    rowNext[j] -= p * qRatio;
                                }
                                // Column modification
                                int min = FastMath.min(idx, k + 3);
                                for (int i = 0; i <= min; i++) {
                                    double[] row = t[i];
                                    p = row[k + 1] * qRatio + row[k] * x;
                                    if (notLast) {
                                        double value = row[k + 2];
                                        p = rRatio * value + p;
                                        row[k + 2] = value - (p * r);
                                    }
                                    row[k] -= p;
                                    row[k + 1] -= p * q;
                                }
                                // Accumulate the transformation
                                int last = t.length - 1;
                                for (int i = 0; i <= last; i++) {
                                    double[] row = transformRows[i];
                                    p = row[k + 1] * qRatio + row[k] * x;
                                    if (notLast) {
                                        double value = row[k + 2];
                                        p = rRatio * value + p;
                                        row[k + 2] = value - (p * r);
                                    }
                                    row[k] -= p;
                                    row[k + 1] -= p * q;
                                }
                            }
                        }
                        // Zeroes the entries two and three below the diagonal in rows im+2..idx,
                        // keeping the Hessenberg shape for the next search.
                        for (int i = im + 2; i <= idx; i++) {
                            t[i][i - 2] = 0.0d;
                            if (i > im + 2) {
                                t[i][i - 3] = 0.0d;
                            }
                        }
                        iteration = nextIteration;
                    } else {
                        throw new MaxCountExceededException(LocalizedFormats.CONVERGENCE_FAILED, 100);
                    }
                }
            }
        }
    }
}
