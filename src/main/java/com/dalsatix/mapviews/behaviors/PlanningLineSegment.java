/*
 * Planning line segment that keeps a LineString, two order-sensitive hashes of its points (forward
 * and reversed), start and end points, and two LineType tags. updateForward and updateReverse
 * compare an incoming line's hash with both stored hashes: the same line or its reverse keeps the
 * stored points, while a different line replaces them. Ids come from one static counter used by
 * every constructor except the Parcel one, which restores the written id.
 */
package com.dalsatix.mapviews.behaviors;

import android.os.Parcel;
import android.os.Parcelable;

import app.notify.params.ParcelReader;
import unnamed.StaticHelpers;
import unnamed.ParcelCreatorByType;
import app.util3.GeometryUtils;
import app.util3.LogSetup;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
  Lines are matched by the hashes of their point lists, taken in both directions.
 */
public class PlanningLineSegment implements Parcelable {

    /**
     * Shared by all instances; getAndIncrement gives each new or copied segment the next id,
     * starting at 0, even across threads.
     */
    public static final AtomicLong idCounter = new AtomicLong(0);

    public static final Logger logger;

    static {
        boolean initialized = LogSetup.initialized;
        logger = LoggerFactory.getLogger(PlanningLineSegment.class);
    }

    public final long segmentId;

    public LineString line;

    /**
     * List.hashCode of the points rebuilt from longitude and latitude only, so altitude does not
     * affect it; reverseHash is the same hash over the reversed list.
     */
    public int forwardHash;

    public int reverseHash;

    public Point startPoint;

    public Point endPoint;

    /**
     * endInfo is returned as the input line type and startInfo as the output line type.
     */
    public LineType endInfo;

    public LineType startInfo;

    public PlanningLineSegment() {
        segmentId = idCounter.getAndIncrement();
    }

    /**
     * The copy gets a new segmentId and its own coordinate list. The points and the two LineType
     * values are shared with the source segment.
     */
    public PlanningLineSegment(PlanningLineSegment that) {
        this.segmentId = idCounter.getAndIncrement();
        this.line = that.line != null ? LineString.fromLngLats(new ArrayList<>(that.line.coordinates())) : null;
        this.forwardHash = that.forwardHash;
        this.reverseHash = that.reverseHash;
        this.startPoint = that.startPoint;
        this.endPoint = that.endPoint;
        this.startInfo = that.startInfo;
        this.endInfo = that.endInfo;
    }

    public static List<Point> copyPoints(List<Point> points) {
        // Point.fromLngLat with two values builds points with no altitude or bounding box, so
        // hashes of the copy depend only on longitude and latitude.
        return
                points
                        .stream()
                        .map(
                                p -> Point.fromLngLat(p.longitude(), p.latitude())
                        )
                        .collect(Collectors.toList());
    }

    public PlanningLineSegment copy() {
        return new PlanningLineSegment(this);
    }

    /** A copy of the same class; subclasses return their own kind. */
    public PlanningLineSegment createCopy() {
        return new PlanningLineSegment(this);
    }

    /** How a line of a segment came about. */
    public enum LineType { DRAWN, ROUTED, STRAIGHT }

    /** The input line is kept by updateForward, whose type is endInfo; a new input line clears the output type. */
    public void loadInputRoute(LineString input, LineType inputLineType) {
        updateForward(input, inputLineType);
    }

    /** The output line is kept by updateReverse, whose type is startInfo. */
    public void loadOutputRoute(LineString output, LineType outputLineType) {
        updateReverse(output, outputLineType);
    }

    public long getId() {
        return segmentId;
    }

    public LineString getLineString() {
        return line;
    }

    /** Logs a warning when the feature drawn for this segment holds another number of points than its line. */
    public void maybeShowSyncWarning(int featureCoordinateCount) {
        if (line != null && line.coordinates().size() != featureCoordinateCount) {
            logger.warn("Segment " + segmentId + " out of sync: line has " + line.coordinates().size()
                    + " points, feature has " + featureCoordinateCount);
        }
    }

    /** Replaces the line with its hashes; the line types stay as they are. */
    public void setLineString(LineString newLine) {
        // The copy is hashed so that reversing it leaves newLine's own list untouched. Start and
        // end points are not updated here, and a null newLine throws.
        List<Point> pointsCopy = copyPoints(newLine.coordinates());
        this.line = newLine;
        this.forwardHash = pointsCopy.hashCode();
        Collections.reverse(pointsCopy);
        this.reverseHash = pointsCopy.hashCode();
    }

