package app.identity

internal data class Identity(
    val userId: String? = null,
    val deviceId: String? = null
) {
    /**
     * Overrides the data-class form so the printed name reads Identity.
     */
    override fun toString(): String = "Identity(userId=$userId, deviceId=$deviceId)"
}
