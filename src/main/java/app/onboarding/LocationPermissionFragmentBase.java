package app.onboarding;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalsatix.activities.onboarding.simplePages.LocationPermissionFragment;








/** Hilt base class that injects {@link LocationPermissionFragment}. */
public abstract class LocationPermissionFragmentBase extends BaseOnboardingFragment {
  /**
   * Set on the first inject() and never cleared, so a second onAttach does not inject again.
   */
  public boolean injected6 = false;

  public ContextWrapper contextWrapper3;

  public boolean hasBaseContext;

  /**
   * Returns null only when there is no base context and none was recorded at attach; otherwise it
   * always returns the Hilt wrapper, creating it on first use.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper3;
  }

  /**
   * Builds the wrapper once per instance, so the base context seen at the first call is the one
   * kept.
   */
  public final void initContextWrapper() {
    if (contextWrapper3 == null) {
      contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper3;
    // A wrapper left from an earlier attach must unwrap to this same activity; attaching to a
    // different activity fails this check.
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
    // The flag is set before any binding is resolved, so injection runs at most once per instance.
    if (!injected6) {
      injected6 = true;
      // No injector for this fragment on the current FragmentComponentImpl: its two members come
      // from the application's singleton controllers.
      LocationPermissionFragment fragment = (LocationPermissionFragment) this;
      fragment.analyticsController = com.dalsatix.MapApplication.getInstance().getAnalyticsController();
      fragment.settings = com.dalsatix.MapApplication.getInstance().getSettingsController();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapped around the inflater, not the plain
    // activity context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
