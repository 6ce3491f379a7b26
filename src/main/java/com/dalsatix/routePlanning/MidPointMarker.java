package com.dalsatix.routePlanning;

import com.nutiteq.components.MapPos;
import com.nutiteq.geometry.Point;
import com.nutiteq.geometry.Text;
import com.nutiteq.style.PointStyle;
import com.nutiteq.style.TextStyle;

/**
 * The Text label is a separate map object from this Point. setMapPos moves both, and setBearing
 * rotates only the text.
 */
class MidPointMarker extends Point implements LineMarker<MidPointMarker> {

    private Text mapText;

    private PointStyle pointStyle;

    private TextStyle textStyle;

    private double bearing;

    /**
     * Markers must come from here, because setLabelText, setBearing and setMapPos all use mapText.
     */
    static MidPointMarker forMapPos(MapPos coordinate, PointStyle pointStyle, TextStyle textStyle) {
        MidPointMarker m = new MidPointMarker(coordinate, pointStyle);
        m.mapText = new Text(coordinate, "", textStyle, null);
        m.textStyle = textStyle;
        return m;
    }

    private MidPointMarker(MapPos coordinate, PointStyle pointStyle) {
        super(coordinate, null, pointStyle, null);
        this.pointStyle = pointStyle;
    }

    @Override
    public MidPointMarker setLabelText(String text) {
        mapText.setText(text);
        return this;
    }

    @Override
    public String getLabelText() {
        return mapText != null ? mapText.getText() : null;
    }

    Text getMapText() {
        return mapText;
    }

    /**
     * For example, a bearing of 270 becomes 90, and a bearing of 30 gives a text rotation of 60. A
     * null bearing throws on unboxing.
     */
    public MidPointMarker setBearing(Double bearing) {
        // bearings are line-of-sight segments, so anything beyond 180 degrees
        // would just render the same
        if (bearing > 180) {
            bearing -= 180;
        }
        this.bearing = bearing;
        // images are oriented north (90 degrees), so we need to reverse the
        // bearing from an east=0 to a north=0 to reorient and then back for MapText
        // rotations, which are counter-clockwise.  Confused yet?
        mapText.setRotation((bearing.floatValue() * -1) + 90);
        return this;
    }

    public double getBearing() {
        return bearing;
    }

    @Override
    public void setMapPos(MapPos coord) {
        super.setMapPos(coord);
        mapText.setMapPos(coord);
    }

    /**
     * The copy gets its own Text object with the same label text and style, so label text or
     * rotation set on one does not show on the other.
     */
    @Override
    public MidPointMarker copy() {
        MidPointMarker m = new MidPointMarker(getMapPos(), pointStyle);
        m.mapText = new Text(getMapPos(), getLabelText(), textStyle, null);
        m.textStyle = textStyle;
        m.setBearing(getBearing());
        return m;
    }

}
