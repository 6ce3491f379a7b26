package com.dalsatix.util;

/**
 * This class is used to control global behavior of the application.
 */
public class ApplicationGlobals {
  /** 
   * Controls whether the Verbose logging is displayed throughout 
   * the application. The value should normally be false.
   */
  public static boolean sLogV = false;
}
