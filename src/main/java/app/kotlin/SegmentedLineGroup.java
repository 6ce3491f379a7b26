/*
 * A classifier that reports its name, its list of upper bounds and its KVariance.
 */
package app.kotlin;

import kotlin.reflect.*;

import java.util.List;

public interface SegmentedLineGroup extends KClassifier {
    String getName();

    List getUpperBounds();

    KVariance getVariance();
}
