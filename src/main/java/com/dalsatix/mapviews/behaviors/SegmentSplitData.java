/*
 * Value that pairs a point index with a section-drawn flag, with equals, hashCode and toString
 * over both fields.
 */
package com.dalsatix.mapviews.behaviors;

public final class SegmentSplitData {

    public final int pointIndex;

    public final boolean sectionDrawn;

    public SegmentSplitData(int pointIndex, boolean sectionDrawn) {
        this.pointIndex = pointIndex;
        this.sectionDrawn = sectionDrawn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SegmentSplitData)) {
            return false;
        }
        SegmentSplitData segmentSplitData = (SegmentSplitData) obj;
        return this.pointIndex == segmentSplitData.pointIndex && this.sectionDrawn == segmentSplitData.sectionDrawn;
    }

    @Override
    public final int hashCode() {
        // Equal objects hash alike; for example, index 3 with true gives 3*31 + 1231 = 1324, and
        // with false 3*31 + 1237 = 1330.
        return (Integer.hashCode(this.pointIndex) * 31) + Boolean.hashCode(this.sectionDrawn);
    }

    @Override
    public final String toString() {
        return "SegmentSplitData(pointIndex=" + this.pointIndex + ", isSectionDrawn=" + this.sectionDrawn + ")";
    }
}
