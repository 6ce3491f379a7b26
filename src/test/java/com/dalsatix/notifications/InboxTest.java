package com.dalsatix.notifications;

import static com.dalsatix.activities.SignedInStart.await;

import android.os.Bundle;
import android.view.View;

import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.SignedInStart;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notifications inbox on the Saved tab (issues 34, 37). */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    @Test
    public void aPushedFolderInvitationShowsInTheInbox() {
        GaiaMainActivity activity = SignedInStart.start(null);
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Shared folder");
        push.putString("id", "7");
        push.putString("token", "k7");
        push.putString("noticeType", GaiaCloudFolderShareNotification.TYPE_FOLDER_INVITE);
        push.putString("folder", "f-7");
        push.putString("folder_name", "Ridge trips");
        push.putString("sender_name", "Ann");
        Robolectric.setupService(GaiaFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));

        activity.showSavedTab();
        View decor = activity.getWindow().getDecorView();
        await("the invitation row", () -> SignedInStart.shows(decor, "Ann shared the folder Ridge trips with you"));
    }
}
