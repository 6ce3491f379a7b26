/*
 * Holds a coordinate as whole degrees, whole minutes, decimal seconds and a sign flag, and
 * converts to and from signed decimal degrees.
 */
package app.coordinates;

public final class DegreesMinutesSeconds {

    public int degrees;
    public int minutes;
    public boolean negative;
    public double seconds;

    /**
     * 12° 30' 45" gives 12 + 0.5 + 0.0125 = 12.5125, or -12.5125 if negative is set.
     */
    public final double toDecimalDegrees() {
        double out = (double) degrees;
        out += ((double) minutes / 60.0);
        out += (seconds / 3600.0);
        if (negative) {
            out = -Math.abs(out);
        }
        return out;
    }

    /**
     * 12.5125 gives 30.75 spare minutes, so 30 whole minutes and 0.75 × 60 = 45 seconds.
     */
    public final void setDecimalDegrees(double dd) {
        int degrees;
        int minutes;
        double seconds;

        if (dd < 0) {
            degrees = Math.abs((int) Math.ceil(dd));
            negative = true;
        } else {
            degrees = Math.abs((int) Math.floor(dd));
            negative = false;
        }

        double spareMinutes = (Math.abs(dd) - Math.abs(degrees)) * 60;
        minutes = (int) Math.floor(spareMinutes);
        seconds = (spareMinutes - minutes) * 60;

        this.degrees = degrees;
        this.minutes = minutes;
        this.seconds = seconds;
    }

}
