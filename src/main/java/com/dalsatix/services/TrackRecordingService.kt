/*
 * Declares a string constant that is private to this file, so no other file can read it.
 */
package com.dalsatix.services

private val NOTIFICATION_CHANNEL_ID = "TrackRecordingService"
