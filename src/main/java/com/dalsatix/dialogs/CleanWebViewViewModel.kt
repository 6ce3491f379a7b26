/*
 * Holds the two visibility flags for the image dialog. The legend shows until the first load
 * error, and after that only the error message shows. Repeated errors change nothing further.
 */
package com.dalsatix.dialogs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CleanWebViewViewModel @Inject constructor(): ViewModel() {
    val errorVisible = MutableLiveData(false)
    val legendVisible = MutableLiveData(true)

    fun errorReceived() {
        errorVisible.value = true
        legendVisible.value = false
    }
}
