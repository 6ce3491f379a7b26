/*
 * Runs the parent's single-line transformation first, so line breaks are handled before case
 * conversion with the locale field.
 */
package unnamed;

import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import java.util.Locale;

/** Upper-cases the single-line transformation of the text. */
public final class UpperCaseTransformation extends SingleLineTransformationMethod {
  public Locale locale;

  @Override
  public CharSequence getTransformation(CharSequence source, View view) {
    CharSequence transformation = super.getTransformation(source, view);

    if (transformation != null) {
      // toString drops any spans, so the result is a plain String; a null transformation stays
      // null.
      return transformation.toString().toUpperCase(locale);
    }
    return null;
  }
}
