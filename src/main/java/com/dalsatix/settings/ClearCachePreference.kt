package com.dalsatix.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import androidx.preference.PreferenceViewHolder
import com.dalsatix.MapApplication
import app.di.ActivityComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import routing.JacksonConfig
import app.util3.StorageManager2

class ClearCachePreference(context: Context, attributeSet: AttributeSet) :
    DialogPreference(context, attributeSet) {
    val settingsManager: StorageManager2
    val appCoroutineScope: CoroutineScope
    val cacheClearer: CoroutineDispatcher

    init {
        val component = (MapApplication.getEntryPoint() as ActivityComponent).appComponent
        settingsManager = component.storageManagerProvider.get() as StorageManager2
        appCoroutineScope = component.appCoroutineScopeProvider.get() as CoroutineScope
        cacheClearer = JacksonConfig.defaultDispatcher()
    }

    fun loadSummary() {
        setSummary(com.dalsatix.android.gaiagps.pro.R.string.clear_cache_summary)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        appCoroutineScope.launch {
            withContext(cacheClearer)  {
                settingsManager.clearOfflineCache()
            }
        }
    }
}
