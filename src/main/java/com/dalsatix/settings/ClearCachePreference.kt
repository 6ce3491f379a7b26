/*
 * Clear-cache preference row whose summary is set after each bind. Its fields are filled when it
 * is constructed, through the application's entry point. Binding launches a coroutine on the app
 * scope that switches to the main dispatcher to set the fixed summary string.
 */
package com.dalsatix.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import androidx.preference.PreferenceViewHolder
import com.dalsatix.MapApplication
import com.dalsatix.activities.di.ActivityAggregatorEntryPoint
import com.dalsatix.util.FileUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import routing.JacksonConfig

class ClearCachePreference(context: Context, attributeSet: AttributeSet) :
    DialogPreference(context, attributeSet) {
    lateinit var fileUtil: FileUtil
    lateinit var appCoroutineScope: CoroutineScope
    lateinit var mainDispatcher: CoroutineDispatcher
    val cacheClearer: CoroutineDispatcher

    init {
        (MapApplication.getEntryPoint() as ActivityAggregatorEntryPoint).inject(this)
        cacheClearer = JacksonConfig.defaultDispatcher()
    }

    fun loadSummary() {
        setSummary(com.dalsatix.android.gaiagps.pro.R.string.clear_cache_summary)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The summary is set in a coroutine on the main dispatcher, so it changes after this bind
        // returns.
        appCoroutineScope.launch {
            withContext(mainDispatcher)  {
                loadSummary()
            }
        }
    }
}
