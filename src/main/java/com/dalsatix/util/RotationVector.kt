package com.dalsatix.util

/**
 * A data class representing a rotation vector. It holds the x, y, and z
 * components of the vector and provides a utility function for conversion
 * to a float array.
 */
data class RotationVector(
    val x: Float,
    val y: Float,
    val z: Float
) {
    /**
     * Converts the rotation vector's components into a float array.
     * @return A FloatArray containing the [x, y, z] components.
     */
    fun toArray(): FloatArray = floatArrayOf(x, y, z)
}
