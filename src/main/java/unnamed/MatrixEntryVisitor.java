/*
 * Matrix visitor whose mode picks the job: mode 0 copies each visited entry into the output
 * RealMatrix at the swapped position, building a transpose, and any other mode stores each entry
 * divided by its row's singular value into a double array.
 */
package unnamed;

import org.apache.commons.math3.linear.DefaultRealMatrixPreservingVisitor;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.SingularValueDecomposition;

public final class MatrixEntryVisitor extends DefaultRealMatrixPreservingVisitor {
    public final Object decomposition;
    public final Object output;
    public final int mode;

    public MatrixEntryVisitor(int mode, Object decomposition, Object output) {
        super();
        this.mode = mode;
        this.decomposition = decomposition;
        this.output = output;
    }


    @Override
    public final void visit(int row, int column, double entry) {
        switch (mode) {
            // Output must have at least as many rows as the visited matrix has columns, and vice
            // versa.
            case 0:
                ((RealMatrix) output).setEntry(column, row, entry);
                return;
            // A zero singular value yields infinity or NaN here rather than an exception.
            default:
                ((double[][]) output)[row][column] =
                        entry / ((SingularValueDecomposition) decomposition).singularValues[row];
                return;
        }
    }
}
