/*
 * Recording lifecycle states; only STARTED accepts fixes, and PAUSED still counts as recording.
 */
package com.dalsatix.services;

public enum TrackRecordingState {
    STOPPED,
    PAUSED,
    STARTED
}
