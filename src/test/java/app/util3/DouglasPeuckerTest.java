/*
 * Tests the Douglas-Peucker simplifier on small hand-worked lines, checking which points are kept,
 * the zero-tolerance case and the per-point weights of a collinear range.
 */
package app.util3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Track and elevation series are thinned with Douglas-Peucker before they are drawn. */
public class DouglasPeuckerTest {
    private static PlanarPoint<?> p(double x, double y) {
        return new PlanarPoint<Object>(x, y, null);
    }

    @Test
    public void dropsOnlyPointsWithinTheTolerance() {
        List<PlanarPoint<?>> line = Arrays.asList(p(0, 0), p(1, 0.5), p(2, 0), p(3, 0.01), p(4, 0));
        // (1, 0.5) lies 0.5 off the chord (0,0)-(4,0) and stays; (3, 0.01) lies 0.01 off the chord
        // (2,0)-(4,0), under 0.1, so it alone is dropped.
        assertEquals(Arrays.asList(line.get(0), line.get(1), line.get(2), line.get(4)),
                DouglasPeucker.INSTANCE.simplify(line, 0.1));
        // assertSame demands the very same list instance back at tolerance 0, not an equal copy.
        assertSame(line, DouglasPeucker.INSTANCE.simplify(line, 0.0));
    }

    @Test
    public void collinearRangeWeightsItsMidpointAndLeavesEndsAlone() {
        double[] weights = new double[3];
        DouglasPeucker.INSTANCE.simplifyRange(new ArrayList<>(Arrays.asList(p(0, 0), p(1, 0), p(2, 0))), 0, 2, weights);
        // The two ends keep weight 0; 1e-12 is the allowed error per element.
        assertArrayEquals(new double[] {0, 2e-7, 0}, weights, 1e-12);
    }
}
