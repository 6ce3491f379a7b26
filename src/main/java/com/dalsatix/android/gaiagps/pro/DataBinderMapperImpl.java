/*
 * Maps data binding ids and layout tags for this module and names the two other mappers it depends
 * on. convertBrIdToString reads a fixed table of 38 binding ids. Both getDataBinder overloads and
 * getLayoutId read tables that hold no entries here, so they return null or 0. The two nested
 * classes keep these tables as static state, filled once when the class loads.
 */
package com.dalsatix.android.gaiagps.pro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty; SparseIntArray.get returns 0 for a missing key, and the binder methods read 0 as a
   * layout this mapper does not handle.
   */
  public static final SparseIntArray viewTagIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the two mappers added below: the library's base adapters mapper and the
    // com.dalsatix one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalsatix.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids 0 to 37 are present, so for example 30 gives "title"; any other id gives null from
    // SparseArray.get.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    int localizedLayoutId = 0;
    localizedLayoutId = viewTagIds.get(layoutId);
    // With viewTagIds empty, any layoutId gives 0, so the tag check is skipped and the method
    // returns null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Returns before views[0] is read, so a null or empty array gets null instead of an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = 0;
    localizedLayoutId = viewTagIds.get(layoutId);
    // Same lookup as the single-view overload; only the first view's tag would be checked.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gets the same 0 as a tag that is not in the map.
      return 0;
    }
    Integer tmpVal = InnerLayoutIds.sKeys.get(tag);
    // A missing key gives a null Integer, and unboxing it would throw, so it becomes 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static final class InnerBrLookup {
    /**
     * The initial capacity of 38 matches the ids 0 through 37 that are put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      // Id 0 maps to "_all"; the remaining names are listed in alphabetical order with ascending
      // ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "adapter");
      sKeys.put(3, "attribution");
      sKeys.put(4, "behavior");
      sKeys.put(5, "bottomButtonText");
      sKeys.put(6, "categorySearchAdapter");
      sKeys.put(7, "data");
      sKeys.put(8, "description");
      sKeys.put(9, "disclaimer");
      sKeys.put(10, "downloadStatus");
      sKeys.put(11, "errorVisible");
      sKeys.put(12, "hasOutside");
      sKeys.put(13, "hasPremium");
      sKeys.put(14, "isLastElement");
      sKeys.put(15, "isSelected");
      sKeys.put(16, "key");
      sKeys.put(17, "legendVisible");
      sKeys.put(18, "maneuver");
      sKeys.put(19, "mapView");
      sKeys.put(20, "migrated");
      sKeys.put(21, "model");
      sKeys.put(22, "photoUrl");
      sKeys.put(23, "product");
      sKeys.put(24, "query");
      sKeys.put(25, "savedState");
      sKeys.put(26, "scrollPadding");
      sKeys.put(27, "searchLocation");
      sKeys.put(28, "subscribed");
      sKeys.put(29, "subtitle");
      sKeys.put(30, "title");
      sKeys.put(31, "topButtonText");
      sKeys.put(32, "valid");
      sKeys.put(33, "value");
      sKeys.put(34, "viewModel");
      sKeys.put(35, "vm");
      sKeys.put(36, "weather");
      sKeys.put(37, "zoom");
    }
  }

  public static final class InnerLayoutIds {
    /**
     * Capacity 0 and no entries are put in this file, so getLayoutId returns 0 for every tag while
     * the map stays empty.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
