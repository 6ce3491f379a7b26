/*
 * Holds a SyncStep in LiveData for this ViewModel's observers; callers can also set it, because
 * the mutable type is exposed.
 */
package com.dalsatix.activities.savedLists

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsatix.gaiaCloud.SyncStep
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SavedListViewModel @Inject constructor() : ViewModel() {
    /**
     * Built on the first read of syncStep, then reused on every later read.
     */
    private val _syncStepLiveData by lazy { MutableLiveData<SyncStep>() }
    val syncStep: MutableLiveData<SyncStep>
        get() = _syncStepLiveData
}
