/*
 * Checks each edit of the MGRS field by converting its text back to latitude and longitude,
 * skipping edits made while the owner's updating flag is set. A successful conversion colors the
 * text validColor and sends the point to the owner's fragment; any exception colors it errorColor
 * and clears the fragment's coordinate.
 */
package app.coordinates;

import android.text.Editable;
import android.text.TextWatcher;

import com.mapbox.geojson.Point;
import com.dalsatix.saveObjectFragments.EditWaypointFragment;

public final class MgrsTextWatcher implements TextWatcher {
   public final MgrsCoordinateInput owner;
   public final int validColor;
   public final int errorColor;

   public MgrsTextWatcher(MgrsCoordinateInput owner, int validColor, int errorColor) {
      this.owner = owner;
      this.validColor = validColor;
      this.errorColor = errorColor;
   }

   @Override
   public void afterTextChanged(Editable s) {
      if (!this.owner.updating) {
         try {
            double[] coord = this.owner.converter.geotrans.convertMgrsToGeodetic(this.owner.mgrsField.getText().toString());
            this.owner.mgrsField.setTextColor(this.validColor);
            EditWaypointFragment fragment = this.owner.waypointFragment;
            if (fragment != null) {
               // The converter returns latitude then longitude, while Point.fromLngLat takes
               // longitude first.
               fragment.setCoordinateFromPoint(Point.fromLngLat(coord[1], coord[0]));
            }
         } catch (Exception ignored) {
            this.owner.mgrsField.setTextColor(this.errorColor);
            EditWaypointFragment fragment = this.owner.waypointFragment;
            if (fragment != null) {
               fragment.clearCoordinate();
            }
         }
      }
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}
