package com.dalsatix.maps

import android.net.Uri
import android.text.TextUtils
import java.util.HashMap
import kotlin.text.startsWith
import com.dalsatix.util.DeviceUtils

class MapUrlResolver {
    /**
     * Must be assigned before resolveUrl is called, because that method reads it first.
     */
    lateinit var deviceUtils: DeviceUtils

    fun resolveUrl(specifier: String): String? {
        var url: String? = null
        if (deviceUtils.isHighDensity) {
            url = deviceUrls[specifier]
        }
        if (TextUtils.isEmpty(url)) {
            url = urls[specifier]
        }
        // "g://" entries alias another specifier named by the authority
        if (url != null && url.startsWith("g://")) {
            val uri = Uri.parse(url)
            if (!TextUtils.isEmpty(uri.authority)) {
                return resolveUrl(uri.authority!!)
            }
            return null
        }
        return url
    }

    val deviceUrls = HashMap<String, String>()
    val mirrorUrls = HashMap<String, String>()
    val urls = HashMap<String, String>()
    val pendingUrls = HashMap<String, String>()
}
