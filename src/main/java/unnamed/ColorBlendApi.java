/*
 * Composites one Color over another with source-over alpha blending and returns the result in the
 * second color's color space.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.DoNotInline;

import java.util.Objects;

public abstract class ColorBlendApi {
  @DoNotInline
  public static Color blendColors(Color color, Color color2) {
    // Blending is only defined when both colors use the same model, so mismatched models throw.
    if (!Objects.equals(color.getModel(), color2.getModel())) {
      StringBuilder sb = new StringBuilder();
      sb.append("Color models must match (");
      sb.append(color.getModel());
      sb.append(" vs. ");
      sb.append(color2.getModel());
      sb.append(")");
      throw new IllegalArgumentException(sb.toString());
    }
    if (!Objects.equals(color2.getColorSpace(), color.getColorSpace())) {
      // Converting the first color into the second's space lets the components be combined index
      // by index below.
      color = color.convert(color2.getColorSpace());
    }
    float[] components = color.getComponents();
    float[] components2 = color2.getComponents();
    float alpha = color.alpha();
    // The second color's alpha is scaled by what the first leaves uncovered; e.g. alphas 0.5 and
    // 0.5 give a total of 0.5 + 0.25 = 0.75, written into the last (alpha) slot.
    float alpha2 = color2.alpha() * (1.0f - alpha);
    int componentCount = color2.getComponentCount() - 1;
    float blendedAlpha = alpha + alpha2;
    components2[componentCount] = blendedAlpha;
    // A total alpha of 0 means both alphas are 0, so normalization is skipped to avoid dividing by
    // zero and the color components come out 0.
    if (blendedAlpha > 0.0f) {
      alpha2 /= blendedAlpha;
      alpha /= blendedAlpha;
    }
    for (int i = 0; i < componentCount; i++) {
      components2[i] = (components2[i] * alpha2) + (components[i] * alpha);
    }
    return Color.valueOf(components2, color2.getColorSpace());
  }
}
