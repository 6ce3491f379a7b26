/*
 * Runs one of eight deferred OneSignal SDK jobs as a Runnable. The operation code passed to the
 * constructor picks the job, and target holds the object that job works on. Each case casts target
 * to its own type, so a code paired with the wrong target throws ClassCastException. The jobs are:
 * dismissing an in-app message session, re-running message evaluation, saving an outcome event,
 * replaying queued SDK calls, flushing cached preferences to SharedPreferences, querying Play
 * Store purchases by reflection, and closing a background sync manager.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.onesignal.OSInAppMessageLifecycleHandler;
import com.onesignal.OneSignal;
import com.onesignal.OneSignalPrefs$WritePrefHandlerThread;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public final class DeferredTask implements Runnable {
    public final int operation;
    public final Object target;

    public final void run() {
        switch (this.operation) {
            case 0: {
                com.onesignal.v session = (com.onesignal.v) this.target;
                // The will-dismiss callback is fired only when the session holds a message.
                InAppMessageHolder holder = session.t;
                if (holder != null) {
                    com.onesignal.m0 controller = OneSignal.r();
                    InAppMessageState state = holder.manager.message;
                    OSInAppMessageLifecycleHandler handler = controller.f;
                    // A missing lifecycle handler is logged, not treated as an error.
                    if (handler == null) {
                        controller.a.verbose("OSInAppMessageController onMessageWillDismiss: inAppMessageLifecycleHandler is null");
                    } else {
                        handler.onWillDismissInAppMessage(state);
                    }
                }

                // When b_2 is set, e(null) runs and u is cleared right away. Otherwise only flag l
                // is set to true.
                if (session.b_2 != null) {
                    session.e(null);
                    session.u = null;
                } else {
                    session.l = true;
                }
                return;
            }
            case 1: {
                ((com.onesignal.m0) this.target).a.debug("Delaying evaluateInAppMessages due to redisplay data not retrieved yet");
                ((com.onesignal.m0) this.target).h();
                return;
            }
            case 2: {
                // Raises the running thread to the top priority, 10, and does not restore it after
                // run returns.
                Thread.currentThread().setPriority(10);
                com.onesignal.y0 task = (com.onesignal.y0) this.target;
                // The event gets timestamp c before it reaches the repository, so the saved event
                // carries that time.
                task.a.setTimestamp(task.c);
                task.e.b.getRepository().saveOutcomeEvent(task.a);
                return;
            }
            case 3: {
                OneSignal.A.debug("Running removeGroupedNotifications() operation from pending queue.");
                // Replays a call taken from the pending queue. Here target holds the String
                // argument.
                OneSignal.removeGroupedNotifications((String) this.target);
                return;
            }
            case 4: {
                OneSignal.A.debug("Running setInAppMessageLifecycleHandler() operation from pending queue.");
                OneSignal.setInAppMessageLifecycleHandler((OSInAppMessageLifecycleHandler) this.target);
                return;
            }
            case 5: {
                OneSignalPrefs$WritePrefHandlerThread prefHandlerThread = (OneSignalPrefs$WritePrefHandlerThread) this.target;
                int delay = OneSignalPrefs$WritePrefHandlerThread.d;
                // For each preference file name cached in j2.a, the pending values are copied into
                // one editor and then removed from the cache.
                Iterator itr = com.onesignal.j2.a.keySet().iterator();
                while (itr.hasNext()) {
                    String key = (String) itr.next();
                    SharedPreferences pref = com.onesignal.j2.d(key);
                    SharedPreferences.Editor editor = pref.edit();
                    HashMap prefs = (HashMap) com.onesignal.j2.a.get(key);
                    // The copy and the clear() run under a single lock on the map, so a thread
                    // that synchronizes on the same map cannot add an entry between them.
                    synchronized (prefs) {
                        Iterator innerItr = prefs.keySet().iterator();
                        while (innerItr.hasNext()) {
                            String str = (String) innerItr.next();
                            Object value = prefs.get(str);
                            if (value instanceof String) {
                                editor.putString(str, (String) value);
                            } else if (value instanceof Boolean) {
                                editor.putBoolean(str, (Boolean) value);
                            } else if (value instanceof Integer) {
                                editor.putInt(str, (Integer) value);
                            } else if (value instanceof Long) {
                                editor.putLong(str, (Long) value);
                            } else if (value instanceof Set) {
                                editor.putStringSet(str, (Set) value);
                            } else if (value == null) {
                                editor.remove(str);
                            }
                        }
                        prefs.clear();
                    }
                    // apply() writes asynchronously, and it runs even when the map was empty.
                    editor.apply();
                }
                // Records, in the time source's milliseconds, when this flush finished.
                prefHandlerThread.b = OneSignal.D.getCurrentTimeMillis();
                return;
            }
            case 6: {
                // Flag h is true for the whole query. It is reset at the end even on failure,
                // because the catch below takes every Throwable.
                com.onesignal.a3 playStoreHelper = (com.onesignal.a3) this.target;
                ((com.onesignal.a3) this.target).h = true;
                try {
                    // The billing method is found by reflection once, cached in c and reused on
                    // later runs.
                    if (((com.onesignal.a3) this.target).c == null) {
                        com.onesignal.a3 playStoreHelper2 = (com.onesignal.a3) this.target;
                        Method[] methods = com.onesignal.a3.j.getMethods();
                        int i = 0;
                        int n = methods.length;
                        Method iaBillingService = null;
                        // look for the method taking (int, String, String, String)
                        while (i < n) {
                            Method candidate = methods[i];
                            Class[] params = candidate.getParameterTypes();
                            // Takes the first public method whose parameters are exactly (int,
                            // String, String, String).
                            if (params.length == 4 && params[0] == Integer.TYPE && params[1] == String.class && params[2] == String.class && params[3] == String.class) {
                                iaBillingService = candidate;
                                break;
                            }
                            i++;
                        }
                        playStoreHelper2.c = iaBillingService;
                        ((com.onesignal.a3) this.target).c.setAccessible(true);
                    }
                    // Passes 3, the app's package name, the type "inapp" and null as the four
                    // arguments, calling the method on b.
                    Bundle bundle = (Bundle) ((com.onesignal.a3) this.target).c.invoke(((com.onesignal.a3) this.target).b, 3, ((com.onesignal.a3) this.target).e.getPackageName(), "inapp", null);
                    // Only a response code of 0 is processed. Any other code changes nothing.
                    if (bundle.getInt("RESPONSE_CODE") == 0) {
                        ArrayList<String> skusToAdd = new ArrayList();
                        ArrayList<String> purchaseTokens = new ArrayList();
                        ArrayList<String> purchaseDataList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                        // The two lists are read in parallel by index: entry i of the item list is
                        // the SKU for entry i of the purchase data.
                        ArrayList<String> dataSignatureList = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                        int i = 0;
                        while (i < purchaseDataList.size()) {
                            String purchaseData = (String) purchaseDataList.get(i);
                            String sku = (String) dataSignatureList.get(i);
                            JSONObject jsonObject = new JSONObject(purchaseData);
                            String purchaseToken = jsonObject.getString("purchaseToken");
                            // A token is kept only if it is neither in f nor already collected in
                            // this pass. Example: tokens [A, B, A] with f = {B} yield one entry,
                            // A, together with its SKU.
                            if (!((com.onesignal.a3) this.target).f.contains(purchaseToken) && !purchaseTokens.contains(purchaseToken)) {
                                purchaseTokens.add(purchaseToken);
                                skusToAdd.add(sku);
                            }
                            i++;
                        }
                        // New purchases go to a. Only when the store returned no purchases at all
                        // is g cleared and "ExistingPurchases" saved as false. If every purchase
                        // is already known, nothing changes.
                        if (skusToAdd.size() > 0) {
                            com.onesignal.a3.a((com.onesignal.a3) this.target, skusToAdd, purchaseTokens);
                        } else if (purchaseDataList.size() == 0) {
                            ((com.onesignal.a3) this.target).g = false;
                            com.onesignal.j2.g("GTPlayerPurchases", "ExistingPurchases", false);
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                playStoreHelper.h = false;
                return;
            }
            default: {
                // Closes the sync manager with false unless its closed flag is already set.
                BackgroundSyncTask task = (BackgroundSyncTask) this.target;
                if (!task.manager.closed.get()) {
                    task.manager.close(false);
                }
            }
        }
    }

    public DeferredTask(Object target, int operation) {
        super();
        this.operation = operation;
        this.target = target;
    }
}
