package app.kotlin;

public interface DownloadState2 {
    /**
     * Gives the ImportStatusAction that contains this element.
     */
    ImportStatusAction getContainer();
}
