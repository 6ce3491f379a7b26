/*
 * Compares Doubles with tolerances: with above 0.5 and below 0.2, x equals 10 holds for x from 9.8
 * to 10.5.
 */
package com.dalsatix.routing

class ApproximateEquals(private val toleranceAbove: Double, private val toleranceBelow: Double) {
    infix fun Double.equals(other: Double): Boolean {
        return this in (other - toleranceBelow).rangeTo(other + toleranceAbove)
    }

    infix fun Double.lessThan(rhs: Double): Boolean {
        return this < rhs - toleranceBelow
    }
}
