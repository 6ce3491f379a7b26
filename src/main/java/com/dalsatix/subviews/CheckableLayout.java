/*
 * Extends Android's Checkable with a getter and setter for an attached Checkable instance.
 */
package com.dalsatix.subviews;

import android.widget.Checkable;

public interface CheckableLayout extends Checkable {
   Checkable getCheckable();
   void setCheckable(Checkable checkable);
}
