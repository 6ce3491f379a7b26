package com.dalsatix.util;

/**
 * Holds constant values shared across the app.
 */
public class ApplicationConstants {
  /**
   * Identifies the tag for whenever log messages are generated. Should not be localized
   */
  public static final String TAG = "AndroidMaps";
}
