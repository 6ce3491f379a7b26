package com.dalsatix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dalsatix.activities.FullScreenModalActivity;
import com.dalsatix.dialogs.CleanWebViewDialog;
import com.dalsatix.mapviews.overlays.ScaleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens and views that extend their Hilt_ base get their fields from the app's Hilt components. */
@RunWith(RobolectricTestRunner.class)
public class HiltInjectionTest {

    @Test
    public void fullScreenModalOpensAnInjectedCleanWebViewDialog() {
        FullScreenModalActivity activity = Robolectric.buildActivity(FullScreenModalActivity.class).setup().get();
        NavHostFragment host =
                (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.on_nav_host);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof CleanWebViewDialog);
        assertNotNull(((CleanWebViewDialog) shown).getApp());
    }

    @Test
    public void scaleBarViewIsInjectedThroughItsActivity() {
        FullScreenModalActivity activity = Robolectric.buildActivity(FullScreenModalActivity.class).setup().get();
        ScaleBarView view = new ScaleBarView(activity);
        assertNotNull(view.getSettingsController());
    }
}
