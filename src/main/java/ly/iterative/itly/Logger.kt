/*
 * Defines a four-level logging contract with two ready-made instances: one prints debug, info and
 * warn to standard output and error to standard error, and the other discards every message.
 */
package ly.iterative.itly

import kotlin.jvm.JvmField

/**
 * Simple logging interface.
 */
interface Logger {
    fun debug(message: String)
    fun info(message: String)
    fun warn(message: String)
    fun error(message: String)

    companion object {
        /**
         * Writes [Logger] messages to standard out and err.
         */
        @JvmField
        val STD_OUT_AND_ERR: Logger = object : Logger {
            override fun debug(message: String) {
                println(message)
            }

            override fun info(message: String) {
                println(message)
            }

            override fun warn(message: String) {
                println(message)
            }

            override fun error(message: String) {
                // Only error goes to standard error; warnings share standard output with ordinary
                // messages.
                System.err.println(message)
            }
        }

        /**
         * Dispenses with logging at all.
         */
        @JvmField
        val NONE: Logger = object : Logger {
            // Empty bodies make every call a no-op.
            override fun debug(message: String) {}
            override fun info(message: String) {}
            override fun warn(message: String) {}
            override fun error(message: String) {}
        }
    }
}
