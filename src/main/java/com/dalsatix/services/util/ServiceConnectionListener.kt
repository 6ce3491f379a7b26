/*
 * Callback interface with two no-argument hooks for service connection and disconnection.
 */
package com.dalsatix.services.util

interface ServiceConnectionListener {

    fun onServiceConnected()

    fun onServiceDisconnected()

}
