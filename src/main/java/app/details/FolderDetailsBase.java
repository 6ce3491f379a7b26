/*
 * Supplies the injection plumbing for the folder details fragment. It swaps the fragment's Context
 * and LayoutInflater for HiltContextWrapper instances and lazily builds one ComponentManager. On
 * attach it fills the FolderDetails fields from providers on the app, scoped and map components.
 * Both onAttach overloads run ensureContextWrapper and then injectFields, and injectionDone limits
 * the field filling to once per instance.
 */
package app.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.amplitude.ampli.Ampli;
import com.google.android.gms.internal.play_billing.q1_2;
import com.dalsatix.activities.details.DetailsFragment;
import com.dalsatix.activities.details.FolderDetails;
import com.dalsatix.maps.MapSourceCacheManager;
import com.dalsatix.maps.MapSourceManager;
import com.dalsatix.maps.MapStyleApplier;
import annotation.AnnotationController;
import annotation.MapClickHandler;
import annotation.MapViewHolder;
import annotation.StyleImageManager;
import app.compass.CustomGpsProvider;
import app.data.LocationsDao;
import app.di.AppComponent;
import app.di.FolderFactory;
import app.di.MapComponent;
import app.di.ScopedComponent;
import app.sections.MapIcons;
import app.sharing.FolderUtil;
import platform.AnalyticsController;
import injection.ComponentManager;
import injection.HiltContextWrapper;
import checks.BundleUtils;
import components.GeneratedComponentOwner;
import viewmodel.ImageBindingAdapters;

public abstract class FolderDetailsBase extends DetailsFragment implements GeneratedComponentOwner {
  /**
   * volatile so the unlocked null check in generatedComponent sees a manager fully published by
   * another thread; componentLock serialises its one-time creation.
   */
  public volatile ComponentManager componentManager;

  public HiltContextWrapper contextWrapper;

  /**
   * Set only inside ensureContextWrapper, from q1_2.x on the base context; when true, getContext
   * keeps returning the wrapper even after the base context goes null.
   */
  public boolean contextNeedsInjection;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  @SuppressWarnings("ReferenceEquality")
  @Override
  public final Context getContext() {
    // A null base context with no need to keep the wrapper is passed through as null. Otherwise
    // the wrapper is returned. Because contextNeedsInjection only becomes true once a wrapper
    // exists, the wrapper returned after detach is the old one.
    if (super.getContext() == null && !contextNeedsInjection) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands this fragment and the superclass's default factory to
    // ImageBindingAdapters.getFragmentFactory, whose result is the factory actually used.
    return ImageBindingAdapters.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    HiltContextWrapper wrapper = contextWrapper;
    boolean z = true;
    // Re-attaching is allowed only to the same Activity the existing wrapper resolves to; a first
    // attach, with no wrapper yet, always passes the check.
    if (wrapper != null && ComponentManager.findActivity(wrapper) != activity) {
      z = false;
    }
    BundleUtils.checkState(
        z,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    injectFields();
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFields();
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned with a fresh HiltContextWrapper built from the inflater and this
    // fragment, rather than reusing contextWrapper.
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // Runs its body once: later calls keep the first wrapper and flag even if super.getContext()
    // has changed.
    if (contextWrapper == null) {
      contextWrapper = new HiltContextWrapper(super.getContext(), this);
      contextNeedsInjection = q1_2.x(super.getContext());
    }
  }

  public final void injectFields() {
    if (!injectionDone) {
      // The flag is set before any field is filled, so the second onAttach overload or a re-attach
      // skips injection instead of replacing the fields.
      injectionDone = true;
      // The generated component must be castable to both FolderDetails_GeneratedInjector and
      // MapComponent, and this instance to FolderDetails; otherwise a ClassCastException is thrown
      // here.
      FolderDetails_GeneratedInjector injector = ((FolderDetails_GeneratedInjector) generatedComponent());
      final FolderDetails details = (FolderDetails) this;
      MapComponent component = (MapComponent) injector;
      // Providers come from three places: app-wide ones on appComponent, ones on scopedComponent,
      // and folderCursorFactory on the map component itself; each get() result is cast to the
      // field's declared type.
      AppComponent appComponent = component.appComponent;
      details.amplitude = (Ampli) (appComponent.amPli.get());
      details.mapSourceManager = (MapSourceManager) (appComponent.mapSourceManagerProvider.get());
      CustomGpsProvider gpsProvider = (CustomGpsProvider) (appComponent.gpsProvider.get());
      ScopedComponent scopedComponent = component.scopedComponent;
      details.mapStyleApplier = (MapStyleApplier) (scopedComponent.trackStyleController.get());
      details.annotationController = (AnnotationController) (scopedComponent.annotationManager.get());
      details.styleImageManager = (StyleImageManager) (scopedComponent.imageManager.get());
      details.mapClickHandler = (MapClickHandler) (scopedComponent.clickEventHandler.get());
      details.mapViewHolder = (MapViewHolder) (scopedComponent.mapManager.get());
      details.screenTracker = (AnalyticsController) (appComponent.analyticsController.get());
      details.cursorFactory = (FolderFactory) (component.folderCursorFactory.get());
      details.folderActions = (FolderUtil) (appComponent.folderActions.get());
      details.mapStyleHelper = (MapSourceCacheManager) (appComponent.mapSourceCacheManager.get());
      details.detailsHelper = (MapIcons) (appComponent.detailsHelper.get());
      details.dataProvider = (LocationsDao) (appComponent.locationsDao.get());
    }
  }
}
