/*
 * Shows a photo's position on the main map in two steps. Step 0 receives the MainActivity,
 * switches to the map tab and registers a step-1 copy of this consumer to run once the map is
 * ready. Step 1 receives the map behavior and zooms it to the photo.
 */
package unnamed;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.PhotoDetails;
import com.dalsatix.locations.Photo;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.util.GeometryUtil;

import java.util.function.Consumer;

public final class PhotoDetailsConsumer implements Consumer {
  public final PhotoDetails details;
  public final int step;

  public PhotoDetailsConsumer(PhotoDetails details, int step) {
    this.step = step;
    this.details = details;
  }

  @Override
  public final void accept(Object v1) {
    int currentStep =  step;
    PhotoDetails pd = details;
    switch (currentStep) {
      case 0:
        MainActivity ma = (MainActivity)v1;
        ma.showMapTab();
        ma.ensureMainMapReady(new PhotoDetailsConsumer(pd, 1));
        break;
      // Any step other than 0 is treated as the map step.
      default:
        MainMapBehavior  mmb = (MainMapBehavior)v1;
        // Zoom level 14. details.mapItem must be a Photo, or the cast throws ClassCastException.
        mmb.zoomToPoint(GeometryUtil.pointFromLocation(((Photo) pd.mapItem).getLocation()), (double)14);
    }

  }
}
