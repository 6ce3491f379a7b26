package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.activities.mapmenu.MapPresetSearchView;

public abstract class MapPresetsBinding2 extends l_2 {
    public static final int defaultFlag = 0;

    public final RecyclerView list;
    public final MapPresetSearchView searchView;

    /**
     * list comes before searchView, and MapPresetSearchBinding forwards them in that order.
     */
    public MapPresetsBinding2(d_2 bindingComponent, View root, RecyclerView list, MapPresetSearchView searchView) {
        super(defaultFlag, root, bindingComponent);
        this.list = list;
        this.searchView = searchView;
    }
}
