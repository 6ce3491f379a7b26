package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.dalsatix.MapApplication;
import com.dalsatix.mapviews.behaviors.AreaPlanningLine;
import com.dalsatix.mapviews.behaviors.PlanningLineSegment;
import com.dalsatix.mapviews.behaviors.RoutePlanningLine;
import com.dalsatix.mapviews.behaviors.RoutePlanningLineSegment;

/**
 * Creator for the parcelable planning lines, chosen by kind: 13 AreaPlanningLine, 14
 * PlanningLineSegment, 15 RoutePlanningLine and 16 RoutePlanningLineSegment. Both methods use the
 * same numbering.
 */
public final class PlanningLineCreator implements Parcelable.Creator {

    public final int kind;

    public PlanningLineCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Each branch must read fields in the order its type wrote them; one read out of order shifts
     * every later value.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 13:
                AreaPlanningLine line = new AreaPlanningLine(parcel);
                // The parcel carries only data, so dependencies are injected after reading. The
                // main activity subcomponent must exist at that moment. Cases 15 and 16 do the
                // same.
                MapApplication.mainActivitySubcomponent().inject(line);
                return line;
            case 14:
                PlanningLineSegment segment = new PlanningLineSegment(parcel);
                MapApplication.mainActivitySubcomponent().inject(segment);
                return segment;
            case 15:
                RoutePlanningLine routePlanningLine = new RoutePlanningLine(parcel);
                MapApplication.mainActivitySubcomponent().inject(routePlanningLine);
                return routePlanningLine;
            default:
                RoutePlanningLineSegment routePlanningLineSegment = new RoutePlanningLineSegment(parcel);
                MapApplication.mainActivitySubcomponent().inject(routePlanningLineSegment);
                return routePlanningLineSegment;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 13:
                return new AreaPlanningLine[i];
            case 14:
                return new PlanningLineSegment[i];
            case 15:
                return new RoutePlanningLine[i];
            default:
                return new RoutePlanningLineSegment[i];
        }
    }
}
