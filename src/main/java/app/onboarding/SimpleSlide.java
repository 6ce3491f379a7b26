/*
 * Immutable value holding three resource ids for one onboarding slide, with equality and hashing
 * over all three.
 */
package app.onboarding;



public final class SimpleSlide {
    public final int titleRes;
    public final int subTitleRes;
    public final int imageRes;

    public SimpleSlide(int titleRes, int subTitleRes, int imageRes) {
        this.titleRes = titleRes;
        this.subTitleRes = subTitleRes;
        this.imageRes = imageRes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SimpleSlide) {
                SimpleSlide other = (SimpleSlide) o;
                // Equal only when all three ids match; a non-SimpleSlide or null argument gives
                // false.
                if (titleRes == other.titleRes && subTitleRes == other.subTitleRes && imageRes == other.imageRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so ids 1, 2 and 3 hash to (1*31+2)*31+3 =
        // 1026.
        int result = Integer.hashCode(titleRes) * 31;
        int combined = (result + Integer.hashCode(subTitleRes)) * 31;
        return Integer.hashCode(imageRes) + combined;
    }

    @Override
    public final String toString() {
        return "SimpleSlide(titleRes=" + titleRes + ", subTitleRes=" + subTitleRes + ", imageRes=" + imageRes + ")";
    }
}
