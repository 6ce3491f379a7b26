/*
 * Edits a latitude/longitude pair as separate degree, minute and second fields plus two hemisphere
 * toggle groups, and formats points as degrees-minutes-seconds text. createView must run first: it
 * builds the coordinatePair holder (value1 latitude, value2 longitude), finds the fields and sets
 * up the number formats that showPoint, onButtonChecked and the watcher methods rely on. showPoint
 * copies a point into the holder and the fields while updating is set, and onButtonChecked, when
 * updating is clear, changes a component's sign and sends the rebuilt point to the waypoint
 * fragment if one is set.
 */
package app.coordinates;

import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.mapbox.geojson.Point;
import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.saveObjectFragments.EditWaypointFragment;

import java.text.NumberFormat;

import app.sections.ViewUtils;
import app.waypoint.util.Range;

public final class DmsCoordinateInput implements CoordinateEditor, MaterialButtonToggleGroup.OnButtonCheckedListener {
   /**
    * Holder whose value1 is the latitude and value2 the longitude DegreesMinutesSeconds;
    * createView replaces both with new instances each time it runs.
    */
   public Range coordinatePair;
   public EditText latitudeDegreesField;
   public EditText latitudeMinutesField;
   public EditText latitudeSecondsField;
   public MaterialButtonToggleGroup latitudeDirection;
   public EditText longitudeDegreesField;
   public EditText longitudeMinutesField;
   public EditText longitudeSecondsField;
   public MaterialButtonToggleGroup longitudeDirection;
   public MapApplication mapApplication;
   public CoordinateTextWatcher watcher;
   /**
    * True while showPoint is writing fields and toggles; onButtonChecked ignores every event while
    * it is set.
    */
   public boolean updating;
   public EditWaypointFragment waypointFragment;
   /**
    * Formats seconds with at most four fraction digits, while wholeFormat formats degrees and
    * minutes with none; both come from NumberFormat.getInstance, so separators follow the default
    * locale.
    */
   public NumberFormat decimalFormat;
   public NumberFormat wholeFormat;

   @Override
   public void addWatchers() {
      int errorColor = ViewUtils.getThemeColor(R.attr.colorError);
      // One watcher instance serves all six fields, so removeWatchers can detach the same object
      // from each and then drop it.
      this.watcher = new CoordinateTextWatcher(this, errorColor, 2);
      this.latitudeDegreesField.addTextChangedListener(this.watcher);
      this.latitudeMinutesField.addTextChangedListener(this.watcher);
      this.latitudeSecondsField.addTextChangedListener(this.watcher);
      this.longitudeDegreesField.addTextChangedListener(this.watcher);
      this.longitudeMinutesField.addTextChangedListener(this.watcher);
      this.longitudeSecondsField.addTextChangedListener(this.watcher);
   }

   @Override
   public ViewGroup createView() {
      Range pair = new Range(8, false);
      pair.value1 = new DegreesMinutesSeconds();
      pair.value2 = new DegreesMinutesSeconds();
      this.coordinatePair = pair;
      // The layout is inflated without a parent, so the returned view is not attached to anything
      // here.
      ViewGroup layout = (ViewGroup) this.mapApplication
         .mainActivity
         .getLayoutInflater()
         .inflate(R.layout.coordinate_degrees_minutes_seconds, null);
      this.latitudeDegreesField = (EditText) layout.findViewById(R.id.latitude_degrees_field);
      this.latitudeMinutesField = (EditText) layout.findViewById(R.id.latitude_minutes_field);
      this.latitudeSecondsField = (EditText) layout.findViewById(R.id.latitude_seconds_field);
      this.latitudeDirection = (MaterialButtonToggleGroup) layout.findViewById(R.id.latitude_direction);
      this.longitudeDegreesField = (EditText) layout.findViewById(R.id.longitude_degrees_field);
      this.longitudeMinutesField = (EditText) layout.findViewById(R.id.longitude_minutes_field);
      this.longitudeSecondsField = (EditText) layout.findViewById(R.id.longitude_seconds_field);
      this.longitudeDirection = (MaterialButtonToggleGroup) layout.findViewById(R.id.longitude_direction);
      this.longitudeDirection.f(this);
      this.latitudeDirection.f(this);
      this.decimalFormat = NumberFormat.getInstance();
      this.decimalFormat.setMaximumFractionDigits(4);
      this.wholeFormat = NumberFormat.getInstance();
      this.wholeFormat.setMaximumFractionDigits(0);
      return layout;
   }

