/*
 * Produces one value per call, chosen by an integer index fixed at construction, so a single class
 * can serve as many different zero-argument Kotlin functions. Most indexes yield an SLF4J logger
 * named after a particular class; others yield an empty mutable map, camera bounds for a Mapbox
 * map, or a list of Mapbox plugin descriptors. Nothing is cached here: every invoke call evaluates
 * the switch again and builds a new result wherever the case constructs one. Index 26 and every
 * index without a case of its own return the Kotlin Unit singleton.
 */
package ai;

import app.compass.SatelliteTable;
import com.dalsatix.community.CommunityWebClient;
import com.dalsatix.community.FeedAsHomeFeature;
import app.ui2.FileCopyViewModel;
import app.ui2.FooterFragment;
import app.ui2.ForecastViewModel;
import app.ui2.MapStyleViewModel;
import app.ui2.SatelliteNoticeDialog;
import com.dalsatix.activities.GaiaLinkResolver;
import app.util3.LogSetup;

import com.mapbox.common.module.okhttp.GaiaOkHttpService;
import com.mapbox.maps.CameraBoundsOptions;
import com.mapbox.maps.plugin.Plugin;
import com.dalsatix.activities.BottomSheetDrawerFragment;
import com.dalsatix.activities.FeaturesListFragment;
import com.dalsatix.activities.TrackStatsFragment;
import com.dalsatix.activities.TripComputer;
import com.dalsatix.community.CommunityTabFragment;
import com.dalsatix.mapbox.mapstyles.MapStyleController;
import com.dalsatix.mapbox.mapstyles.MapStyleUpdater;
import com.dalsatix.mapbox.mapstyles.SponsoredRouteInteractionHandler;
import com.dalsatix.maps.MapDownload;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapSourceController;


import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.slf4j.LoggerFactory;

/**
 * Implements the raw Function0 type, so invoke returns Object and each caller must cast to the
 * type its index produces, for example Logger for index 5 or LinkedHashMap for index 4.
 */
public final class LazyValueFactory implements Function0 {

    /**
     * Selects the branch in invoke; being final, one instance always produces the same kind of
     * value.
     */
    public final int index;

    public LazyValueFactory(int id) {
        this.index = id;
    }

    /**
     * Each case assigns result and breaks, so exactly one branch runs and its value is returned as
     * is.
     */
    public final Object invoke() {
        Object result = null;
        // the logger cases read LogSetup.initialized so that AppDiagnostics is initialized first
        switch (this.index) {
            // Index 3 is a logger for SatelliteTable; reading the flag and then calling getLogger
            // repeats in most of the logger cases below.
            case 3: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(SatelliteTable.class);
                break;
            }
            case 4:
                // A new, empty insertion-ordered map on each call; a caller that keeps it iterates
                // keys in the order they were first put.
                result = new LinkedHashMap();
                break;
            case 5: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(BottomSheetDrawerFragment.class);
                break;
            }
            case 6: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(FeaturesListFragment.class);
                break;
            }
            case 8: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(FooterFragment.class);
                break;
            }
            case 9: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(GaiaLinkResolver.class);
                break;
            }
            case 10: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(MapStyleViewModel.class);
                break;
            }
            case 11:
                // Limits the camera to pitch 0 to 75 degrees and zoom 0 to 20, built fresh on each
                // call.
                result = new CameraBoundsOptions.Builder()
                        .minPitch(0.0).maxPitch(75.0)
                        .minZoom(0.0).maxZoom(20.0)
                        .build();

                break;
            case 12:
                // Fixed-size list backed by the array: set works, but add or remove throws
                // UnsupportedOperationException. It names the annotation, camera, compass,
                // gestures and lifecycle plugins in that order.
                result = java.util.Arrays.asList(new Plugin.Mapbox[]{
                        new Plugin.Mapbox("MAPBOX_ANNOTATION_PLUGIN_ID"),
                        new Plugin.Mapbox("MAPBOX_CAMERA_PLUGIN_ID"),
                        new Plugin.Mapbox("MAPBOX_COMPASS_PLUGIN_ID"),
                        new Plugin.Mapbox("MAPBOX_GESTURES_PLUGIN_ID"),
                        new Plugin.Mapbox("MAPBOX_LIFECYCLE_PLUGIN_ID")});

                break;
            case 13: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(SatelliteNoticeDialog.class);
                break;
            }
            case 14: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(FileCopyViewModel.class);
                break;
            }
            case 15: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(TrackStatsFragment.class);
                break;
            }
            case 16: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(TripComputer.class);
                break;
            }
            case 17: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(ForecastViewModel.class);
                break;
            }
            case 18: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(CommunityTabFragment.class);
                break;
            }
            case 19: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(CommunityWebClient.class);
                break;
            }
            case 20: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(FeedAsHomeFeature.class);
                break;
            }
            case 21:
                result = LoggerFactory.getLogger(GaiaOkHttpService.class);
                break;
            case 22: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(MapStyleController.class);
                break;
            }
            case 23: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(MapStyleUpdater.class);
                break;
            }
            case 24: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(SponsoredRouteInteractionHandler.class);
                break;
            }
            case 25: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(MapDownload.class);
                break;
            }
            case 27: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(MapSource.class);
                break;
            }
            case 28: {
                boolean initialized = LogSetup.initialized;
                result = LoggerFactory.getLogger(MapSourceController.class);
                break;
            }
            case 26:
                // Index 26 has its own case but yields the same Unit value as the default branch.
                result = Unit.INSTANCE;
                break;
            default:
                // Any other index, including 0, 1, 2, 7 and anything outside 3 to 28, returns Unit
                // rather than null or an exception, so a wrong index surfaces only when the caller
                // casts the result.
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
