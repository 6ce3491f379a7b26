/*
 * Load state for a web view screen: loading at start, no error.
 */
package app.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FeedbackViewModel : ViewModel() {
    val hasError = MutableLiveData(false)
    val isLoading = MutableLiveData(true)
}
