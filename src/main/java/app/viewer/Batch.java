/*
 * Holds an untyped, initially empty list of items together with the ImagePagerAdapter given at
 * construction; the list reference is final, but its contents can change.
 */
package app.viewer;

import app.pager.ImagePagerAdapter;

import java.util.ArrayList;

public final class Batch {
    public final ArrayList items = new ArrayList();
    public final ImagePagerAdapter source;

    public Batch(ImagePagerAdapter imagePagerAdapter) {
        this.source = imagePagerAdapter;
    }
}
