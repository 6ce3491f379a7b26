/*
 * Acts as a no-argument function whose behaviour is fixed by caseIndex at construction: each
 * invoke casts the stored target to the type that case expects and either reads a property, builds
 * a new object or runs a side effect. Side-effect cases return Unit, so every case yields a value
 * through the same function type. Case 10 does nothing and returns the target itself, and any
 * index without its own branch wraps the target in a DispatchLambda.
 */
package app.cache

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.channels.SourceByteChannel
import app.content.StreamContent
import app.coroutines.IoDispatcher
import app.descriptors.Descriptor
import app.descriptors.DescriptorImpl
import app.descriptors.DescriptorKind
import app.elevation2.ElevationChartRenderer
import app.support2.MapPacksFlag
import app.hilt.fragment.BaseSavedListFragment
import app.image.ImageRequestBuilder
import app.image.model.ImageModel
import app.io.InputStreamSource
import app.jobs.MainMapBehavior
import routing.JsonPluginInstaller
import app.kotlin.DrawableUtils
import app.libs.LibrariesLoader
import app.libs.config.LibrariesConfig
import app.lifecycle.LifecycleAttachObserver
import app.lifecycle.LifecycleComponent
import app.maneuver.TurnByTurnNotifier
import app.mapmenu.ActionPresetDetails
import app.maps.cache.AbstractCacheSource
import app.params.ProductDetailsParams
import app.serialization.EnumDescriptorHolder
import app.serialization.NetworkMonitor
import app.tasks.DispatchLambda
import app.util3.DeviceInfo
import app.util3.NavigationHelper
import app.waypoint.util.CurrentWeatherCallback
import com.amplitude.ampli.ampli
import com.google.android.gms.internal.measurement.d4_2
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.mapmenu.MapPresetSelectionFragment
import com.dalsatix.mapviews.overlays.ScaleBarView
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment
import com.dalsatix.widget.charts.ElevationChart
import net.solrefen.ChannelCache
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.Callable

/**
 * target is cast again on every call, so a target of the wrong type for caseIndex throws
 * ClassCastException only when invoked, not when constructed.
 */
