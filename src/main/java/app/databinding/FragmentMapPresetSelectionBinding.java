/*
 * Holds a list view and the preset search view given to its constructor, with no variables and no
 * observed fields. MapPresetSearchBinding supplies the binding callbacks.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.activities.mapmenu.MapPresetSearchView;

public abstract class FragmentMapPresetSelectionBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;

    public final RecyclerView list;
    public final MapPresetSearchView searchView;

    public FragmentMapPresetSelectionBinding(DataBindingComponent bindingComponent, View root, RecyclerView list, MapPresetSearchView searchView) {
        super(bindingComponent, root, defaultFlag);
        this.list = list;
        this.searchView = searchView;
    }
}
