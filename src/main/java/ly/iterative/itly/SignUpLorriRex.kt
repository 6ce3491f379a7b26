/*
 * Sends the "Sign Up Local Newsletter" event, version 1.0.0. All four arguments are required, so
 * every call sends all four keys. The newsletters array reference is stored as it is, and
 * newsletterSource is reduced to its value string.
 */
package ly.iterative.itly

class SignUpLorriRex(newsletterLatitude: Double, newsletterLongitude: Double, newsletters: Array<String>, newsletterSource: NewsletterSource) : Event(name="Sign Up Local Newsletter", properties=mapOf<String, Any>("newsletterLatitude" to newsletterLatitude, "newsletterLongitude" to newsletterLongitude, "newsletters" to newsletters, "newsletterSource" to newsletterSource.value), id="59c56797-6a50-4477-a81d-cdb82e028ea8", version="1.0.0") {

    enum class NewsletterSource(val value: String) {
        ONBOARDING("onboarding"),
    }

}
