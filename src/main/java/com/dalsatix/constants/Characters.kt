/*
 * Holds a one-space string that is built on first access.
 */
package com.dalsatix.constants

object Characters {
    val SPACE by lazy { " " }
}
