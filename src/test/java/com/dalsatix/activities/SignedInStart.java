package com.dalsatix.activities;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.downloads.DownloadStatus;
import com.dalsatix.downloads.DownloadStatusController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The launcher started with a stored login, and files handed to it as another app's VIEW intent does. */
public final class SignedInStart {
    /** Two waypoints, a track of six points with elevations, a route and an area. */
    public static final String GPX = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<gpx version=\"1.1\" creator=\"test\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n"
            + "<wpt lat=\"45.50\" lon=\"-122.60\"><ele>100</ele><name>Spring Camp</name></wpt>\n"
            + "<wpt lat=\"45.51\" lon=\"-122.61\"><ele>120</ele><name>Lookout Rock</name></wpt>\n"
            + "<trk><name>Ridge Loop</name><trkseg>\n"
            + point("trkpt", 45.500, -122.600, 100, 0) + point("trkpt", 45.502, -122.602, 130, 1)
            + point("trkpt", 45.504, -122.604, 170, 2) + point("trkpt", 45.506, -122.606, 150, 3)
            + point("trkpt", 45.508, -122.608, 190, 4) + point("trkpt", 45.510, -122.610, 160, 5)
            + "</trkseg></trk>\n"
            + "<rte><name>Creek Route</name>\n"
            + point("rtept", 45.520, -122.620, 200, 0) + point("rtept", 45.522, -122.624, 230, 1)
            + point("rtept", 45.525, -122.628, 210, 2)
            + "</rte>\n"
            + "<trk><name>Meadow Area</name><type>polygon</type><trkseg>\n"
            + point("trkpt", 45.530, -122.630, 300, 0) + point("trkpt", 45.530, -122.635, 300, 1)
            + point("trkpt", 45.535, -122.635, 300, 2) + point("trkpt", 45.530, -122.630, 300, 3)
            + "</trkseg></trk>\n"
            + "</gpx>\n";

    private SignedInStart() {
    }

    private static String point(String tag, double lat, double lon, double ele, int minute) {
        return "<" + tag + " lat=\"" + lat + "\" lon=\"" + lon + "\"><ele>" + ele + "</ele><time>2024-06-01T10:0"
                + minute + ":00Z</time></" + tag + ">\n";
    }

    public static MapApplicationImpl signIn() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        app.settingsController.putString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), "hiker@example.com");
        return app;
    }

    /** Starts the launcher as the user or another app does; a null intent is the launcher icon. */
    public static GaiaMainActivity start(Intent intent) {
        signIn();
        GaiaMainActivity activity = (intent == null
                ? Robolectric.buildActivity(GaiaMainActivity.class)
                : Robolectric.buildActivity(GaiaMainActivity.class, intent)).setup().get();
        idle();
        return activity;
    }

    /** A file in the app's cache, as a file manager hands it on. */
    public static File file(String name, String content) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** Starts the launcher with the sample GPX file as a file manager hands it on, and waits for the import. */
    public static GaiaMainActivity startWithImportedGpx() throws IOException {
        return startWithImportedGpx("trip.gpx", GPX);
    }

    /** Starts the launcher with a GPX file of this name and content, and waits for the import. */
    public static GaiaMainActivity startWithImportedGpx(String name, String gpx) throws IOException {
        GaiaMainActivity activity = start(view(Uri.fromFile(file(name, gpx))));
        DownloadStatusController statuses = ((MapApplicationImpl) activity.getApplication()).downloadStatusController.get();
        await("the import", () -> {
            DownloadStatus status = statuses.getStatusForUri("/gpximport/" + name);
            return status != null && status.getStatus() == 3;
        });
        return activity;
    }

    public static Intent view(Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's tasks one by one until it is idle; a task that posts itself again forever fails. */
    public static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 10_000; i++) {
            if (looper.isIdle()) {
                return;
            }
            looper.runOneTask();
        }
        fail("the main looper never idles");
    }

    /** Runs the main looper until done holds; the app's disk and IO work runs on its own threads. */
    public static void await(String what, BooleanSupplier done) {
        for (int i = 0; i < 1500; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Runs the main looper until the jobs of the app's IO scope have ended: the launch's loading of the map sources,
     * which rewrites their rows, and its apply of the stored (here the default) preset; a map download's tile fetches.
     */
    public static void awaitIoWork(MapApplicationImpl app) {
        Job io = JobKt.getJob(app.getMapSourceController().getAppIoCoroutineScope$pro().getCoroutineContext());
        await("the app's IO work", () -> {
            for (Iterator<Job> work = io.getChildren().iterator(); work.hasNext(); ) {
                if (work.next().isActive()) return false;
            }
            return true;
        });
    }

    /** The first added fragment of that class, searched through every nested fragment manager. */
    public static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
            T nested = fragment.isAdded() ? shown(fragment.getChildFragmentManager(), type) : null;
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }

    /** The first shown view under view, itself included, with that id. */
    public static View find(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a shown text view under view, itself included, reads text. */
    public static boolean shows(View view, String text) {
        return reading(view, text) != null;
    }

    /** The first shown text view under view, itself included, that reads text, or null. */
    public static TextView reading(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = reading(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static int rows(Cursor cursor) {
        try (Cursor c = cursor) {
            return c == null ? 0 : c.getCount();
        }
    }
}
