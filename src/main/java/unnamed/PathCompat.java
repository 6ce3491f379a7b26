/*
 * Static wrapper around Path.approximate, kept out of inlining by DoNotInline.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.DoNotInline;

public abstract class PathCompat {
  @DoNotInline
  public static float[] approximate(Path path, float error) {
    return path.approximate(error);
  }
}
