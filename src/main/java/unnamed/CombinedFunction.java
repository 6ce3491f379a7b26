/*
 * Combines an array of single variable real functions into one UnivariateFunction, using
 * composition, sum or product as picked by the integer mode fixed at construction.
 */
package unnamed;

import org.apache.commons.math3.analysis.UnivariateFunction;

/**
 * Combines several single variable real functions by composition,
 * sum or product, depending on the mode.
 */
public final class CombinedFunction implements UnivariateFunction {

    public final UnivariateFunction[] functions;
    public final int mode;  // 0 = compose, 1 = sum, any other = product

    public CombinedFunction(UnivariateFunction[] functions, int mode) {
        this.mode = mode;
        this.functions = functions;
    }

    @Override
    public final double value(double x) {
        int n;
        double result;
        switch (this.mode) {
            case 0:  // compose
                result = x;
                // Runs from the last function to the first, so for {f, g} the result is f(g(x));
                // an empty array returns x unchanged.
                for (n = this.functions.length - 1; n >= 0; n--) {
                    result = this.functions[n].value(result);
                }
                return result;
            case 1:  // sum
                // Sum and product start from element 0, so they need at least one function; an
                // empty array throws ArrayIndexOutOfBoundsException.
                result = this.functions[0].value(x);
                for (n = 1; n < this.functions.length; n++) {
                    result += this.functions[n].value(x);
                }
                return result;
            default:  // product
                result = this.functions[0].value(x);
                for (n = 1; n < this.functions.length; n++) {
                    result *= this.functions[n].value(x);
                }
                return result;
        }
    }
}
