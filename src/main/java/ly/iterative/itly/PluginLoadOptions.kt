/*
 * Holds only the environment and logger, which the secondary constructor copies out of an Options.
 */
package ly.iterative.itly

class PluginLoadOptions(
    val environment: Environment,
    val logger: Logger
) {
    constructor(options: Options) : this(environment = options.environment, logger = options.logger)
}
