package com.dalsatix.mapbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Custom MapView class with two changes:</br>
 *   1. can set multiple onTouchListeners </br>
 *   2. can remove onTouchListeners </br>
 */
public class CustomMapView extends MapView implements View.OnTouchListener {

    public CustomMapView(@NonNull Context context) {
        super(context);

        // Goes through super so the view itself is the only platform listener. The overridden
        // setOnTouchListener would add this to touchListeners, and onTouch would then call itself
        // without end.
        super.setOnTouchListener(this);
    }

    public CustomMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        super.setOnTouchListener(this);
    }

    public CustomMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        super.setOnTouchListener(this);
    }

    public CustomMapView(@NonNull Context context, @Nullable MapboxMapOptions options) {
        super(context, options);

        super.setOnTouchListener(this);
    }

    @Override
    public void onDestroy() {
        // Listeners are dropped and the view is detached before the map is torn down, so no
        // listener runs during destruction.
        touchListeners.clear();
        super.setOnTouchListener(null);

        super.onDestroy();
    }

    /**
     * Copy-on-write lets a listener add or remove listeners while onTouch is iterating, without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<View.OnTouchListener> touchListeners = new CopyOnWriteArrayList<>();

    // contains reference to listener that first "takes" touch event
    public @Nullable
    android.view.View.OnTouchListener activeListener = null;

    /**
     * The first listener that returns true becomes active and alone receives the rest of the
     * gesture. Every other listener gets an ACTION_CANCEL once.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean hasBeenConsumed = false;
        int action = event.getAction();

        if (activeListener == null) {
            // find first listener that handles the touch event
            for (OnTouchListener touchListener : touchListeners) {
                hasBeenConsumed = touchListener.onTouch(v, event);
                if (hasBeenConsumed) {
                    activeListener = touchListener;
                    break;
                }
            }

            if (hasBeenConsumed) {
                // This mutates the same event object, so listeners called after this point see
                // ACTION_CANCEL instead of the original action.
                event.setAction(MotionEvent.ACTION_CANCEL);
                for (OnTouchListener touchListener : touchListeners) {
                    if (touchListener != activeListener) touchListener.onTouch(v, event);
                }

                // The other listeners got ACTION_CANCEL in its place, so only the first one receives
                // the ACTION_UP event.
            }
        } else {
            hasBeenConsumed = activeListener.onTouch(v, event);
        }

        // Clearing on ACTION_UP or ACTION_CANCEL lets the next gesture pick a new active listener.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) activeListener = null;
        return hasBeenConsumed;
    }

    /**
     * Sets onTouchListeners for CustomMapView
     * @param listener added at the start of the internal touchListeners list, so it is called before previously added ones; null removes all listeners.
     */
    @Override
    public void setOnTouchListener(@Nullable android.view.View.OnTouchListener listener) {
        if (listener == null) touchListeners.clear();
        else if (!touchListeners.contains(listener)) touchListeners.add(0, listener);
    }
}
