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

/**
 * A Predicate chosen by kind. Kinds 0 and 1 drop the nulls that MapSourceMapper kinds 1 and 2 can
 * produce.
 */
public final class ValidityPredicate implements Predicate {

    public final int kind;

    public ValidityPredicate(int i) {
        this.kind = i;
    }

    public ValidityPredicate(FileUtil storageManager) {
        // The FileUtil argument is ignored; kind 4 asks the application's FileUtil. This constructor only selects kind 4.
        this.kind = 4;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        boolean zIsNonNull = true;
        switch (this.kind) {
            case 0:
                zIsNonNull = Objects.nonNull((ElementWebsiteModel) obj);
                break;
            case 1:
                zIsNonNull = Objects.nonNull((ElementMetadataModel) obj);
                break;
            case 2:
                // Only enabled toggleable providers pass. Any other provider fails.
                return obj instanceof ToggleableGeometryDataProvider && ((ToggleableGeometryDataProvider) obj).isEnabled();
            case 3:
                SegmentedLineFeature segmentedLineFeature = (SegmentedLineFeature) obj;
                Parcelable.Creator<RoutePlanningLine> creator = RoutePlanningLine.CREATOR;
                return segmentedLineFeature instanceof SegmentedLinePointFeature;
            case 4:
				// Keeps files that are not on emulated storage.
				return !MapApplication.getInstance().getFileUtil().isExternalStorageEmulated((File) obj);
			default:
				// Casting null never fails, so null simply tests false. A non-null value of
				// another type throws ClassCastException.
				zIsNonNull = Objects.nonNull((Waypoint) obj);
			}
        return zIsNonNull;
		}
}
