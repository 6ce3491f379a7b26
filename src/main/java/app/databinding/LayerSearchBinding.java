/*
 * Abstract binding that holds a layer list RecyclerView and a LayerSearchView. The constructor
 * stores both and passes 0 to the base, so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.search.LayerSearchView;

public abstract class LayerSearchBinding extends ViewDataBinding {
  public LayerSearchBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView layerList, LayerSearchView searchView) {
    super(_bindingComponent, _root, 0) ;
    this.layerList = layerList;
    this.searchView = searchView;
  }

  public final RecyclerView layerList;

  public final LayerSearchView searchView;

  public static final int DEFAULT_INDEX = 0;
}
