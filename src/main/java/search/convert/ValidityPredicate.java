/*
 * Tests stream elements, with the test chosen by an integer kind fixed at construction. Kinds 0, 1
 * and the default check for non-null website models, metadata models and waypoints; kind 0 drops
 * the nulls that MapSourceMapper kind 1 returns. Kind 2 keeps enabled toggleable providers, kind 3
 * keeps point features, and kind 4 keeps files not on emulated external storage. Every kind except
 * 2 casts first, so a value of the wrong type throws ClassCastException; kind 2 uses instanceof
 * and simply returns false.
 */
package search.convert;

import android.os.Parcelable;

import com.dalsatix.elements.models.ElementMetadataModel;
import com.dalsatix.elements.models.ElementWebsiteModel;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.mapviews.behaviors.RoutePlanningLine;

import java.io.File;
import java.util.Objects;
import java.util.function.Predicate;

import com.dalsatix.mapbox.dataproviders.ToggleableGeometryDataProvider;

import com.dalsatix.mapbox.interaction.SegmentedLineFeature;
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature;

import com.dalsatix.MapApplication;
import com.dalsatix.util.FileUtil;

public final class ValidityPredicate implements Predicate {

    public final int kind;

    public ValidityPredicate(int kind) {
        this.kind = kind;
    }

    public ValidityPredicate(FileUtil storageManager) {
        // The FileUtil argument is ignored; kind 4 asks the application's FileUtil. This constructor only selects kind 4.
        this.kind = 4;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object value) {
        boolean isNonNull = true;
        switch (this.kind) {
            case 0:
                // Casting null succeeds, so a null element reaches nonNull and the test returns
                // false.
                isNonNull = Objects.nonNull((ElementWebsiteModel) value);
                break;
            case 1:
                isNonNull = Objects.nonNull((ElementMetadataModel) value);
                break;
            case 2:
                // Only enabled toggleable providers pass. Any other provider fails.
                return value instanceof ToggleableGeometryDataProvider && ((ToggleableGeometryDataProvider) value).isEnabled();
            case 3:
                // Kind 3 pairs with MapSourceMapper kind 22: filtering with it first ensures that
                // mapper's cast cannot throw.
                SegmentedLineFeature segmentedLineFeature = (SegmentedLineFeature) value;
                Parcelable.Creator<RoutePlanningLine> creator = RoutePlanningLine.CREATOR;
                return segmentedLineFeature instanceof SegmentedLinePointFeature;
            case 4:
				// Passes files for which the application's FileUtil reports that external storage
				// is not emulated.
				return !MapApplication.getInstance().getFileUtil().isExternalStorageEmulated((File) value);
			default:
				// Covers every kind other than 0 to 4.
				isNonNull = Objects.nonNull((Waypoint) value);
			}
        return isNonNull;
		}
}
