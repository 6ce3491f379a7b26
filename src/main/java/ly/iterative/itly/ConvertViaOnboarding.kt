/*
 * Builds the onboarding-conversion event, whose one property is the required subscriptionPlan
 * string.
 */
package ly.iterative.itly

class ConvertViaOnboarding(
	subscriptionPlan: String,
) : Event(
	name = "Convert via Onboarding",
	properties = mapOf(
		"subscriptionPlan" to subscriptionPlan,
	),
	id = "c9285729-f1f5-4faf-b1cc-8e1d182691f6",
	version = "1.0.0",
)
