package app.coordinates;

import android.view.ViewGroup;

import com.mapbox.geojson.Point;
import com.dalsatix.saveObjectFragments.EditWaypointFragment;

import java.util.regex.Pattern;

/**
 * Each editor shows a point as text fields that a CoordinateTextWatcher checks on every edit.
 */
public interface CoordinateEditor {

    void addListeners();

    void removeListeners();

    void setFragment(EditWaypointFragment fragment);

    void setPoint(Point point);

    ViewGroup createView();

    String formatPoint(Point point);

    /**
     * True when the format works on WGS84 directly, so points are not shifted to the user's datum.
     */
    boolean isReadOnly();

    /**
     * Optional minus, leading zeros, up to three digits, then an optional fraction after a dot or
     * comma.
     */
    Pattern DECIMAL_PATTERN = Pattern.compile("^-?0*\\d{1,3}([.,]\\d+)?$");
    /**
     * Unsigned digits only; empty text never matches.
     */
    Pattern INTEGER_PATTERN = Pattern.compile("^0*\\d+$");

}
