/*
 * Turns three bound inputs into view updates, with one dirty bit per input so views whose inputs
 * did not change are skipped. Each setter stores its value, sets its bit, notifies observers and
 * requests a rebind. executeBindings later snapshots the bits and reads model fields only for
 * dirty groups. It passes those values to static adapters on HikeSearchResultsAdapter.ViewHolder.
 */
package com.dalsatix.databinding;

import android.location.Location;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalsatix.R;
import com.dalsatix.elements.ElementSavedState;
import com.dalsatix.elements.models.HikeElementModel;

/**
 * The DataBinder class for layout_hike_search_result.xml, should correspond with
 * LayoutHikeSearchResultBinding.java.
 */
public class LayoutHikeSearchResultBindingImpl extends LayoutHikeSearchResultBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only stats is located by id into slot 9; the other views fill slots 0 to 8 from their
    // binding tags, with the root in slot 0.
    sViewsWithIds.put(R.id.stats, 9);
  }

  public long mDirtyFlags = -1L;

  public LayoutHikeSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private LayoutHikeSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RatingBar) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // These are the views located through binding tags, so their tags are cleared; stats, located
    // by id, is left as is.
    this.difficulty.setTag(null);
    this.distance.setTag(null);
    this.length.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.photo.setTag(null);
    this.rating.setTag(null);
    this.savedIcon.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 means a full refresh and appears in every mask that executeBindings tests, so
        // every bound view updates on the next pass.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id changes
      // nothing and returns false, and a non-null value of the wrong type makes the cast throw.
      if (35 == variableId) {
        setSearchLocation((Location) variable);
      }
      else if (33 == variableId) {
        setSavedState((ElementSavedState) variable);
      }
      else if (10 == variableId) {
        setData((HikeElementModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setData(@Nullable HikeElementModel Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x4 lies in masks 0xd and 0xc, so difficulty, length, photo, rating, subtitle, title
      // and distance are all recomputed.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setSavedState(@Nullable ElementSavedState SavedState) {
    this.mSavedState = SavedState;
    synchronized(this) {
      // Bit 0x2 lies only in mask 0xa, so this change refreshes just the saved icon.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  @Override
  public void setSearchLocation(@Nullable Location SearchLocation) {
    this.mSearchLocation = SearchLocation;
    synchronized(this) {
      // Bit 0x1 lies only in mask 0xd, so only the distance view is updated, after re-reading the
      // model's location.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the flags under the lock means a setter called during the view updates
    // sets fresh bits for another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.location.Location searchLocation = mSearchLocation;
    com.dalsatix.elements.ElementSavedState savedState = mSavedState;
    com.dalsatix.elements.models.HikeElementModel data = mData;
    android.location.Location dataLocation = null;
    java.lang.String dataTitle1 = null;
    com.dalsatix.elements.models.ElementStatsModel dataElementStatsModel = null;
    java.lang.Float dataElementStatsModelLengthMeters = null;
    com.dalsatix.elements.HikeDifficulty dataHikeDifficulty = null;
    java.lang.Float dataStars = null;

    // Mask 0xd joins search location, model and full refresh. For example, setSearchLocation alone
    // gives flags 0x1: 0x1 & 0xd is nonzero but 0x1 & 0xc is zero, so only the distance branch
    // runs.
    if ((dirtyFlags & 0xdL) != 0) {



      if (data != null) {
        // read data.location
        dataLocation = data.getLocation();
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {



      // A null model leaves every derived value null, and those nulls are still passed to the
      // adapters below.
      if (data != null) {
        // read data.title
        dataTitle1 = data.getTitle();
        // read data.elementStatsModel
        dataElementStatsModel = data.getElementStatsModel();
        // read data.hikeDifficulty
        dataHikeDifficulty = data.getHikeDifficulty();
        // read data.stars
        dataStars = data.getStars();
      }


      // Length is read only when a stats model exists, so a model without one gives a null length.
      if (dataElementStatsModel != null) {
        // read data.elementStatsModel.lengthMeters
        dataElementStatsModelLengthMeters = dataElementStatsModel.getLengthMeters();
      }
    }

    if ((dirtyFlags & 0xcL) != 0) {

      com.dalsatix.search.HikeSearchResultsAdapter.ViewHolder.setDifficulty(this.difficulty, dataHikeDifficulty);
      com.dalsatix.search.HikeSearchResultsAdapter.ViewHolder.setLength(this.length, dataElementStatsModelLengthMeters);
      com.dalsatix.search.HikeSearchResultsAdapter.ViewHolder.setPhoto(this.photo, data);
      com.dalsatix.search.HikeSearchResultsAdapter.ViewHolder.setStars(this.rating, dataStars);
      com.dalsatix.search.HikeSearchResultsAdapter.ViewHolder.setSubtitle(this.subtitle, data);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle1);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      com.dalsatix.search.HikeSearchResultsAdapter.ViewHolder.setDistance(this.distance, dataLocation, searchLocation);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      com.dalsatix.search.HikeSearchResultsAdapter.ViewHolder.setSavedState(this.savedIcon, savedState);
    }
  }
}
