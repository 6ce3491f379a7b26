/*
 * Deferred action that posts a PreferenceEventMessage holding a string resource to the fragment's
 * view model, then returns Unit. Variant 0 posts webview_timeout, variant 1 posts login_required,
 * and any other variant posts error_unknown.
 */
package app.webview;

import app.webauth.PreferenceEventMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowMessageAction implements Function0 {
   public final int variant;
   /**
    * viewModel is read only when invoke runs, so it must be set on the fragment before this action
    * fires.
    */
   public final ProfileMenuWebviewFragment fragment;

   public ShowMessageAction(ProfileMenuWebviewFragment fragment, int variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int variant = this.variant;
      ProfileMenuWebviewFragment fragment = this.fragment;
      switch (variant) {
         case 0:
            fragment.viewModel.postEvent(new PreferenceEventMessage(com.dalsatix.android.gaiagps.pro.R.string.webview_timeout));
            return Unit.INSTANCE;
         case 1:
            fragment.viewModel.postEvent(new PreferenceEventMessage(com.dalsatix.android.gaiagps.pro.R.string.login_required));
            return Unit.INSTANCE;
         // Covers every variant other than 0 and 1; for example, a variant of 5 posts
         // error_unknown.
         default:
            fragment.viewModel.postEvent(new PreferenceEventMessage(com.dalsatix.android.gaiagps.pro.R.string.error_unknown));
            return Unit.INSTANCE;
      }
   }
}
