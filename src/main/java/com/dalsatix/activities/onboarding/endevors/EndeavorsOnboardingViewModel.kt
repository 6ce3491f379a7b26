/*
 * Keeps the list of endeavors shown during onboarding, counts the ones the user has pressed, and
 * saves that selection as a preference. The list is read from the injected list factory the first
 * time endeavorsAndCategories is accessed. Each selection change re-sends the list to observers
 * and updates chosenNumber. saveEndeavors then stores and tracks that same id set, but only when
 * it is not empty.
 */
package com.dalsatix.activities.onboarding.endevors

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.endeavors.EndeavorButtonAdapter
import com.dalsatix.endeavors.EndeavorListFactory
import com.dalsatix.endeavors.EndeavorListFactory.JsonStructuredEndeavor
import com.dalsatix.settings.SettingsController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.SwitchRunnable

@HiltViewModel
class EndeavorsOnboardingViewModel @Inject constructor() :
    ViewModel(), EndeavorButtonAdapter.ItemSelectionChangedListener {
    @Inject
    lateinit var listFactory: EndeavorListFactory
    /**
     * The factory call waits until first access because listFactory is field-injected after
     * construction, and reading the lateinit before that would throw.
     */
    private val endeavorsAndCategoriesLazy: Lazy<MutableLiveData<List<JsonStructuredEndeavor>>> =
        lazy {
            MutableLiveData<List<JsonStructuredEndeavor>>(
                listFactory.getUniquePinnedEndeavorList(),
            )
        }
    val endeavorsAndCategories: MutableLiveData<List<JsonStructuredEndeavor>>
        get() = endeavorsAndCategoriesLazy.value
    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var settingsController: SettingsController

    /**
     * Stays 0 until the first selection change, even if the factory already marks some entries as
     * pressed.
     */
    val chosenNumber: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * toSet collapses duplicate ids, so pressed ids a, b, a count as 2. A null list gives an empty
     * set.
     */
    fun collectSelectedIds(): Set<String> =
        endeavorsAndCategories.value
            .orEmpty()
            .filter { it.pressed }
            .map { it.id }
            .toSet()

    override fun onItemSelectionChanged(
        ctx: Context,
        endeavor: JsonStructuredEndeavor,
    ) {
        // re-set the current list so observers are notified of the selection change
        endeavorsAndCategories.value = endeavorsAndCategories.value
        chosenNumber.value = collectSelectedIds().size
    }

    fun saveEndeavors() {
        val chosen = collectSelectedIds()
        // An empty selection writes nothing and tracks nothing, so any previously saved preference
        // is kept.
        if (chosen.isNotEmpty()) {
            settingsController.setPreferredEndeavors(chosen)
            analyticsController.track(SwitchRunnable(chosen, 2))
        }
    }
}
