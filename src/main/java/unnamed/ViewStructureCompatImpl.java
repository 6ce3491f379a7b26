/*
 * Static one-line wrappers that set class name, content description, dimensions and text on a
 * ViewStructure, each kept out of line by DoNotInline.
 */
package unnamed;

import android.view.ViewStructure;

import androidx.annotation.DoNotInline;

public abstract class ViewStructureCompatImpl {
    @DoNotInline
    public static void setStructureClassName(final ViewStructure viewStructure, final String s) {
        viewStructure.setClassName(s);
    }

    @DoNotInline
    public static void setStructureContentDescription(final ViewStructure viewStructure, final CharSequence contentDescription) {
        viewStructure.setContentDescription(contentDescription);
    }

    @DoNotInline
    public static void setStructureDimens(final ViewStructure viewStructure, final int n, final int n2, final int n3, final int n4, final int n5, final int n6) {
        // The argument order follows ViewStructure.setDimens: left, top, scrollX, scrollY, width,
        // height.
        viewStructure.setDimens(n, n2, n3, n4, n5, n6);
    }

    @DoNotInline
    public static void setStructureText(final ViewStructure viewStructure, final CharSequence text) {
        viewStructure.setText(text);
    }
}
