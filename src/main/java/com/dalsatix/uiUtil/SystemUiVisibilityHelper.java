package com.dalsatix.uiUtil;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.annotation.NonNull;

/**
 * Tracks whether an activity should be fullscreen and applies that choice to the window's decor
 * view through system UI visibility flags. The flag survives recreation through the saved-state
 * Bundle under a fixed key. onResume reapplies the stored choice, since the system can reset these
 * flags.
 */
public class SystemUiVisibilityHelper {
    public boolean fullscreen;

    public SystemUiVisibilityHelper(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            fullscreen = savedInstanceState.getBoolean("SystemUiVisibilityHelper.fullscreen", false);
        }
    }

    public void enterFullscreen(Activity activity) {
        fullscreen = true;

        Window w = activity.getWindow();
        View decorView = w.getDecorView();

        // On Android 9 and later, a display cutout reported in the root insets skips setting the
        // flags, while fullscreen still becomes true. Null insets, for example before the view is
        // attached, count as no cutout.
        boolean showingInGap = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // Android 9
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            showingInGap = windowInsets != null && windowInsets.getDisplayCutout() != null;
        }

        if (!showingInGap) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void exitFullscreen(Activity activity) {
        fullscreen = false;
        
        Window w = activity.getWindow();
        View decorView = w.getDecorView();
        // Clears only the two flags that enterFullscreen sets and keeps all other visibility bits.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_FULLSCREEN
                & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void onResume(Activity activity) {
        if (fullscreen) {
            enterFullscreen(activity);
        } else {
            exitFullscreen(activity);
        }
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("SystemUiVisibilityHelper.fullscreen", fullscreen);
    }
}
