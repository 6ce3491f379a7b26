/*
 * Immutable value that describes a row by its type and by whether it is hidden in drawer and
 * fullscreen modes, with equality and hashing over all three fields.
 */
package app.element;

import hashing.ListUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.MiscUtils;

public final class RowInfo {
   public final int rowType;
   public final boolean hideInDrawer;
   public final boolean hideInFullscreen;

   public RowInfo(final int rowType, final boolean hideInDrawer, final boolean hideInFullscreen) {
      this.rowType = rowType;
      this.hideInDrawer = hideInDrawer;
      this.hideInFullscreen = hideInFullscreen;
   }

   /**
    * Both flags default to false, so the row is hidden in neither mode.
    */
   public RowInfo(int rowType) {
      this(rowType, false, false);
   }

   public RowInfo(int rowType, boolean hideInDrawer) {
      this(rowType, hideInDrawer, false);
   }

   /**
    * Bit 2 of flags is inverted into hideInDrawer, and other bits are ignored. Flags 0 gives
    * hideInDrawer true, flags 2 gives false, and hideInFullscreen is always false.
    */
   public RowInfo(int rowType, int flags) {
      this(rowType, (flags & 2) == 0, false);
   }

   @Override
   @NotNull
   public final String toString() {
      return MiscUtils.appendBoolean(new StringBuilder("RowInfo(rowType=").append(this.rowType).append(", hideInDrawer=").append(this.hideInDrawer).append(", hideInFullscreen="), this.hideInFullscreen, ")");
   }

   @Override
   public final int hashCode() {
      // Uses the same three fields as equals, so equal rows always hash alike.
      return ListUtils.mixBoolean(Integer.hashCode(this.rowType) * 31, 31, this.hideInDrawer) + Boolean.hashCode(this.hideInFullscreen);
   }

   @Override
   public final boolean equals(@Nullable final Object other) {
      // An identical reference returns true at once; otherwise only another RowInfo with the same
      // type and both flags counts as equal.
      return this == other || other instanceof RowInfo && this.rowType == ((RowInfo) other).rowType && this.hideInDrawer == ((RowInfo) other).hideInDrawer && this.hideInFullscreen == ((RowInfo) other).hideInFullscreen;
   }

}
