/*
 * Hilt-style base for the notification permission onboarding fragment. It wraps the context for
 * getContext and inflation, and it checks that re-attaching uses the same activity. Attaching
 * creates the wrapper and then injects once. Injection sets no fields and only makes sure the
 * component is built.
 */
package app.onboarding;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalsatix.activities.onboarding.simplePages.NotificationPermissionFragment;





/** Hilt base class that injects {@link NotificationPermissionFragment}. */
public abstract class NotificationPermissionFragmentBase extends BaseOnboardingFragment {
  /**
   * Keeps inject to a single run even when both onAttach overloads fire.
   */
  public boolean injected7 = false;

  public ContextWrapper contextWrapper4;

  public boolean hasBaseContext;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      // Null only when there is no base context and the fix flag was not set on an earlier wrapper
      // creation.
      return null;
    }
    initContextWrapper();
    return contextWrapper4;
  }

  public final void initContextWrapper() {
    if (contextWrapper4 == null) {
      // Built once from the first base context; the fix flag is read at the same time.
      contextWrapper4 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper4;
    // A second attach to a different activity fails this check instead of reusing the old wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected7) {
      injected7 = true;
      // The fragment stores no binding; the component is still fetched.
      generatedComponent();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses a fresh component-aware wrapper around the inflater's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
