package app.variants

import language.LanguageContext

object InAppVariantResolver {
    private val PREFERRED_VARIANT_ORDER = listOf("android", "app", "all")

    /**
     * Resolves the variant id for an in-app message.
     *
     * The first variant type that the message has, in the order android, app, all, is used. Within it the
     * entry for the current language is chosen, or the "default" entry when the language has none.
     * Returns null when the message has none of these variant types.
     */
    fun variantIdForMessage(message: com.onesignal.inAppMessages.internal.InAppMessage, languageContext: LanguageContext): String? {
        val language = languageContext.getLanguage()
        // Order is android, then app, then all.
        for (channelVariantType in PREFERRED_VARIANT_ORDER) {
            if (message.variants.containsKey(channelVariantType)) {
                val variantsByLanguage = message.variants[channelVariantType]!!
                // The search stops at the first type present, so a later type is never tried; null
                // results when that type has neither this language nor "default".
                return variantsByLanguage[if (variantsByLanguage.containsKey(language)) language else "default"]
            }
        }
        return null
    }
}
