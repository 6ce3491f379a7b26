package com.dalsatix.services;

/**
 * Shared static state for track recording.
 * Status like pause counts, timers, if recording is on etc
 */
public class TrackRecordingPauseTimer {

    private static long trackId = -1L; // keeps track of the track recording for pause stuff.
    private static boolean isRecordingTrack = false; //recording when track is being saved and updating values. resets when track stops being recorded.

    private static boolean pauseTimerOn = false; //timer for being paused for current recording

    private static long totalPauseTime = 0; //pause time for current recording

    private static long endTime = 0;
    private static long startTime = 0;


    public static long getTotalPauseTime(){
        return totalPauseTime;
    }

    public static long getEndTime(){
        // Reads as open whenever a pause began after the last stored end, or no end is stored yet.
        // Then the current time is returned, so callers can measure a running pause; with no start
        // set, the stored end (possibly 0) comes back.
        if (endTime == 0 || startTime > endTime){
            if (startTime > 0) // a pause is still running, so it ends now
            {
                return System.currentTimeMillis();
            }
        }
        return endTime;
    }

    public static void setEndTime(long end){
        endTime = end;
    }

    public static long getStartTime(){
        return startTime;
    }

    public static void setStartTime(long start){
        startTime = start;
    }

    public static void addPauseTimeToTotal(){
        // Reads the raw fields, not getEndTime(), so setEndTime must come first; start 1000 and
        // end 4000 add 3000.
        totalPauseTime += (endTime - startTime);
    }

    public static void addPauseTimeToTotal(long timeToAdd){
        totalPauseTime += timeToAdd;
    }

    public static void resetStartStopTime(){
        endTime = 0;
        startTime = 0;
        setPauseTimerOff();
    }

    /**
     * Resets start time, end time, pause timer flag, pause time and track id
     */
    public static void reset(){
        // Leaves the recording flag unchanged; only pause state and track id clear.
        resetStartStopTime();
        totalPauseTime = 0;
        trackId = -1;
    }

    /**
     * checks to see if pause timer is running.
     * @return true if pause timer is running.
     */
    public static boolean isPauseTimerOn(){
        return pauseTimerOn;
    }

    public static void setPauseTimerOn(){
        pauseTimerOn = true;
    }

    public static void setPauseTimerOff(){
        pauseTimerOn = false;
    }


    public static boolean isRecordingTrack() {
        return isRecordingTrack;
    }

    public static void setRecordingTrackOn() {
        TrackRecordingPauseTimer.isRecordingTrack = true;
    }

    public static void setRecordingTrackOff() {
        TrackRecordingPauseTimer.isRecordingTrack = false;
    }

    public static long getTrackId() {
        return trackId;
    }

    public static void setTrackId(long trackId) {
        TrackRecordingPauseTimer.trackId = trackId;
    }
}
