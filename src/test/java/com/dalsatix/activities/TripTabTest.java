package com.dalsatix.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment;
import com.dalsatix.locations.Track;
import com.dalsatix.services.TrackRecordingService;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Trip tab of a signed-in launcher: recording started there, with GPS fixes from the location manager. */
@RunWith(RobolectricTestRunner.class)
public class TripTabTest {

    private MapApplicationImpl app;
    private GaiaMainActivity activity;
    private TripComputer trip;

    @Before
    public void recordFromTheTripTab() throws InterruptedException {
        app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        app.settingsController.putString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), "hiker@example.com");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The system binds the app's own recording service.
        TrackRecordingService service = Robolectric.buildService(TrackRecordingService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TrackRecordingService.class), service.onBind(new Intent()));

        activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        activity.showTripTab();
        idle();
        trip = (TripComputer) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        trip.requireView().findViewById(R.id.pauseresumebutton).performClick();
        idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.95);
        fix.setLongitude(-105.28);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
    }

    @Test
    public void activityPickedInTheMenuIsStoredOnTheRecordingTrack() throws InterruptedException {
        trip.requireView().findViewById(R.id.track_activity_field).performClick();
        idle();
        Fragment menu = null;
        for (Fragment fragment : trip.getParentFragmentManager().getFragments()) {
            if (fragment instanceof ActivitiesMenuFragment) {
                menu = fragment;
            }
        }
        RecyclerView list = menu.requireView().findViewById(R.id.activities_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.getChildAt(0).performClick();
        idle();
        activity.showMapTab();
        idle();

        assertEquals(Collections.singletonList("hiking"), recordingTrack().getActivity());
    }

    @Test
    public void nameTypedOnTheTabIsStoredOnTheRecordingTrackWhenLeavingIt() throws InterruptedException {
        ((EditText) trip.requireView().findViewById(R.id.track_name_field)).setText("Mesa Trail loop");
        activity.showMapTab();
        idle();

        assertEquals("Mesa Trail loop", recordingTrack().getName());
    }

    private Track recordingTrack() {
        return app.getLocationProviderUtils().getTrack(app.getTrackRecordingController().getRecordingTrackId());
    }

    /** Runs the main looper while the app's IO work finishes. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }
}
