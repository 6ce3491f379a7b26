/*
 * Holds only static final int constants set from literals, so they are compile-time constants that
 * the compiler inlines at each use; a changed value reaches other code only once that code is
 * recompiled.
 */
package com.dalsatix;

/**
 * Data binding property ids, numbered densely from 0 to 48. Each name must keep a unique int,
 * since bindings look properties up by these values. _all is 0, which data binding treats as every
 * property having changed, so notifying with it refreshes all bound fields at once.
 */
public class BR {
  public static final int _all = 0;

  /**
   * Ids 1 through 43 follow the alphabetical order of their names, action through zoom.
   */
  public static final int action = 1;

  public static final int adapter = 2;

  public static final int attribution = 3;

  public static final int behavior = 4;

  public static final int bottomButtonText = 5;

  public static final int canCancel = 6;

  public static final int canSnooze = 7;

  public static final int categorySearchAdapter = 8;

  public static final int contentText = 9;

  public static final int data = 10;

  public static final int description = 11;

  public static final int disclaimer = 12;

  public static final int errorVisible = 13;

  public static final int featureDetailsKey = 14;

  public static final int featureDetailsValue = 15;

  public static final int headerText = 16;

  public static final int isFirst = 17;

  public static final int isLastElement = 18;

  public static final int isLocked = 19;

  public static final int isPremium = 20;

  public static final int isSelected = 21;

  public static final int key = 22;

  public static final int legendVisible = 23;

  public static final int maneuver = 24;

  public static final int mapView = 25;

  public static final int model = 26;

  public static final int moreOptionsExpanded = 27;

  public static final int outsidePriceHtml = 28;

  public static final int photoUrl = 29;

  public static final int premiumPriceHtml = 30;

  public static final int priceHtml = 31;

  public static final int query = 32;

  public static final int savedState = 33;

  public static final int scrollPadding = 34;

  public static final int searchLocation = 35;

  public static final int subtitle = 36;

  public static final int title = 37;

  public static final int topButtonText = 38;

  public static final int valid = 39;

  public static final int value = 40;

  public static final int viewModel = 41;

  public static final int weather = 42;

  public static final int zoom = 43;

  /**
   * A second alphabetical run starts here at 44 and ends at 48; a new id placed after
   * systemWindowInsetTop as 49 keeps the numbers dense and unique without moving any existing
   * value.
   */
  public static final int fragment = 44;

  public static final int sku = 45;

  public static final int subscribed = 46;

  public static final int systemWindowInsetBottom = 47;

  public static final int systemWindowInsetTop = 48;
}
