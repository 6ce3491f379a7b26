/*
 * Marker interface that joins ContainerMember and MapDownload and adds nothing of its own.
 */
package app.kotlin;

public interface ContactSupportViewModel extends ContainerMember, MapDownload {
}
