/*
 * Holds a frame container and a progress bar set in the constructor, plus a public MapView field
 * that the constructor leaves null until other code assigns it. No values are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mapbox.maps.MapView;

public abstract class MapLoadingBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ProgressBar progress;

    public MapView mapView;

    public MapLoadingBinding(DataBindingComponent bindingComponent, View root, FrameLayout container, ProgressBar progress) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.progress = progress;
    }
}
