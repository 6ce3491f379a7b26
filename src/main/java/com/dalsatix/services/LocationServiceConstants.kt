/*
 * Supplies the notification channel ID, taken from the location service's simple class name.
 */
package com.dalsatix.services

class LocationServiceConstants {
    companion object {
        val CHANNEL_ID: String = GaiaCarAppLocationService::class.java.simpleName
    }
}
