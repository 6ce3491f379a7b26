/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package app.mapmenu;

public interface Marker {
}
