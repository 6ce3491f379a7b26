/*
 * Supplies a new MutableLiveData seeded with the view model's clean endeavors and categories each
 * time it is invoked.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel

internal class CleanEndeavorsLiveDataProvider(
    private val vm: EndeavorsOnboardingViewModel,
) : Function0<MutableLiveData<*>> {
    override fun invoke() = MutableLiveData(vm.listFactory.getCleanEndeavorsAndCategories())
}
