package com.dalsatix.util;

/**
 * Mathematical constants as <code>float</code>.
 */
class MathematicalConstants {

    /**
     * Pi as float
     */
    public static final float PI = (float) Math.PI;

    /**
     * PI / 4 as float
     */
    static final float PI_4 = (float) (Math.PI / 4.0d);

    /**
     * Prevent instantiation
     */
    private MathematicalConstants() {
    }

}
