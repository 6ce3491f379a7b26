package app.details;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.amplitude.ampli.Ampli;
import com.dalsatix.activities.details.DetailsFragment;
import com.dalsatix.activities.details.MapDownloadDetails;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.maps.MapSourceCacheManager;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapStyleApplier;
import annotation.AnnotationController;
import annotation.MapClickHandler;
import annotation.MapViewHolder;
import annotation.StyleImageManager;
import app.compass.CustomGpsProvider;
import app.data.LocationsDao;
import app.di.AppComponent;
import app.di.BoundsSourceFactory;
import app.di.MapComponent;
import app.di.ScopedComponent;
import app.jobs.RoutingTileManager;
import app.sharing.FolderUtil;
import com.dalsatix.subscription.SubscriptionController;
import app.util3.NetworkMonitor;
import com.dalsatix.analytics.AnalyticsController;

/**
 * Attach-time wiring for MapDownloadDetails. The cast in injectFields means only that subclass can
 * extend this.
 */
public abstract class MapDownloadDetailsBase extends DetailsFragment implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  public boolean contextNeedsInjection;

  /**
   * This lock protects only the lazy creation of componentManager. The volatile field keeps the
   * unlocked read safe.
   */
  public final Object componentLock = new Object();

  /**
   * Once true this flag stays true, so no later attach injects again.
   */
  public boolean injectionDone = false;

  @SuppressWarnings("ReferenceEquality")
  @Override
  public final Context getContext() {
    // Null is returned only before attach and when contextNeedsInjection is false. After that,
    // callers always receive contextWrapper.
    if (super.getContext() == null && !contextNeedsInjection) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The second null check inside the lock stops concurrent callers from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    boolean z = true;
    // Re-attaching to another activity trips this check, because the wrapper is tied to the first
    // one. A first attach has no wrapper and always passes.
    if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
      z = false;
    }
    Preconditions.checkState(
        z,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // The wrapper comes before injection here and in the Context overload.
    ensureContextWrapper();
    injectFields();
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    // onAttach(Context) in androidx also dispatches to onAttach(Activity), so both bodies run on a
    // normal attach. The wrapper and injection guards absorb the repeat.
    super.onAttach(context);
    ensureContextWrapper();
    injectFields();
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a wrapper around this inflater rather than the plain activity context.
    return inflater.cloneInContext(ViewComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = ViewComponentManager.createContextWrapper(super.getContext(), this);
      // This is evaluated once with the unwrapped context and fixed from then on.
      contextNeedsInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectFields() {
    if (!injectionDone) {
      // This is marked done before the lookups, so an exception part way leaves fields unset with
      // no retry.
      injectionDone = true;
      // The component must implement both the MapDownloadDetails injector and MapComponent, or
      // this cast throws.
      MapDownloadDetails_GeneratedInjector injector = ((MapDownloadDetails_GeneratedInjector) generatedComponent());
      final MapDownloadDetails details = (MapDownloadDetails) this;
      MapComponent component = (MapComponent) injector;
      AppComponent appComponent = component.appComponent;
      details.amplitude = (Ampli) (appComponent.amPli.get());
      details.mapSourceManager = (MapSourceController) (appComponent.mapSourceManagerProvider.get());
      CustomGpsProvider gpsProvider = (CustomGpsProvider) (appComponent.gpsProvider.get());
      ScopedComponent scopedComponent = component.scopedComponent;
      details.mapStyleApplier = (MapStyleApplier) (scopedComponent.trackStyleController.get());
      details.annotationController = (AnnotationController) (scopedComponent.annotationManager.get());
      details.styleImageManager = (StyleImageManager) (scopedComponent.imageManager.get());
      details.mapClickHandler = (MapClickHandler) (scopedComponent.clickEventHandler.get());
      details.mapViewHolder = (MapViewHolder) (scopedComponent.mapManager.get());
      details.ampli = (Ampli) (appComponent.amPli.get());
      details.mapSourceController = (MapStyleApplier) (scopedComponent.trackStyleController.get());
      details.mapDownloadController = (MapSourceController) (appComponent.mapSourceManagerProvider.get());
      NetworkMonitor networkMonitor = (NetworkMonitor) (appComponent.networkMonitor.get());
      details.analyticsTracker = (AnalyticsController) (appComponent.analyticsController.get());
      details.permissions = (SubscriptionController) (appComponent.subscriptionManager.get());
      details.mapDownloadDao = (LocationsDao) (appComponent.locationsDao.get());
      details.downloadRepository = (MapSourceCacheManager) (appComponent.mapSourceCacheManager.get());
      details.routingTilesManager = (RoutingTileManager) (appComponent.routingTilesManager.get());
      details.preferenceStore = (BoundsSourceFactory) (appComponent.boundsSourceFactory.get());
      details.downloadDeleter = (MapDownloadController) (appComponent.mapDownloadControllerProvider.get());
      details.detailsViewBuilder = (FolderUtil) (appComponent.folderActions.get());
    }
  }
}
