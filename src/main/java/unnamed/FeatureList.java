/*
 * ArrayList of SegmentedLinePointFeature that can start empty or already hold one feature.
 */
package unnamed;

import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature;

import java.util.ArrayList;

public final class FeatureList extends ArrayList<SegmentedLinePointFeature>
{
    public FeatureList( SegmentedLinePointFeature argFeature )
    {
        super();
        add( argFeature );
    }

    public FeatureList()
    {
        super();
    }
}
