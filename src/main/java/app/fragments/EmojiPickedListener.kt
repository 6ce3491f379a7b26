/*
 * One Consumer class serves two unrelated callbacks chosen by caseIndex. Index 0 treats target as
 * an EmojiPickerFragment and hands the picked emoji string to its view model's changeIcon, and
 * other indexes treat target as a Track and have the received GeoWriter write it.
 */
package app.fragments

import androidx.core.util.Consumer
import androidx.emoji2.emojipicker.EmojiViewItem
import app.data.Track
import app.gpx.GeoWriter

class EmojiPickedListener<T>(private val target: Any?, private val caseIndex: Int) : Consumer<T>{
	override fun accept(o: T) {
		when(caseIndex) {
		
			0 -> run {
				(target as EmojiPickerFragment).apply {
					// These casts throw ClassCastException if target or o does not match the type
					// expected for caseIndex.
					val emojiItem = o as EmojiViewItem
					viewModel.let { viewModel ->
						val emojiStr = emojiItem.emoji
						viewModel.iconLiveData
						viewModel.changeIcon(emojiStr)
					}
				}
			}
			else -> run {
				(target as Track).apply {
					(o as GeoWriter).write(this)
				}
			}
		} 
	}
}
