/*
 * Holds a coordinate as whole degrees, decimal minutes and a sign flag; setDecimal stores degrees
 * and minutes as non-negative values.
 */
package app.coordinates;

public final class DegreesMinutes {

    public int degrees;
    public double minutes;
    public boolean negative;

    /**
     * -33.75 rounds toward zero to 33 degrees, leaving 0.75 × 60 = 45 minutes, with negative set
     * to true.
     */
    public final void setDecimal(double dd) {
        int degrees;
        double minutes;

        if (dd < 0) {
            degrees = Math.abs((int) Math.ceil(dd));
            negative = true;
        } else {
            degrees = Math.abs((int) Math.floor(dd));
            negative = false;
        }

        // fractional part of the degrees, expressed in minutes
        minutes = (Math.abs(dd) - Math.abs(degrees)) * 60;

        this.degrees = degrees;
        this.minutes = minutes;
    }

}
