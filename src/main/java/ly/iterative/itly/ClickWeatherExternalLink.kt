/*
 * Builds a weather external-link click event whose url and weatherProvider strings are always
 * included as properties.
 */
package ly.iterative.itly

class ClickWeatherExternalLink(
    url: String, weatherProvider: String,
) : Event(
    name = "Click Weather External Link",
    properties = mapOf(
        "url" to url,
        "weatherProvider" to weatherProvider,
    ),
    id = "587cc2e7-beaf-4f61-ae56-9400d75ac7d3",
    version = "3.0.0",
)
