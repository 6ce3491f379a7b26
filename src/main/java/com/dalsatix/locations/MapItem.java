/*
 * Common contract for map objects: object type, id and folder navigation target.
 */
package com.dalsatix.locations;

public interface MapItem {
    public String getObjectType();
    public Long getId();
    public int getFolderNavigationTarget();
}
