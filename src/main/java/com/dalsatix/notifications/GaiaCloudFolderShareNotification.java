/*
 * Models one folder-share or team invitation from the cloud service, filled either by Jackson from
 * JSON fields or by loadData from a string map, and lets the user accept or reject it. The
 * constructor pulls the app, account, HTTP and cloud controllers from the application component,
 * so MapApplication must be set up before any instance is made. accept and reject both go through
 * sendResponse, which picks the folder or team endpoint by isFolder and reports the outcome
 * through a FolderInvitationResponseHandler. getMessage and getIconUrl build the display text and
 * the sender avatar URL.
 */
package com.dalsatix.notifications;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.EndPoint;
import com.dalsatix.util.Connectivity;
import com.dalsatix.util.DateUtils;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.LogUtil;

import java.time.Instant;
import java.time.temporal.TemporalAccessor;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;

public class GaiaCloudFolderShareNotification implements Notification {

    public static final Logger logger = LogUtil.getLogger(GaiaCloudFolderShareNotification.class);

    public static final String TYPE_FOLDER_INVITE = "folder_invite";

    // Raw data from Cloud
    /**
     * ID of the invitation.
     */
    @JsonProperty("id")
    private long id;
    @JsonProperty("token")
    private String token;
    @JsonProperty("to_email")
    private String toEmail;
    @JsonProperty("organization")
    private String orgID;
    @JsonProperty("organization_name")
    private String organizationName;
    @JsonProperty("admin_access")
    private boolean adminAccess;
    @JsonProperty("write_access")
    private boolean writeAccess;
    @JsonProperty("folder")
    private String folderID;
    @JsonProperty("folder_name")
    private String folderName;
    @JsonProperty("sender_userid")
    private String senderUserID;
    @JsonProperty("sender_username")
    private String senderUsername;
    @JsonProperty("sender_name")
    private String senderName;
    @JsonProperty("message")
    private String message;
    @JsonProperty("noticeType")
    private String noticeType;
    @JsonProperty("sent_at")
    @JsonFormat (shape = JsonFormat.Shape.STRING, timezone = "GMT")
    private Date sentAt;
    @JsonFormat (shape = JsonFormat.Shape.STRING, timezone = "GMT")
    private Date expires;
    @JsonProperty("accepted")
    private boolean accepted;
    @JsonProperty("responded_at")
    @JsonFormat (shape = JsonFormat.Shape.STRING, timezone = "GMT")
    private Date respondedAt;

    /**
     * JsonIgnore keeps this injected dependency, and the three below, out of JSON mapping.
     */
    @JsonIgnore
    @Inject
    GaiaCloudController gaiaCloudController;

    @JsonIgnore
    @Inject
    AccountController accountController;

    @JsonIgnore
    @Inject
    HttpUtils httpUtils;

    @JsonIgnore
    @Inject
    MapApplication app;

    /**
     * No-argument constructor, which Jackson can use; injection runs here so Jackson-built
     * instances also get their dependencies.
     */
    public GaiaCloudFolderShareNotification() {
        MapApplication.getInstance().getApplicationComponent().inject(this);
    }

    public static long getNotificationId(GaiaCloudFolderShareNotification notification) {
        return notification.id;
    }

    @UiThread
    @Override
    public void accept(NotificationCallback callback) {
        sendResponse(callback, "accept");
    }

    public final void sendResponse(NotificationCallback callback, String response) {
        // Both connectivity and login are required; otherwise the callback gets false with an
        // empty string and no request is sent.
        if (Connectivity.isConnected(app) && accountController.isLoggedIn()) {
            FolderInvitationResponseHandler responseHandler =
                    new FolderInvitationResponseHandler(this, response, callback);
            // The two %s slots take the token and the response word, so accepting a folder invite
            // with token abc targets api/objects/v2/invitation/abc/accept/ by PUT, while a team
            // invite uses POST on the teams path.
            if (isFolder()) {
                String url = EndPoint.gaiaGpsUrl("api/objects/v2/invitation/%s/%s/", token, response);
                httpUtils.put(url, "", responseHandler);
            } else {
                String url = EndPoint.gaiaGpsUrl("api/teams/v2/invitation/%s/%s/", token, response);
                httpUtils.post(url, "", responseHandler);
            }
        }
        else {
            callback.done(false, "");
        }
    }

