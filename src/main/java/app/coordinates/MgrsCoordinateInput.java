/*
 * Shows and edits a coordinate as a single MGRS text field, converting through the GeotransJni
 * held in converter, which must be set before formatPoint or showPoint run. createView inflates
 * the layout and finds the field; showPoint writes the converted text with updating set so
 * MgrsTextWatcher skips it, while the watcher added by addWatchers converts user edits back and
 * reports them to waypointFragment.
 */
package app.coordinates;

import android.view.ViewGroup;
import android.widget.EditText;

import com.mapbox.geojson.Point;
import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.saveObjectFragments.EditWaypointFragment;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.sections.ViewUtils;

public final class MgrsCoordinateInput implements CoordinateEditor {
   public GeotransHolder converter;
   public MapApplication mapApplication;
   public MgrsTextWatcher watcher;
   public boolean updating;
   public EditText mgrsField;
   public EditWaypointFragment waypointFragment;

   @Override
   public void addWatchers() {
      int errorColor = ViewUtils.getThemeColor(R.attr.colorError);
      int standardColor = ViewUtils.getThemeColor(android.R.attr.textColorPrimary);
      this.watcher = new MgrsTextWatcher(this, standardColor, errorColor);
      this.mgrsField.addTextChangedListener(this.watcher);
   }

   @Override
   public ViewGroup createView() {
      ViewGroup layout = (ViewGroup) this.mapApplication.mainActivity.getLayoutInflater().inflate(R.layout.coordinate_mgrs, null);
      this.mgrsField = (EditText) layout.findViewById(R.id.mgrs_field);
      return layout;
   }

   @Override
   public String formatPoint(Point point) {
      String mgrsCoordinate = this.converter.geotrans.convertGeodeticToMgrs(new double[]{point.latitude(), point.longitude()});
      // Flag 2 is Pattern.CASE_INSENSITIVE. The groups are zone (two digits and a letter), square
      // letters, then five-digit easting and northing, so 18SUJ2337106519 becomes 18S UJ 23371
      // 06519.
      Pattern patternRegex = Pattern.compile("(\\d\\d[A-Z])([A-Z]+)(\\d{5})(\\d{5})", 2);
      Matcher regexMatcher = patternRegex.matcher(mgrsCoordinate);
      if (regexMatcher.find()) {
         if (regexMatcher.groupCount() >= 4) {
            String zone = regexMatcher.group(1);
            String square = regexMatcher.group(2);
            String easting = regexMatcher.group(3);
            String northing = regexMatcher.group(4);
            mgrsCoordinate = String.format(Locale.US, "%s %s %s %s", zone, square, easting, northing);
         }

         // Text that does not match, such as a reference with fewer than five digits per axis, is
         // returned as converted, without spaces.
         return mgrsCoordinate;
      } else {
         return mgrsCoordinate;
      }
   }

   @Override
   public boolean isSingleField() {
      return true;
   }

   @Override
   public void removeWatchers() {
      if (this.watcher != null) {
         this.mgrsField.removeTextChangedListener(this.watcher);
         this.watcher = null;
      }
   }

   @Override
   public void setFragment(EditWaypointFragment editWaypointFragment) {
      this.waypointFragment = editWaypointFragment;
   }

   @Override
   public void showPoint(Point point) {
      this.updating = true;
      // Unlike formatPoint, the raw converter output is shown without added spaces.
      String mgrsCoordinate = this.converter.geotrans.convertGeodeticToMgrs(new double[]{point.latitude(), point.longitude()});
      this.mgrsField.setText(mgrsCoordinate);
      this.updating = false;
   }
}
