/*
 * Joins DiscoverSortOrder and ChooseFolderRowDefinition and narrows getDescriptor to
 * DownloadState.
 */
package app.kotlin;

public interface AreaEditor extends DiscoverSortOrder, ChooseFolderRowDefinition {
    DownloadState getDescriptor();
}
