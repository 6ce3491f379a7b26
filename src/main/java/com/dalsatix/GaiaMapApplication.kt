/*
 * Builds this app's dependency graph the first time it is requested, and hands the base
 * application the main activity class to use. The graph comes from a Dagger builder that receives
 * an anonymous ApplicationModule, whose overrides choose this app's subscription, billing,
 * analytics, free-account routing and key implementations.
 */
package com.dalsatix

import com.google.firebase.analytics.FirebaseAnalytics
import com.dalsatix.activities.GaiaFreeAccountRouting
import com.dalsatix.activities.GaiaMainActivity
import com.dalsatix.activities.FreeAccountRouting
import com.dalsatix.analytics.ExternalAnalytics
import com.dalsatix.analytics.ExternalFirebaseAnalytics
import com.dalsatix.billing.BillingClient
import com.dalsatix.billing.GooglePlayBilling
import com.dalsatix.di.ApplicationComponent
import com.dalsatix.di.ApplicationModule
import com.dalsatix.di.DaggerApplicationComponent
import com.dalsatix.subscription.GaiaSubscriptionPermission
import com.dalsatix.subscription.SubscriptionPermission

class GaiaMapApplication : MapApplication() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build exactly one
     * component, and nothing is built until getApplicationComponent runs.
     */
    private val applicationComponentLazy: Lazy<ApplicationComponent> = lazy {
        DaggerApplicationComponent
            .builder()
            .applicationModule(object : ApplicationModule(this@GaiaMapApplication) {
                override fun provideSubscriptionPermissions(): SubscriptionPermission = GaiaSubscriptionPermission()

                override fun provideBillingClient(): BillingClient = GooglePlayBilling()

                // Wraps the Firebase analytics instance obtained for the module's app.
                override fun provideExternalAnalytics(): ExternalAnalytics =
                    ExternalFirebaseAnalytics(FirebaseAnalytics.getInstance(app))

                override fun provideFreeAccountRouting(): FreeAccountRouting =
                    GaiaFreeAccountRouting()

                override fun provideKeys(): ServiceKey = GaiaKey()
            }).build()
    }

    override fun getApplicationComponent(): ApplicationComponent = applicationComponentLazy.value

    override fun mainActivityClass(): Class<*> = GaiaMainActivity::class.java
}
