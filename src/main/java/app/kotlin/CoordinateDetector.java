/*
 * Joins ContainerMember and MapDownload and declares no members of its own.
 */
package app.kotlin;

public interface CoordinateDetector extends ContainerMember, MapDownload {
}
