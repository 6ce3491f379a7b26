/*
 * Singleton that holds invitation notifications and fetches them from the cloud service.
 * fetchNotifications sends a GET to the user invitations endpoint and hands the response, together
 * with this provider, to NotificationsResponseHandler; addNotification appends to the shared list
 * and refreshes the main activity's badge. When offline or logged out, a listener is instead run
 * on the main thread through FetchedListenerRunnable with 0.
 */
package com.dalsatix.notifications;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.EndPoint;
import com.dalsatix.util.Connectivity;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.LogUtil;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;

import unnamed.FetchedListenerRunnable;

@Singleton
public class GaiaCloudNotificationProvider implements NotificationProvider {
    public static final Logger logger = LogUtil.getLogger(GaiaCloudNotificationProvider.class);

    /**
     * getNotifications returns this list itself, not a copy; it is not synchronized, so additions
     * belong on the UI thread.
     */
    public final ArrayList<Notification> notifications = new ArrayList<>();
    public final ObjectMapper objectMapper;
    public HttpUtils httpClient;
    public AccountController accountController;
    /**
     * Lazy, so the application is only looked up on first use.
     */
    public Lazy<MapApplication> app;
    public AnalyticsController analyticsController;

    @Inject
    public GaiaCloudNotificationProvider(ObjectMapper objectMapper) {
        // Changes the passed-in mapper itself, so its other holders also omit null fields when
        // serializing.
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        this.objectMapper = objectMapper;
    }

    @UiThread
    public void addNotification(Notification notification) {
        notifications.add(notification);
        app.get().getMainActivity().updateSavedBadge();
    }

    @Override
    @WorkerThread
    public void fetchNotifications(OnNotificationsFetchedListener listener) {
        if (Connectivity.isConnected(app.get()) && accountController.isLoggedIn()) {
            String url = EndPoint.gaiaGpsUrl("/api/user/v2/invitations/");
            httpClient.get(url, new NotificationsResponseHandler(this, listener));
        }
        else if (listener != null) {
            app.get().runOnMainThread(new FetchedListenerRunnable(listener, 0));
        }
    }

    @Override
    public List<Notification> getNotifications() {
        return notifications;
    }
}