    /** Turns the line around: its points run the other way and the two hashes swap. */
    public void reverseLineString() {
        if (line == null) {
            return;
        }
        // Reverses a copy, leaving the old LineString's list as it was.
        List<Point> reversed = new ArrayList<>(line.coordinates());
        Collections.reverse(reversed);
        this.line = LineString.fromLngLats(reversed);
        // An empty line keeps its old start and end points.
        if (!reversed.isEmpty()) {
            startPoint = reversed.get(0);
            endPoint = StaticHelpers.getFromEnd(reversed, 1);
        }
        // Swapping works because the reversed list's hash is the old reverseHash and the other way
        // round, so nothing is rehashed; line types are untouched.
        int previousForwardHash = forwardHash;
        this.forwardHash = reverseHash;
        this.reverseHash = previousForwardHash;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    public Point getEndPoint() {
        return endPoint;
    }

    public int getLineStringHash() {
        return forwardHash;
    }

    public int getLineStringReversedHash() {
        return reverseHash;
    }

    public LineType getInputLineType() {
        return endInfo;
    }

    public LineType getOutputLineType() {
        return startInfo;
    }

    public void setInputLineType(LineType inputLineType) {
        this.endInfo = inputLineType;
    }

    public void setOutputLineType(LineType outputLineType) {
        this.startInfo = outputLineType;
    }

    public void updateForward(LineString newLine, LineType source) {

        // The input type is set before any comparison, so it changes even when the points stay the
        // same.
        this.endInfo = source;

        var pointsCopy = copyPoints(newLine.coordinates());

        int newForwardHash = pointsCopy.hashCode();

        Collections.reverse(pointsCopy);

        int newReverseHash = pointsCopy.hashCode();

        // Example: the stored points are A,B,C, with forwardHash h(ABC) and reverseHash h(CBA).
        // Passing A,B,C matches forwardHash and changes nothing but the input type. Passing C,B,A
        // matches reverseHash: the line becomes a copy of the stored A,B,C and the hashes are set
        // back to h(ABC) and h(CBA), so the stored direction is kept. A palindrome such as A,B,A
        // matches both and takes the inner branch.
        if ((newForwardHash == forwardHash) || (newForwardHash == reverseHash)) {

            if (newForwardHash == reverseHash) {

                var myCopy = GeometryUtils.copyLineString(line);

                this.line = myCopy;

                List<Point> coordinates = myCopy.coordinates();

                startPoint = coordinates.get(0);

                endPoint = StaticHelpers.getFromEnd(coordinates, 1);

                this.forwardHash = newReverseHash;

                this.reverseHash = newForwardHash;
            }

        } else {

            // A different line is stored by reference, not copied. Its first coordinate is read,
            // so an empty line throws IndexOutOfBoundsException.
            this.line = newLine;

            List<Point> coordinates = newLine.coordinates();

            startPoint = coordinates.get(0);

            endPoint = StaticHelpers.getFromEnd(coordinates, 1);

            this.forwardHash = newForwardHash;

            this.reverseHash = newReverseHash;

            // Only a replaced line clears the output type; a matching line keeps it.
            this.startInfo = null;
        }
    }

    public void updateReverse(LineString newLine, LineType source) {

        // Mirrors updateForward, but it sets the output type, never moves the start and end
        // points, and never clears the input type, even when the line is replaced.
        this.startInfo = source;

        var pointsCopy = copyPoints(newLine.coordinates());

        int newForwardHash = pointsCopy.hashCode();

        Collections.reverse(pointsCopy);

        int newReverseHash = pointsCopy.hashCode();

        if ((newForwardHash == forwardHash) || (newForwardHash == reverseHash)) {

            if (newForwardHash == reverseHash) {

                // On a reversed match the stored direction is kept as a copy, as in updateForward.
                var myLine = GeometryUtils.copyLineString(line);

                this.line = myLine;

                this.forwardHash = newReverseHash;

                this.reverseHash = newForwardHash;
            }

        } else {

            this.line = newLine;

            this.forwardHash = newForwardHash;

            this.reverseHash = newReverseHash;
        }
    }

    public PlanningLineSegment(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. idCounter is not
        // advanced, so the segment keeps its written id.
        this.segmentId = in.readLong();
        this.line = ParcelReader.read(in, LineString.class);
        this.forwardHash = in.readInt();
        this.reverseHash = in.readInt();
        this.startPoint = ParcelReader.read(in, Point.class);
        this.endPoint = ParcelReader.read(in, Point.class);
        this.startInfo = ParcelReader.read(in, LineType.class);
        this.endInfo = ParcelReader.read(in, LineType.class);
    }

    public static final Parcelable.Creator<PlanningLineSegment> CREATOR = new ParcelCreatorByType(14);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(segmentId);
        // A line of 5000 or more coordinates is written as null: 4999 points survive, 5000 do not.
        // The hashes and endpoints are still written, so a restored segment can hold hashes for a
        // line it no longer has.
        dest.writeSerializable((line != null && line.coordinates().size() < 5000) ? line : null);
        dest.writeInt(forwardHash);
        dest.writeInt(reverseHash);
        dest.writeSerializable(startPoint);
        dest.writeSerializable(endPoint);
        dest.writeSerializable(startInfo);
        dest.writeSerializable(endInfo);
    }
}
