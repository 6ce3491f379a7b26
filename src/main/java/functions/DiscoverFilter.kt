/*
 * Bundles unrelated one-argument functions behind a numeric selector: invoke casts its argument to
 * the type the chosen branch expects, then either returns Unit after a side effect or returns a
 * computed value. Several branches install handlers on a ClientPluginBuilder for HTTP client
 * plugins such as call validation, charset negotiation, timeouts and content negotiation. These
 * branches read the plugin config once, at install time, and hand the values to the handlers.
 * Other branches map JSON objects to Organisation or PlatformLink, pick fields from maneuvers, map
 * sources or coroutine context elements, or act on a MainActivity. A kind outside 0 to 22 falls
 * through to URL-encoding a String.
 */
package functions

import about.Organisation
import about.PlatformLink
import app.ui2.ActivityCallback
import android.os.Build
import clientsetup.HttpClientConfigBuilder
import clientsetup.PipelineInterceptor
import clientsetup.PluginHandler
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.activities.MainActivity
import com.dalsatix.directions.TrackDirectionManeuver
import com.dalsatix.maps.MapSource
import com.dalsatix.notifications.NotificationCoroutine
import com.dalsatix.statViews.UpdateFlowHandler
import coroutines.CoroutineDispatcher
import coroutines.Track
import app.maneuver.ManeuverIcons
import app.network.protocol.UrlEncoder
import handlers.ReceiveHandler
import httpclient.CallHooks
import httpclient.CallValidatorConfig
import httpclient.CharsetOrder
import httpclient.ExceptionHandling
import httpclient.InterceptorConfig
import httpclient.PlainTextConfig
import httpclient.RequestCharsetHandler
import httpclient.ResponseCharsetHandler
import httpclient.SendPluginConfig
import httpclient.TimeoutConfig
import httpclient.TimeoutHandler
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
import negotiation.ConverterRegistration
import negotiation.NegotiationConfig
import negotiation.RequestBodyConverter
import negotiation.ResponseBodyConverter
import numbers.Rounding
import okhttp3.OkHttpClient
import org.json.JSONObject
import pipeline.PipelinePhases
import app.auth.PlanLoadingCoroutine
import plugin.ClientPluginBuilder
import plugin.PluginHooks
import textcodec.CharsetNames

/** Holds several single-argument callbacks; [kind] selects which one runs. */
class DiscoverFilter(val kind: Int) : (Any?) -> Any? {

    /**
     * The config argument is not used; this constructor always selects kind 4, the call-validator
     * setup branch.
     */
    constructor(config: HttpClientConfigBuilder) : this(4)

