/*
 * Builds an Android Auto search screen whose template comes from one builder, created at
 * construction and built again on each onGetTemplate call. The constructor adds filter and sort
 * buttons that push screens from the two providers. It launches work on the loader's
 * ioCoroutineScope unless updatePending is already set, and observes the loader's tracks for the
 * life of the screen. On each text change the query goes to the loader, its filters are reapplied,
 * loading is shown while tracks has no value, and invalidate makes the host ask for a new
 * template.
 */
package app.auto

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import app.auth.FunctionObserver
import app.car.TrackSearchViewModel
import app.compass.CustomGpsProvider
import app.di.DirectionsTaskFactory
import app.di.ProviderFactory
import app.photo.LambdaDispatcher
import app.ui2.MultiStepSuspendLambda
import com.dalsatix.android.gaiagps.pro.R
import vq.f0_2

/**
 * Search screen with filter and sort actions; the loading state follows the search results.
 */
class CarSearchScreen(
    private val searchFilterScreenProvider: ProviderFactory,
    private val searchSortScreenProvider: ProviderFactory,
    private val turnByTurnScreenFactory: DirectionsTaskFactory,
    private val searchLoader: TrackSearchViewModel,
    private val customGpsProvider: CustomGpsProvider,
    carContext: CarContext
) : Screen(carContext),
    SearchTemplate.SearchCallback {

    /**
     * Kept as a field so the search callbacks can change its loading flag and the next
     * onGetTemplate builds from the same settings; it is assigned once, in init.
     */
    private val searchTemplateBuilder: SearchTemplate.Builder

    init {
        val filtersAction: Action =
            Action.Builder()
                .setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_filters))
                    .build())
                .setOnClickListener { screenManager.push(searchFilterScreenProvider.forScreen(this)) }
                .build()
        val sortAction: Action =
            Action.Builder()
                .setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_sort))
                    .build())
                .setOnClickListener { screenManager.push(searchSortScreenProvider.forScreen(this)) }
                .build()
        val filterActionStrip: ActionStrip = ActionStrip.Builder().addAction(filtersAction).addAction(sortAction).build()
        // The keyboard stays hidden until the user taps the search box, and BACK is the only
        // header action.
        searchTemplateBuilder = SearchTemplate.Builder(this)
                .setHeaderAction(Action.BACK)
                .setActionStrip(filterActionStrip)
                .setShowKeyboardByDefault(false)

        // updatePending is set to true before the launch, so a later screen built while it is
        // still true skips the launch.
        if (!searchLoader.updatePending) {
            searchLoader.updatePending = true
            f0_2.x(searchLoader.ioCoroutineScope, null, null, MultiStepSuspendLambda(searchLoader, null, 10), 3)
        }

        // Screen is a LifecycleOwner, so this observation ends when the screen is destroyed.
        searchLoader.tracks.observe(this, FunctionObserver(LambdaDispatcher(this, 14), 0))
    }

    override fun onGetTemplate(): Template {
        return searchTemplateBuilder.build()
    }

    override fun onSearchSubmitted(searchText: String) {
        // Loading is shown only while tracks has no value; submitting leaves the query unchanged
        // and only refreshes the template.
        searchTemplateBuilder.setLoading(searchLoader.tracks.value == null)
        invalidate()
    }

    override fun onSearchTextChanged(searchText: String) {
        searchTemplateBuilder.setLoading(searchLoader.tracks.value == null)
        // The query is stored before applyFilters runs, so every keystroke filters again against
        // the new text.
        searchLoader.searchQuery = searchText
        searchLoader.applyFilters()
        invalidate()
    }
}
