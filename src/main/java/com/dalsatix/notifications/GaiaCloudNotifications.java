/*
 * Keeps the in-memory list of pending sharing invitations and mirrors its size onto the main
 * activity's saved badge. The list is filled from the cloud server by fetchNotifications or from
 * push messages through addNotification. accept and reject post the user's answer and drop the
 * item from the list at once, without waiting for the server. Each change to the list ends in
 * updateSavedBadge, which moves to the UI thread before touching the activity. registerDevice
 * sends the push token and device id to the server.
 */
package com.dalsatix.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.util.Connectivity;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;

public class GaiaCloudNotifications {
    private static final Logger log = LogUtil.getLogger(GaiaCloudNotifications.class);

    private static int NOTIFY_ID = 127;

    private HttpUtils httpClient = HttpUtils.Client();
    /**
     * Synchronized so adds and removes from the push service and the UI do not interleave badly;
     * fetchNotifications swaps in a whole new list, so a list obtained earlier from
     * getNotifications stops showing later changes.
     */
    private volatile List<Notification> notifications = Collections.synchronizedList(new ArrayList<Notification>());
    private NotificationManager manager;
    private ObjectMapper mapper;

    public GaiaCloudNotifications() {
        manager =
                (NotificationManager) MapApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        mapper = new ObjectMapper();
        // The server's invitation JSON may carry fields that Notification does not map; with this
        // off they are ignored instead of failing the whole fetch.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public void addNotification(Notification n) {
        if (notifications == null) {
            notifications = Collections.synchronizedList(new ArrayList<Notification>());
        }
        notifications.add(n);
        updateSavedBadge();
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    /**
     * The item is removed right after the request is started, so the list and badge update even
     * when the request later fails; the outcome arrives only through the callback.
     */
    public void accept(Notification n, final NotificationChangeResponse callback) {
        sendResponse("accept", n, callback);
        notifications.remove(n);
        updateSavedBadge();
    }

    public void reject(Notification n, final NotificationChangeResponse callback) {
        sendResponse("reject", n, callback);
        notifications.remove(n);
        updateSavedBadge();
    }

    private void sendResponse(final String action, Notification n, final NotificationChangeResponse callback) {
        final MapApplication app = MapApplication.getInstance();
        // When offline or logged out, no request is made and the callback reports failure with an
        // empty message.
        if (!Connectivity.isConnected(app.getBaseContext()) || !app.getSubscriptionController().isLoggedIn()) {
            callback.done(false, "");
            return;
        }
        // Folder and team invitations live under different paths; e.g. a folder token abc with
        // action accept gives <server>/api/objects/invitation/abc/accept/.
        String prefix = app.gaiaCloudServerUrl() + (n.isFolder() ? "/api/objects/invitation" : "/teams/invitation");
        String url = String.format("%s/%s/%s/", prefix, n.getToken(), action);
        final Notification notification = n;
        httpClient.getStatusCode(url, new HttpUtils.StatusResponse() {
            @Override
            public void success(int code) {
                int resId = 0;
                // Any status that reaches success counts as done(true, ...), since only transport
                // errors reach fail. Codes 400 and above pick a failure text, 201 and 204 pick a
                // success text, and any other code, such as 200, leaves resId at 0, so msg is the
                // empty string.
                if (code >= 400) {
                    resId = action == "accept" ? R.string.invitation_accept_failed : R.string.invitation_reject_failed;
                } else if (code == 201) {
                    resId = action == "accept" ? R.string.invitation_accepted : R.string.invitation_rejected;
                } else if (code == 204) {
                    resId = action == "accept" ? R.string.invitation_accepted : R.string.invitation_rejected;
                }
                // Sync runs after every answered request, including error statuses, so accepted
                // shared content shows up without waiting for a later sync.
                app.getGaiaCloudController().syncIfEnabledNoDelay();
                String msg = resId != 0 ? app.getString(resId) : "";
                callback.done(true, msg);
            }

            @Override
            public void fail(Exception e) {
                log.error(String.format("Error %sing notification %d", action, notification.getID()), e);
                callback.done(false, "");
            }
        });
    }

    public void fetchNotifications(final Runnable callback) {
        final MapApplication app = MapApplication.getInstance();
        // The callback still runs on the UI thread when fetching is skipped, so a caller waiting
        // on it is released on every path.
        if (!Connectivity.isConnected(app.getBaseContext()) || !app.getSubscriptionController().isLoggedIn()) {
            if (callback != null) {
                app.runOnUiThread(callback);
            }
            return;
        }

        log.debug("Fetching notifications");

        String url = app.gaiaCloudServerUrl() + "/api/user/invitations/";
        httpClient.getJson(url, new HttpUtils.TextResponse() {
            @Override
            public void success(String res) {
                try {
                    Notification[] objs = mapper.readValue(res, Notification[].class);
                    // Copied into a new mutable synchronized list so later add and remove calls
                    // work; the list from Arrays.asList alone is fixed-size and throws on add or
                    // remove.
                    notifications = Collections.synchronizedList(new ArrayList<>(Arrays.asList(objs)));
                    log.debug("Fetched " + notifications.size() + " notifications");
                    updateSavedBadge();
                } catch (IOException e) {
                    log.error("Unable to parse notification response", e);
                } finally {
                    if (callback != null) {
                        app.runOnUiThread(callback);
                    }
                }
            }

            @Override
            public void fail(Exception e) {
                log.error("Error retrieving notifications", e);
                if (callback != null) {
                    app.runOnUiThread(callback);
                }
            }
        });
    }

    private void updateSavedBadge() {
        MapApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The size is read when the runnable runs on the UI thread, not when it was
                    // posted, so it reflects the latest list; any exception, such as no main
                    // activity yet, is swallowed.
                    MapApplication.getInstance().getMainActivity().setSavedBadge(notifications.size());
                } catch (Exception e) {
                    // activity may not exist
                }
            }
        });
    }

    /**
     * Called from GaiaFirebaseInstance on each token refresh; the outcome is only logged, with no
     * retry on failure.
     */
    void registerDevice(String token) {
        MapApplication app = MapApplication.getInstance();
        String url = app.gaiaCloudServerUrl() + "/devices/push/fcm/";

        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("registration_id", token);
        // udid carries this device's Settings.Secure.ANDROID_ID alongside the push token.
        parameters.put("udid", Settings.Secure.getString(
                MapApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));

        log.debug("Registering for push notifications");
        httpClient.post(url, parameters, new HttpUtils.ResponseHandler<HttpUtils.MessageResponse>() {
            @Override
            public void success(HttpUtils.MessageResponse resp, String raw) {
                log.debug("Registering for push notifications succeeded");
            }

            @Override
            public int status(HttpUtils.MessageResponse resp) {
                return 0;
            }

            @Override
            public void fail(int statusCode) {
                log.debug("Registering for push notifications failed");
            }
        });
    }

    /**
     * Callback for accept and reject: success is false only when offline, logged out, or the
     * request itself fails, and msg is a localised result text or empty.
     */
    public interface NotificationChangeResponse {
        public void done(boolean success, String msg);
    }
}
