package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealVector;
import org.apache.commons.math3.optim.PointValuePair;
import org.apache.commons.math3.optim.linear.LinearConstraint;
import org.apache.commons.math3.optim.linear.LinearObjectiveFunction;
import org.apache.commons.math3.optim.linear.Relationship;
import org.apache.commons.math3.optim.nonlinear.scalar.GoalType;
import org.apache.commons.math3.util.Precision;

/**
 * Tableau for the simplex method. Columns run W (only when artificial variables exist), Z, the
 * decision variables, x- when variables are unrestricted, slack and surplus variables, artificial
 * variables, then RHS. Rows are the phase 1 objective row if present, then the objective row, then
 * one row per constraint in list order.
 */
public final class SimplexTableau implements Serializable {
    /**
     * Column labels used for debugging purposes.
     */
    public final ArrayList columnLabels = new ArrayList();
    /**
     * Serial version id
     */
    private static final long serialVersionUID = -1369660067587938365L;
    /**
     * Linear objective function.
     */
    public final LinearObjectiveFunction function;
    /**
     * Linear constraints.
     */
    public final ArrayList constraints;
    /**
     * Whether to restrict the variables to non-negative values.
     */
    public final boolean restrictToNonNegative;
    /**
     * Simple tableau.
     */
    public transient Array2DRowRealMatrix tableau;
    /**
     * Number of decision variables.
     */
    public final int numDecisionVars;
    /**
     * Number of slack variables.
     */
    public final int numSlackVars;
    /**
     * Number of artificial variables.
     */
    public int numArtificialVars;
    /**
     * Amount of error to accept when checking for optimality.
     */
    public final double epsilon;
    /**
     * Amount of error to accept in floating point comparisons.
     */
    public final int maxUlps;
    /**
     * Maps basic variables to row they are basic in.
     */
    public int[] columnBasicRow;
    /**
     * Maps rows to their corresponding basic variables.
     */
    public int[] rowBasicColumn;

