/*
 * Declares getDescriptor, returning a CoordinateDetector, on top of ImportStatusAction.
 */
package app.kotlin;

public interface ChooseFolderRowDefinition extends ImportStatusAction {
    CoordinateDetector getDescriptor();
}