    @DrawableRes
    @Nullable
    @Override
    public Integer getIconPlaceholder() {
        return R.drawable.profile_avatar;
    }

    @Nullable
    @Override
    public String getIconUrl() {
        // Null when no sender id is known, leaving the caller with the placeholder from
        // getIconPlaceholder.
        return senderUserID != null ?  EndPoint.gaiaGpsUrl("profile/%s/photo/", senderUserID) : null;
    }

    @Override
    public long getId() {
        return id;
    }

    @Nullable
    @Override
    public String getMessage() {
        // Folder invites name the folder and team invites name the organization, each with the
        // sender's name.
        if (isFolder()) {
            return app.getString(R.string.shared_folder_with_you, senderName, folderName);
        }
        else {
            return app.getString(R.string.invited_you_to_team, senderName, organizationName);
        }
    }

    public String getToken() {
        return token;
    }

    public boolean isFolder() {
        // True if a folder id is present or the notice type is folder_invite, so a team invite
        // must have neither.
        return folderID != null || TYPE_FOLDER_INVITE.equals(noticeType);
    }

    /**
     * Copies values from the map into the fields; the id key must be present and numeric, since
     * Long.parseLong throws NumberFormatException on null or non-numeric text.
     */
    public void loadData(Map<String, String> data) {
        id = Long.parseLong(data.get("id"));
        token = data.get("token");
        noticeType = data.get("noticeType");
        folderID = data.get("folder");
        folderName = data.get("folder_name");
        orgID = data.get("organization");
        organizationName = data.get("organization_name");
        senderUserID = data.get("sender_userid");
        senderName = data.get("sender_name");
        senderUsername = data.get("sender_username");
        // Boolean fields change only when their key exists; parseBoolean yields true only for
        // "true" in any case, so "yes" becomes false.
        if (data.get("write_access") != null) {
            writeAccess = Boolean.parseBoolean(data.get("write_access"));
        }
        if (data.get("admin_access") != null) {
            adminAccess = Boolean.parseBoolean(data.get("admin_access"));
        }
        toEmail = data.get("to_email");
        message = data.get("message");
        // A date that fails to parse, or lacks an offset Instant.from needs, keeps its previous
        // value, which is null on a fresh instance.
        if (data.get("sent_at") != null) {
            try {
                TemporalAccessor ta = DateUtils.GaiaCloudRevisionDateFormatter.parse(data.get("sent_at"));
                sentAt = new Date(Instant.from(ta).toEpochMilli());
            }
            catch (Exception e) { /* leave as null if parse error */   }
        }
        if (data.get("expires") != null) {
            try {
                TemporalAccessor ta = DateUtils.GaiaCloudRevisionDateFormatter.parse(data.get("expires"));
                expires = new Date(Instant.from(ta).toEpochMilli());
            }
            catch (Exception e) { /* leave as null if parse error */   }
        }
        if (data.get("accepted") != null) {
            accepted = Boolean.parseBoolean(data.get("accepted"));
        }
        if (data.get("responded_at") != null) {
            try {
                TemporalAccessor ta = DateUtils.GaiaCloudRevisionDateFormatter.parse(data.get("responded_at"));
                respondedAt = new Date(Instant.from(ta).toEpochMilli());
            }
            catch (Exception e) { /* leave as null if parse error */   }
        }
    }

    @UiThread
    @Override
    public void reject(NotificationCallback callback) {
        sendResponse(callback, "reject");
    }
}
