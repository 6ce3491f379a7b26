/*
 * Factory that builds a new WaypointIconEmojiProvider on each create call. It pairs the given
 * Context with the DeviceUtils fetched from the component's deviceUtilsProvider on that call.
 */
package unnamed;

import android.content.Context;

import com.dalsatix.util.DeviceUtils;
import com.dalsatix.widget.waypointiconpicker.WaypointIconEmojiProvider;

public final class WaypointIconEmojiProviderFactory implements WaypointIconEmojiProvider.Factory {
   public final SwitchingProvider component;

   public WaypointIconEmojiProviderFactory(SwitchingProvider component) {
      this.component = component;
   }

   @Override
   public final WaypointIconEmojiProvider create(Context context) {
      return new WaypointIconEmojiProvider(context, (DeviceUtils) this.component.applicationComponent.deviceUtilsProvider.get());
   }
}
