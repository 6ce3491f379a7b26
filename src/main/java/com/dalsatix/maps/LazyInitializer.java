/*
 * Supplies lazily created values, one per classId, for Lazy holders across maps, map behaviours,
 * profile, folders and SQLite. Most cases return an SLF4J logger for a named class; others return
 * a new ConcurrentHashMap, a ViewModelFactory, pixel sizes from dp, padding insets, reflectively
 * found SQLiteDatabase methods, or a list of bounding-box SQL expressions. Each invoke call builds
 * a new value, so the Lazy wrapper is what makes it a one-time cost.
 */
package com.dalsatix.maps;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Parcelable;

import activity.ActivitiesRepository;
import com.mapbox.maps.EdgeInsets;
import com.dalsatix.community.globalProfile.ProfileActionBarMenu;
import com.dalsatix.community.globalProfile.ProfileMenuWebviewFragment;
import com.dalsatix.locations.Folder;
import com.dalsatix.mapviews.behaviors.AreaPlanningBehavior;
import com.dalsatix.mapviews.behaviors.DownloadMapBehavior;
import com.dalsatix.mapviews.behaviors.ElevationBehavior;
import com.dalsatix.mapviews.behaviors.MeasureBehavior;
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior;
import com.dalsatix.mapviews.behaviors.PaywallRoutePlanningBehavior;
import com.dalsatix.mapviews.behaviors.RoutePlanningLineSegment;
import com.dalsatix.mapviews.behaviors.StyleImageMissingHandler;
import com.dalsatix.mapviews.behaviors.TrackCroppingBehavior;
import com.dalsatix.mapviews.behaviors.ViewModelFactory;
import com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior;
import com.dalsatix.notifications.TestNotification;
import app.lazy.Lazy;
import sqlite.SqliteWrapper;
import util.AppDiagnostics;
import app.sections.ViewUtils;
import app.webview.CommunityWebViewClient;

import kotlin.jvm.functions.Function0;

import org.slf4j.LoggerFactory;

public final class LazyInitializer implements Function0 {
    public final int classId;

    public LazyInitializer(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        Method method = null;
        // Any id above 28 falls to the default branch and returns the SQL expression array.
        switch (this.classId) {
            case 0:
                boolean z = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(MapSourceDownloadWork.class);
            case 1:
                boolean z2 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(MapSourceReporter.class);
            case 2:
                return new ConcurrentHashMap();
            case 3:
                boolean z3 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(MapSourceCacheManager.class);
            case 4:
                boolean z4 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(AreaPlanningBehavior.class);
            case 5:
                boolean z5 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(DownloadMapBehavior.class);
            case 6:
                boolean z6 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(ElevationBehavior.class);
            case 7:
                return new ViewModelFactory();
            case 8:
                // Converts the density-independent size at call time, so the value depends on the
                // display density when the Lazy is first read.
                return ViewUtils.dpToPx(50);
            case 9:
                return ViewUtils.dpToPx(170);
            case 10:
                return ViewUtils.dpToPx(150);
            case 11:
                // Builds equal padding on all four sides, 20 dp each.
                double dp_to_px_double = ViewUtils.dp_to_px_double(20.0);
                return new EdgeInsets(dp_to_px_double, dp_to_px_double, dp_to_px_double, dp_to_px_double);
            case 12:
                boolean z7 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(MeasureBehavior.class);
            case 13:
                boolean z8 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(PaywallRoutePlanningBehavior.class);
            case 14:
                return ViewUtils.dpToPx(8);
            case 15:
                boolean z9 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(RoutePlanningBehavior.class);
            case 16:
                return ViewUtils.dpToPx(8);
            case 17:
                Parcelable.Creator creator = RoutePlanningLineSegment.CREATOR;
                boolean z10 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(RoutePlanningLineSegment.class);
            case 18:
                boolean z11 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(StyleImageMissingHandler.class);
            case 19:
                boolean z12 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(TrackCroppingBehavior.class);
            case 20:
                boolean z13 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(WaypointMarkingBehavior.class);
            case 21:
                boolean z14 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(TestNotification.class);
            case 22:
                // Hidden SQLiteDatabase accessor, looked up reflectively
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    // Opens up the hidden method so it can be invoked outside the platform
                    // package.
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    return null;
                }
            case 23:
                // beginTransaction on the type returned by getThreadSession
                try {
                    // Depends on the getThreadSession lookup held by
                    // SqliteWrapper.sessionMethodLazy; null there means null here.
                    Method method2 = (Method) ((Lazy) SqliteWrapper.sessionMethodLazy).getValue();
                    if (method2 == null) {
                        return null;
                    }
                    Class returnType = method2.getReturnType();
                    if (returnType == null) {
                        return null;
                    }
                    Class cls = Integer.TYPE;
                    // Matches beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) exactly; a different signature throws and leaves method
                    // null.
                    method = returnType.getDeclaredMethod("beginTransaction", cls, SQLiteTransactionListener.class, cls, CancellationSignal.class);
                    return method;
                } catch (Throwable unused2) {
                    return method;
                }
            case 24:
                boolean z15 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(ActivitiesRepository.class);
            case 25:
                boolean z16 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(ProfileActionBarMenu.class);
            case 26:
                boolean z17 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(CommunityWebViewClient.class);
            case 27:
                boolean z18 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(ProfileMenuWebviewFragment.class);
            case 28:
                boolean z19 = AppDiagnostics.initialized;
                return LoggerFactory.getLogger(Folder.class);
            default:
                // Aggregates over rows give the outer edges of all boxes, in the order west,
                // north, east, south.
                return new String[]{"min(minlon)", "max(maxlat)", "max(maxlon)", "min(minlat)"};
        }
    }
}
