/*
 * Pairs a decoration string with the drawable resource to show.
 */
package app.ui.pickers

import androidx.annotation.DrawableRes

data class IconDisplayData(val decoration: String, @field:DrawableRes @param:DrawableRes val resourceId: Int) {

}
