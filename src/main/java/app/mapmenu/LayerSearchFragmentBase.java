package app.mapmenu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment;
import com.dalsatix.activities.mapmenu.PresetLayerSearchResultsFragment;

import dagger.hilt.internal.Preconditions;
import app.di.ActivityComponent;
import app.di.MapComponent;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import routing.JacksonConfig;

/**
 * Base fragment that injects its fields once and hands out the context wrapper as its context.
 */
public abstract class LayerSearchFragmentBase extends LayerSearchResultsFragment { public boolean injected5 = false; public ContextWrapper componentManager2; public boolean playServicesAvailable;
  @Override
  public final void injectFragment() {
    // Both onAttach overloads call this. The flag turns later calls into no-ops so injected fields
    // are not replaced.
    if (this.injected5) {
      return;
    }
    this.injected5 = true;
    LayerSearchFragment_GeneratedInjector injector = (LayerSearchFragment_GeneratedInjector) generatedComponent();
    // Any subclass that is not a PresetLayerSearchResultsFragment fails this cast on attach.
    LayerSearchResultsFragment fragment = (PresetLayerSearchResultsFragment) this;
    MapComponent mapComponent =((MapComponent)injector);
    ActivityComponent activityComponent = mapComponent.activityComponent;
    fragment.mapSourceController = mapComponent.locator.mapSourceControllerProvider.get();
    fragment.sourceSectionHelper= mapComponent.createDataSource();
    // the instance is resolved but not kept
    mapComponent.mapProviderProvider.get();
    fragment.mapSourceSectionFactory = mapComponent.sessionFactoryProvider.get();
    fragment.ioCoroutineScope = activityComponent.recorderProvider.get();
    fragment.defaultCoroutineScope = activityComponent.cacheProvider.get();

    fragment.mainCoroutineScope = JacksonConfig.defaultDispatcher();

    CoroutineDispatcher dispatcher = dagger.internal.Preconditions.checkNotNullFromProvides(Dispatchers.getDefault());
    fragment.resultsCoroutineScope = dispatcher;
  }
  public final void ensureComponentManager() {
    // Created once. Later calls keep the first instance and the first playServicesAvailable
    // result.
    if ((componentManager2 == null)) {
      componentManager2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      playServicesAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  @Override
  public final Context getContext() {
// Returns null only while there is no host context and the flag is false. Otherwise the wrapper
// instance is created on demand and returned.
if (super.getContext() ==null && !playServicesAvailable) {
      return null;
    } else {
      ensureComponentManager();
      return componentManager2;
    }
  }
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureComponentManager so the check sees an instance left by an earlier attach.
    // On the first attach it is null and the check passes.
    ContextWrapper wrappedContext = componentManager2;
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    ensureComponentManager();
    injectFragment();
  }
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectFragment();
  }
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned with a new wrapper built around the parent inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
