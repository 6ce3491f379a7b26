/*
 * Resumes PresetViewModel.reloadSelectedPreset. invokeSuspend saves the resumed value in
 * lastResult, sets the top bit of continuationState while keeping its lower bits, and calls
 * reloadSelectedPreset again with the same view model and this object.
 */
package app.mapmenu;

import internal.ContinuationImpl;

public final class LoadSuspendContinuation extends ContinuationImpl {
   public final PresetViewModel searchHost;
   public Object lastResult;

   public int continuationState;

   public PresetViewModel presenter;

    public LoadSuspendContinuation(PresetViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.searchHost = viewModel;
   }

   @Override
    public Object invokeSuspend(Object result) {
      this.lastResult = result;
      this.continuationState = this.continuationState | Integer.MIN_VALUE;
      return PresetViewModel.reloadSelectedPreset(this.searchHost, this);
   }
}
