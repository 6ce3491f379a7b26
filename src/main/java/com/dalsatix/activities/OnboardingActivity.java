/*
 * Runs the onboarding flow. It starts at a landing screen, can move on to a walkthrough, and on
 * completion can open MainActivity before it finishes. Three boolean intent extras control whether
 * skip is offered, whether the walkthrough is shown and whether the main screen opens.
 * createStartIntent writes all three, and each read falls back to true when its extra is missing.
 * Navigation is triggered through the ViewModel's two events, which onCreate observes and routes
 * to showWalkthroughScreen and closeOnComplete.
 */
package com.dalsatix.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatDelegate;
import android.view.View;

import com.facebook.login.LoginManager;
import com.dalsatix.R;
import com.dalsatix.onboarding.LandingFragment;
import com.dalsatix.onboarding.WalkthroughFragment;
import com.dalsatix.util.ResourcesUtils;
import com.dalsatix.util.SingleLiveEvent;

public class OnboardingActivity extends BaseFragmentActivity {
    /**
     * When these extras are missing, every read defaults to true, yet the one-argument
     * createStartIntent writes false for all three, so the two cases behave in opposite ways.
     */
    private static final String EXTRA_SHOW_SKIP = "show_skip";
    private static final String EXTRA_SHOW_MAIN_SCREEN_ON_COMPLETE = "show_main_screen_on_complete";
    private static final String EXTRA_SHOW_INTRO = "show_intro";

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Comes from a ViewModelProvider scoped to this activity, so the same instance outlives
     * configuration changes such as rotation, while the observers are registered again in each
     * onCreate.
     */
    private ViewModel viewModel;
    private ProgressDialog progressDialog;

    @Override
    public Fragment getFirstFragmentToShow() {
        boolean showSkip = getIntent().getBooleanExtra(EXTRA_SHOW_SKIP, true);
        return LandingFragment.newInstance(showSkip);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate.
        lockToPortraitIfNeeded(this);
        super.onCreate(savedInstanceState);
        // savedInstanceState is null only on a fresh launch, so the logout is skipped when the
        // activity is recreated after rotation or restored.
        if (savedInstanceState == null) {
            // Force logout of facebook
            LoginManager.getInstance().logOut();
        }

        viewModel = new ViewModelProvider(this).get(ViewModel.class);

        // Lets the layout extend behind the system bars while keeping insets stable.
        getContentView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        progressDialog = new ProgressDialog(this);
        // Back cannot dismiss it; only showProgressDialog with isShow false, or onDestroy, closes
        // it.
        progressDialog.setCancelable(false);

        viewModel.showWalkthroughScreen.observe(this, new Observer<Void>() {
            @Override public void onChanged(@Nullable Void aVoid) { showWalkthroughScreen(); }
        });
        viewModel.closeOnComplete.observe(this, new Observer<Void>() {
            @Override public void onChanged(@Nullable Void aVoid) { closeOnComplete(); }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing on destroy avoids leaking the dialog's window once the activity is gone.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * messageId is a boxed Integer so callers can pass null; the message is set before the dialog
     * is shown or hidden in either case.
     */
    public void showProgressDialog(boolean isShow, @StringRes Integer messageId) {
        progressDialog.setMessage(ResourcesUtils.getStringOrNull(this, messageId));
        showDialog(progressDialog, isShow);
    }

    public void showWalkthroughScreen() {
        // With the intro turned off, the flow goes straight to completion.
        boolean showWalkthrough = getIntent().getBooleanExtra(EXTRA_SHOW_INTRO, true);
        if (showWalkthrough) {
            showNewScreen(new WalkthroughFragment());
        } else {
            closeOnComplete();
        }
    }

    /**
     * A dialog that is already showing is dismissed first and then shown again, so repeated show
     * calls restart it rather than stacking copies.
     */
    public static void showDialog(Dialog dialog, boolean isShow) {
        if (isShow) {
            if (dialog.isShowing()) dialog.dismiss();
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    public void closeOnComplete() {
        // finish always runs; MainActivity is started first only when the flag is true or missing.
        boolean showMainScreenOnComplete = getIntent().getBooleanExtra(EXTRA_SHOW_MAIN_SCREEN_ON_COMPLETE, true);
        if (showMainScreenOnComplete) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    public static void lockToPortraitIfNeeded(Activity activity) {
        // portrait_only is a boolean resource, so its value can differ by resource qualifier;
        // sensor portrait allows both portrait directions.
        if (activity.getResources().getBoolean(R.bool.portrait_only)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    public static class ViewModel extends androidx.lifecycle.ViewModel {
        public final SingleLiveEvent<Void> showWalkthroughScreen = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> closeOnComplete = new SingleLiveEvent<>();
    }

    public static Intent createStartIntent(Context context) {
        // With all three false there is no skip button, and reaching the walkthrough step leads
        // straight to closeOnComplete, which finishes without opening MainActivity.
        return createStartIntent(context, false, false, false);
    }

    public static Intent createStartIntent(Context context, boolean showSkip, boolean showMainScreenOnComplete, boolean showIntro) {
        return new Intent(context, OnboardingActivity.class)
                .putExtra(EXTRA_SHOW_SKIP, showSkip)
                .putExtra(EXTRA_SHOW_MAIN_SCREEN_ON_COMPLETE, showMainScreenOnComplete)
                .putExtra(EXTRA_SHOW_INTRO, showIntro);
    }
}
