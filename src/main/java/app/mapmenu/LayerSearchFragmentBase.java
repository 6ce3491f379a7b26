/*
 * Wires a preset layer search results fragment into dependency injection. Either onAttach overload
 * builds a wrapping context holder first, then injects the fragment's fields from the map and
 * activity components. The injected5 flag makes that injection run only once across repeated
 * attaches. getContext and onGetLayoutInflater hand out the wrapper in place of the raw host
 * context.
 */
package app.mapmenu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment;
import com.dalsatix.activities.mapmenu.PresetLayerSearchResultsFragment;

import a.a_2;
import app.di.ActivityComponent;
import app.di.MapComponent;
import cr.e_2;
import ll.f_2;
import ll.j_2;
import routing.JacksonConfig;
import u3.p_2;
import vq.o0_2;

public abstract class LayerSearchFragmentBase extends LayerSearchResultsFragment { public boolean injected5 = false; public j_2 componentManager2; public boolean playServicesAvailable;
  @Override
  public final void injectFragment() {
    if (this.injected5) {
      return;
    }
    this.injected5 = true;
    // These casts set the requirements: generatedComponent() must be both a
    // LayerSearchFragment_GeneratedInjector and a MapComponent, and this object must be a
    // PresetLayerSearchResultsFragment, or a ClassCastException is thrown.
    LayerSearchFragment_GeneratedInjector injector = (LayerSearchFragment_GeneratedInjector) generatedComponent();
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

    e_2 dispatcher = o0_2.a;
    p_2.i(dispatcher);
    fragment.resultsCoroutineScope = dispatcher;
  }
  public final void ensureComponentManager() {
    if ((componentManager2 == null)) {
      componentManager2 = new j_2(super.getContext(), this);
      // The flag is computed only here, together with the wrapper, so it stays false until the
      // first call made with a host context.
      playServicesAvailable = com.google.android.gms.internal.play_billing.q1_2.x(super.getContext());
    }
  }
  @Override
  public final Context getContext() {
// Null is returned only while there is no host context and the flag is still false; once a wrapper
// has been built with a true flag, it is still returned after the host context is gone.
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
    j_2 wrappedContext = componentManager2;
    a_2.g(wrappedContext == null || f_2.c(wrappedContext) == activity,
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
    return inflater.cloneInContext(new j_2(inflater, this));
  }
}
