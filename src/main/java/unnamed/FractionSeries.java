package unnamed;

import org.apache.commons.math3.fraction.BigFraction;

/**
 * Gives the coefficient array for each term index of a series.
 */
public interface FractionSeries {
    /**
     * @param k index of the term
     * @return the coefficients for that term
     */
    BigFraction[] coefficients(int k);
}
