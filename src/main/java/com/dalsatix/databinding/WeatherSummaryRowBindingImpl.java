/*
 * Connects an ElementViewModel to the included weather widget. setData stores the model and marks
 * bit 0x4; executeBindings then reads the model's weather LiveData, registers it as local field 1
 * and passes it to widget.setWeather. The widget is local field 0, and each local field sets its
 * own bit through onFieldChange. Bits 1 to 3 cause the LiveData read and handoff, while bit 0
 * alone only reruns the widget's pending bindings.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;
import com.dalsatix.weather.WeatherData;

public class WeatherSummaryRowBindingImpl extends WeatherSummaryRowBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are three slots: 0 is the root, which also holds the include, 1 is the widget binding,
    // and 2 is the loading indicator.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"weather_widget"},
        new int[] {1},
        new int[] {R.layout.weather_widget});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading_indicator, 2);
  }

  public WeatherSummaryRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WeatherSummaryRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: the widget binding and the LiveData taken from the model.
    super(bindingComponent, root, 2
      , (ContentLoadingProgressBar) bindings[2]
      , (WeatherWidgetBinding) bindings[1]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setContainedBinding(this.widget);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 3 lies inside mask 0xe, so the first pass reads the LiveData even if setData was
        // never called.
        mDirtyFlags = 0x8L;
    }
    widget.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (widget.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 10 is the id of the "data" variable
    if (10 == variableId) {
      setData((ElementViewModel) variable);
    }
    else {
      // Any other id returns false and leaves mData unchanged.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable ElementViewModel Data) {
    this.mData = Data;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the widget's observations follow the same lifecycle as this binding.
    widget.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeWidget((WeatherWidgetBinding) object, fieldId);
      case 1 :
        return onChangeDataWeatherLiveData((MutableLiveData<WeatherData>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWidget(WeatherWidgetBinding Widget, int fieldId) {
    // field id 0 means all properties changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataWeatherLiveData(MutableLiveData<WeatherData> DataWeatherLiveData,
      int fieldId) {
    // A fieldId of 0 covers a change to the whole value; bit 0x2 makes the next pass hand the
    // LiveData to the widget again.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes a snapshot and resets under the lock, so a bit set after this point waits for the
        // next pass instead of being wiped by this one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ElementViewModel data = mData;
    androidx.lifecycle.MutableLiveData<WeatherData> dataWeatherLiveData = null;
    com.dalsatix.weather.WeatherData dataWeatherLiveDataGetValue = null;

    // For example, after setData alone dirtyFlags is 0x4, and 0x4 & 0xe is 0x4, so this block
    // runs; after a change in the widget alone it is 0x1, and 0x1 & 0xe is 0, so the LiveData is
    // neither read again nor registered again.
    if ((dirtyFlags & 0xeL) != 0) {



                if (data != null) {
                    // read data.weatherLiveData
                    dataWeatherLiveData = data.getWeatherLiveData();
                }
        // When data is null this registers null, which drops any LiveData previously held in slot
        // 1.
        updateLiveDataRegistration(1, dataWeatherLiveData);


                if (dataWeatherLiveData != null) {
                    // read data.weatherLiveData.getValue()
                    dataWeatherLiveDataGetValue = dataWeatherLiveData.getValue();
                }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The widget receives the LiveData object itself, not the value read above.
        widget.setWeather(dataWeatherLiveData);
    }
    // Runs even when only bit 0 was set, so the widget's own pending changes are applied in this
    // pass.
    executeBindingsOn(widget);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): widget
      flag 1 (0x2L): data.weatherLiveData
      flag 2 (0x4L): data
      flag 3 (0x8L): null
    flag mapping end*/
}
