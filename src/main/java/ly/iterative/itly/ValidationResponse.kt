package ly.iterative.itly

/** Result of a single plugin's validation of an event. */
data class ValidationResponse @JvmOverloads constructor(
    val valid: Boolean,
    val message: String? = null,
    val pluginId: String? = null
)
