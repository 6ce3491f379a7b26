/*
 * Draws monthly visit counts from an ElementViewModel into a GraphView. setData marks bit 0x2.
 * Once registered as observed field 0, the monthlyVisits LiveData marks bit 0x1 through
 * onFieldChange whenever it emits. Either path ends in executeBindings, which passes the current
 * int array to ElementViewModel.setMonthlyVisits. A new model also moves the observation from the
 * old LiveData to the new one.
 */
package com.dalsatix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jjoe64.graphview.GraphView;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public class MonthGraphStatElementRowBindingImpl extends MonthGraphStatElementRowBinding {

  // bit 0: data.monthlyVisits, bit 1: data, bit 2: full rebind
  public  long dirtyFlags = -1;
  public final GraphView monthGraph;

  public MonthGraphStatElementRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots, read back as the root LinearLayout at 0 and the graph at 1. No id table is
    // passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private MonthGraphStatElementRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, used for the monthlyVisits LiveData.
    super(bindingComponent, root, 1
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.monthGraph = (GraphView) bindings[1];
    this.monthGraph.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Slot 0 is the only one registered. fieldId 0 is a whole-value change, and returning true
    // lets the base class schedule a rebind.
    if (localFieldId != 0) {
      return false;
    }
    MutableLiveData<?> dataMonthlyVisits = (MutableLiveData<?>) object;
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (10 == variableId) {
      setData((com.dalsatix.elementpages.viewmodels.ElementViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setData(@Nullable ElementViewModel Data) {
    this.mData = Data;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ElementViewModel data = mData;
    LiveData<?> dataMonthlyVisits = null;
    int[] dataMonthlyVisitsGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {
                if (data != null) {
                    dataMonthlyVisits = data.getMonthlyVisits();
                }
        // Called with null when data is null, which removes any earlier registration so an old
        // model's LiveData stops triggering this row.
        updateLiveDataRegistration(0, dataMonthlyVisits);

                if (dataMonthlyVisits != null) {
                    dataMonthlyVisitsGetValue = (int[]) dataMonthlyVisits.getValue();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Example: a model whose LiveData holds no value yet, or no model at all, sends a null
        // array to setMonthlyVisits.
        ElementViewModel.setMonthlyVisits(this.monthGraph, dataMonthlyVisitsGetValue);
    }
  }
}
