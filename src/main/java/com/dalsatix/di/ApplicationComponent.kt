/*
 * Root Dagger graph, marked with ApplicationScope and built from the bindings and application
 * modules. Its inject methods fill the fields of the application, two onboarding view models and
 * one onboarding fragment. It also creates child subcomponents for the main activity and the
 * map-delete service, and each factory method takes that child's module instance.
 */
package com.dalsatix.di

import com.dalsatix.MapApplication
import com.dalsatix.activities.di.MainActivityModule
import com.dalsatix.activities.di.MainActivitySubcomponent
import com.dalsatix.activities.onboarding.account.AccountOnboardingViewModel
import com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel
import com.dalsatix.activities.onboarding.simplePages.SimpleOnboardingFragment
import com.dalsatix.services.di.MapDeleteServiceModule
import com.dalsatix.services.di.MapDeleteServiceSubcomponent
import dagger.Component

@ApplicationScope
@Component(
    modules =
        [
        ApplicationBindingsModule::class,
        ApplicationModule::class,
        ]
)
interface ApplicationComponent {
    fun inject(app: MapApplication)
    fun inject(accountServiceViewModel: AccountOnboardingViewModel)
    fun inject(simpleOnboardingFragment: SimpleOnboardingFragment)
    fun inject(endeavorsOnboardingViewModel: EndeavorsOnboardingViewModel)

    /**
     * A subcomponent inherits every binding of this graph, so instances scoped to ApplicationScope
     * are shared with it.
     */
    fun mainActivitySubcomponent(mainActivityModule: MainActivityModule): MainActivitySubcomponent

    fun mapDeleteServiceSubcomponent(serviceModule: MapDeleteServiceModule): MapDeleteServiceSubcomponent
}
