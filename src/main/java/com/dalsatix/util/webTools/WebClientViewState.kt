/*
 * Whether a web view is loading, showing a url, or failed.
 */
package com.dalsatix.util.webTools

sealed class WebClientViewState {
    data class Content(val urlLoaded: String) : WebClientViewState()
    object Loading : WebClientViewState()
    data class Error(val resourceId: Int?) : WebClientViewState()
}
