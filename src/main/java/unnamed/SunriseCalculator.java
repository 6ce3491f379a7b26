/*
 * Computes sunrise and sunset near a given epoch-millisecond time for a latitude and longitude,
 * using a solar-position approximation counted in days from a fixed reference. computeTimes writes
 * sunriseTime, sunsetTime and dayState, so callers read those fields after the call. instance is a
 * static slot holding one shared calculator.
 */
package unnamed;

public final class SunriseCalculator {
    public int dayState;
    public long sunriseTime;

    public long sunsetTime;

    public static SunriseCalculator instance;

    /**
     * Computes sunrise and sunset around the given time for the location.
     * dayState is 0 between sunrise and sunset, else 1.
     */
    public final void computeTimes(final double latitude, final double longitude, final long time) {
        // days since 2000-01-01 12:00 UTC
        final float daysSince2000 = (time - 946728000000L) / 8.64E07F;
        // mean anomaly of the sun
        final float meanAnomaly = 0.01720197F * daysSince2000 + 6.24006F;
        final double anomaly = meanAnomaly;
        final double trueAnomaly = MathUtils.sineTerm(2.0F * meanAnomaly, 0.00034906598739326,
                MathUtils.sineTerm(anomaly, 0.03341960161924362, anomaly));
        // ecliptic longitude of the sun
        final double solarLng = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + trueAnomaly + 1.796593063
                + 3.141592653589793;
        final double arcLongitude = -longitude / 360.0;
        final double noon = MathUtils.sineTerm(anomaly, 0.0053,
                Math.round(daysSince2000 - 0.0009F - arcLongitude) + 0.0009F + arcLongitude);
        // solar transit in days since 2000
        final double solarTransit = Math.sin(2.0 * solarLng) * -0.0069 + noon;
        final double sinLng = Math.sin(solarLng);
        final double solarDec = Math.asin(Math.sin(0.4092797040939331) * sinLng);
        final double latRad = 0.01745329238474369 * latitude;
        final double sinAltitude = Math.sin(-0.10471975803375244);
        final double sinLat = Math.sin(latRad);
        final double numerator = sinAltitude - Math.sin(solarDec) * sinLat;
        final double cosLat = Math.cos(latRad);
        final double cosHourAngle = numerator / (Math.cos(solarDec) * cosLat);
        // At 1 or above, the hour-angle equation has no solution because the sun stays below the
        // target altitude; both times become -1 and dayState is 1.
        if (cosHourAngle >= 1.0) {
            dayState = 1;
            this.sunsetTime = -1L;
            this.sunriseTime = -1L;
            return;
        }
        // At -1 or below, the sun stays above that altitude all day, so both times are -1 and
        // dayState is 0.
        if (cosHourAngle <= -1.0) {
            dayState = 0;
            this.sunsetTime = -1L;
            this.sunriseTime = -1L;
            return;
        }
        // acos over a full turn gives half the day length as a fraction of a day: a ratio of 0
        // gives 0.25, placing sunrise and sunset six hours either side of transit.
        final double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        // Scales days back to milliseconds and adds the offset removed at the start.
        this.sunsetTime = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
        this.sunriseTime = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L;
        if (sunriseTime < time && this.sunsetTime > time) {
            dayState = 0;
        } else {
            dayState = 1;
        }
    }
}
