/*
 * Implements many single-method interfaces from car app, ConstraintLayout, Coil, data binding,
 * Firebase, OkHttp and location libraries in one class, with behavior chosen by the kind number
 * fixed at construction. Most overrides just forward their argument, cast to the expected type, to
 * a static method; some switch on kind to pick among several targets, the rest ignore it. The
 * casts are to nullable types, so null passes through, while an argument of the wrong type fails
 * with ClassCastException.
 */
package unnamed

import android.content.Context

import androidx.car.app.AppManager
import androidx.car.app.CarContext
import androidx.car.app.HostCall
import androidx.car.app.IAppHost
import androidx.car.app.ICarHost
import androidx.car.app.navigation.INavigationHost
import androidx.car.app.navigation.NavigationManager
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx

import coil3.EventListener
import coil3.request.ImageRequest

import com.amplitude.util.Provider
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.mapbox.bindgen.Expected
import com.mapbox.common.location.AndroidLiveTrackingClient
import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.common.location.GoogleLiveTrackingClient
import com.mapbox.common.location.LocationClientStartStopCallback
import com.mapbox.common.location.LocationError

import java.lang.ref.ReferenceQueue

import okhttp3.OkHttpClient

/**
 * Kinds used by the switches: 0 to 2 in dispatch, 6 to 11 in getInterpolation, 18 to 20 in
 * extract, 23 and 24 in then, and 27 in run; any other value takes that switch's default branch.
 */
class MultiFunctionAdapter(@JvmField val kind: Int) : HostCall<Any?, Any?>, Interpolator, ValueProvider,
	EventListener.Factory, Provider<Any?>, LibraryVersionComponent.VersionExtractor<Any?>,
	Transformer<Any?, Any?>, SuccessContinuation<Any?, Any?>, Expected.Transformer<Any?, Any?>,
	LocationClientStartStopCallback,
	GoogleLiveTrackingClient.Companion.ResolveSkipInvalidVersion {

	override fun apply(o: Any?): Any? {
		return DataTransportCrashlyticsReportSender.a(o as CrashlyticsReport?)
	}

	override fun createListener(
		binding: ViewDataBinding,
		i: Int,
		queue: ReferenceQueue<Any?>?
	): MutableObject<Any> {
		// queue must be non-null or the !! throws NullPointerException; only the listener held by
		// the new StateFlowListener is returned.
		return ViewDataBindingKtx.StateFlowListener(binding, i, queue!!).listener
	}

	override fun create(request: ImageRequest): EventListener {
		// Every image request gets the shared no-op listener, so no request events are reported.
		return EventListener.NONE
	}

	override fun dispatch(o: Any?): Any? {
		return when (kind) {
			0 -> AppManager.c(o as IAppHost?)
			1 -> CarContext.f(o as ICarHost?)
			2 -> NavigationManager.d(o as INavigationHost?)
			else -> NavigationManager.c(o as INavigationHost?)
		}
	}

	override fun extract(o: Any?): String {
		val context = o as Context?

		return when (kind) {
			18 -> FirebaseCommonRegistrar.b(context)
			19 -> FirebaseCommonRegistrar.c(context)
			20 -> FirebaseCommonRegistrar.d(context)
			else -> FirebaseCommonRegistrar.a(context)
		}
	}

	override fun get(): Any {
		// Each call builds a separate client with default settings.
		return OkHttpClient()
	}

	override fun getInterpolation(f: Float): Float {
		return when (kind) {
			// The fraction is widened to double for the named easing curve and the result narrowed
			// back to float.
			6 -> Easing.getInterpolator("standard").get(f.toDouble()).toFloat()
			7 -> Easing.getInterpolator("accelerate").get(f.toDouble()).toFloat()
			8 -> Easing.getInterpolator("decelerate").get(f.toDouble()).toFloat()
			9 -> Easing.getInterpolator("linear").get(f.toDouble()).toFloat()
			10 -> Easing.getInterpolator("anticipate").get(f.toDouble()).toFloat()
			// Any kind outside 6 to 11 uses the fixed spline curve instead of a named one.
			11 -> Easing.getInterpolator("overshoot").get(f.toDouble()).toFloat()
			else -> Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)")
				.get(f.toDouble()).toFloat()
		}
	}

	override fun invoke(o: Any?): Any? {
		return AndroidLiveTrackingClient.e(o as LocationError?)
	}

	override fun invoke(): Boolean {
		return GoogleLiveTrackingClient.g()
	}

	/**
	 * Kind 27 and every other kind send the error to different static methods; a null error is
	 * passed on as is.
	 */
	override fun run(e: LocationError?) {
		when (kind) {
			27 -> BaseLiveTrackingClient.a(e)
			else -> BaseLiveTrackingClient.b(e)
		}
	}

	/**
	 * Kind 23 expects a ConfigContainer while 24 and the default expect a FetchResponse; each
	 * returns the Task from its static call.
	 */
	override fun then(o: Any?): Task<Any?> {
		return when (kind) {
			23 -> FirebaseRemoteConfig.e(o as ConfigContainer?)
			24 -> FirebaseRemoteConfig.a(o as ConfigFetchHandler.FetchResponse?)
			else -> FirebaseRemoteConfig.c(o as ConfigFetchHandler.FetchResponse?)
		}
	}
}
