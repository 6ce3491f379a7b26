/*
 * Runs one of several unrelated menu, image, media browser, Room, WorkManager, emoji popup,
 * reflection and text actions, chosen by kind, on four untyped operands. Each case casts the
 * operands to the types it expects, so each kind must be paired with operands of matching types or
 * run throws ClassCastException. Kinds 0 to 7 each have their own case, and any other value falls
 * to the default, which sets text and runs a follow-up. Only kind 6 can schedule the same task
 * again, by posting itself to a view.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.IBinder;
import android.support.v4.os.ResultReceiver;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.util.Pair;
import androidx.media.MediaBrowserServiceCompat;
import androidx.room.RoomDatabase;
import androidx.work.Logger;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;
import androidx.work.impl.utils.PackageManagerHelper;

import com.aghajari.emojiview.emoji.Emoji;
import com.aghajari.emojiview.utils.Utils;
import com.aghajari.emojiview.variant.AXTouchEmojiVariantPopup;
import com.aghajari.emojiview.view.AXEmojiImageView;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;

public final class MultiTask implements Runnable {
    public final Object first;
    public final Object second, third, fourth;
    public final int kind;

    /**
     * Takes its operands in the order second, third, fourth, first, so the value meant for first
     * comes fourth. The other constructor takes them in field order.
     */
    public MultiTask(Object second, Object third, Object fourth, Object first, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public MultiTask(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object first = this.first;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        switch (kind) {
            // Kind 0: closes an open popup menu, if one is given, then acts on the menu item when
            // it is enabled and has a submenu.
            case 0:
                PopupMenuInfo popupMenuInfo = (PopupMenuInfo) second;
                // second may be null, and then only the item step runs.
                if (popupMenuInfo != null) {
                    ServiceHolder service = (ServiceHolder) first;
                    ((androidx.appcompat.view.menu.b) service.service).A = true;
                    // Field A of the object in first's service is set true only around
                    // close(false) and set false right after.
                    popupMenuInfo.menu.close(false);
                    ((androidx.appcompat.view.menu.b) service.service).A = false;
                }
                MenuItem item = (MenuItem) third;
                // Any item that is disabled or has no submenu is left untouched.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuBuilder) fourth).performItemAction(item, 4);
                }
                break;
            case 1:
                // Kind 1: shows a loaded bitmap, but only if the text view still shows the
                // description the load was started for.
                String description = (String) second;
                ImageTextPair imageTextPair = (ImageTextPair) third;
                ListenableFuture future = (ListenableFuture) fourth;
                // This comparison drops stale results, for example when the view has since been
                // rebound to another description. TextUtils.equals also counts two nulls as equal.
                if (TextUtils.equals(description, imageTextPair.textView.getText())) {
                    Bitmap bitmap = null;
                    try {
                        // get() blocks until the future finishes, and a failed or interrupted load
                        // leaves bitmap null.
                        bitmap = (Bitmap) future.get();
                    } catch (ExecutionException | InterruptedException ex) {
                        // without a bitmap the image is hidden below
                    }

                    // A null bitmap, whether returned or caused by a failure, clears the old image
                    // and makes the view INVISIBLE, which keeps its layout space.
                    if (bitmap != null) {
                        imageTextPair.imageView.setVisibility(View.VISIBLE);
                        imageTextPair.imageView.setImageBitmap(bitmap);
                    } else {
                        imageTextPair.imageView.setVisibility(View.INVISIBLE);
                        imageTextPair.imageView.setImageBitmap(null);
                    }
                }
                break;
            case 2:
                // Kind 2: removes one subscription id from a registered media browser connection.
                ConnectionRecord connectionRecord = (ConnectionRecord) second;
                ServiceHolder serviceHolder = (ServiceHolder) first;
                // The connection is looked up in a map on the service, keyed by the binder of the
                // caller's callback wrapper. A missing entry means the caller is not registered,
                // so only a warning is logged.
                androidx.media.e connection = (androidx.media.e) ((MediaBrowserServiceCompat) serviceHolder.service).b.get(connectionRecord.wrapper.getBinder());
                if (connection == null) {
                    Log.w("MBServiceCompat", "removeSubscription for callback that isn't registered id=" + (String) third);
                } else {
                    boolean removed = false;
                    MediaBrowserServiceCompat service = (MediaBrowserServiceCompat) serviceHolder.service;
                    String id = (String) third;
                    IBinder callbackBinder = (IBinder) fourth;
                    service.getClass();
                    HashMap subscriptions = connection.e;
                    try {
                        // A null callback binder drops every callback for the id at once.
                        // Otherwise only pairs whose first element is that same binder object are
                        // removed, compared by reference.
                        if (callbackBinder == null) {
                            if (subscriptions.remove(id) != null) {
                                removed = true;
                            }
                        } else {
                            List callbacks = (List) subscriptions.get(id);
                            if (callbacks != null) {
                                Iterator iter = callbacks.iterator();

                                while (iter.hasNext()) {
                                    // Several pairs may match the same binder, and all of them are
                                    // removed through the iterator, so the list is not modified
                                    // behind the loop.
                                    if (callbackBinder == ((Pair) iter.next()).first) {
                                        removed = true;
                                        iter.remove();
                                    }
                                }

                                // An id whose callback list ends up empty is dropped from the map,
                                // so no empty list is left behind.
                                if (callbacks.size() == 0) {
                                    subscriptions.remove(id);
                                }
                            }
                        }
                    } finally {
                        // The finally block runs onUnsubscribe even when removal throws, and the
                        // connection is stored in field c only for that call, then cleared.
                        service.c = connection;
                        service.onUnsubscribe(id);
                        service.c = null;
                    }

                    // removed is true only if an entry was actually taken out, so unsubscribing an
                    // unknown id or binder just logs a warning.
                    if (!removed) {
                        Log.w("MBServiceCompat", "removeSubscription called for " + id + " which is not subscribed");
                    }
                }
                break;
            case 3:
                // Kind 3: asks the service to load one media item for a registered connection,
                // then checks the result.
                ConnectionRecord connectionRecord2 = (ConnectionRecord) second;
                ServiceHolder serviceHolder2 = (ServiceHolder) first;
                String id = (String) third;
                ResultReceiver callback = (ResultReceiver) fourth;
                androidx.media.e connection2 = (androidx.media.e) ((MediaBrowserServiceCompat) serviceHolder2.service).b.get(connectionRecord2.wrapper.getBinder());
                if (connection2 == null) {
                    Log.w("MBServiceCompat", "getMediaItem for callback that isn't registered id=" + id);
                } else {
                    MediaBrowserServiceCompat service = (MediaBrowserServiceCompat) serviceHolder2.service;
                    MediaBrowserServiceCompat.Result result = new androidx.media.b(id, callback);
                    // As in kind 2, the connection is stored in field c only while onLoadItem
                    // runs.
                    service.c = connection2;
                    service.onLoadItem(id, result);
                    service.c = null;
                    // After onLoadItem returns, result.a() must be true, or the task throws with
                    // the id in the message.
                    if (!result.a()) {
                        throw new IllegalStateException(ObjectFormatUtils.concatString("onLoadItem must call detach() or sendResult() before returning for id=", id));
                    }
                }
                break;
            case 4:
                // Kind 4: runs a Room transaction body on this thread by blocking on a new
                // coroutine, which works with the given continuation.
                RoomDatabase database = (RoomDatabase) fourth;
                CancellableContinuation continuation = (CancellableContinuation) third;
                CoroutineContext callingContext = (CoroutineContext) second;
                try {
                    // The interceptor key is removed from the calling context, so runBlocking is
                    // not handed the caller's dispatcher.
                    BuildersKt.runBlocking(callingContext.minusKey(ContinuationInterceptor.Key_2), new RoomTransactionCoroutine(database, continuation, (Function2) (first), null));
                } catch (Throwable throwable) {
                    // Any throwable, including one from runBlocking itself, cancels the
                    // continuation instead of escaping run.
                    continuation.cancel(throwable);
                }
                break;
            case 5:
                // Kind 5: reads four proxy flags from the intent and enables or disables the
                // matching constraint proxy receiver for each. finish() on the pending result is
                // in finally, so the broadcast is completed even if reading or toggling fails.
                try {
                    Context context = (Context) third;
                    Intent intent = (Intent) second;
                    boolean batteryNotLowProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryChargingProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLowProxyEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkStateProxyEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    Logger.get().debug(ConstraintProxyUpdateReceiver.a, String.format("Updating proxies: BatteryNotLowProxy enabled (%s), BatteryChargingProxy enabled (%s), StorageNotLowProxy (%s), NetworkStateProxy enabled (%s)", batteryNotLowProxyEnabled, batteryChargingProxyEnabled, storageNotLowProxyEnabled, networkStateProxyEnabled));
                    // Each flag defaults to false, so an intent without these extras disables all
                    // four proxy components.
                    PackageManagerHelper.setComponentEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLowProxyEnabled);
                    PackageManagerHelper.setComponentEnabled(context, ConstraintProxy$BatteryChargingProxy.class, batteryChargingProxyEnabled);
                    PackageManagerHelper.setComponentEnabled(context, ConstraintProxy$StorageNotLowProxy.class, storageNotLowProxyEnabled);
                    PackageManagerHelper.setComponentEnabled(context, ConstraintProxy$NetworkStateProxy.class, networkStateProxyEnabled);
                } finally {
                    ((BroadcastReceiver.PendingResult) fourth).finish();
                }
                break;
            case 6:
                // Kind 6: points the variant popup view at the base of the emoji in second and
                // centers it over the image view in fourth.
                AXTouchEmojiVariantPopup popup = (AXTouchEmojiVariantPopup) first;
                // wait until the popup content has been laid out
                if (popup.b.getContentView().getMeasuredHeight() <= 0) {
                    // While the content view's measured height is zero or less, this same task is
                    // posted back to that view, so it retries later until layout has given the
                    // view a height.
                    popup.b.getContentView().post(this);
                } else {
                    Point point = Utils.locationOnScreen(popup.b.getContentView());

                    EmojiVariantPopupView popupView = popup.e;
                    popupView.emoji = ((Emoji) second).getBase();
                    // centerX is third[0] minus the content view's screen x plus half the image
                    // width, for example 300 - 100 + 48 / 2 = 224. Integer division drops the half
                    // for odd widths.
                    popupView.centerX = ((int[]) third)[0] - point.x + ((AXEmojiImageView) fourth).getWidth() / 2;
                    popupView.paint.setColor(0x2F000000);
                    // invalidate() makes the view redraw with the new emoji, center and paint
                    // color.
                    popupView.invalidate();
                }
                break;
            case 7:
                // Kind 7: calls method second on target third with the single argument fourth.
                // Access and invocation errors are printed, not rethrown, so run returns normally.
                try {
                    ((Method) second).invoke(third, fourth);
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                } catch (InvocationTargetException ex) {
                    ex.printStackTrace();
                }
                break;
            default:
                // Default: sets the spanned text with the given buffer type, then runs the
                // Runnable in first, so that follow-up already sees the new text.
                TextView textView = (TextView) second;
                Spanned text = (Spanned) third;
                TextView.BufferType type = (TextView.BufferType) fourth;
                textView.setText(text, type);
                ((Runnable) first).run();
        }
    }
}
