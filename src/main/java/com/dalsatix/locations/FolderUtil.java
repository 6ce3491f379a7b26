/*
 * Public class with no fields or methods.
 */
package com.dalsatix.locations;

public class FolderUtil {
}
