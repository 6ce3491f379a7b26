/*
 * Receives MainActivity's callbacks and acts on that activity's controllers and views. Activity
 * results are routed by resultType to the camera controller, the content picker or the permission
 * handler. System-bar insets size the status bar background, and a finished config fetch switches
 * weather on or off. Bottom-navigation changes are sent to analytics, and drawer resizes re-pad
 * the main map. Only onActivityResult reads resultType; every callback reads or changes state held
 * on the shared activity.
 */
package com.dalsatix.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mapbox.geojson.Point;
import com.mapbox.maps.ScreenCoordinate;
import com.dalsatix.R;
import com.dalsatix.camera.FlexibleContentPickerContract;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.navigation.CustomNavItemChangedListener;
import com.dalsatix.tutorials.RouteTutorialController;
import app.ui2.DrawerSize;

import java.util.Map;

import ly.iterative.itly.Itly;

import unnamed.MapPacksOpenedEvent;
import unnamed.ItlyEventRunnable;

/**
 * Callbacks of MainActivity; resultType selects how an activity result is handled.
 */
public final class MainActivityListener
        implements
                OnCompleteListener,
                OnApplyWindowInsetsListener,
                ActivityResultCallback,
                BottomSheetDrawerFragment.DrawerSizeChangeListener,
                CustomNavItemChangedListener {

    /**
     * Fixed at construction: 2 treats the result as a camera Boolean, 3 as a content-picker
     * result, and any other value as a permission map. The output is cast to match, so a result of
     * another type throws ClassCastException.
     */
    public final int resultType;
    public final MainActivity activity;

    public MainActivityListener(int resultType, MainActivity activity) {
        this.resultType = resultType;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object output) {
        switch (resultType) {
            case 2:
                Boolean result = (Boolean) output;
                if (result) {
                    activity.cameraController.onCameraSuccess(activity);
                } else {
                    MainActivity.logger.info("no image to save from the camera, did you cancel?");
                    activity.cameraController.showToast(activity, R.string.photo_save_generic_error, false);
                }
                break;
            case 3:
                FlexibleContentPickerContract.ContentPickerResult newResult =
                        (FlexibleContentPickerContract.ContentPickerResult) output;
                FlexibleContentPickerContract.Companion.handleContractResult(newResult, activity);
                break;
            default:
                Map<String, Boolean> permissions = (Map<String, Boolean>) output;
                activity.permission.handleResult(permissions);
                break;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        // Only the top inset is used. It is stored on the activity for other code and becomes the
        // background view's height, at full parent width.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        activity.statusBarHeight = insets.top;
        activity.findViewById(R.id.status_bar_background)
                .setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, insets.top));
        // The insets are returned as they are rather than consumed, so child views still receive
        // them.
        return windowInsets;
    }

    @Override
    public void onComplete(Task task) {
        MainActivity.logger.info("remote config values fetched and activated. success = " + task.isSuccessful());
        // Read after logging whether or not the fetch succeeded, so a failed fetch still applies
        // whatever value remoteConfigValues currently holds.
        boolean weatherEnabled = activity.remoteConfigValues.getValue("weatherEnabled").asBoolean();
        activity.weatherController.setWeatherEnabled(weatherEnabled);
    }

    @Override
    public void onNavItemChanged(int oldItemId, int newItemId) {
        // Only newItemId decides the event; an id matching none of the branches tracks nothing.
        if (newItemId == R.id.map_nav_graph) {
            activity.analyticsController.track(new ItlyEventRunnable(4));
        } else if (newItemId == R.id.trip_nav_graph) {
            activity.analyticsController.track(new ItlyEventRunnable(5));
        } else if (newItemId == R.id.search_nav_graph) {
            activity.analyticsController.track(new ItlyEventRunnable(6));
        } else if (newItemId == R.id.saved_nav_graph) {
            activity.analyticsController.track(new ItlyEventRunnable(7));
        } else if (newItemId == R.id.settings_nav_graph) {
            activity.analyticsController.track(new ItlyEventRunnable(8));
            // Settings is the one destination that tracks a second event.
            activity.analyticsController.track(new MapPacksOpenedEvent(Itly.INSTANCE, 1));
        } else if (newItemId == R.id.community_nav_graph) {
            activity.analyticsController.track(new ItlyEventRunnable(9));
        }
    }

    @Override
    public void onSizeChanged(String newSize) {
        // The resize is ignored unless a map exists and its main behavior is the one currently
        // active.
        if (activity.mainMap == null
                || activity.mainMap.getMainBehavior() == null
                || activity.mainMap.getMainBehavior() != activity.mainMap.getCurrentBehavior()) {
            return;
        }
        MainMapBehavior mainMapBehavior = activity.mainMap.getMainBehavior();

        Point coordinate = activity.mapInteractionController.getTapIndicatorCoordinate();
        Point cameraCenter = mainMapBehavior.getCameraCenter();
        boolean shouldAdjustCenter = false;
        BottomSheetDrawerFragment bottomDrawer = activity.getVisibleBottomDrawer();
        DrawerSize drawerSize;
        if (bottomDrawer != null) {
            drawerSize = bottomDrawer.getVisibleOffsets();
        } else {
            // With no visible drawer a zero size is used, so the overlap test below can never
            // pass.
            drawerSize = new DrawerSize(0, 0);
        }
        if (coordinate != null) {
            ScreenCoordinate tapPixel = activity.mapView.getMapboxMap().pixelForCoordinate(coordinate);
            int minDrawerMargin =
                    activity.getResources().getDimensionPixelSize(R.dimen.tap_drawer_top_recenter_margin);
            // Drawer width is compared to the tap's distance from the left edge, and drawer height
            // to its distance from the bottom; each distance has the margin taken off and is
            // floored at zero. Example: margin 16, tap x 200 and width 300 give 300 > 184, so the
            // map recenters on the tap. With tap x 400, map height 1000, tap y 500 and drawer
            // height 300, both 300 > 384 and 300 > 484 are false, so nothing changes.
            if (drawerSize.width > Math.max(0.0, tapPixel.getX() - minDrawerMargin)
                    || drawerSize.height
                            > Math.max(0.0, activity.mapView.getHeight() - tapPixel.getY() - minDrawerMargin)) {
                shouldAdjustCenter = true;
                cameraCenter = coordinate;
            }
        } else {
            // Without a tap indicator the padding is always reapplied around the current camera
            // center.
            shouldAdjustCenter = true;
        }

        // adjust padding to account for the area of the screen occupied by the drawer
        if (shouldAdjustCenter) {
            mainMapBehavior.setBottomDrawerPadding(drawerSize, cameraCenter);
        }

        // The prompt shows only when all three hold: the route tutorial is not yet marked shown,
        // it is at its tap-map-start step, and a drawer is visible to point at.
        if (!activity.settingsController.getBoolean(activity.settingsKeys.KEY_ROUTE_TUTORIAL_SHOWN(), false)
                && activity.routeTutorialController.getTutorialProgress()
                        == RouteTutorialController.RouteTutorialPrompt.TAP_MAP_START_PROMPT
                && bottomDrawer != null) {
            mainMapBehavior.showDrawerTapPrompt(bottomDrawer);
        }
    }
}
