package ly.iterative.itly

/**
 * Options for validating event data.
 * @param disabled disable validating.
 * @param trackInvalid track invalid events.
 * @param errorOnInvalid throw an exception in case of invalid event parameters.
 */
data class ValidationOptions @JvmOverloads constructor(
    val disabled: Boolean = false,
    val trackInvalid: Boolean = true,
    val errorOnInvalid: Boolean = false,
) {
    /**
     * The class is a builder for a ValidationOptions object.
     */
    data class Builder(
        var disabled: Boolean = DEFAULT_VALIDATION_OPTIONS.disabled,
        var trackInvalid: Boolean = DEFAULT_VALIDATION_OPTIONS.trackInvalid,
        var errorOnInvalid: Boolean = DEFAULT_VALIDATION_OPTIONS.errorOnInvalid
    ) {
        /**
         * Each setter returns this builder, so calls can be chained before build().
         */
        @JvmName("disabled")
        fun disabled(disabled: Boolean) = apply { this.disabled = disabled }

        @JvmName("errorOnInvalid")
        fun errorOnInvalid(errorOnInvalid: Boolean) = apply { this.errorOnInvalid = errorOnInvalid }

        @JvmName("trackInvalid")
        fun trackInvalid(trackInvalid: Boolean) = apply { this.trackInvalid = trackInvalid }

        @JvmName("build")
        fun build(): ValidationOptions {
            // Arguments are positional and all Boolean, so they must stay in the constructor's
            // order (disabled, trackInvalid, errorOnInvalid). A swap would still compile.
            return ValidationOptions(disabled, trackInvalid, errorOnInvalid)
        }
    }

    companion object {
        /**
         * Lets Java callers write ValidationOptions.builder() instead of going through Companion.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