class CaseDispatchFunction(
    val target: Any?,
    val caseIndex: Int,
) : () -> Any? {
    
    override fun invoke(): Any? {
        var p = target
        when(caseIndex) {
            0 -> {
                return (p as AreaDataProvider).source;
            }
            1 -> {
                return (p as KnownRouteDataProvider).tileSource;
            }
            2 -> {
                return (p as MapDownloadDataProvider).source;
            }
            3 -> {
                return (p as OfflineRoutingZoneProvider).source;
            }
            4 -> {
                return (p as WaypointDataProvider).source;
            }
            5 -> {
                // Null variant gives false; otherwise the ROOT locale lowercases without
                // locale-specific rules, so "ON" or "On" both become "on" and yield true.
                return (p as MapPacksFlag).variant?.lowercase(Locale.ROOT) == "on";
            }
            6 -> {
                // Array and Iterable targets both come back as a plain Iterator that the caller
                // advances.
                return (p as Array<Any>).iterator();
            }
            7 -> {
                return (p as Iterable<*>).iterator();
            }
            8 -> {
                val fragment = p as MapPresetSelectionFragment
                // ampli.buildMapPack() runs before navigation on every call, and the preset
                // details action is built with a null argument.
                ampli.buildMapPack()
                NavigationHelper.navigateIfExists(
                    DrawableUtils.findNavController(fragment),
                    ActionPresetDetails(null))
                return Unit
            }
            9 -> {
                // The descriptor is passed together with its own parameters, so both arguments
                // come from the same target.
                return NetworkMonitor.combine((p as DescriptorImpl), (p as DescriptorImpl).parameters)
            }
            // Nothing happens here, so control reaches the final return and hands back the target
            // unchanged.
            10 -> {}
            11 -> {
                return d4_2.b(
                    "kotlin.Unit",
                    DescriptorKind.OBJECT,
                    arrayOf<Descriptor>(),
                    kotlin.collections.g_2((p as EnumDescriptorHolder), 16))
            }
            12 -> {
                return (p as ImageRequestBuilder).component.model.value as ImageModel;
            }
            13 -> {
                return ScaleBarView.createOutlinePaint((p as ScaleBarView));
            }
            14 -> {
                return (p as BaseSavedListFragment<*>).createAdapter();
            }
            15 -> {
                // The callable runs synchronously on the invoking thread and any exception it
                // throws propagates out of invoke.
                return (p as Callable<(Any)>).call()
            }
            16 -> {
                return (p as AbstractCacheSource).prepareStatement();
            }
            17 -> {
                return (p as DeviceInfo).buildUserAgent(null);
            }
            18 -> {
                // Mode 0 is Context.MODE_PRIVATE.
                return (p as Context).getSharedPreferences("RequestKeys", 0);
            }
            19 -> {
                val content = p as StreamContent
                // Kind 0 means the body is already an n_2 and is returned as is; every other kind
                // must hold an InputStream.
                when (content.kind) {
                    0 -> return content.body as io.ktor.utils.io.n_2
                    else -> {
                        // Wrap the input stream into a channel read on the IO context.
                        val stream = content.body as InputStream
                        return SourceByteChannel(InputStreamSource(stream), IoDispatcher)
                    }
                }
            }
            20 -> {
                return (p as CurrentWeatherCallback).open(":memory:");
            }
            21 -> {
                val fragment: LibsSupportFragment = (p as LibsSupportFragment);
                val applicationContext: Context = fragment.requireContext().getApplicationContext();
                val arguments: Bundle? = fragment.getArguments();
                var serializable: Any? = null;
                // Missing arguments, or no "data" entry, leave serializable null.
                if (arguments != null) {
                    serializable = arguments.getSerializable("data");
                }
                var config: LibrariesConfig? = null;
                if (serializable is LibrariesConfig) {
                    config = serializable;
                }
                // A null or non-LibrariesConfig value both lead here, so the loader always
                // receives a config.
                if (config == null) {
                    Log.i("AboutLibraries", "Fallback to default configuration, due to missing argument");
                    config = LibrariesConfig();
                }
                val params = ProductDetailsParams(10);
                val context: Context = fragment.requireContext();
                // getIdentifier returns 0 when no such raw resource exists, and openRawResource
                // then throws, which the catch below absorbs.
                val identifier: Int = context.getResources().getIdentifier("aboutlibraries", "raw", context.getPackageName());
                try {
                    val inputStream: InputStream = context.getResources().openRawResource(identifier);
                    // use closes the reader even if reading fails; the whole resource is read as
                    // UTF-8 text.
                    val text: String = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192).use { it.readText() };
                    params.stringData = text;
                } catch (e: Throwable) {
                    Log.e("AboutLibraries", "Unable to retrieve library information given the " + "`raw` resource identifier. \n" + "Please make sure either the gradle " + "plugin is properly set up, or the file is manually provided. ")
                    println("Could not retrieve libraries")
                }
                // The loader keeps the application context, which outlives the fragment.
                return LibrariesLoader(applicationContext, config, params);
            }
            22 -> {
                (p as MainMapBehavior).refresh()
                return Unit
            }
            23 -> {
                return (p as ChannelCache<(Any), *>).loadChannel()
            }
            24 -> {
                // "notification" is the value of Context.NOTIFICATION_SERVICE.
                return (p as TurnByTurnNotifier).context.getSystemService("notification") as NotificationManager
            }
            25 -> {
                val fragment: MapDownloadOptionsFragment;
                fragment = (p as MapDownloadOptionsFragment);
                fragment.getLogger3()
                // Without a MainActivity the peek height and drawer steps are skipped, but the
                // bounds job below is still cancelled.
                val mainActivity: MainActivity? = d4_2.u(fragment);
                if (mainActivity != null) {
                    mainActivity.getMapFragment2().updatePeekHeight()
                    val openDrawer: BottomSheetDrawerFragment? = mainActivity.getOpenDrawer()
                    if (openDrawer != null) {
                        openDrawer.hide(true)
                    }
                }
                // A null job is skipped by the safe call, so repeated calls are harmless.
                fragment.currentViewModel.boundsJob?.cancel(null)
                return Unit

            }
            26 -> {
                val chart = p as ElevationChart
                chart.elevationChartRendererFactory
                val lineChart = chart.chart
                // The renderer shares the chart's own animator and view-port handler, so it draws
                // inside the same viewport.
                return ElevationChartRenderer(
                    lineChart,
                    lineChart.animator,
                    lineChart.viewPortHandler)
            }
            27 -> {
                val owner: LifecycleComponent = (p as LifecycleComponent)
                // Each invoke adds a new observer, so calling it twice registers two.
                owner.lifecycle.addObserver(LifecycleAttachObserver(owner))
                return Unit

            }

            else -> {
                // Negative indices and indices above 27 land here.
                return DispatchLambda((p as JsonPluginInstaller), 18)
            }
        }
        return p;
    }
}
