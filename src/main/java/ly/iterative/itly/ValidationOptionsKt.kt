@file:JvmName("ValidationOptionsKt")

package ly.iterative.itly

/**
 * The default value for [ValidationOptions]
 *
 */
public val DEFAULT_VALIDATION_OPTIONS: ValidationOptions = ValidationOptions()
