/*
 * Holds the environment, plugins, disabled flag, validation and logger as read-only fields.
 * Instances come from the constructor's defaults, from a mutable Builder, or from withOverrides on
 * an existing instance. Builder defaults are read from defaultOptions, a file-level instance built
 * with no arguments, so the builder and the constructor start from the same values.
 */
package ly.iterative.itly

import java.util.ArrayList

open class Options @JvmOverloads constructor(
    @JvmField val environment: Environment = Environment.DEVELOPMENT,
    @JvmField val plugins: List<Plugin> = ArrayList(),
    @JvmField val disabled: Boolean = false,
    @JvmField val validation: ValidationOptions = defaultValidationOptionsForEnvironment(environment),
    @JvmField val logger: Logger = Logger.NONE
) {
    /**
     * The validation default is the DEVELOPMENT-derived value taken from defaultOptions. Calling
     * environment(PRODUCTION) alone therefore keeps errorOnInvalid=true, because build passes
     * validation explicitly and nothing re-derives it.
     */
    data class Builder(
        var environment: Environment = defaultOptions.environment,
        var disabled: Boolean = defaultOptions.disabled,
        var logger: Logger = defaultOptions.logger,
        var plugins: List<Plugin> = defaultOptions.plugins,
        var validation: ValidationOptions = defaultOptions.validation,
    ) {
        fun plugins(plugins: List<Plugin>) = apply { this.plugins = plugins }

        fun disabled(disabled: Boolean) = apply { this.disabled = disabled }

        fun environment(environment: Environment) = apply { this.environment = environment }

        fun validation(validation: ValidationOptions) = apply { this.validation = validation }

        fun logger(logger: Logger) = apply { this.logger = logger }

        fun build() = Options(
            environment = environment,
            disabled = disabled,
            logger = logger,
            plugins = plugins,
            validation = validation,
        )
    }

    /**
     * Each null argument keeps this instance's value, so no field can be cleared. Changing only
     * environment does not re-derive validation.
     */
    @JvmOverloads
    fun withOverrides(
        environment: Environment? = null,
        plugins: List<Plugin>? = null,
        disabled: Boolean? = null,
        validation: ValidationOptions? = null,
        logger: Logger? = null
    ): Options {
        return Options(
            environment = environment ?: this.environment,
            plugins = plugins ?: this.plugins,
            disabled = disabled ?: this.disabled,
            validation = validation ?: this.validation,
            logger = logger ?: this.logger
        )
    }

    companion object {
        // The first ValidationOptions parameter keeps its default.
        private fun defaultValidationOptionsForEnvironment(environment: Environment) = ValidationOptions(
            trackInvalid = environment == Environment.PRODUCTION,
            errorOnInvalid = environment != Environment.PRODUCTION
        )

        @JvmStatic
        fun builder() = Builder()
    }
}

/**
 * Built once with every constructor default and read by Builder's default parameters.
 */
private val defaultOptions = Options()
