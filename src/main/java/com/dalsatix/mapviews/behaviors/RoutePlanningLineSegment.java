/*
 * Holds one segment of a planned route along with its routing state: whether it still needs
 * routing, the routing mode, a distance, point ids and split data. loadInputRoute and
 * loadOutputRoute hash the incoming coordinates before passing them to the parent. They then
 * compare that hash with the forward and reversed hashes of the current line to decide whether
 * routing state must be reset. snapSegment rebuilds the geometry around a new point and sends it
 * through loadOutputRoute. Parcel writing and reading use one fixed field order after the parent's
 * fields.
 */
package com.dalsatix.mapviews.behaviors;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.dalsatix.util.GeoMath;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

import unnamed.ParcelCreatorByType;

public class RoutePlanningLineSegment extends PlanningLineSegment {
    public static final Logger LOG = LogUtil.getLogger(RoutePlanningLineSegment.class);

    /**
     * Starts true and is set true again whenever loaded geometry differs from the current line;
     * nothing in this class sets it to false.
     */
    public boolean needsRouting = true;
    /**
     * May be null; it is cleared when a different input route is loaded, and the copy constructor
     * copies it into a new list.
     */
    public List<String> pointIds;

    // split data from the route calculation for this segment
    public RouteCalculator.SegmentSplitData[] splitData;
    public RoutingMode routingMode = RoutingMode.POINT_TO_POINT;
    public double distance = 0;

    public static final Parcelable.Creator<RoutePlanningLineSegment> CREATOR = new ParcelCreatorByType(16);
    /**
     * Starts true and is cleared by loadInputRoute when the input line type is not DRAWN.
     */
    public boolean drawn = true;

    public RoutePlanningLineSegment() {}

    public RoutePlanningLineSegment(Parcel source) {
        super(source);
        // needsRouting travels as an int, so only a stored 1 reads back as true.
        needsRouting = source.readInt() == 1;
        routingMode = (RoutingMode) source.readSerializable();
        distance = source.readDouble();
        pointIds = source.createStringArrayList();
    }

    public RoutePlanningLineSegment(@NonNull RoutePlanningLineSegment segment) {
        super(segment);
        needsRouting = segment.needsRouting;
        routingMode = segment.routingMode;
        distance = segment.distance;
        pointIds = segment.pointIds != null ? new ArrayList<>(segment.pointIds) : null;
    }

    @NonNull
    @Override
    public PlanningLineSegment createCopy() {
        return new RoutePlanningLineSegment(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public RouteCalculator.SegmentSplitData[] getSplitData() {
        return splitData;
    }

    @Override
    public void loadInputRoute(LineString input, LineType inputLineType) {
        // The hashes are taken before super replaces the line, so they describe the current
        // geometry; a match in either direction counts as the same route.
        int cleaned = copyPoints(input.coordinates()).hashCode();
        int inputHash = getLineStringHash();
        int reverseHash = getLineStringReversedHash();
        super.loadInputRoute(input, inputLineType);
        // drawn is updated even when the early return below keeps everything else unchanged.
        if (inputLineType != LineType.DRAWN) drawn = false;

        if (cleaned == inputHash || cleaned == reverseHash) {
            // this is the original route, do not overwrite output or set needsRouting
            return;
        }

        setOutputLineType(null);
        // we're setting a new input, so drop the point ids and split data
        pointIds = null;
        splitData = null;
        needsRouting = true;
    }

    @Override
    public void loadOutputRoute(LineString output, LineType outputLineType) {
        int cleaned = copyPoints(output.coordinates()).hashCode();
        int inputHash = getLineStringHash();
        int reverseHash = getLineStringReversedHash();
        super.loadOutputRoute(output, outputLineType);
        // Unlike loadInputRoute, a changed output keeps point ids and split data and only flags
        // the segment for routing.
        if (cleaned != inputHash && cleaned != reverseHash) {
            needsRouting = true;
        }
    }

    public void snapSegment(boolean isStart, Point point) {
        List<Point> newPath;
        int index;
        // A straight output is rebuilt as segmentized points between one current endpoint and the
        // new point; other line types copy their coordinates and replace one end.
        if (this.getOutputLineType() == LineType.STRAIGHT) {
            if (isStart) {
                newPath = GeoMath.createSegmentizedPoints(this.getStartPoint(), point);
            } else {
                newPath = GeoMath.createSegmentizedPoints(point, this.getEndPoint());
            }
        } else {
            newPath = new ArrayList<>(getLineString().coordinates());
            index = (isStart) ? newPath.size() - 1 : 0;
            newPath.set(index, point);
        }
        loadOutputRoute(LineString.fromLngLats(newPath), this.getOutputLineType());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(needsRouting ? 1 : 0);
        parcel.writeSerializable(routingMode);
        parcel.writeDouble(distance);
        parcel.writeStringList(pointIds);
    }
}
