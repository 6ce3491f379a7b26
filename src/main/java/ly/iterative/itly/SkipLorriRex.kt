/*
 * Sends the "Skip Local Newsletter" event with one required key, newsletterSource, whose only
 * possible value is "onboarding".
 */
package ly.iterative.itly

class SkipLorriRex(newsletterSource: NewsletterSource) : Event(name="Skip Local Newsletter", properties=mapOf<String, Any>("newsletterSource" to newsletterSource.value), id="534e346e-b367-488b-b8a7-dcf2caec738a", version="1.0.0") {

    enum class NewsletterSource(val value: String) {
        ONBOARDING("onboarding"),
    }

}
