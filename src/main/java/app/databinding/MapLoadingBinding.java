package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.mapbox.maps.MapView;

public abstract class MapLoadingBinding extends l_2 {

    public final FrameLayout container;
    public final ProgressBar progress;

    /**
     * The constructor does not set it, so it is null until a caller assigns it.
     */
    public MapView mapView;

    public MapLoadingBinding(d_2 bindingComponent, View root, FrameLayout container, ProgressBar progress) {
        super(0, root, bindingComponent);
        this.container = container;
        this.progress = progress;
    }
}
