/*
 * Keeps one OneSignalImp, created on first read of serviceProvider, and exposes it both as
 * AbstractBaseDetails and, by cast, as IServiceProvider.
 */
package app.notification

import android.content.Context
import com.onesignal.common.services.IServiceProvider
import com.onesignal.internal.OneSignalImp

/**
 * Lazily created OneSignal instance and typed access to it.
 */
object OneSignalServices {

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first reads still create one
     * instance.
     */
    private val servicesLazy = lazy { OneSignalImp() }

    val serviceProvider: AbstractBaseDetails get() = servicesLazy.value

    val typedServices: IServiceProvider get() = serviceProvider as IServiceProvider

    fun initializeSdk(context: Context): Boolean {
        // The second argument is passed as null.
        return serviceProvider.initWithContext(context, null)
    }
}
