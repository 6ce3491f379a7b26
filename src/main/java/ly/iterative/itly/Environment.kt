/*
 * Declares two constants, DEVELOPMENT and PRODUCTION, with no string value or other members.
 */
package ly.iterative.itly

enum class Environment {
    DEVELOPMENT,
    PRODUCTION
}
