/*
 * Shows one screen of app settings from a preference XML resource as a plain ListView of titles,
 * and hooks per-key behaviour onto the preferences. The XML id arrives through setArguments,
 * onCreate builds a PreferenceManager on the "AndroidMaps" shared preferences and inflates the
 * XML, and onCreateView installs listeners, fills summaries and builds the key-to-handler map.
 * Inflation, screen access and lifecycle dispatch reach hidden PreferenceManager methods by
 * reflection, logging any failure. Binding to the list goes through a Handler message, so repeated
 * requests collapse into one. Between onResume and onPause, shared-preference changes and cloud
 * sync progress refresh the affected summaries.
 */
package com.dalsatix.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.core.content.FileProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.onboarding.OnboardingActivity;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gaiaCloud.SyncTrigger;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.routing.TurnByTurnRoutingFeature;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.Subscription;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.subscription.SubscriptionServerResponse;
import com.dalsatix.subviews.CustomListFragment;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.Connectivity;
import com.dalsatix.util.DateUtils;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.TracingMonitor;
import com.dalsatix.util.UnitUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;

import unnamed.ActiveTrackWidthHandler;
import unnamed.AcknowledgementsHandler;
import unnamed.AccountSectionHandler;
import unnamed.AnalyticsDisableHandler;
import unnamed.AppDirHandler;
import unnamed.AppSupportHandler;
import unnamed.AppearanceSectionHandler;
import unnamed.ClearCacheHandler;
import unnamed.ClearMapStylesClickListener;
import unnamed.CompassVisibleHandler;
import unnamed.ContinueDialogListener;
import unnamed.CopyLocationsDbClickListener;
import unnamed.DebugSectionHandler;
import unnamed.GaiaCloudEnabledHandler;
import unnamed.HelpSectionHandler;
import unnamed.InvalidRootPathClickListener;
import unnamed.KeepScreenOnHandler;
import unnamed.LayerMapsHandler;
import unnamed.LocationMarkerHandler;
import unnamed.LogGpsClickListener;
import unnamed.LoginObserver;
import unnamed.MapDownloadsSectionHandler;
import unnamed.MapSectionHandler;
import unnamed.MethodTracingClickListener;
import unnamed.MissingTilesObserver;
import unnamed.MissingTilesPreferenceHandler;
import unnamed.MoveRootFolderTask;
import unnamed.OtherSectionHandler;
import unnamed.PowerSectionHandler;
import unnamed.PreferenceChangeHandler;
import unnamed.PreferenceChangeListener;
import unnamed.PreferenceClickListener;
import unnamed.PremiumSupportHandler;
import unnamed.QuitDialogClickListener;
import unnamed.QuitDialogListener;
import unnamed.ReleaseNotesHandler;
import unnamed.ResetFirstLaunchClickListener;
import unnamed.ResetLocationsClickListener;
import unnamed.ResetSyncClickListener;
import unnamed.RestorePurchasesHandler;
import unnamed.RootSelectedListener;
import unnamed.SendLogsClickListener;
import unnamed.SendLogsHandler;
import unnamed.StopSyncClickListener;
import unnamed.StorageSectionHandler;
import unnamed.SubscriptionInfoHandler;
import unnamed.SubscriptionLoginHandler;
import unnamed.SubscriptionPurchaseHandler;
import unnamed.SupportHelper;
import unnamed.SupportPhoneHandler;
import unnamed.SyncLoginObserver;
import unnamed.SyncStatusClickListener;
import unnamed.SyncStatusHandler;
import unnamed.TrackWidthHandler;
import unnamed.TurnByTurnSectionHandler;
import unnamed.UnitsMetricHandler;
import unnamed.UnitsObserver;
import unnamed.UnitsSectionHandler;
import unnamed.WebsiteSupportHandler;

