/*
 * Builds one ColorMatrix from four settings and applies it to an ImageView as a colour filter.
 * apply resets the matrix and sets the saturation matrix. It then post-concatenates scaling
 * matrices for contrast, temperature and brightness in that order, so each step acts on the
 * earlier output. Every setting is neutral at 1; when all four are 1 the view's filter is cleared
 * instead. matrixValues and tempMatrix are scratch buffers reused on each call.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public final class ImageColorFilter {
    /**
     * Row-major 4x5 values: rows for R, G, B and A, with the last column an offset. Each step
     * overwrites them before copying them into a matrix.
     */
    public final float[] matrixValues = new float[20];
    public final ColorMatrix matrix = new ColorMatrix();
    public final ColorMatrix tempMatrix = new ColorMatrix();

    public float brightness = 1;
    public float saturation = 1;
    public float contrast = 1;
    public float temperature = 1;

    public final void apply(ImageView view) {
        boolean hasMods = false;

        this.matrix.reset();

        // Luminance-weighted desaturation. At saturation 0 every row becomes (0.2999, 0.587,
        // 0.114), so all three channels take the same grey value.
        if (this.saturation != 1.0F) {
            var lum = 1F - this.saturation;

            var lumR = 0.2999F * lum;
            var lumG = 0.587F * lum;
            var lumB = lum * 0.114F;

            matrixValues[0] = lumR + this.saturation;
            matrixValues[1] = lumG;
            matrixValues[2] = lumB;
            matrixValues[3] = 0.0F;
            matrixValues[4] = 0.0F;

            matrixValues[5] = lumR;
            matrixValues[6] = lumG + this.saturation;
            matrixValues[7] = lumB;
            matrixValues[8] = 0.0F;
            matrixValues[9] = 0.0F;

            matrixValues[10] = lumR;
            matrixValues[11] = lumG;
            matrixValues[12] = lumB + this.saturation;
            matrixValues[13] = 0.0F;
            matrixValues[14] = 0.0F;

            matrixValues[15] = 0.0F;
            matrixValues[16] = 0.0F;
            matrixValues[17] = 0.0F;
            matrixValues[18] = 1.0F;
            matrixValues[19] = 0.0F;

            this.matrix.set(this.matrixValues);

            hasMods = true;
        }

        if (this.contrast != 1.0F) {
            // Contrast here only scales R, G and B by one factor with no offset, leaving alpha
            // unchanged.
            this.tempMatrix.setScale(this.contrast, this.contrast, this.contrast, 1.0F);

            this.matrix.postConcat(this.tempMatrix);

            hasMods = true;
        }

        if (this.temperature != 1.0F) {
            // Zero and negative temperatures become 0.01, so the division below stays finite and
            // positive.
            var actualTemperature = this.temperature <= 0.0F ? 0.01F : this.temperature;

            // Approximates the RGB colour of a colour temperature and scales each channel
            // relative to the colour of the neutral reference temperature
            var range = 5000F  / actualTemperature / 100F;

            float red;
            float green;
            // range is 50 / temperature. Temperature 1 gives 50, the same input used for the
            // reference green and, through range - 10, for the reference blue, so every channel
            // ratio is then 1.
            if (range > 66F) {
                double shifted = range - 60F;
                red = (float) Math.pow(shifted, -0.13320475816726685) * 329.69873F;
                green = (float) Math.pow(shifted, -0.07551484555006027) * 288.12216F;
            } else {
                green = (float) Math.log(range) * 99.4708F - 161.11957F;
                red = 255F;
            }

            float blue;
            if (range < 66F) {
                if (range > 19F) {
                    blue = (float) Math.log(range - 10F) * 138.51773F - 305.0448F;
                } else {
                    blue = 0F;
                }
            } else {
                blue = 255F;
            }

            // Clamping to 0-255 keeps the ratios non-negative; a range of 19 or below sets blue to
            // 0, which removes blue entirely.
            blue =  Math.min(255F, Math.max(blue, 0F));
            green =  Math.min(255F, Math.max(green, 0F));
            red = Math.min(255F, Math.max(red, 0F));

            // The reference blue is about 206 and the reference green about 228. Temperature 2
            // (range 25) scales green by about 0.70 and blue by about 0.34, which warms the image.
            // Temperature 0.5 (range 100) scales red by about 0.79 and blue by about 1.24.
            var blueUnmodRGB = (float) Math.log(40F) * 138.51773F - 305.0448F;
            var greenUnmodRGB = (float) Math.log(50F) * 99.4708F - 161.11957F;
            var redUnmodRGB = 255F;

            blueUnmodRGB =  Math.min(255F, Math.max(blueUnmodRGB, 0F));
            greenUnmodRGB =  Math.min(255F, Math.max(greenUnmodRGB, 0F));
            redUnmodRGB = Math.min(255F, Math.max(redUnmodRGB, 0F));

            matrixValues[0] = red / redUnmodRGB;
            matrixValues[1] = 0.0F;
            matrixValues[2] = 0.0F;
            matrixValues[3] = 0.0F;
            matrixValues[4] = 0.0F;

            matrixValues[5] = 0.0F;
            matrixValues[6] = green / greenUnmodRGB;
            matrixValues[7] = 0.0F;
            matrixValues[8] = 0.0F;
            matrixValues[9] = 0.0F;

            matrixValues[10] = 0.0F;
            matrixValues[11] = 0.0F;
            matrixValues[12] = blue / blueUnmodRGB;
            matrixValues[13] = 0.0F;
            matrixValues[14] = 0.0F;

            matrixValues[15] = 0.0F;
            matrixValues[16] = 0.0F;
            matrixValues[17] = 0.0F;
            matrixValues[18] = 1.0F;
            matrixValues[19] = 0.0F;

            this.tempMatrix.set(this.matrixValues);

            this.matrix.postConcat(this.tempMatrix);

            hasMods = true;
        }

        if (this.brightness != 1.0F) {
            matrixValues[0] = this.brightness;
            matrixValues[1] = 0.0F;
            matrixValues[2] = 0.0F;
            matrixValues[3] = 0.0F;
            matrixValues[4] = 0.0F;

            matrixValues[5] = 0.0F;
            matrixValues[6] = this.brightness;
            matrixValues[7] = 0.0F;
            matrixValues[8] = 0.0F;
            matrixValues[9] = 0.0F;

            matrixValues[10] = 0.0F;
            matrixValues[11] = 0.0F;
            matrixValues[12] = this.brightness;
            matrixValues[13] = 0.0F;
            matrixValues[14] = 0.0F;

            matrixValues[15] = 0.0F;
            matrixValues[16] = 0.0F;
            matrixValues[17] = 0.0F;
            matrixValues[18] = 1.0F;
            matrixValues[19] = 0.0F;

            this.tempMatrix.set(this.matrixValues);

            this.matrix.postConcat(this.tempMatrix);
        } else if (!hasMods) {
            view.clearColorFilter();
            return;
        }

        view.setColorFilter(new ColorMatrixColorFilter(this.matrix));

    }
}
