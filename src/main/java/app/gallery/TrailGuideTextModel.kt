/*
 * Fills a trail guide row with a vehicle warning and a description title taken from an
 * ElementPageViewModel. canHandle also accepts a SponsoredRouteElementModel with a non-empty
 * externalId, but bind handles any data that is not an ElementPageViewModel by hiding the title
 * and blanking both texts.
 */
package app.gallery

import android.view.View
import androidx.databinding.l_2
import app.databinding.TrailGuideBinding
import app.element.BaseElementBinder
import app.elementpage2.ElementPageViewModel
import app.lazy.LazyFactory
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elementpages.sponsor.SponsoredRouteElementModel
import com.dalsatix.elements.models.ElementDescriptionSectionModel
import com.dalsatix.widget.SelectableTextView
import org.slf4j.LoggerFactory

class TrailGuideTextModel : BaseElementBinder() {

    private val logger = LazyFactory.create { LoggerFactory.getLogger(TrailGuideTextModel::class.java) }

    override fun canHandle(data: Any?): Boolean {
        when(data) {
            is ElementPageViewModel -> {
                return !data.descriptionLiveData.value.isNullOrEmpty()
            }
            is SponsoredRouteElementModel -> {
                // A null externalId counts as not handled.
                return data.externalId?.isNotEmpty() ?: false
            }
        }
        return false
    }

    override fun getLayoutId(): Int {
        return ITEM_ID
    }

    override fun getLayout(): Int {
        return R.layout.trail_guide_text_element_row
    }

    override fun bind(binding: l_2, data: Any?) {
        super.bind(binding, data)
        if (binding !is TrailGuideBinding) {
            logger.value.error("got the wrong layout, returning early")
            return
        }
        if (data !is ElementPageViewModel) {
            logger.value.error("data must be of type SponsoredRouteElementModel, early return")
            binding.title.visibility = View.GONE
            binding.title.text = ""
            binding.warning.text = ""
            return
        }

        val vehicle: String? = data.subtitleLiveData.value
        // Maps the subtitle to the warning: null or empty gives blank text, "4wd" in any case such
        // as "4WD" gives the four-by-four string, and any other value such as "AWD" gives the
        // clearance string.
        if (vehicle != null) {
            binding.warning.text = if(vehicle.isEmpty()){
                logger.value.error("vehicles field is empty in sponsored route")
                ""
            } else if(vehicle.equals("4wd", ignoreCase = true)){
                binding.root.context.getString(R.string.recommend_four_by_four)
            } else {
                binding.root.context.getString(R.string.clearance_required)
            }
        } else {
            binding.warning.text = ""
            logger.value.error("vehicles field is null in sponsored route")
        }

        // Only the first description section is used, and a null or empty list yields null; the
        // warning set above stays even when the title is then hidden.
        val model: ElementDescriptionSectionModel? =
            data.descriptionLiveData.value?.takeIf { it.isNotEmpty() }?.get(0)


        if(model == null) {
            logger.value.error("description section models list is empty in sponsored route")
            binding.title
                .apply {
                    visibility = View.GONE
                    text = ""
                }
            return
        }



        val description: String? = model.header
        val title: SelectableTextView = binding.title
        // A null or empty header hides the title and leaves its text blank; otherwise the header
        // is shown unchanged.
        if (description.isNullOrEmpty()) {
            logger.value.warn("Trail guide description is empty")
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
        }
        title.text = description ?: ""
    }

    companion object {
        private const val ITEM_ID: Int = 1034

    }
}