    /**
     * Builds a tableau from the system of equations given by a linear objective function and constraints, the
     * information of whether the solution should be for minimizing or maximizing the objective function, the
     * epsilon, ulps and whether the solution should be restricted to non-negative values.
     *
     * @param f the linear objective function of the system of equations
     * @param constraints the linear constraints of the system of equations
     * @param goalType whether the solution should be for minimizing or maximizing the objective function
     * @param restrictToNonNegative whether the solution should be restricted to non-negative values.
     * @param epsilon amount of error to accept for algorithm convergence
     * @param maxUlps amount of error to accept in floating point comparisons
     *
     */
    public SimplexTableau(LinearObjectiveFunction f,
                             Collection constraints,
                             GoalType goalType,
                             boolean restrictToNonNegative,
                             double epsilon,
            int maxUlps) {


        this.function = f;
        //move constraints to an array list so that rows can be swapped easily
        ArrayList newConstraints = new ArrayList(constraints.size());

        // A constraint with a negative right-hand side is negated and its relationship flipped, so
        // every right-hand side is non-negative. For example, x0 - x1 <= -2 becomes -x0 + x1 >= 2.
        // Constraints with a non-negative right-hand side are copied unchanged.
        for (Iterator iter = constraints.iterator(); iter.hasNext();) {
            LinearConstraint constraint = (LinearConstraint) iter.next();
            if (constraint.getValue() < 0)

                newConstraints.add(
                        new LinearConstraint(
                                constraint.getCoefficients().mapMultiply(-1),
                                constraint.getRelationship().oppositeRelationship(),
                                -1 * constraint.getValue()));
            else
                newConstraints.add (new LinearConstraint(
                        constraint.getCoefficients(),
                        constraint.getRelationship(),
                        constraint.getValue()));
        }
        this.constraints = newConstraints;
        this.restrictToNonNegative = restrictToNonNegative;
        this.epsilon = epsilon;
        this.maxUlps = maxUlps;

        // An unrestricted problem gets one extra variable, x-, by which every variable is shifted.
        numDecisionVars = f.getCoefficients().getDimension() +
                (restrictToNonNegative ? 0 : 1);

        // These counts read this.constraints, so they must follow its assignment and see the
        // flipped relationships. Each LEQ or GEQ needs a slack or surplus column, and each EQ or
        // GEQ needs an artificial one.
        numSlackVars = countRelationship(Relationship.LEQ) +
                countRelationship(Relationship.GEQ);
        numArtificialVars = countRelationship(Relationship.EQ) +
                countRelationship(Relationship.GEQ);


        // determine the sign of the objective function
        final boolean maximize_flag = (goalType == GoalType.MAXIMIZE);

        // The layout depends on numArtificialVars through getNumObjectiveFunctions, so it is fixed
        // only once the counts above are set. For 2 restricted variables with one LEQ and one GEQ
        // constraint: 2 + 2 slack + 1 artificial + 2 objective + 1 RHS = 8 columns, and 2 + 2 = 4
        // rows.
        int width = numDecisionVars + numSlackVars +
                numArtificialVars + getNumObjectiveFunctions() + 1;

        int height = constraints.size() + getNumObjectiveFunctions();

        Array2DRowRealMatrix matrix = new Array2DRowRealMatrix(height, width);

        // If is a 2 phase problem
        if (getNumObjectiveFunctions() == 2) {
            // Row 0 is the phase 1 objective, and its W column holds -1.
            matrix.setEntry(0, 0, -1);
        }


        // row of the objective function: 1 in a 2 phase problem, 0 otherwise
        int zIndex = (getNumObjectiveFunctions() == 1) ? 0 : 1;


        //The 0 or 1 row cell of the matrix will carry either 1 if maximize or -1 if minimize factor
        matrix.setEntry(zIndex, zIndex, maximize_flag ? 1 : -1);


        // Initialize the objective function row
        RealVector objectiveCoefficients = f.getCoefficients();
        // A maximize goal is stored negated, with 1 in the Z column. Minimize keeps the
        // coefficients and puts -1 there.
        if (maximize_flag) objectiveCoefficients = objectiveCoefficients.mapMultiply(-1);






        //row zIndex has the coffs of the objective function as is if min or inversed if max.
        //Its last element has the constantTerm in max or its opposite in case of min
        double[] objCoefs = objectiveCoefficients.toArray();
        // Objective coefficients start right after the W and Z columns.
        System.arraycopy(objCoefs, 0,
                matrix.getDataRef()[zIndex], getNumObjectiveFunctions(),
                objCoefs.length);
        matrix.setEntry(zIndex, width - 1,
                maximize_flag ? f.getConstantTerm() : -1 * f.getConstantTerm());
        // The substitution x = y - x- puts minus the sum of the stored coefficients into the x-
        // column. Coefficients [2, -1, 3] give -4. Constraint rows follow the same rule.
        if (!restrictToNonNegative) {
            //the x- column holds the opposite of the sum of the other coffs
            matrix.setEntry(zIndex, getNumObjectiveFunctions() + numDecisionVars - 1,
                    getInvertedCoefficientSum(objCoefs));
        }


        // initialize the constraint rows
        int slackVar = 0;
        int artificialVar = 0;
        for (int i = 0; i < this.constraints.size(); i++) {
            LinearConstraint constraint = (LinearConstraint)this.constraints.get(i);
            // Constraint rows come after the objective rows.
            int aug_identity_row = getNumObjectiveFunctions() + i;

            double[] cArrCoeffs = constraint.getCoefficients().toArray();
            System.arraycopy(cArrCoeffs, 0,
                    matrix.getDataRef()[aug_identity_row],
                    getNumObjectiveFunctions(), cArrCoeffs.length);
            if (!restrictToNonNegative) {
                matrix.setEntry(aug_identity_row,
                        getNumObjectiveFunctions() + numDecisionVars - 1,
                        getInvertedCoefficientSum(constraint.getCoefficients().toArray()));
            }
            //augment with the rhs value as the last element
            matrix.setEntry(aug_identity_row, width - 1,
                    constraint.getValue());

            // initialize the slack/surplus columns in the current augmenting row
            if (constraint.getRelationship() == Relationship.LEQ) {
                // slackVar advances only on LEQ and GEQ rows, so slack columns follow the order of
                // those constraints.
                matrix.setEntry(aug_identity_row,
                        getNumObjectiveFunctions() + numDecisionVars + slackVar++,
                        1);  // slack
            } else if (constraint.getRelationship() == Relationship.GEQ) {
                matrix.setEntry(aug_identity_row,
                        getNumObjectiveFunctions() + numDecisionVars + slackVar++,
                        -1); // excess
            }
            // initialize the artificial columns in the current augmenting row
            if (constraint.getRelationship() == Relationship.EQ ||
                    constraint.getRelationship() == Relationship.GEQ) {
                // Row 0 gets 1 in the new artificial column, and subtracting the constraint row
                // cancels it back to 0. The artificial column thus stays basic only in its own
                // row, and row 0 takes the negated constraint.
                matrix.setEntry(0,
                        getArtificialVariableOffset() + artificialVar,
                        1); // artificial
                matrix.setEntry(aug_identity_row,
                        getArtificialVariableOffset() + artificialVar++,
                        1);
                //subtract this row from the phase 1 objective row
                matrix.setRowVector(0,
                        matrix.getRowVector(0).subtract(
                                matrix.getRowVector(aug_identity_row)));
            }
        }

        // initialize the matrix
        this.tableau = matrix;
        //keep track of which variables are basic
        this.computeBasicVariables(getNumObjectiveFunctions() + numDecisionVars);
        // Labels must match the column layout exactly, because getSolution locates the x and x-
        // columns by label.
        if (getNumObjectiveFunctions() == 2) {
            this.columnLabels.add("W");
        }
        this.columnLabels.add("Z");
        for (int i = 0; i < getOriginalNumDecisionVariables(); i++) {
            this.columnLabels.add("x" + i);
        }
        if (!this.restrictToNonNegative) {
            this.columnLabels.add("x-");
        }
        for (int i = 0; i < numSlackVars; i++) {
            this.columnLabels.add("s" + i);
        }
        for (int i = 0; i < numArtificialVars; i++) {
            this.columnLabels.add("a" + i);
        }
        this.columnLabels.add("RHS");
    }