    /**
     * The cast in each branch is its precondition: an argument of the wrong type throws
     * ClassCastException, for example a String passed to kind 11.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast is the branch's only effect, so it serves as a type check that returns
                // Unit.
                o as OkHttpClient
                Unit
            }
            1 -> {
                val activity = o as MainActivity
                // Below SDK level 33 the work goes through d4_2.q with an ActivityCallback tagged
                // 9; from level 33 on, the activity's own requestNotificationPermission is called
                // instead.
                if (Build.VERSION.SDK_INT < 33) {
                    d4_2.q(activity, ActivityCallback(activity, 9))
                } else {
                    activity.requestNotificationPermission()
                }
                Unit
            }
            2 -> {
                val activity = o as MainActivity
                // Same as kind 1 except that the callback carries tag 8.
                if (Build.VERSION.SDK_INT < 33) {
                    d4_2.q(activity, ActivityCallback(activity, 8))
                } else {
                    activity.requestNotificationPermission()
                }
                Unit
            }
            3 -> {
                val builder = o as ClientPluginBuilder
                builder.on(CallHooks.sendingRequest, UpdateFlowHandler(3, 1, null))
                builder.on(CallHooks.receivingResponse, ReceiveHandler(2, 4, null))
                Unit
            }
            4 -> {
                val config = o as CallValidatorConfig
                // The validator is appended rather than replacing the list, so validators added
                // earlier stay in place.
                config.expectSuccess = false
                val validator = NotificationCoroutine(2, null)
                config.responseValidators.add(validator)
                Unit
            }
            5 -> {
                val builder = o as ClientPluginBuilder
                // The cast only checks the config type; the interceptor is then added to the
                // client's send pipeline at the state phase.
                builder.pluginConfig as InterceptorConfig
                builder.client.sendPipeline.intercept(PipelinePhases.state, PipelineInterceptor(3, 4, null))
                Unit
            }
            6 -> {
                val builder = o as ClientPluginBuilder
                // toList copies the validators and exception handlers at install time, so later
                // edits to the config lists do not reach the handlers registered below.
                val validators = (builder.pluginConfig as CallValidatorConfig).responseValidators.toList()
                val config = builder.pluginConfig as CallValidatorConfig
                val exceptionHandlers = config.exceptionHandlers.toList()
                val expectSuccess = config.expectSuccess
                builder.on(PluginHooks.setupRequest, PlanLoadingCoroutine(expectSuccess, null))
                builder.on(PluginHooks.send, PluginHandler(validators, null, 2))
                // One exception-handler list serves both request and receive errors; only the
                // trailing argument, 0 or 1, tells the two handlers apart.
                builder.on(CallHooks.requestError, ExceptionHandling(exceptionHandlers, null, 0))
                builder.on(CallHooks.receiveError, ExceptionHandling(exceptionHandlers, null, 1))
                Unit
            }
            7 -> {
                val builder = o as ClientPluginBuilder
                // Charsets that have a quality entry are sorted with CharsetOrder(1); the others
                // are collected below and sorted with CharsetOrder(0).
                val weightedCharsets = (builder.pluginConfig as PlainTextConfig).charsetQuality.toList().sortedWith(CharsetOrder(1))
                val config = builder.pluginConfig as PlainTextConfig
                val fallback = config.responseCharsetFallback
                val unweighted = ArrayList<Charset>()
                for (charset in config.charsets) {
                    if (!config.charsetQuality.containsKey(charset)) {
                        unweighted.add(charset)
                    }
                }
                val sortedCharsets = unweighted.sortedWith(CharsetOrder(0))
                // The header lists unweighted names first, comma-separated, then weighted ones
                // with a q suffix; an unweighted X and a weighted Y at 0.5 give "X,Y;q=0.5".
                val acceptCharset = StringBuilder()
                for (charset in sortedCharsets) {
                    if (acceptCharset.isNotEmpty()) {
                        acceptCharset.append(",")
                    }
                    acceptCharset.append(CharsetNames.nameOf(charset))
                }
                for (pair in weightedCharsets) {
                    val charset = pair.first as Charset
                    val quality = (pair.second as Number).toFloat()
                    if (acceptCharset.isNotEmpty()) {
                        acceptCharset.append(",")
                    }
                    // A quality outside 0..1 throws IllegalStateException partway through the
                    // build, so none of this plugin's handlers get registered.
                    check(quality.toDouble() in 0.0..1.0)
                    // Scaling by 100, rounding to an integer and dividing by 100.0 keeps at most
                    // two decimals; 0.5 becomes 50 and then 0.5.
                    val rounded = Rounding.roundToInt(100 * quality) / 100.0
                    acceptCharset.append(CharsetNames.nameOf(charset) + ";q=" + rounded)
                }
                if (acceptCharset.isEmpty()) {
                    // With no charsets configured at all, the header holds only the name of the
                    // response fallback charset.
                    acceptCharset.append(CharsetNames.nameOf(fallback))
                }
                val acceptCharsetValue = acceptCharset.toString()
                // Unweighted charsets come first, then the best weighted one, else UTF-8.
                val requestCharset = sortedCharsets.firstOrNull()
                    ?: (weightedCharsets.firstOrNull()?.first as Charset?)
                    ?: Charsets.UTF_8
                // The header value and the request charset are fixed here, once per install, not
                // recomputed for each request.
                builder.on(CallHooks.renderRequest, RequestCharsetHandler(acceptCharsetValue, requestCharset, null))
                val responseHandler = ResponseCharsetHandler(fallback, null)
                // Response bodies are decoded by a handler that holds the fallback charset.
                builder.on(PluginHooks.transformResponseBody, responseHandler)
                Unit
            }
            8 -> {
                val builder = o as ClientPluginBuilder
                // Both casts only check the config type; the send handler receives the whole
                // builder with tag 3.
                builder.pluginConfig as SendPluginConfig
                builder.pluginConfig as SendPluginConfig
                builder.on(PluginHooks.send, PluginHandler(builder, null, 3))
                Unit
            }
            9 -> {
                val builder = o as ClientPluginBuilder
                // The handler receives the builder and runs on the response-processed hook with
                // tag 4.
                builder.on(CallHooks.responseProcessed, PluginHandler(builder, null, 4))
                Unit
            }
            10 -> {
                val builder = o as ClientPluginBuilder
                val config = builder.pluginConfig as TimeoutConfig
                // All three timeouts are read once here, so later changes to the config do not
                // affect the installed handler.
                val requestTimeout = config.requestTimeout
                val connectTimeout = config.connectTimeout
                val socketTimeout = config.socketTimeout
                builder.on(PluginHooks.send, TimeoutHandler(requestTimeout, connectTimeout, socketTimeout, null))
                Unit
            }
            11 -> {
                // String templates render null parts as "null"; Pair("a", 1) gives "a=1".
                val pair = o as Pair<*, *>
                val first = pair.first
                val second = pair.second
                "$first=$second"
            }
            12 -> {
                // The nullable cast lets null through, so the icon lookup must handle a missing
                // maneuver.
                val maneuver = o as TrackDirectionManeuver?
                ManeuverIcons.iconFor(maneuver)
            }
            13 -> {
                // The result is an empty string when the maneuver is null, its street_names is
                // null or the list is empty; otherwise it is the first name.
                val maneuver = o as TrackDirectionManeuver?
                maneuver?.street_names?.getOrNull(0) ?: ""
            }
            14 -> {
                // Kinds 14 and 15 use a safe cast, returning the element when it has the wanted
                // type and null otherwise.
                val element = o as CoroutineContext.Element
                element as? CoroutineDispatcher
            }
            15 -> {
                val element = o as CoroutineContext.Element
                element as? Track
            }
            16 -> {
                val json = o as JSONObject
                // optString yields an empty string for a missing key, so a partial object still
                // builds an Organisation.
                val name = json.optString("name")
                val organisationUrl = json.optString("organisationUrl")
                Organisation(name, organisationUrl)
            }
            17 -> {
                val json = o as JSONObject
                // getString throws JSONException when a key is missing, so both fields are
                // required here.
                val platform = json.getString("platform")
                val url = json.getString("url")
                PlatformLink(platform, url)
            }
            18 -> {
                val builder = o as ClientPluginBuilder
                val config = builder.pluginConfig as NegotiationConfig
                val registrations = config.registrations
                val ignoredTypes = config.ignoredTypes
                // Request and response converters receive the same registrations and ignoredTypes,
                // so both directions apply the same rules.
                val requestConverter = RequestBodyConverter(registrations, ignoredTypes, null, builder)
                builder.on(PluginHooks.transformRequestBody, requestConverter)
                val responseConverter = ResponseBodyConverter(registrations, ignoredTypes, null, builder)
                builder.on(PluginHooks.transformResponseBody, responseConverter)
                Unit
            }
            19 -> {
                val registration = o as ConverterRegistration
                // The registration is reduced to the text form of its content type.
                registration.contentType.toString()
            }
            20 -> {
                val source = (o as MapSource)
                // Unselected sources give true; under Boolean ordering, false comes before true,
                // so this value as an ascending sort key puts selected sources first.
                !source.isSelected
            }
            21 -> {
                // Negating the priority makes ascending order put the highest priority first;
                // priorities 3 and 7 give -3 and -7, so 7 comes first.
                val source = o as MapSource
                -source.priority
            }
            22 -> {
                // The cast is only a type check; nothing else happens.
                o as NegotiationConfig
                Unit
            }
            else -> {
                // Every kind not matched above, negatives included, ends up here and needs a
                // String argument.
                val text = o as String
                UrlEncoder.encode(text)
            }
        }
    }
}
