package com.dalsatix;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.net.ssl.HttpsURLConnection;

import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.auth.AuthActivity;
import com.dalsatix.activities.onboarding.OnboardingActivity;

import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The tests' one way to the stand-in server (stubs/server/server.py): starts it for this test JVM on
 * the address of the run's hosts file (target/server, written by the build), stops it when the JVM
 * exits; and plays the device's browser for a sign-in page.
 */
public final class StubServer {
    private static final File DIR = new File("target/server");
    private static Process process;

    private StubServer() {
    }

    /** Starts the server unless it runs; returns once it listens. */
    public static synchronized void start() {
        if (process != null && process.isAlive()) {
            return;
        }
        try {
            process = new ProcessBuilder("python3", "stubs/server/server.py", DIR.getPath())
                    .redirectErrorStream(true).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line = out.readLine();
            if (line == null || !line.startsWith("serving")) {
                throw new IllegalStateException("stub server did not start: " + line);
            }
            Thread drain = new Thread(() -> out.lines().forEach(l -> { }), "stub-server-output");
            drain.setDaemon(true);
            drain.start();
            Process started = process;
            Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stops the server (what it holds is gone); the sign-in hosts are then unreachable. */
    public static synchronized void stop() throws InterruptedException {
        if (process != null) {
            process.destroy();
            process.waitFor(10, TimeUnit.SECONDS);
            process = null;
        }
    }

    /**
     * The browser on the sign-in page the app opened: fills in email and password, submits the form,
     * and returns where the page sends the browser back to (the app's redirect address).
     */
    public static Uri submitSignIn(Uri page, String email, String password) throws Exception {
        StringBuilder form = new StringBuilder();
        for (String name : page.getQueryParameterNames()) {
            form.append(URLEncoder.encode(name, "UTF-8")).append('=')
                    .append(URLEncoder.encode(page.getQueryParameter(name), "UTF-8")).append('&');
        }
        form.append("username=").append(URLEncoder.encode(email, "UTF-8"))
                .append("&password=").append(URLEncoder.encode(password, "UTF-8"));
        HttpsURLConnection post = (HttpsURLConnection) new URL(page.buildUpon().clearQuery().build().toString()).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream body = post.getOutputStream()) {
            body.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (post.getResponseCode() != 302) {
            throw new IllegalStateException("sign-in page answered " + post.getResponseCode());
        }
        return Uri.parse(post.getHeaderField("Location"));
    }

    /**
     * Online, with location allowed and the server up, the hiker signs in from the launcher; returns
     * the app once the sign-in has opened the main screen.
     */
    public static MapApplicationImpl signInOnline() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        start();
        signIn("hiker@example.com", "trail-mix-42");
        if (awaitStarted(MainActivity.class.getName()) == null) throw new AssertionError("the sign-in opened no main screen");
        return app;
    }

    /**
     * A sign-in as a user makes it from the launcher, signed out: the launcher opens onboarding,
     * which opens the sign-in page in a browser; the browser submits [email] and [password] and
     * hands the address it is sent back to to the app. Returns the auth screen that then finishes
     * the sign-in (or shows its error).
     */
    public static AuthActivity signIn(String email, String password) throws Exception {
        Robolectric.buildActivity(GaiaMainActivity.class).setup();
        Robolectric.buildActivity(OnboardingActivity.class, awaitStarted(OnboardingActivity.class.getName())).setup();
        ActivityController<AuthorizationManagementActivity> management = Robolectric.buildActivity(
                AuthorizationManagementActivity.class, awaitStarted(AuthorizationManagementActivity.class.getName())).setup();
        Uri back = submitSignIn(awaitStarted(Intent.ACTION_VIEW).getData(), email, password);
        Robolectric.buildActivity(RedirectUriReceiverActivity.class, new Intent(Intent.ACTION_VIEW, back)).setup();
        management.pause().newIntent(awaitStarted(AuthorizationManagementActivity.class.getName())).resume();
        return Robolectric.buildActivity(AuthActivity.class, awaitStarted(AuthActivity.class.getName())).setup().get();
    }

    /**
     * Runs the main looper until an activity of [className] is started (others started on the way
     * are passed over) or 30 s pass; background work goes on meanwhile.
     */
    public static Intent awaitStarted(String className) {
        Application app = RuntimeEnvironment.getApplication();
        return await(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                String started = next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
                if (className.equals(started)) {
                    return next;
                }
            }
            return null;
        });
    }

    /** Runs the main looper until [check] gives a value (or 30 s pass, then null). */
    public static <T> T await(Supplier<T> check) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.get();
            if (value != null) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }
}