public class PreferenceListFragment extends CustomListFragment
                                    implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final Logger logger = LogUtil.getLogger(PreferenceListFragment.class);

    /**
     * These injected fields are filled in onAttach from the main activity's subcomponent, so they
     * stay null until then and every use below assumes attachment has happened.
     */
    @Inject public AnalyticsController analyticsController;
    @Inject public MapApplication mapApplication;
    @Inject public MainActivity mainActivity;
    @Inject public ThreadPoolExecutors threadPoolExecutors;
    @Inject public FileUtil fileUtil;
    @Inject public SettingsController settingsController;
    @Inject public LocationsProviderUtils locationsProviderUtils;
    @Inject public AccountController accountController;
    @Inject public MapsProviderUtils mapsProviderUtils;
    @Inject public MapSourceController mapSourceController;
    @Inject public SubscriptionController subscriptionController;
    @Inject public TurnByTurnRoutingFeature turnByTurnRoutingFeature;

    /**
     * The preference XML resource this instance inflates. setArguments sets it from "xmlId", and
     * onCreate replaces it with the saved "xml" value when restoring.
     */
    public int xmlResId;
    /**
     * Created in onCreate and left null if construction throws. In that case findPreference
     * returns null and each reflective call fails inside its own try and is logged.
     */
    public PreferenceManager preferenceManager;
    /**
     * Installed on every top-level preference in onCreateView. Preferences that have an entry in
     * the handler map then get a PreferenceChangeHandler in its place.
     */
    public Preference.OnPreferenceChangeListener preferenceChangeListener =
            new PreferenceChangeListener(this);

    @SuppressLint("HandlerLeak")
    public Handler handler =
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 0) {
                        bindPreferences();
                    }
                }
            };

    /**
     * Created in onCreateView and set to null in onDestroy. bindPreferences checks for null, so a
     * bind that runs late does nothing.
     */
    public ListView listView;

    /** Sync state from the cloud controller: no progress means idle, the failure code a failed sync. */
    public final Observer<Integer> syncProgressObserver = progress -> {
        // A null value calls syncFinished(true) and the failure code calls syncFinished(false).
        // Any other number, such as a progress of 40, calls syncStarted.
        if (progress == null || progress == GaiaCloudController.PROGRESS_FAILURE_CODE) {
            syncFinished(progress == null);
        } else {
            syncStarted();
        }
    };

    /**
     * Overridden setArguments reads "xmlId" from this bundle, so a default-constructed instance
     * shows the main settings. Arguments supplied later by navigation replace both values.
     */
    public PreferenceListFragment() {
        Bundle args = new Bundle();
        args.putInt("xmlId", R.xml.main_preferences);
        args.putInt("title", R.string.settings);

        this.setArguments(args);
    }

    /**
     * Resolves the title resource to text, then uses the CharSequence overload.
     */
    public static void showPreferenceScreen(PreferenceListFragment fragment, int id, int titleRes) {
        showPreferenceScreen(fragment, id, fragment.getResources().getString(titleRes));
    }

    /**
     * Opens a nested settings screen by navigating from this fragment to a new instance of itself
     * with another XML id and title. The title goes through String.valueOf, so a null title
     * becomes the text "null". A missing NavController or any other failure is only logged.
     */
    public static void showPreferenceScreen(PreferenceListFragment fragment, int id, CharSequence title) {
        try {
            PreferenceListFragmentDirections.ActionPreferenceListFragmentSelf action =
                    PreferenceListFragmentDirections.actionPreferenceListFragmentSelf()
                            .setXmlId(id)
                            .setTitle(String.valueOf(title));
            NavHostFragment.findNavController(fragment).navigate(action);
        } catch (Exception e) {
            logger.error("Error showing pref screen", e);
        }
    }

    /**
     * Restarts the app by scheduling its launch intent with AlarmManager and then ending the
     * process. A null context, package manager or launch intent logs an error and returns without
     * exiting. An exception is logged without its stack trace.
     */
    public static void doRestart(Context c) {
        try {
            if (c != null) {
                PackageManager pm = c.getPackageManager();
                if (pm != null) {
                    Intent mStartActivity = pm.getLaunchIntentForPackage(c.getPackageName());
                    if (mStartActivity != null) {
                        // FLAG_ACTIVITY_CLEAR_TOP makes the relaunch reuse the task's root
                        // activity instead of stacking a new one above older activities.
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        int mPendingIntentId = 223344;
                        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same
                        // request code and intent before creating this one.
                        PendingIntent mPendingIntent =
                                PendingIntent.getActivity(
                                        c,
                                        mPendingIntentId,
                                        mStartActivity,
                                        PendingIntent.FLAG_CANCEL_CURRENT);
                        AlarmManager mgr = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
                        // Relaunch shortly after the process exits
                        mgr.set(
                                AlarmManager.RTC,
                                System.currentTimeMillis() + 100,
                                mPendingIntent);
                        // The alarm has to be registered before this call, because System.exit
                        // ends the process and nothing after it runs.
                        System.exit(0);
                    } else {
                        logger.error("Was not able to restart application, startActivity null");
                    }
                } else {
                    logger.error("Was not able to restart application, PM null");
                }
            } else {
                logger.error("Was not able to restart application, Context null");
            }
        } catch (Exception e) {
            logger.error("Was not able to restart application");
        }
    }

    /**
     * Calls PreferenceManager.inflateFromResource reflectively, passing the current screen as the
     * root to inflate into, and installs the result with setPreferenceScreen. When the method
     * cannot be found or the manager is null, the exception is logged and the screen stays as it
     * was.
     */
    public void addPreferencesFromResource(int preferencesResId) {
        try {
            // PreferenceManager's inflation API is hidden, so it is called reflectively
            Method m =
                    PreferenceManager.class.getDeclaredMethod(
                            "inflateFromResource",
                            android.content.Context.class,
                            int.class,
                            PreferenceScreen.class);
            // setAccessible is required because the method is not public; without it invoke throws
            // IllegalAccessException.
            m.setAccessible(true);
            setPreferenceScreen(
                    (PreferenceScreen)
                            m.invoke(
                                    preferenceManager,
                                    getActivity(),
                                    preferencesResId,
                                    getPreferenceScreen()));
        } catch (Exception e) {
            logger.error("addPreferencesFromResource", e);
        }
    }

    /**
     * Runs on the Handler after scheduleBindPreferences. It covers only the screen's direct
     * children, so nested categories and their children show as a single row each.
     */
    private void bindPreferences() {
        try {
            PreferenceScreen preferenceScreen = getPreferenceScreen();
            if (preferenceScreen != null) {
                if (listView != null) {
                    // androidx screens have no ListView binding: the list shows each visible
                    // preference's title, and a tap performs that preference's click.
                    java.util.List<Preference> shown = new java.util.ArrayList<>();
                    java.util.List<CharSequence> titles = new java.util.ArrayList<>();
                    for (int i = 0; i < preferenceScreen.getPreferenceCount(); i++) {
                        Preference p = preferenceScreen.getPreference(i);
                        // Hidden preferences are skipped in both lists together. That keeps the
                        // row position in titles equal to the index in shown.
                        if (p.isVisible()) {
                            shown.add(p);
                            titles.add(p.getTitle());
                        }
                    }
                    // The adapter holds a snapshot of the titles. A later change of title or
                    // visibility appears only after another scheduleBindPreferences.
                    listView.setAdapter(new android.widget.ArrayAdapter<>(
                            listView.getContext(), android.R.layout.simple_list_item_1, titles));
                    listView.setOnItemClickListener(
                            (parent, view, position, id) -> shown.get(position).performClick());
                }
            }
        } catch (Exception e) {
            logger.error("Error binding preferences", e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection depends on MapApplication already holding a main activity with a built
        // subcomponent. onCreate and the later callbacks then rely on these fields.
        MapApplication.getInstance().getMainActivity().getMainActivitySubcomponent().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the normal handling, the result is forwarded reflectively to the PreferenceManager
        // so that its registered result listeners see it. Failures are logged.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Method m =
                    PreferenceManager.class.getDeclaredMethod(
                            "dispatchActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(preferenceManager, requestCode, resultCode, data);
        } catch (Exception e) {
            logger.error("", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored fragment takes its XML id from the saved "xml" key. This overrides the value
        // set through setArguments.
        if (savedInstanceState != null) {
            xmlResId = savedInstanceState.getInt("xml");
        }

        try {
            preferenceManager = new PreferenceManager(getActivity());
        } catch (Exception e) {
            logger.error("", e);
            preferenceManager = null;
        }
        if (preferenceManager != null) {
            // Every preference on this screen reads and writes the shared preferences file named
            // "AndroidMaps", not the app's default file.
            preferenceManager.setSharedPreferencesName("AndroidMaps");
        } else {
            logger.error("Failed to create preference manager");
        }
        // This still runs when the manager is null. The reflective invoke then throws, which is
        // logged, and no screen is created.
        addPreferencesFromResource(xmlResId);
    }

    public void setupSendLogsPref(Preference p) {
        p.setOnPreferenceClickListener(new SendLogsClickListener(this));
    }

    /**
     * Recurses into PreferenceCategory children so that every leaf gets a summary. Other groups,
     * such as a nested PreferenceScreen, are handled as a single preference.
     */
    public final void updateSummaries(Preference p) {
        if (p instanceof PreferenceCategory) {
            for (int i = 0; i < ((PreferenceCategory) p).getPreferenceCount(); i++) {
                updateSummaries(((PreferenceCategory) p).getPreference(i));
            }
        } else {
            updateSummary(p);
        }
    }

    /**
     * Returns with a toast when the target neither exists nor can be created. Otherwise it shows a
     * progress dialog that cannot be cancelled and passes the dialog to MoveRootFolderTask on the
     * disk executor. This method never dismisses the dialog.
     */
    public final void moveRootFolder(File newRoot, Preference rootFolderPref) {
        if ((!newRoot.exists()) && (!newRoot.mkdirs())) {
            UIUtils.showDefaultToast(R.string.unable_to_write_folder);
            return;
        }
        // The current root is read here on the calling thread, before the task runs, so the task
        // gets the old location even if the app dir changes during the move.
        File oldRoot = fileUtil.getAppDir();

        ProgressDialog dialog = new ProgressDialog(mainActivity);
        dialog.setMessage(mapApplication.getBaseContext().getString(R.string.msg_moving_cache));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();

        logger.info(
                "Moving root folder from "
                        + oldRoot.getAbsolutePath()
                        + " to "
                        + newRoot.getAbsolutePath());
        threadPoolExecutors.submitDisk(
                new MoveRootFolderTask(this, oldRoot, newRoot, rootFolderPref, dialog));
    }

    /**
     * Returns false and shows a toast when there is no internet connection. Callers stop their
     * action on false.
     */
    public boolean checkInternet() {
        if (!Connectivity.internetAvailable(getContext())) {
            UIUtils.showDefaultToast(R.string.internet_not_available);
            return false;
        }
        return true;
    }

    /**
     * Posts at most one pending bind. For example, setPreferenceScreen and onCreateView both
     * asking before the queue runs produce a single bindPreferences call.
     */
    public final void scheduleBindPreferences() {
        if (!handler.hasMessages(0)) {
            handler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * Finds the NavController through listView, so this works only while the view exists.
     */
    public void showAccountScreen() {
        NavDirections action =
                PreferenceListFragmentDirections.actionPreferenceListFragmentToAccountFragment();
        Navigation.findNavController(this.listView).navigate(action);
    }

    /**
     * Starts OnboardingActivity with this fragment's context; it does nothing to this fragment's
     * own state.
     */
    public void showLoginScreen() {
        startActivity(OnboardingActivity.createStartIntent(this.getContext(),
                true,
                false));
    }

    /**
     * Starts a sync, first logging in with stored credentials or showing the login screen
     * when needed.
     */
    public void doSync() {
        // Checks run in this order. A logged-in cloud controller syncs at once. An anonymous
        // account goes to the login screen. Stored credentials show a spinner and log in first.
        // Anything else also goes to the login screen. With no connection only the toast appears.
        if (checkInternet()) {
            GaiaCloudController gaiaCloudController = mapApplication.getGaiaCloudController();
            if (gaiaCloudController.isLoggedIn()) {
                gaiaCloudController.sync(mapApplication, SyncTrigger.ACCOUNT_SETTINGS);
            } else if (accountController.isLoggedIn() && accountController.isLoggedInAnonymous()) {
                showLoginScreen();
            } else if (accountController.getHasCredentials()) {
                // Requires "gaiacloud.syncstatus" to be present on the current screen as a
                // ProgressPreference; otherwise the cast or showProgress throws.
                ProgressPreference progressPreference = (ProgressPreference) findPreference("gaiacloud.syncstatus");
                progressPreference.showProgress();
                // The observer is attached before login starts, so it is in place when the login
                // result is posted. It is tied to the view lifecycle and removed when the view is
                // destroyed.
                accountController.getLoginLiveData().observe(this.getViewLifecycleOwner(), new SyncLoginObserver(this,
                        gaiaCloudController,
                        progressPreference));
                accountController.loginWithStoredCredentials();
            } else {
                showLoginScreen();
            }
        }
    }

    public final void updateSubscriptionSummary(Preference p, SubscriptionServerResponse response) {
        // The title is the first matching level in this order: premium, member, legacy, freemium,
        // then none. It is set even when the response is null.
        p.setTitle(
                subscriptionController.getHasPremiumSubscription()
                        ? getString(R.string.subscription_level_premium)
                        : subscriptionController.getHasMemberSubscription()
                                ? getString(R.string.subscription_level_member)
                                : subscriptionController.getHasAndroidLegacySubscription()
                                        ? getString(R.string.subscription_level_legacy_subscription)
                                        : subscriptionController.getHasFreemiumSubscription()
                                                ? getString(R.string.subscription_level_freemium)
                                                : getString(R.string.no_subscription));
        // Without a response the summary is left as it was; only the title above changes.
        if (response == null) {
            return;
        }
        Subscription subscription = response.getSubscription();
        String summary = null;
        if (subscription != null) {
            // Milliseconds to the end date, divided down to whole days with truncation toward
            // zero. For example, an end 36 hours ahead gives 1. An end 12 hours past gives 0, not
            // -1, so it still counts as expiring today.
            long daysLeftOnSub =
                    ((subscription.getEndDate().toEpochMilli() - (new Date()).getTime()) / 1000 / 60 / 60
                            / 24);
            // Auto-renewal is checked first, so an auto-renewing trial shows the renewal date and
            // never the trial days.
            if (subscription.isAutoRenewing()) {
                summary =
                        getString(R.string.subscription_renews)
                                + " "
                                + DateUtils.dateOnlyString(subscription.getEndDate().toEpochMilli());
            } else if (subscription.isTrial()) {
                // A trial with more than 7300 days left gets no summary, and setSummary(null)
                // clears it.
                if (daysLeftOnSub <= 7300L) {
                    summary =
                            getString(R.string.subscription_days_left_in_trial, daysLeftOnSub);
                }
            } else if (daysLeftOnSub < 0) {
                summary = getString(R.string.expired_label);
            } else if (daysLeftOnSub <= 7300L) {
                // When under one day remains, the date and time are shown. With more days left
                // only the date is shown.
                if (daysLeftOnSub == 0) {
                    summary = getString(R.string.expires_label) + " "
                            + DateUtils.dateTimeDisplayString(subscription.getEndDate().toEpochMilli());
                } else {
                    summary = getString(R.string.expires_label) + " "
                            + DateUtils.dateOnlyString(subscription.getEndDate().toEpochMilli());
                }
            }
        }
        p.setSummary(summary);
    }

    /**
     * @return true if it's a special preference with explicit handling, false if caller should use
     *     default handling
     */
    public final boolean handleSpecialPreference(Preference p) {
        // Returns true only for the keys in this switch, after setting their summary, label or
        // observers. A null preference, a null key or any other key returns false, and
        // updateSummary then uses the default.
        if (p != null && p.getKey() != null) {
            String key = p.getKey();
            switch (key) {
                case "section.account":
                    if (accountController.isLoggedInAnonymous()) {
                        p.setSummary("");
                    } else {
                        // The summary is the stored email followed directly by "(", the last-sync
                        // label and a status. There is no space between them. When nothing is
                        // syncing and the stored sync value is 0, the email is shown alone.
                        String storedEmail = settingsController.getString("subscription.login", "");
                        long lastSync = settingsController.getLong("gaiacloud.syncstatus", 0);
                        String syncStatus = null;
                        if(mapApplication.getGaiaCloudController().isSyncing()){
                            syncStatus = mapApplication.getString(R.string.in_progress);
                        } else if(lastSync < 0){
                            syncStatus = mapApplication.getString(R.string.sync_incomplete);
                        } else if(lastSync > 0){
                            syncStatus = DateUtils.dateTimeDisplayString(lastSync);
                        }
                        if(syncStatus != null){
                            storedEmail += "(" +  mapApplication.getString(R.string.last_sync) + ": " +  syncStatus + ")";
                        }
                        p.setSummary(storedEmail);
                    }
                    return true;
                case "gaiacloud.syncstatus":
                    // This key must belong to a ProgressPreference in the XML, or the cast throws
                    // ClassCastException.
                    ProgressPreference pref = (ProgressPreference) p;
                    if (mapApplication.getGaiaCloudController().isSyncing()) {
                        pref.showProgress();
                    } else {
                        pref.hideProgress();
                        // The stored sync value uses a sign convention: 0 shows no label, a
                        // negative value shows the incomplete text, and a positive value is a
                        // timestamp in milliseconds shown as date and time.
                        long status = settingsController.getLong("gaiacloud.syncstatus", 0);
                        if (status == 0) {
                            pref.setRightLabel("");
                        } else if (status < 0) {
                            pref.setRightLabel(MapApplication.getInstance().getString(R.string.sync_incomplete));
                        } else {
                            String statusString = DateUtils.dateTimeDisplayString(status);
                            pref.setRightLabel(statusString);
                        }
                    }
                    return true;
                case "global.cache.clear":
                    StringBuilder sb = new StringBuilder(mapApplication.getString(R.string.clear_cache_summary));
                    long size = fileUtil.getOfflineCacheSize();
                    // A cache size of zero or less shows only the base summary, with no size.
                    if (size > 0) {
                        // The size is in bytes and the display takes KiB. For example,
                        // 5,242,880 bytes gives 5120.
                        sb.append(" ");
                        sb.append(UnitUtils.getFileSizeString((int) (size / 1024)));
                    }
                    p.setSummary(sb.toString());
                    return true;
                case "debug.methodTracing":
                    if (TracingMonitor.getInstance().isTracingEnabled()) {
                        p.setSummary("Tracing enabled");
                    } else {
                        p.setSummary("Tracing disabled");
                    }
                    return true;
                case "section.units":
                    // Each call adds a new UnitsObserver, which lasts until the view lifecycle
                    // ends. getViewLifecycleOwner throws when no view exists, so this case needs a
                    // live view.
                    settingsController
                            .getLiveBoolean(
                                    "global.units.metric",
                                    false)
                            .observe(this.getViewLifecycleOwner(), new UnitsObserver(this, p));
                    return true;
                case "subscription.login":
                    // Login changes after this point reach LoginObserver. The summary below is set
                    // at once from the current state.
                    accountController
                            .getLoginLiveData()
                            .observe(this.getViewLifecycleOwner(), new LoginObserver(this, p));
                    // Anonymous or logged-out users get an empty summary and keep the XML title.
                    // Only a real login shows the stored email and the logged-in title.
                    if (accountController.isLoggedInAnonymous()
                            || !accountController.isLoggedIn()) {
                        p.setSummary("");
                    } else {
                        p.setSummary(settingsController.getString("subscription.login",
                                ""));
                        p.setTitle(R.string.login_title_logged_in);
                    }
                    return true;
                case "subscription.info":
                    // The summary is filled straight away from the current value. LiveData also
                    // passes its latest value to a new active observer, so this update can run
                    // twice with the same response.
                    updateSubscriptionSummary(p,
                            subscriptionController.getSubscriptionResponse().getValue());
                    subscriptionController
                            .getSubscriptionResponse()
                            .observe(
                                    this.getViewLifecycleOwner(),
                                    response -> updateSubscriptionSummary(p, response));
                    return true;
                case "check.for.missing.tiles":
                    ProgressPreference tilesPref = (ProgressPreference) p;
                    // While a download check is running, only the spinner is shown and no observer
                    // is added. Otherwise the stored result is observed, with -1 as the default
                    // when nothing is stored.
                    if (mapSourceController.isCheckingDownloads()) {
                        tilesPref.showProgress();
                    } else {
                        tilesPref.hideProgress();
                        settingsController
                                .getLiveLong(
                                        "check.for.missing.tiles",
                                        -1L)
                                .observe(
                                        this.getViewLifecycleOwner(),
                                        new MissingTilesObserver(tilesPref));
                    }
                    return true;
            }
        }
        return false;
    }

    public Preference findPreference(CharSequence key) {
        // Returns null when the manager was never created or the key is not on this screen.
        // Callers such as onSharedPreferenceChanged pass that null on to updateSummary, which
        // ignores it.
        return preferenceManager == null ? null : preferenceManager.findPreference(key);
    }

    /**
     * Set the summary text for a preference to its current value.
     *
     * @param p The preference to summarize.
     */
    public final void updateSummary(Preference p) {
        // The special handlers win. Otherwise a ListPreference shows its entry label, not the
        // stored value, and an EditTextPreference shows its text. Other types keep their summary.
        if (!handleSpecialPreference(p)) {
            if (p instanceof ListPreference) {
                ListPreference lp = (ListPreference) p;
                p.setSummary(lp.getEntry());
            } else if (p instanceof EditTextPreference) {
                EditTextPreference epref = (EditTextPreference) p;
                p.setSummary(epref.getText());
            }
        }
    }

    /**
     * Reads the manager's screen by reflection. Any failure, including a null manager, is logged
     * and returns null.
     */
    public PreferenceScreen getPreferenceScreen() {
        try {
            Method preferenceScreenGetter =
                    PreferenceManager.class.getDeclaredMethod("getPreferenceScreen");
            preferenceScreenGetter.setAccessible(true);
            return (PreferenceScreen) preferenceScreenGetter.invoke(preferenceManager);
        } catch (Exception e) {
            logger.error("error", e);
        }
        return null;
    }

    public void setPreferenceScreen(PreferenceScreen preferenceScreen) {
        try {
            Method setPreferencesMethod =
                    PreferenceManager.class.getDeclaredMethod(
                            "setPreferences", PreferenceScreen.class);
            setPreferencesMethod.setAccessible(true);
            // setPreferences reports whether the screen changed. The list is rebound only when it
            // changed and the new screen is not null.
            boolean result =
                    (Boolean) setPreferencesMethod.invoke(preferenceManager, preferenceScreen);
            if (result && preferenceScreen != null) {
                scheduleBindPreferences();
            }
        } catch (Exception e) {
            logger.error("Error setting preference screen", e);
        }
    }

    /**
     * Returns a content Uri for the file through the app's FileProvider authority. The provider
     * throws IllegalArgumentException for a file outside its configured paths, and this method
     * then returns null, so callers must handle null.
     */
    public final Uri toUri(File zipLogs) {
        Uri logUri = null;
        try {
            logUri =
                    FileProvider.getUriForFile(
                            mapApplication.getBaseContext(),
                            FileUtil.PROVIDER_AUTHORITY,
                            zipLogs);
        } catch (IllegalArgumentException ex) {
            logger.error("", ex);
        }
        return logUri;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog appears on every start while the app dir is invalid. It cannot be cancelled,
        // so the user must choose Quit or Continue.
        if (!mapApplication.validAppDir) {
            new AlertDialog.Builder(mainActivity)
                    .setTitle(R.string.invalid_root_folder)
                    .setMessage(R.string.invalid_root_folder_msg)
                    .setNegativeButton(R.string.quit, QuitDialogClickListener.INSTANCE)
                    .setPositiveButton(R.string.continue_button, new ContinueDialogListener(this))
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * Sets up a single preference found by key: prepares it, and installs click and change
     * listeners that delegate to this handler.
     */
    public abstract class PreferenceHandler<T extends Preference> {
        /**
         * Boxed flags. onCreateView unboxes clickable to decide whether to install a click
         * listener, and isChangeBlocked reads changeable, so neither may be set to null.
         */
        public Boolean clickable = true;
        public Boolean changeable = true;
        /**
         * Always the enclosing fragment instance. onCreateView looks up each handler's preference
         * through it.
         */
        @NonNull protected final PreferenceListFragment fragment;
        /**
         * When set, onCreateView casts the preference found with Class.cast. That throws
         * ClassCastException if the XML declares a different type for the key.
         */
        @Nullable public Class<T> prefClass;

        public PreferenceHandler(@Nullable Class<T> cl) {
            this.fragment = PreferenceListFragment.this;
            this.prefClass = cl;
        }

        public PreferenceHandler() {
            this.fragment = PreferenceListFragment.this;
            this.prefClass = null;
        }

        /**
         * One flag sets both clickable and changeable. For example, passing Boolean.FALSE means no
         * click listener is installed and every change is blocked by default.
         */
        public PreferenceHandler(Boolean enabled) {
            this.fragment = PreferenceListFragment.this;
            this.clickable = enabled;
            this.changeable = enabled;
            this.prefClass = null;
        }

        /**
         * Called once for each handler whose key is found, before its listeners are installed.
         */
        public void prepare(T preference) {}

        public Boolean isClickHandled(T preference) {
            return Boolean.FALSE;
        }

        /**
         * By default a change is blocked exactly when changeable is false.
         */
        public Boolean isChangeBlocked(T preference, Object newValue) {
            return !changeable;
        }
    }

    @Override
    public void onResume() {
        final Logger logger = PreferenceListFragment.logger;
        super.onResume();

        PreferenceScreen screen = getPreferenceScreen();
        analyticsController.trackScreen("Settings Fragment");
        if (screen != null) {
            // This registration is paired with the unregister in onPause, so summaries refresh
            // only while the fragment is resumed.
            screen.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        } else {
            logger.error("PreferenceScreen is null");
        }
        // LiveData passes the latest value to this observer when it becomes active, so
        // syncProgressObserver runs right away with the current state when one exists.
        mapApplication.getGaiaCloudController().getCurrentSyncProgress().observe(this, syncProgressObserver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under "xml", the key onCreate reads back.
        outState.putInt("xml", xmlResId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Forwards the stop to the PreferenceManager by reflection. A failure, such as a null
            // manager, is logged.
            Method stopMethod = PreferenceManager.class.getDeclaredMethod("dispatchActivityStop");
            stopMethod.setAccessible(true);
            stopMethod.invoke(preferenceManager);
        } catch (Exception e) {
            logger.error("", e);
        }
    }

    @Override
    public void setArguments(Bundle bundle) {
        // Runs for the constructor's bundle and for any later arguments, so the XML id always
        // follows the latest bundle. Of the values read here, only "xmlId" is kept. A null bundle
        // would throw.
        this.xmlResId = bundle.getInt("xmlId");
        bundle.getInt("title", R.string.settings);
        super.setArguments(bundle);
    }

    /**
     * Fills out mapping of preference keys to handler objects. Each type of setting is most
     * conveniently handled through a different handler. This method arranges all the handlers and
     * adds item click/state change listeners.
     */
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of the layout must be a ListView, or the cast throws.
        this.listView = (ListView) inflater.inflate(R.layout.preference_list_content, container, false);
        if (listView != null) {
            listView.setScrollBarStyle(ListView.SCROLLBARS_INSIDE_OVERLAY);
        }
        // The screen must have been inflated in onCreate; a null screen makes the loop throw.
        PreferenceScreen preferenceScreen = getPreferenceScreen();
        for (int i = 0; i < preferenceScreen.getPreferenceCount(); i++) {
            Preference p = preferenceScreen.getPreference(i);
            // Every top-level preference first gets the shared change listener and its summary.
            // Keys in the handler map below are given their own change listener afterwards.
            p.setOnPreferenceChangeListener(preferenceChangeListener);
            updateSummaries(p);
        }
        // A HashMap has no fixed iteration order, so handlers must not depend on which one is
        // prepared first. A repeated key keeps only the last handler put.
        Map<String, PreferenceHandler> preferenceHandlers = new HashMap<>();
        preferenceHandlers.put("global.units.metric", new UnitsMetricHandler(this, SwitchPreference.class, Boolean.FALSE));
        preferenceHandlers.put("global.app.dir", new AppDirHandler(this));
        preferenceHandlers.put("global.app.keepScreenOn", new KeepScreenOnHandler(this));
        // Sending logs, clearing the cache and checking for missing tiles are set up only when the
        // app dir is valid. With an invalid dir these preferences keep their XML defaults.
        if (mapApplication.validAppDir) {
            preferenceHandlers.put("global.logs.send", new SendLogsHandler(this, Boolean.FALSE));
            preferenceHandlers.put("global.cache.clear", new ClearCacheHandler(this, Preference.class, Boolean.FALSE));
            preferenceHandlers.put("check.for.missing.tiles", new MissingTilesPreferenceHandler(this, ProgressPreference.class));
        }
        preferenceHandlers.put("restore.purchases", new RestorePurchasesHandler(this));
        preferenceHandlers.put("subscription.purchase", new SubscriptionPurchaseHandler(this));
        preferenceHandlers.put("subscription.info", new SubscriptionInfoHandler(this));
        preferenceHandlers.put("subscription.login", new SubscriptionLoginHandler(this));
        preferenceHandlers.put("gaiacloud.syncstatus", new SyncStatusHandler(this));
        preferenceHandlers.put("gaiacloud.enabled", new GaiaCloudEnabledHandler(this, SwitchPreference.class));
        preferenceHandlers.put("section.help", new HelpSectionHandler(this));
        preferenceHandlers.put("section.account", new AccountSectionHandler(this));
        preferenceHandlers.put("section.units", new UnitsSectionHandler(this));
        preferenceHandlers.put("section.appearance", new AppearanceSectionHandler(this));
        preferenceHandlers.put("section.map", new MapSectionHandler(this));
        preferenceHandlers.put("section.mapdownloads", new MapDownloadsSectionHandler(this));
        preferenceHandlers.put("section.turnbyturn", new TurnByTurnSectionHandler(this));
        preferenceHandlers.put("section.power", new PowerSectionHandler(this));
        preferenceHandlers.put("section.storage", new StorageSectionHandler(this));
        preferenceHandlers.put("section.other", new OtherSectionHandler(this));
        preferenceHandlers.put("section.debug", new DebugSectionHandler(this));
        // The debug preferences get their click listeners directly rather than through the map.
        // Any key missing from the current screen is skipped.
        setupDebugPreferences();
        // One SupportHelper is shared by the app, website and email support handlers.
        SupportHelper supportHelper = new SupportHelper(this);
        preferenceHandlers.put("app.release.notes", new ReleaseNotesHandler(this));
        preferenceHandlers.put("global.app.support", new AppSupportHandler(this, supportHelper));
        preferenceHandlers.put("global.website.support", new WebsiteSupportHandler(this, supportHelper));
        preferenceHandlers.put("pref_category_premium_support", new PremiumSupportHandler(this, PreferenceCategory.class, Boolean.FALSE));
        preferenceHandlers.put("support.email", new AppSupportHandler(this, supportHelper));
        preferenceHandlers.put("support.phone", new SupportPhoneHandler(this));
        preferenceHandlers.put("global.compass.visible", new CompassVisibleHandler(this, Boolean.FALSE));
        preferenceHandlers.put("global.map.locationMarker", new LocationMarkerHandler(this));
        preferenceHandlers.put("mapMenu.layerMaps", new LayerMapsHandler(this));
        preferenceHandlers.put("map.track.width", new TrackWidthHandler(this));
        preferenceHandlers.put("map.track.active.width", new ActiveTrackWidthHandler(this));
        preferenceHandlers.put("global.app.acknowledgements", new AcknowledgementsHandler(this));
        preferenceHandlers.put("global.analytics.disable", new AnalyticsDisableHandler(this));
        // Keys missing from the current XML are skipped, so the same map serves both the main
        // screen and nested screens. A found preference is cast, prepared, given a click listener
        // only if clickable, and always given a change listener.
        for (Map.Entry<String, PreferenceHandler> e : preferenceHandlers.entrySet()) {
            PreferenceHandler handler = e.getValue();
            String key = e.getKey();
            Preference p = handler.fragment.findPreference(key);
            if (p != null && handler.prefClass != null) {
                p = (Preference) handler.prefClass.cast(p);
            }
            if (p != null) {
                handler.prepare(p);
                if (handler.clickable) {
                    p.setOnPreferenceClickListener(new PreferenceClickListener( handler, p ));
                }
                p.setOnPreferenceChangeListener(new PreferenceChangeHandler(handler, p));
            }
        }
        // Rebinds after the listeners are installed. If a bind from setPreferenceScreen is still
        // pending, the two requests merge into one.
        scheduleBindPreferences();
        return this.listView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the list makes any bind still pending on the Handler do nothing.
        listView = null;
        try {
            // Forwards the destroy to the PreferenceManager by reflection; failures are logged.
            Method stopMethod =
                    PreferenceManager.class.getDeclaredMethod("dispatchActivityDestroy");
            stopMethod.setAccessible(true);
            stopMethod.invoke(preferenceManager);
        } catch (Exception e) {
            logger.error("", e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroyView runs before onDestroy, so listView is still set here. The list is removed
        // from its container.
        ViewParent parent = listView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(listView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceScreen screen = getPreferenceScreen();
        if (screen != null) {
            // Unregisters the listener added in onResume. The sync observer is removed just below
            // for the same pairing.
            screen.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        } else {
            logger.error("PreferenceScreen is null");
        }
        mapApplication.getGaiaCloudController().getCurrentSyncProgress().removeObserver(syncProgressObserver);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The account section summary includes the stored login email, so a change to
        // "subscription.login" refreshes it as well.
        if (key.equals("subscription.login")) {
            updateSummary(findPreference("section.account"));
        }
        // A changed key with no preference on this screen gives null, which updateSummary ignores.
        updateSummary(findPreference(key));
    }

    public void showRootSelectionDialog(Preference rootFolderPref, File currentRoot) {
        // Moving is refused while downloads are active, but only when the current dir is valid.
        if (mapApplication.validAppDir
                && mapApplication.getDownloadStatusController().getActiveDownloadCount() > 0) {
            UIUtils.showDefaultLongToast(R.string.has_active_downloads);
            return;
        }
        Map<String, File> destinations = new HashMap<>();
        File internal = fileUtil.defaultAppDir();
        File external = fileUtil.externalAppDir();
        // Internal storage is offered only when it differs from the current root. If it is
        // emulated external storage and no real external dir exists, a toast is shown instead.
        if (currentRoot != null && internal != null && (!currentRoot.equals(internal))) {
            if (fileUtil.isExternalStorageEmulated(internal) && external == null) {
                UIUtils.showDefaultToast(R.string.no_external_storage);
            } else {
                destinations.put(mainActivity.getString(R.string.internal_storage), internal);
            }
        }
        // This is a reference comparison, so external is offered whenever it is a different File
        // object from internal.
        if (external != null && internal != external) {
            destinations.put(mainActivity.getString(R.string.external_storage), external);
        }
        // With no destinations only a toast appears. Otherwise the labels come from the map keys,
        // in no fixed order, and the same array goes to RootSelectedListener so that a clicked
        // index resolves to the right File.
        if (destinations.size() == 0) {
            UIUtils.showDefaultToast(R.string.no_external_storage);
        } else {
            String[] dirNames = destinations.keySet().toArray(new String[0]);
            AlertDialog.Builder b =
                    new AlertDialog.Builder(mainActivity)
                            .setTitle(R.string.choose_root_folder)
                            .setItems(
                                    dirNames,
                                    new RootSelectedListener(
                                            this,
                                            destinations,
                                            dirNames,
                                            rootFolderPref))
                            .setCancelable(mapApplication.validAppDir);
            if (mapApplication.validAppDir) {
                b.setNegativeButton(R.string.cancel, null);
            } else {
                b.setNegativeButton(R.string.quit, QuitDialogListener.INSTANCE);
            }
            b.create().show();
        }
    }

    /**
     * Re-renders the sync status preference through handleSpecialPreference, which shows the
     * spinner while the controller reports a sync. Nothing happens if that preference is not on
     * this screen.
     */
    public void syncStarted() {
        ProgressPreference progressPreference = (ProgressPreference) findPreference("gaiacloud.syncstatus");
        if (progressPreference != null) {
            handleSpecialPreference(progressPreference);
        }
    }

    /**
     * Installs a new SyncStatusClickListener each time, then re-renders the status. When the
     * controller is no longer syncing, this hides the spinner and shows the stored sync label.
     */
    public void syncFinished(boolean wasSuccessful) {
        ProgressPreference progressPreference = (ProgressPreference) findPreference("gaiacloud.syncstatus");
        if (progressPreference != null) {
            progressPreference.setOnPreferenceClickListener(new SyncStatusClickListener(
                    this));
            handleSpecialPreference(progressPreference);
        }
    }

    /**
     * Each debug key is optional. Only preferences present on the current screen get a click
     * listener, and the method-tracing listener is also given its preference.
     */
    public void setupDebugPreferences() {
        final PreferenceListFragment fragment = this;
        Preference copyLocationsDb = findPreference("debug.copyLocationsDb");
        if (copyLocationsDb != null) {
            copyLocationsDb.setOnPreferenceClickListener(new CopyLocationsDbClickListener(
                    fragment));
        }
        Preference resetLocationsDb = findPreference("debug.resetLocationsDb");
        if (resetLocationsDb != null) {
            resetLocationsDb.setOnPreferenceClickListener(new ResetLocationsClickListener(
                    fragment));
        }
        Preference resetSync = findPreference("debug.resetSync");
        if (resetSync != null) {
            resetSync.setOnPreferenceClickListener(new ResetSyncClickListener(fragment));
        }
        Preference stopSync = findPreference("debug.stopSync");
        if (stopSync != null) {
            stopSync.setOnPreferenceClickListener(new StopSyncClickListener(fragment));
        }
        Preference logGps = findPreference("debug.logGpsStatus");
        if (logGps != null) {
            logGps.setOnPreferenceClickListener(new LogGpsClickListener(fragment));
        }
        final Preference methodTracing = findPreference("debug.methodTracing");
        if (methodTracing != null) {
            methodTracing.setOnPreferenceClickListener(new MethodTracingClickListener(
                    fragment, methodTracing));
        }
        Preference resetOnboarding = findPreference("debug.resetFirstLaunch");
        if (resetOnboarding != null) {
            resetOnboarding.setOnPreferenceClickListener(new ResetFirstLaunchClickListener(
                    fragment));
        }
        Preference setInvalidRoot = findPreference("debug.setInvalidRootPath");
        if (setInvalidRoot != null) {
            setInvalidRoot.setOnPreferenceClickListener(new InvalidRootPathClickListener(
                    fragment));
        }
        Preference clearMapStyles = findPreference("debug.clearMapStyles");
        if (clearMapStyles != null) {
            clearMapStyles.setOnPreferenceClickListener(new ClearMapStylesClickListener(
                    fragment));
        }
    }
}
