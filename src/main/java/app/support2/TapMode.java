/*
 * Enumerates five tap modes, from NONE to MEASURE_DISTANCE, in declaration order.
 */
package app.support2;

public enum TapMode {
  NONE,
  DISAMBIGUATE,
  CREATE_ROUTE,
  CREATE_WAYPOINT,
  MEASURE_DISTANCE
}
