/*
 * Runs one of twelve numbered deferred tasks, or a default one, selected by kind, with target as
 * the object acted on and argument as its input. Each case casts both values to the types it
 * needs, so a wrong pairing throws ClassCastException. Kind 0 requests an FCM token with retries.
 * Kinds 1 and 2 act on a com.onesignal.v and kinds 3 to 5 on a com.onesignal.m0. The remaining
 * kinds deliver a notification, save outcomes, register an activity callback, send a tag, pass a
 * string to a handler, report a permission result, or hand in-app content on.
 */
package unnamed;

import android.app.Activity;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.onesignal.OSInAppMessageContent;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;
import com.onesignal.PermissionsActivity;
import com.onesignal.outcomes.domain.OSOutcomeEventParams;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public final class PendingTaskRunner implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    /**
     * Both constructors fill the same three fields and differ only in parameter order.
     */
    public PendingTaskRunner(Object argument, Object target, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    public PendingTaskRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                {
                    // At most three requests are made. A SERVICE_NOT_AVAILABLE or
                    // AUTHENTICATION_FAILED error at attempt 0 waits 10 s and at attempt 1 waits
                    // 20 s. At attempt 2 the request completes with null and the status, and c is
                    // set.
                    int attempt = 0;
                    while (attempt < 5) {
                        com.onesignal.u2 registrar = (com.onesignal.u2) target;
                        String senderId = (String) argument;
                        try {
                            // keeps the IOException handler legal for the call below
                            if (false) {
                                throw (IOException) null;
                            }
                            String token = registrar.a(senderId);
                            OneSignal.b(OneSignal.LOG_LEVEL.INFO, "Device registered, push token = " + token, null);
                            // Success completes with the token and status 1; the break below then
                            // ends the loop.
                            registrar.a.complete(token, 1);
                        } catch (IOException e) {
                            int status = com.onesignal.u2.b(e);
                            Throwable rootCause;
                            // Walks to the innermost cause, stopping at a cause that refers to
                            // itself, because the message checked below is read from that root.
                            for (rootCause = e; rootCause.getCause() != null && rootCause.getCause() != rootCause;
                                    rootCause = rootCause.getCause()) {
                            }
                            String message = rootCause.getMessage();
                            if ("SERVICE_NOT_AVAILABLE".equals(message) || "AUTHENTICATION_FAILED".equals(message)) {
                                Exception wrapped = new Exception(e);
                                if (attempt >= 4) {
                                    OneSignal.b(OneSignal.LOG_LEVEL.ERROR,
                                            "Retry count of 5 exceed! Could not get a FCM Token.", wrapped);
                                } else {
                                    OneSignal.b(OneSignal.LOG_LEVEL.INFO,
                                            "'Google Play services' returned " + message
                                            + " error. Current retry count: " + attempt, wrapped);
                                    if (attempt == 2) {
                                        registrar.a.complete(null, status);
                                        registrar.c = true;
                                        return;
                                    }
                                }
                                attempt++;
                                // The delay grows linearly: 10,000 ms after the first failure and
                                // 20,000 ms after the second.
                                long delay = 10000 * attempt;
                                try {
                                    // An interrupt is printed and swallowed, so the retry still
                                    // goes ahead and the thread's interrupt status stays cleared.
                                    Thread.sleep(delay);
                                } catch (InterruptedException interrupted) {
                                    interrupted.printStackTrace();
                                }
                                continue;
                            }
                            // Other I/O errors are logged and complete with null only if c has not
                            // already been set.
                            Exception wrapped = new Exception(e);
                            OneSignal.b(OneSignal.LOG_LEVEL.ERROR, "Error Getting FCM Token", wrapped);
                            if (!registrar.c) {
                                registrar.a.complete(null, status);
                            }
                        } catch (Throwable e) {
                            // Any failure other than an IOException completes with null and the
                            // status derived from it.
                            Exception wrapped = new Exception(e);
                            int status = com.onesignal.u2.b(e);
                            OneSignal.b(OneSignal.LOG_LEVEL.ERROR, "Unknown error getting FCM Token", wrapped);
                            registrar.a.complete(null, status);
                        }
                        break;
                    }
                    return;
                }
            case 1:
                {
                    com.onesignal.v messageView = (com.onesignal.v) target;
                    // Kind 1 passes the activity argument to d on the target.
                    Activity activity = (Activity) argument;
                    messageView.d(activity);
                    return;
                }
            case 2:
                {
                    com.onesignal.v messageView = (com.onesignal.v) target;
                    // Kind 2 starts the animation built by b with a DismissAnimationListener only
                    // when k is set and r is non-null. Otherwise a is called at once, and then the
                    // callback runs if one was given.
                    if (messageView.k) {
                        RelativeLayout layout = messageView.r;
                        if (layout != null) {
                            CompletionCallback callback = (CompletionCallback) argument;
                            DismissAnimationListener listener = new DismissAnimationListener(messageView, callback);
                            com.onesignal.v.b(layout, com.onesignal.v.w, com.onesignal.v.v, listener).start();
                            return;
                        }
                    }
                    com.onesignal.v.a(messageView);
                    CompletionCallback callback = (CompletionCallback) argument;
                    if (callback != null) {
                        callback.onComplete();
                    }
                    return;
                }
            case 3:
                {
                    com.onesignal.m0 controller = (com.onesignal.m0) target;
                    // Kinds 3 and 4 both log the delay, pass keys to l and then call h; kind 3
                    // takes the key set of a Map, kind 4 a Collection.
                    controller.a.debug("Delaying addTriggers due to redisplay data not retrieved yet");
                    controller.l(((Map) argument).keySet());
                    controller.h();
                    return;
                }
            case 4:
                {
                    com.onesignal.m0 controller = (com.onesignal.m0) target;
                    controller.a.debug("Delaying removeTriggersForKeys due to redisplay data not retrieved yet");
                    controller.l((Collection) argument);
                    controller.h();
                    return;
                }
            case 5:
                {
                    com.onesignal.m0 controller = (com.onesignal.m0) target;
                    // Clears flagged on every message in n before the new array is passed to o; a
                    // JSON error is only logged, and the flags stay cleared.
                    Iterator iterator = controller.n.iterator();
                    while (iterator.hasNext()) {
                        ((InAppMessage) iterator.next()).flagged = false;
                    }
                    try {
                        controller.o((JSONArray) argument);
                    } catch (JSONException e) {
                        controller.a.error("ERROR processing InAppMessageJson JSON Response.", e);
                    }
                    return;
                }
            case 6:
                ((OSNotificationReceivedEvent) target).a((OSNotification) argument);
                return;
            case 7:
                // Priority 10 equals Thread.MAX_PRIORITY, and the thread keeps it after this task
                // returns.
                Thread.currentThread().setPriority(10);
                ((com.onesignal.z0) target).b.getRepository().saveUniqueOutcomeNotifications((OSOutcomeEventParams) argument);
                return;
            case 8:
                {
                    com.onesignal.b handler = LifecycleHandlerHolder.handler;
                    if (handler != null) {
                        String key = (String) argument;
                        // Kind 8 stores a callback under the key in the static map b.d and calls
                        // it at once when the handler already holds an activity; with no handler,
                        // nothing happens.
                        PendingActivityCallback callback = new PendingActivityCallback(this, handler);
                        com.onesignal.b.d.put(key, callback);
                        Activity activity = handler.b;
                        if (activity != null) {
                            callback.onActivityAvailable(activity);
                        }
                    }
                    return;
                }
            case 9:
                OneSignal.A.debug("Running sendTag() operation from pending task queue.");
                // The argument is sent as the tag key and the target as its value.
                OneSignal.sendTag((String) argument, (String) target);
                return;
            case 10:
                ((StringHandler) target).handle((String) argument);
                return;
            case 11:
                {
                    int[] grantResults = (int[]) argument;
                    // A first result of 0 (PackageManager.PERMISSION_GRANTED) counts as granted;
                    // an empty array counts as rejected.
                    boolean granted = grantResults.length > 0 && grantResults[0] == 0;
                    HashMap handlers = PermissionsActivity.f;
                    PermissionsActivity activity = (PermissionsActivity) target;
                    PermissionCallback callback = (PermissionCallback) handlers.get(activity.a);
                    if (callback == null) {
                        // A request type with no registered callback throws rather than being
                        // ignored.
                        throw new RuntimeException("Missing handler for permissionRequestType: " + activity.a);
                    }
                    if (granted) {
                        callback.onAccept();
                    } else {
                        // The flag passed to onReject is true only when d and e are both set and
                        // the system says no rationale should be shown.
                        callback.onReject(PermissionsActivity.d && PermissionsActivity.e
                                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, activity.b_2));
                    }
                    return;
                }
            default:
                // Any other kind passes argument as the message and target as its content to k3.h.
                com.onesignal.k3.h((InAppMessage) argument, (OSInAppMessageContent) target);
                return;
        }
    }
}
