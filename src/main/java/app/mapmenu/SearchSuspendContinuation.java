/*
 * Resumes PresetViewModel.loadPresetSources. invokeSuspend records the resumed value, sets the top
 * bit of continuationState, and calls loadPresetSources again with this object, always passing a
 * null id and false for both flags.
 */
package app.mapmenu;

import java.util.Collection;
import java.util.Iterator;

import app.database.factories.MapPreset;
import app.database.factories.MapPresetLayer;
import internal.ContinuationImpl;

public final class SearchSuspendContinuation extends ContinuationImpl {
   /**
    * invokeSuspend touches none of these public fields, so any state kept in them is set from
    * outside this class.
    */
   public Iterator<?> itemIterator;
   public Collection<?> pendingItems;
   public MapPreset sourceIterable;
   public boolean completed;
   public boolean started;

   public Object lastResult;

   public int continuationState;

   public MapPresetLayer currentItem;
   public final PresetViewModel searchHost;

   public PresetViewModel presenter;

    public SearchSuspendContinuation(PresetViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.searchHost = viewModel;
   }

   @Override
    public Object invokeSuspend(Object result) {
      this.lastResult = result;
      this.continuationState = this.continuationState | Integer.MIN_VALUE;
      return PresetViewModel.loadPresetSources(this.searchHost, (String)null, false, false, this);
   }
}
