package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.search.LayerSearchView;

/**
 * Holds view references only: the layer list and search view are set once in the constructor, with
 * no bindable variables.
 */
public abstract class LayerSearchBinding extends l_2 {
  public LayerSearchBinding(d_2 _bindingComponent, View _root,
      RecyclerView layerList, LayerSearchView searchView) {
    super(0, _root, _bindingComponent) ;
    this.layerList = layerList;
    this.searchView = searchView;
  }

  public final RecyclerView layerList;

  public final LayerSearchView searchView;

  public static final int DEFAULT_INDEX = 0;
}
