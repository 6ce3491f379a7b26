/*
 * Routes clicks from several views to one of three actions by kind. These are rerunning a recent
 * search with an analytics event, animating an arc menu selection before delegating, or
 * dispatching a chat reconnect event.
 */
package app.search

import android.view.View
import androidx.swiperefreshlayout.widget.f_2
import app.chat.ChatEventDispatcher
import app.chat.ChatMessageEvent
import app.chat.ReconnectPrompt
import arcmenu.ArcMenuLayout
import java.util.Date

/**
 * Click listener shared by several views; [kind] selects the action, [owner] and [argument] are its inputs.
 */
class ActionClickListener(val kind: Int, val owner: Any?, val argument: Any?) : View.OnClickListener {

	/**
	 * Builds kind 2, with the prompt as owner and the dispatcher as argument.
	 */
	constructor(dispatcher: ChatEventDispatcher, prompt: ReconnectPrompt) : this(2, prompt, dispatcher)

	override fun onClick(view: View) {
		when (kind) {
			0 -> {
				val query = argument as String
				val holder = owner as RecentSearchViewHolder
				// Submits the query on the search view only when the whole chain is present; the
				// analytics event is tracked either way.
				holder.adapter.refreshListener?.fragment?.binding?.searchBar?.searchView?.setQuery(query, true)
				val params = SearchParamMap()
				params.put("query", query)
				holder.adapter.analytics.trackEvent("Select Recent Search", params)
			}
			1 -> {
				val menu = owner as ArcMenuLayout
				// The clicked item animates for 400 ms and every other item for 300 ms; then the
				// wrapped listener in argument handles the click.
				val animation = ArcMenuLayout.animateItem(menu, view, true, 400L)
				animation.setAnimationListener(f_2(this, 2))
				val childCount = menu.itemLayout.childCount
				for (i in 0 until childCount) {
					val child = menu.itemLayout.getChildAt(i)
					if (view != child) {
						ArcMenuLayout.animateItem(menu, child, false, 300L)
					}
				}
				menu.itemLayout.invalidate()
				(argument as View.OnClickListener).onClick(view)
			}
			else -> {
				// Reached by every kind other than 0 and 1; the event carries the time of the
				// click.
				val dispatcher = argument as ChatEventDispatcher
				dispatcher.dispatch(ChatMessageEvent("reconnect_button_clicked", Date()))
			}
		}
	}
}