    /**
     * Read object from input stream.
     *
     * @param ois the input stream to read the object from
     * @throws IOException on error
     * @throws ClassNotFoundException on error
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        // tableau is transient, so it is read after the default fields, in the same order
        // writeObject writes it.
        ois.defaultReadObject();
        MatrixUtils.deserializeRealMatrix(this, "tableau", ois);
    }

    /**
     * Write object to output stream.
     *
     * @param oos the output stream to write the object to
     * @throws IOException on error
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.defaultWriteObject();
        MatrixUtils.serializeRealMatrix(tableau, oos);
    }

    /**
     * Returns the offset of the first artificial variable.
     * @return the offset of the first artificial variable
     */
    public final int getArtificialVariableOffset() {

        // Artificial columns follow the objective, decision and slack columns.
        return getNumObjectiveFunctions() + numDecisionVars + numSlackVars;
    }


    /**
     * Returns the row to which the given column is basic.
     * It this column is non basic then a null will be returned.
     *
     * @param col column index
     * @return the row index to which the given column is basic
     */
    public final Integer getBasicRow(int col) {
        // col must be below the RHS column index, since columnBasicRow has no entry for RHS.
        int row = columnBasicRow[col];
        return (row == -1) ? null : row;
    }

    /**
     * Returns the number of original decision variables
     * @return total number of decision variables
     */
    private int getOriginalNumDecisionVariables() {
        return this.function.getCoefficients().getDimension();
    }

    /**
     * Returns the number of objective functions in this tableau.
     * @return 2 for Phase I tableau, 1 for Phase II tableau
     */
    public final int getNumObjectiveFunctions() {
        // Any artificial variable makes this a two-phase tableau with the extra W row and column.
        return this.numArtificialVars > 0 ? 2 : 1;
    }

