/*
 * Runs the add-photo flow on the main map under Robolectric. The test signs in through StubServer,
 * registers an activity that answers ACTION_IMAGE_CAPTURE, and feeds the location manager a GPS
 * fix. It then taps Add and photo, and plays the camera's part by writing a JPEG to the URI the
 * app asked for and returning RESULT_OK. Finally it names the waypoint in the dialog that follows
 * and reads the locations content provider to check that a photo row points at the new waypoint.
 */
package com.dalsatix.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.MainActivity;

import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Add → photo on the main map, signed in through the sign-in service, on a device with a camera app. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    @Test
    public void aPhotoFromTheAddMenuIsSavedOnANewWaypointNamedInItsDialog() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        // The shadow application reports each permission listed here as granted to any check the
        // app makes, so the camera and location paths run without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        StubServer.start();
        StubServer.signIn("hiker@example.com", "trail-mix-42");
        // The return value is not asserted here; the call only blocks until sign-in has started
        // MainActivity, so the activity built below starts signed in.
        StubServer.awaitStarted(MainActivity.class.getName());
        // Without a ResolveInfo for ACTION_IMAGE_CAPTURE, the shadow package manager resolves no
        // activity for the capture intent; this entry gives it one to resolve to.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        // The fix carries the current time and a 5 m accuracy; simulateLocation hands it to the
        // shadow LocationManager as its latest GPS location.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.5);
        fix.setLongitude(-122.6);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);

        Finger.tap(activity.findViewById(R.id.add_button));
        Finger.tap(activity.findViewById(R.id.add_photo));
        // getNextStartedActivityForResult removes each entry it returns, so any intent started
        // before the capture is consumed and skipped while the poll waits for the capture one.
        ShadowActivity.IntentForResult capture = StubServer.await(() -> {
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            return started != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction()) ? started : null;
        });
        assertNotNull(capture);
        // The camera app writes its picture where it was asked to and reports success.
        try (OutputStream out = app.getContentResolver().openOutputStream(
                (Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // Writes a 64x48 bitmap, compressed to JPEG at quality 90, to the EXTRA_OUTPUT URI;
            // the try-with-resources closes the stream before the result is delivered, so the file
            // is complete when the app reads it.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the app has to find the picture at the URI it
        // passed in EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The cast assumes the latest dialog shown after the capture is an
        // android.app.AlertDialog.
        AlertDialog dialog = StubServer.await(() -> (AlertDialog) ShadowDialog.getLatestDialog());
        ((EditText) dialog.findViewById(R.id.title)).setText("Falls overlook");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The locations authority is the package name plus "_locations"; the waypoints and photos
        // tables are queried under it directly.
        Uri locations = Uri.parse("content://" + app.getPackageName() + "_locations");
        Long waypoint = StubServer.await(() -> {
            try (Cursor c = app.getContentResolver().query(Uri.withAppendedPath(locations, "waypoints"),
                    new String[] {"_id"}, "name = ?", new String[] {"Falls overlook"}, null)) {
                return c != null && c.moveToFirst() ? c.getLong(0) : null;
            }
        });
        assertNotNull(waypoint);
        // Only the first photo row is read, so the test expects this photo to be the only one; a
        // waypointid of zero counts as not yet set and keeps the poll going.
        Long photoWaypoint = StubServer.await(() -> {
            try (Cursor c = app.getContentResolver().query(Uri.withAppendedPath(locations, "photos"),
                    new String[] {"waypointid"}, null, null, null)) {
                return c != null && c.moveToFirst() && c.getLong(0) > 0 ? c.getLong(0) : null;
            }
        });
        // Both values are boxed Longs, so assertEquals compares them with equals rather than by
        // reference.
        assertEquals(waypoint, photoWaypoint);
    }
}
