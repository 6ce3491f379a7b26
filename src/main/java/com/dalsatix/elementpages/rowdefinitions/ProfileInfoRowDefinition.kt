/*
 * Declares the profile info row (type 1021), which is needed only when the data is an
 * ElementViewModel whose createdByUsername is non-null and non-empty.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.R
import com.dalsatix.elementpages.viewmodels.ElementViewModel

@Suppress("unused")
class ProfileInfoRowDefinition: ElementRowSingleDefinition() {
    override val rowType: Int get() { return 1021 }
    override val layoutResourceId: Int get() { return R.layout.profile_info_element_row }
    override fun isNeeded(data: Any?): Boolean {
        return (data as? ElementViewModel)?.createdByUsername?.value?.isNotEmpty() == true
    }
}