    /**
     * Get a count of constraints corresponding to a specified relationship.
     * @param relationship relationship to count
     * @return number of constraint with specified relationship
     */
    public final int countRelationship(final Relationship relationship) {
        int count = 0;
        for (Iterator i = constraints.iterator(); i.hasNext();) {
            if (((LinearConstraint)i.next()).getRelationship() == relationship) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sums the given coefficients with inverted sign.
     * @param coefficients coefficients to sum
     * @return the sum of coefficients inverted, to be added to the tableau.
     */
    private double getInvertedCoefficientSum(double[] coefficients) {
        double sum = 0;

        for (int j = 0; j < coefficients.length; j++) {
            if (coefficients[j] != 0) {
                sum -= coefficients[j];
            }
        }
        return sum;
    }


    /**
     * Get the current solution.
     * @return current solution
     */
    public final PointValuePair getSolution() {
        //value of the x- variable, subtracted from every variable when they are not restricted
        //to non-negative values
        int negativeVarColumn = columnLabels.indexOf("x-");
        // indexOf gives -1 when there is no x- column. Column 0 is never x-, so the > 0 test is
        // enough.
        Integer negativeVarBasicRow = (negativeVarColumn > 0) ? getBasicRow(negativeVarColumn) : null;
        // This is the value of x-, subtracted from every variable. It is zero when x- is not
        // basic.
        double mostNegative = (negativeVarBasicRow == null) ? 0 :
                this.tableau.getEntry(negativeVarBasicRow, this.tableau.getColumnDimension() - 1);

        Set<Integer> basicRows = new HashSet();
        double[] coefficients = new double[getOriginalNumDecisionVariables()];
        for (int i = 0; i < coefficients.length; i++) {


            // A decision variable without a labelled column reports 0.
            int colIndex = columnLabels.indexOf("x" + i);
            if (colIndex < 0) {
                coefficients[i] = 0;
                continue;
            }
            Integer basicRow = getBasicRow(colIndex);
            if (basicRow != null && basicRow == 0) {
                // if the basic row is found to be the objective function row
                // set the coefficient to 0 -> this case handles unconstrained
                // variables that are still part of the objective function
                coefficients[i] = 0;
            } else if (basicRows.contains(basicRow)) {
                // if multiple variables can take a given value
                // then we choose the first and set the rest equal to 0
                coefficients[i] = 0 -
                        (restrictToNonNegative ? 0 : mostNegative);
            } else {
                basicRows.add(basicRow);
                coefficients[i] =
                        (basicRow == null ? 0 :
                                this.tableau.getEntry(basicRow,
                                        this.tableau.getColumnDimension() - 1)) -
                                (restrictToNonNegative ? 0 : mostNegative);
            }

        }
        // The value comes from the original objective function, not from the tableau.
        return new PointValuePair(coefficients, function.value(coefficients));
    }


    /**
     * Deterimine whether this tableau is another equal to this one.
     * @param other
     * @return true is equal
     */
    @Override
    public final boolean equals(final Object other) {

        if (this == other) {
            return true;
        }

        // Compares configuration, constraints and the full tableau. epsilon must match exactly.
        if (other instanceof SimplexTableau) {
            SimplexTableau rhs = (SimplexTableau)other;
            return (restrictToNonNegative == rhs.restrictToNonNegative) &&
                    (this.numDecisionVars == rhs.numDecisionVars) &&
                    (this.numSlackVars == rhs.numSlackVars)&&
                    (this.numArtificialVars == rhs.numArtificialVars) &&
                    (this.epsilon == rhs.epsilon) &&
                    (this.maxUlps == rhs.maxUlps) &&
                    this.function.equals(rhs.function) &&
                    this.constraints.equals(rhs.constraints) &&
                    this.tableau.equals(rhs.tableau);
        }
        return false;
    }


    /**
     * Finds the basic columns from startCol on: a column is basic when it holds a single 1
     * and zeros elsewhere. Records the row of each basic column and the column of each such row.
     * @param startCol first column to examine
     */
    public final void computeBasicVariables(int startCol) {
        // The RHS column has no slot. Rows without a basic column keep 0 in rowBasicColumn rather
        // than -1, and columns before startCol stay -1.
        columnBasicRow = new int[tableau.getColumnDimension() - 1];
        rowBasicColumn = new int[tableau.getRowDimension()];
        Arrays.fill(columnBasicRow, -1);

        for (int col = startCol; col < tableau.getColumnDimension() - 1; col++) {

            Integer oneRow = null;

            for (int row = 0; row < tableau.getRowDimension(); row++) {
                double entry = tableau.getEntry(row, col);
                // the column is not basic as soon as it has a second 1 or any other non-zero
                if (Precision.equals(entry, 1d, maxUlps)
                        && (oneRow == null)) {
                    oneRow = row;
                } else if (!Precision.equals(entry, 0d, maxUlps)) {
                    oneRow = null;
                    break;
                }
            }
            if (oneRow != null) {
                columnBasicRow[col] = oneRow;
                rowBasicColumn[oneRow] = col;
            }
        }
    }

    /**
     * Check whether no entry of the first objective row, apart from the rhs value,
     * is negative beyond epsilon.
     * @return true if no such entry is negative
     */
    public final boolean isPrimalFeasible() {

        // Only row 0 is checked: the phase 1 row when one exists, otherwise the objective row. The
        // W and Z columns are skipped.
        double[] objective = this.tableau.getDataRef()[0];

        for (int i = getNumObjectiveFunctions(),
             //the end of the zero'th row is a number carrying the rhs value. we don't consider it
             end = this.tableau.getColumnDimension() - 1; i < end; i++) {
            // Entries less than epsilon below zero count as non-negative.
            if (Precision.compareTo(objective[i], 0d, epsilon) < 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Hash code
     * @return int
     */
    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal tableaux hash equally.
        int ret = 0;
        ret = ret ^ Boolean.valueOf(restrictToNonNegative).hashCode();
        ret = ret ^ this.numDecisionVars ^ this.numSlackVars ^ this.numArtificialVars;
        ret = ret ^ Double.valueOf(this.epsilon).hashCode() ^ this.maxUlps;
        ret = ret ^ this.function.hashCode();
        ret = ret ^ this.constraints.hashCode();
        ret = ret ^ this.tableau.hashCode();
        return ret;
    }
}
