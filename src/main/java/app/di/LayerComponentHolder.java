/*
 * A MapMarker implementation whose only state is the SwitchingProvider passed to its constructor.
 */
package app.di;

import com.dalsatix.maps.MapMarker;

public final class LayerComponentHolder implements MapMarker {
  public final SwitchingProvider component;

  public LayerComponentHolder(SwitchingProvider component) {
    this.component = component;
  }
}
