/*
 * Creates a TrackSavedListRow for a view. The container's coroutine scope goes to the constructor,
 * then mapApplication, locationsDao and trackRecordingController are filled from the app component
 * reached through the owning activity component.
 */
package app.di;

import android.view.View;

import app.hilt.fragment.TrackSavedListRow;

public final class ViewDelegateFactory {
  public final ServiceProvider component;

  public ViewDelegateFactory(ServiceProvider component) {
    this.component = component;
  }

  public final TrackSavedListRow create(View view) {
    ServiceProvider impl = component;
    // Throws ClassCastException if the owner is not an ActivityComponent.
    ActivityComponent activityComponentValue = (ActivityComponent) impl.owner;
    vq.c0_2 coroutineScopeValue = impl.container.coroutineScopeProvider.get();
    TrackSavedListRow row = new TrackSavedListRow(view, coroutineScopeValue);
    AppComponent appComponent = activityComponentValue.appComponent;
    row.mapApplication = appComponent.mapApplicationProvider.get();
    row.locationsDao = appComponent.locationsDaoProvider.get();
    row.trackRecordingController = appComponent.trackRecordingControllerProvider.get();
    return row;
  }
}
