/*
 * Binds the choose-folder row of an element page. The row appears when the element has changes or
 * a non-blank description, keeps its text in step with the description live data, and sends taps
 * to ElementClickListener type 0 with this delegate's folderUtil.
 */
package app.element

import androidx.databinding.ViewDataBinding
import app.databinding.TextPairBinding
import app.elementpage2.ElementPageViewModel
import app.sharing.FolderUtil
import com.dalsatix.android.gaiagps.pro.R
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class FolderElementDelegate(val folderUtil: FolderUtil) : BaseElementBinder() {

    private val logger: Logger by lazy { LoggerFactory.getLogger(FolderElementDelegate::class.java) }

    override fun getLayoutId() = R.layout.choose_folder_element_row

    override fun canHandle(data: Any?): Boolean {
        if (data is ElementPageViewModel) {
            return data.waypointElevationLiveData.value?.hasChanges() == true
                || !data.waypointDescriptionLiveData.value.isNullOrBlank()
        }
        return false
    }

    override fun getViewType() = 1027

    override fun bind(binding: ViewDataBinding, data: Any?) {
        if (data is ElementPageViewModel && binding is TextPairBinding) {
            binding.lifecycleOwner?.let { owner ->
                data.waypointDescriptionLiveData.observe(owner) { binding.bindView(it) }
            }
            // The listener gets the view model, this delegate and the binding, in the slots its
            // type 0 branch casts.
            binding.root.setOnClickListener(ElementClickListener(data, this, binding, 0))
        } else {
            logger.warn("data type or binding is wrong, should be ElementViewModel")
        }
    }
}
