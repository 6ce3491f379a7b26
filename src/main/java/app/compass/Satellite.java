/*
 * Immutable value holding one satellite's id, signal-to-noise ratio, azimuth and elevation, plus
 * whether it was used in the fix. equals, hashCode and toString all cover the same five fields.
 */
package app.compass;

import unnamed.ErrorLogger;

import unnamed.MiscUtils;

public final class Satellite {
    public final int svid;
    public final float signalToNoiseRatio;
    public final float azimuth;
    public final float elevation;
    public final boolean usedInFix;

    public Satellite(boolean usedInFix, int svid, float signalToNoiseRatio, float azimuth, float elevation) {
        this.svid = svid;
        this.signalToNoiseRatio = signalToNoiseRatio;
        this.azimuth = azimuth;
        this.elevation = elevation;
        this.usedInFix = usedInFix;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Satellite)) {
            return false;
        }
        Satellite satellite = (Satellite) obj;
        // Float.compare differs from ==: two NaN values count as equal, while 0.0f and -0.0f do
        // not.
        if (this.svid != satellite.svid || Float.compare(this.signalToNoiseRatio, satellite.signalToNoiseRatio) != 0 || Float.compare(this.azimuth, satellite.azimuth) != 0 || Float.compare(this.elevation, satellite.elevation) != 0 || this.usedInFix != satellite.usedInFix) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from the svid hash times 31, then nests hashFloatCombine calls that fold in SNR,
        // azimuth and elevation, each with multiplier 31. The boolean hash is added last.
        int result = ErrorLogger.hashFloatCombine(this.elevation, ErrorLogger.hashFloatCombine(this.azimuth, ErrorLogger.hashFloatCombine(this.signalToNoiseRatio, Integer.hashCode(this.svid) * 31, 31), 31), 31);
        return Boolean.hashCode(this.usedInFix) + result;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Satellite(svid=").append(this.svid).append(", signalToNoiseRatio=").append(this.signalToNoiseRatio).append(", azimuth=").append(this.azimuth).append(", elevation=").append(this.elevation).append(", usedInFix=");
        // The builder already holds everything through "usedInFix="; MiscUtils.appendBoolean
        // receives the flag and the closing ")" to finish it.
        return MiscUtils.appendBoolean(sb, this.usedInFix, ")");
    }
}