   @Override
   public String formatPoint(Point point) {
      // Degrees are the whole part truncated toward zero (ceil for negative values, floor for
      // others, then abs). Example: latitude -33.8675 gives 33 degrees, remainder 0.8675 × 60 =
      // 52.05, so 52 minutes and 0.05 × 60 = 3.00 seconds, printed as 33º 52' 3.00" S.
      boolean latitudeNegative = point.latitude() < 0.0;
      int latitudeDegrees = latitudeNegative
         ? Math.abs((int)Math.ceil(point.latitude()))
         : Math.abs((int)Math.floor(point.latitude()));
      double latitudeDegreeRemainder = (Math.abs(point.latitude()) - (double)Math.abs(latitudeDegrees)) * 60.0;
      int latitudeMinutes = (int)Math.floor(latitudeDegreeRemainder);
      double latitudeSeconds = (latitudeDegreeRemainder - (double)latitudeMinutes) * 60.0;
      // Longitude follows the same steps; a negative value gets W and anything else, including 0,
      // gets E.
      boolean longitudeNegative = point.longitude() < 0.0;
      int longitudeDegrees = longitudeNegative
         ? Math.abs((int)Math.ceil(point.longitude()))
         : Math.abs((int)Math.floor(point.longitude()));
      double longitudeDegreeReminder = (Math.abs(point.longitude()) - (double)Math.abs(longitudeDegrees)) * 60.0;
      int longitudeMinutes = (int)Math.floor(longitudeDegreeReminder);
      double longitudeSeconds = (longitudeDegreeReminder - (double)longitudeMinutes) * 60.0;
      // %.2f rounds seconds to two decimals, and the hemisphere letter replaces the sign, so
      // degree values are printed unsigned.
      return String.format(
         "%d\u00ba %d' %.2f\" %s, %d\u00ba %d' %.2f\" %s",
         Math.abs(latitudeDegrees),
         latitudeMinutes,
         latitudeSeconds,
         latitudeNegative ? "S" : "N",
         Math.abs(longitudeDegrees),
         longitudeMinutes,
         longitudeSeconds,
         longitudeNegative ? "W" : "E"
      );
   }

   @Override
   public boolean isSingleField() {
      return false;
   }

   @Override
   public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
      // Toggle changes made while showPoint runs are ignored here, so they do not send the point
      // back to the fragment.
      if (!this.updating) {
         if (group == this.latitudeDirection) {
            // Only the newly checked button decides the sign; unchecked events leave it as it was
            // but still lead to the point being sent below.
            if (checkedId == R.id.north_button && isChecked) {
               ((DegreesMinutesSeconds) this.coordinatePair.value1).negative = false;
            } else if (checkedId == R.id.south_button && isChecked) {
               ((DegreesMinutesSeconds) this.coordinatePair.value1).negative = true;
            }
         } else if (group == this.longitudeDirection) {
            if (checkedId == R.id.east_button && isChecked) {
               ((DegreesMinutesSeconds) this.coordinatePair.value2).negative = false;
            } else if (checkedId == R.id.west_button && isChecked) {
               ((DegreesMinutesSeconds) this.coordinatePair.value2).negative = true;
            }
         }

         // Point.fromLngLat takes longitude first, so value2 comes before value1; nothing is sent
         // when no fragment has been set.
         if (this.waypointFragment != null) {
            this.waypointFragment
               .setCoordinateFromPoint(
                  Point.fromLngLat(
                     ((DegreesMinutesSeconds) this.coordinatePair.value2).toDecimalDegrees(),
                     ((DegreesMinutesSeconds) this.coordinatePair.value1).toDecimalDegrees()
                  )
               );
         }
      }
   }

   @Override
   public void removeWatchers() {
      // The null check makes a second call, or a call before addWatchers, do nothing.
      if (this.watcher != null) {
         this.latitudeDegreesField.removeTextChangedListener(this.watcher);
         this.latitudeMinutesField.removeTextChangedListener(this.watcher);
         this.latitudeSecondsField.removeTextChangedListener(this.watcher);
         this.longitudeDegreesField.removeTextChangedListener(this.watcher);
         this.longitudeMinutesField.removeTextChangedListener(this.watcher);
         this.longitudeSecondsField.removeTextChangedListener(this.watcher);
         this.watcher = null;
      }
   }

   @Override
   public void setFragment(EditWaypointFragment editWaypointFragment) {
      this.waypointFragment = editWaypointFragment;
   }

   @Override
   public void showPoint(Point point) {
      // Set before any field or toggle is touched and cleared only at the end, so onButtonChecked
      // skips whatever toggle events happen in between.
      this.updating = true;
      ((DegreesMinutesSeconds) this.coordinatePair.value1).setDecimalDegrees(point.latitude());
      ((DegreesMinutesSeconds) this.coordinatePair.value2).setDecimalDegrees(point.longitude());
      // Math.abs strips any sign from degrees, leaving the hemisphere to the toggles below.
      // Example: degrees 33, minutes 52, seconds 3.04567 display as 33, 52 and 3.0457.
      this.latitudeDegreesField.setText(this.wholeFormat.format(Math.abs(((DegreesMinutesSeconds) this.coordinatePair.value1).degrees)));
      this.latitudeMinutesField.setText(this.wholeFormat.format(((DegreesMinutesSeconds) this.coordinatePair.value1).minutes));
      this.latitudeSecondsField.setText(this.decimalFormat.format(((DegreesMinutesSeconds) this.coordinatePair.value1).seconds));
      this.longitudeDegreesField.setText(this.wholeFormat.format(Math.abs(((DegreesMinutesSeconds) this.coordinatePair.value2).degrees)));
      this.longitudeMinutesField.setText(this.wholeFormat.format(((DegreesMinutesSeconds) this.coordinatePair.value2).minutes));
      this.longitudeSecondsField.setText(this.decimalFormat.format(((DegreesMinutesSeconds) this.coordinatePair.value2).seconds));
      // The holder's negative flag picks which hemisphere button to check.
      if (((DegreesMinutesSeconds) this.coordinatePair.value1).negative) {
         this.latitudeDirection.g(R.id.south_button, true);
      } else {
         this.latitudeDirection.g(R.id.north_button, true);
      }

      if (((DegreesMinutesSeconds) this.coordinatePair.value2).negative) {
         this.longitudeDirection.g(R.id.west_button, true);
      } else {
         this.longitudeDirection.g(R.id.east_button, true);
      }

      this.updating = false;
   }
}
