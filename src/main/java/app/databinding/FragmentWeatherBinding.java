/*
 * Binds a weather summary screen to a ForecastViewModel that is set as variable 41. The layout
 * includes three weather_widget rows. The binding reads five LiveData values from the model,
 * writes week-day text and visibilities to its own views, and passes the high, low and
 * precipitation LiveData to the three rows. setSummary(), invalidateAll() and LiveData change
 * callbacks reaching onFieldChange() record changes as bits in mDirtyFlags; executeBindings()
 * takes and clears those bits, refreshes only the blocks whose masks match, and then flushes the
 * rows. The lifecycle owner and invalidation are also passed down to the rows so they stay in
 * step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.weather.WeatherData;

import app.ui2.ForecastViewModel;

public final class FragmentWeatherBinding extends RouteSummaryBindingBase {
  /**
   * There are nineteen slots in total: slots 7 to 9 hold the three included rows and slots 10 to
   * 18 hold the views in VIEW_ID_MAP.
   */
  public static final IncludedLayouts INCLUDES = new IncludedLayouts(19);

  public static final SparseIntArray VIEW_ID_MAP;

  /**
   * Bits 0x1 to 0x80 mirror local field ids 0 to 7 in onFieldChange(); setSummary() sets 0x100 and
   * invalidateAll() sets 0x200.
   */
  public long mDirtyFlags;

  static {
    // Slot 1 is the view that contains the three weather_widget includes, which are placed in
    // slots 7, 8 and 9.
    INCLUDES.setIncludes(1, new String[] {"weather_widget", "weather_widget", "weather_widget"},
        new int[] {7, 8, 9},
        new int[] {R.layout.weather_widget, R.layout.weather_widget, R.layout.weather_widget});
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.elevation_and_distance_text, 10);
    VIEW_ID_MAP.put(R.id.coordinate_text, 11);
    VIEW_ID_MAP.put(R.id.loading_space, 12);
    VIEW_ID_MAP.put(R.id.loading_indicator, 13);
    VIEW_ID_MAP.put(R.id.increment_list, 14);
    VIEW_ID_MAP.put(R.id.link_to_provider, 15);
    VIEW_ID_MAP.put(R.id.place_holder, 16);
    VIEW_ID_MAP.put(R.id.place_holder_icon, 17);
    VIEW_ID_MAP.put(R.id.place_holder_text, 18);
  }

  public FragmentWeatherBinding(final DataBindingComponent bindingComponent, final View root,
      final MaterialTextView titleText, final MaterialTextView subtitleText,
      final MaterialTextView statusText, final RecyclerView itemsList,
      final MaterialButton actionButton, final ContentLoadingProgressBar loadingBar,
      final LinearLayoutCompat headerLayout, final ImageView detailText,
      final MaterialTextView badgeIcon, final ImageView valueText, final MaterialTextView countText,
      final MaterialTextView footerText, final MaterialTextView footerLayout,
      final LinearLayoutCompat summary, final AbstractElementBinding firstRow,
      final AbstractElementBinding secondRow, final AbstractElementBinding thirdRow) {
    super(bindingComponent, root, titleText, subtitleText, statusText, itemsList, actionButton, loadingBar, headerLayout, detailText, badgeIcon, valueText, countText, footerText, footerLayout, summary, firstRow, secondRow, thirdRow);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each included row gets the same owner, so its own bindings follow this screen's lifecycle.
    this.firstRow.setLifecycleOwner(lifecycleOwner);
    this.secondRow.setLifecycleOwner(lifecycleOwner);
    this.thirdRow.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 1, 2, 4, 5 and 7 are the ids that executeBindings() passes to
    // updateLiveDataRegistration() for logo URL, attribution, precipitation, high and low. Ids 0,
    // 3 and 6 go to the row handlers, and any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeFirstRow((AbstractElementBinding) object, fieldId);
      case 1 :
        return onChangeSummaryLogoUrlLiveData((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeSummaryAttributionLiveData((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeSecondRow((AbstractElementBinding) object, fieldId);
      case 4 :
        return onChangeSummaryPrecipitationLiveData((MutableLiveData) object, fieldId);
      case 5 :
        return onChangeSummaryHighLiveData((MutableLiveData) object, fieldId);
      case 6 :
        return onChangeThirdRow((AbstractElementBinding) object, fieldId);
      case 7 :
        return onChangeSummaryLowLiveData((MutableLiveData) object, fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0 marks a row dirty. Bits 0x1, 0x8 and 0x40 are in no mask executeBindings() tests, so they
   * only keep hasPendingBindings() true until the next executeBindings() clears them.
   */
  private boolean onChangeFirstRow(AbstractElementBinding FirstRow, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }

  /**
   * Sets 0x2, which together with 0x300 forms mask 0x302 for the logo URL block; any other fieldId
   * is ignored.
   */
  private boolean onChangeSummaryLogoUrlLiveData(MutableLiveData SummaryLogoUrlLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        return true;
      }
    }
    return false;
  }

  /**
   * Sets 0x4, which selects the attribution block through mask 0x304.
   */
  private boolean onChangeSummaryAttributionLiveData(MutableLiveData SummaryAttributionLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeSecondRow(AbstractElementBinding SecondRow, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        return true;
      }
    }
    return false;
  }

  /**
   * Sets 0x10, which selects the precipitation block and the thirdRow update through mask 0x310.
   */
  private boolean onChangeSummaryPrecipitationLiveData(MutableLiveData SummaryPrecipitationLiveData,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
        return true;
      }
    }
    return false;
  }

  /**
   * Sets 0x20, which selects the high block, statusText and firstRow through mask 0x320.
   */
  private boolean onChangeSummaryHighLiveData(MutableLiveData SummaryHighLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeThirdRow(AbstractElementBinding ThirdRow, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
        return true;
      }
    }
    return false;
  }

  /**
   * Sets 0x80, which selects the low block, countText and secondRow through mask 0x380.
   */
  private boolean onChangeSummaryLowLiveData(MutableLiveData SummaryLowLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change that arrives while this method
    // runs sets fresh bits that stay pending for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String summaryHighLiveDataGetValueWeekDay = null;
    int android_databinding_valueTextAndroidViewVisibility = 0;
    MutableLiveData summaryAttributionLiveData = null;
    int android_databinding_badgeIconAndroidViewVisibility = 0;
    java.lang.String summaryAttributionLiveDataGetValue = null;
    java.lang.String summaryLowLiveDataGetValueWeekDay = null;
    java.lang.String summaryPrecipitationLiveDataGetValueWeekDay = null;
    MutableLiveData summaryLogoUrlLiveData = null;
    // The model is read once into a local. When it is null, every LiveData below stays null and
    // each derived value falls back to null.
    ForecastViewModel summary = this.summary;
    java.lang.String summaryLogoUrlLiveDataGetValue = null;
    MutableLiveData summaryHighLiveData = null;
    MutableLiveData summaryLowLiveData = null;
    MutableLiveData summaryPrecipitationLiveData = null;

    // 0x3b6 is the union of the five field masks 0x302, 0x304, 0x310, 0x320 and 0x380. For
    // example, if only the high LiveData changed, dirtyFlags is 0x20: this test passes, the 0x320
    // block runs, and the other four blocks are skipped.
    if ((dirtyFlags & 0x3b6L) != 0) {
      boolean summaryLogoUrlLiveDataGetValueNotNullAndroidViewViewGONEAndroidViewVisible = false;
      boolean summaryAttributionLiveDataGetValueNotNullAndroidViewViewGONEAndroidViewVisible = false;
      java.lang.String summaryPrecipitationLiveDataGetValue = null;
      java.lang.String summaryHighLiveDataGetValue = null;
      java.lang.String summaryLowLiveDataGetValue = null;

      if ((dirtyFlags & 0x302L) != 0) {
        if (summary != null) {
          // read summary.logoUrlLiveData
          summaryLogoUrlLiveData = summary.getLogoUrlLiveData();
        }
        // Registers the current logo LiveData under local id 1, which matches case 1 of
        // onFieldChange(), so later value changes set 0x2.
        updateLiveDataRegistration(1, summaryLogoUrlLiveData);


        // A null LiveData or a null value gives a null string, which hides badgeIcon with
        // View.GONE; any non-null string shows it.
        if (summaryLogoUrlLiveData != null) {
          // read summary.logoUrlLiveData.getValue()
          summaryLogoUrlLiveDataGetValue = (java.lang.String) summaryLogoUrlLiveData.getValue();
        }


        // read (summary.logoUrlLiveData.getValue()) != (null)
        summaryLogoUrlLiveDataGetValueNotNullAndroidViewViewGONEAndroidViewVisible = (summaryLogoUrlLiveDataGetValue) != (null);
        if((dirtyFlags & 0x302L) != 0) {
          if(summaryLogoUrlLiveDataGetValueNotNullAndroidViewViewGONEAndroidViewVisible) {
                dirtyFlags |= 0x2000L;
          }
          else {
                dirtyFlags |= 0x1000L;
          }
        }
        // read (summary.logoUrlLiveData.getValue()) != (null) ? View.VISIBLE : View.GONE
        android_databinding_badgeIconAndroidViewVisibility = (summaryLogoUrlLiveDataGetValueNotNullAndroidViewViewGONEAndroidViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
      }
      if ((dirtyFlags & 0x304L) != 0) {
        if (summary != null) {
          // read summary.attributionLiveData
          summaryAttributionLiveData = summary.getAttributionLiveData();
        }
        // The same pattern applies under local id 2: the attribution string becomes valueText's
        // text, and valueText is shown only when that string is non-null.
        updateLiveDataRegistration(2, summaryAttributionLiveData);


        if (summaryAttributionLiveData != null) {
          // read summary.attributionLiveData.getValue()
          summaryAttributionLiveDataGetValue = (java.lang.String) summaryAttributionLiveData.getValue();
        }


        // read (summary.attributionLiveData.getValue()) != (null)
        summaryAttributionLiveDataGetValueNotNullAndroidViewViewGONEAndroidViewVisible = (summaryAttributionLiveDataGetValue) != (null);
        if((dirtyFlags & 0x304L) != 0) {
          if(summaryAttributionLiveDataGetValueNotNullAndroidViewViewGONEAndroidViewVisible) {
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x400L;
          }
        }
        // read (summary.attributionLiveData.getValue()) != (null) ? View.VISIBLE : View.GONE
        android_databinding_valueTextAndroidViewVisibility = (summaryAttributionLiveDataGetValueNotNullAndroidViewViewGONEAndroidViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
      }
      if ((dirtyFlags & 0x310L) != 0) {
        if (summary != null) {
          // read summary.precipitationLiveData
          summaryPrecipitationLiveData = summary.getPrecipitationLiveData();
        }
        // Local id 4 ties precipitation changes back to bit 0x10.
        updateLiveDataRegistration(4, summaryPrecipitationLiveData);


        if (summaryPrecipitationLiveData != null) {
          // read summary.precipitationLiveData.getValue()
          WeatherData summaryPrecipitationLiveDataGetValue1 = (WeatherData) summaryPrecipitationLiveData.getValue();


          // The value is cast to WeatherData and only its week day is shown; a null value leaves
          // footerText's text null.
          if (summaryPrecipitationLiveDataGetValue1 != null) {
            // read summary.precipitationLiveData.getValue().getWeekDay()
            summaryPrecipitationLiveDataGetValue = summaryPrecipitationLiveDataGetValue1.getWeekDay();
          }
        }
          summaryPrecipitationLiveDataGetValueWeekDay = summaryPrecipitationLiveDataGetValue;
      }
      if ((dirtyFlags & 0x320L) != 0) {
        if (summary != null) {
          // read summary.highLiveData
          summaryHighLiveData = summary.getHighLiveData();
        }
        // Local id 5 ties high changes back to bit 0x20.
        updateLiveDataRegistration(5, summaryHighLiveData);


        if (summaryHighLiveData != null) {
          // read summary.highLiveData.getValue()
          WeatherData summaryHighLiveDataGetValue1 = (WeatherData) summaryHighLiveData.getValue();


          // As with precipitation, a missing WeatherData gives null text for statusText.
          if (summaryHighLiveDataGetValue1 != null) {
            // read summary.highLiveData.getValue().getWeekDay()
            summaryHighLiveDataGetValue = summaryHighLiveDataGetValue1.getWeekDay();
          }
        }
          summaryHighLiveDataGetValueWeekDay = summaryHighLiveDataGetValue;
      }
      if ((dirtyFlags & 0x380L) != 0) {
        if (summary != null) {
          // read summary.lowLiveData
          summaryLowLiveData = summary.getLowLiveData();
        }
        // Local id 7 ties low changes back to bit 0x80.
        updateLiveDataRegistration(7, summaryLowLiveData);


        if (summaryLowLiveData != null) {
          // read summary.lowLiveData.getValue()
          WeatherData summaryLowLiveDataGetValue1 = (WeatherData) summaryLowLiveData.getValue();


          if (summaryLowLiveDataGetValue1 != null) {
            // read summary.lowLiveData.getValue().getWeekDay()
            summaryLowLiveDataGetValue = summaryLowLiveDataGetValue1.getWeekDay();
          }
        }
          summaryLowLiveDataGetValueWeekDay = summaryLowLiveDataGetValue;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x320L) != 0) {
      // Each view update repeats its block's mask, so only views whose data changed are touched.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, summaryHighLiveDataGetValueWeekDay);
      // The row is given the LiveData object itself, not the extracted week-day string.
      this.firstRow.setItem(summaryHighLiveData);
    }
    if ((dirtyFlags & 0x302L) != 0) {
      this.badgeIcon.setVisibility(android_databinding_badgeIconAndroidViewVisibility);
    }
    if ((dirtyFlags & 0x304L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, summaryAttributionLiveDataGetValue);
      this.valueText.setVisibility(android_databinding_valueTextAndroidViewVisibility);
    }
    if ((dirtyFlags & 0x380L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, summaryLowLiveDataGetValueWeekDay);
      this.secondRow.setItem(summaryLowLiveData);
    }
    if ((dirtyFlags & 0x310L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, summaryPrecipitationLiveDataGetValueWeekDay);
      this.thirdRow.setItem(summaryPrecipitationLiveData);
    }
    // The rows are flushed on every pass, even when no row bit matched, so updates queued by the
    // setItem() calls above are applied before this method returns.
    this.firstRow.executePendingBindings();
    this.secondRow.executePendingBindings();
    this.thirdRow.executePendingBindings();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending row counts as pending for the whole screen, because executeBindings() flushes the
    // rows.
    if (firstRow.hasPendingBindings()) {
      return true;
    }
    if (secondRow.hasPendingBindings()) {
      return true;
    }
    if (thirdRow.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops any per-field bits, which loses nothing because 0x200
        // alone is in all five field masks.
        mDirtyFlags = 0x200L;
    }
    // The rows are invalidated too, so they are refreshed fully when the requested rebind flushes
    // them.
    firstRow.invalidateAll();
    secondRow.invalidateAll();
    thirdRow.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // Only id 41 is handled; any other id returns false, reporting that the variable does not
    // belong to this binding.
    if (41 == variableId) {
      setSummary((ForecastViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSummary(ForecastViewModel Summary) {

    this.summary = Summary;
    synchronized(this) {
        // 0x100 sits in all five field masks, so every field is reread on the next executeBindings().
        mDirtyFlags |= 0x100L;
    }
    // Notifies observers of property 41, the id setVariable() routes to this setter, then
    // schedules the rebind that reads the new model.
    notifyPropertyChanged(41);
    requestRebind();
  }
}
