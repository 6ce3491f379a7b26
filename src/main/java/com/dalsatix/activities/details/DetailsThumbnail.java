/*
 * Declares a thumbnail that supplies its own view and handles being selected.
 */
package com.dalsatix.activities.details;

import android.view.View;

public abstract class DetailsThumbnail {
    abstract public View thumbnailView();
    abstract public void itemSelected();
}
