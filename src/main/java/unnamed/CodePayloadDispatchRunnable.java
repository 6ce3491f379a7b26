/*
 * Defers one of three int-coded calls until run. Kind 0 forwards a navigation event to a holder's
 * callback, kind 1 adds an intent to an alarm dispatcher, and any other kind posts a notification
 * through a foreground service.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.impl.background.systemalarm.SystemAlarmDispatcher;
import androidx.work.impl.foreground.SystemForegroundService;

public final class CodePayloadDispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;
    public final int code;

    /**
     * Fixes kind to 1, so the intent goes in target and the dispatcher in payload, matching the
     * casts in run.
     */
    public CodePayloadDispatchRunnable(int code, Intent target, SystemAlarmDispatcher payload) {
        this.kind = 1;
        this.payload = payload;
        this.target = target;
        this.code = code;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                ((NavigationHolder) this.target).callback.onNavigationEvent(this.code, (Bundle) this.payload);
                break;
            case 1:
                ((SystemAlarmDispatcher) this.payload).add((Intent)this.target, this.code);
                break;
            default:
                ((SystemForegroundService) this.target).e.notify(this.code, (Notification)this.payload);
                break;
        }

    }

    /**
     * Kind must match the argument types: kind 0 needs a NavigationHolder target and a Bundle
     * payload, and other kinds need a SystemForegroundService target and a Notification payload,
     * or run throws ClassCastException.
     */
    public CodePayloadDispatchRunnable(Object target, int code, Parcelable payload, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }
}
