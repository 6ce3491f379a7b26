package app.kotlin;

import java.util.List;

/**
 * A named type parameter with upper bounds and a variance.
 */
public interface SegmentedLineGroup extends Classifier {
    String getName();

    List getUpperBounds();

    Variance getVariance();
}
