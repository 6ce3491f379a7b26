/*
 * Implements many unrelated library callback interfaces with stateless methods: identity window
 * decorators, a text directionality estimate, reflection helpers, an error reporter that only
 * checks arguments for null, a Retrofit converter that buffers response bodies, and OneSignal
 * preference and HTTP calls. The class has no instance fields, so the nine companion instances
 * behave identically and the methods can be called in any order. Preference reads and writes pass
 * their arguments straight to j2, while HTTP calls wrap the caller's handler in a
 * ResponseHandlerAdapter before calling o2. Each null check in the error reporter ends in
 * throwArgumentError, which builds a message naming the parameter and method.
 */
package unnamed

import androidx.window.WindowSdkExtensions
import androidx.window.WindowSdkExtensionsDecorator
import androidx.window.area.WindowAreaController
import androidx.window.area.WindowAreaControllerDecorator
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowInfoTrackerDecorator
import com.onesignal.OSSharedPreferences
import com.onesignal.OneSignalAPIClient
import com.onesignal.OneSignalApiResponseHandler
import com.onesignal.j2
import com.onesignal.o2
import java.lang.reflect.Member
import java.lang.reflect.Method
import kotlin.reflect.full.Java8RepeatableContainerLoader
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java8ParameterNamesLoader
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.safeClassLoader
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import kotlin.reflect.jvm.internal.impl.utils.DFS
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONObject
import retrofit2.Converter

class SdkBridge : Converter<Any, Any>, DFS.Neighbors<ValueParameterDescriptor>,
    WindowInfoTrackerDecorator, WindowAreaControllerDecorator, WindowSdkExtensionsDecorator,
    SdkPlatformHooks, ErrorReporter, OSSharedPreferences, OneSignalAPIClient {
    /**
     * Scans the characters from start up to start + count. "abc" contains left-to-right letters
     * and returns 1. Digits are not strong left-to-right, so "123" returns 2, as does an empty
     * range.
     */
    override fun estimateDirectionality(text: CharSequence, start: Int, count: Int): Int {
        val end = count + start
        // 0 as soon as a right-to-left character appears, 1 if any left-to-right one does, else 2
        var hasStrong = false
        var i = start
        while (i < end) {
            when (Character.getDirectionality(text[i])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT -> hasStrong = true
                Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> return 0
                else -> {}
            }
            i++
        }
        return if (hasStrong) 1 else 2
    }

    companion object {
        @JvmField
        var parameterNamesCache: Java8ParameterNamesLoader.Cache? = null

        @JvmField
        var repeatableContainerCache: Java8RepeatableContainerLoader.Cache? = null

        @JvmField
        val INSTANCE = SdkBridge()

        @JvmField
        val INSTANCE_1 = SdkBridge()

        @JvmField
        val INSTANCE_2 = SdkBridge()

        @JvmField
        val INSTANCE_3 = SdkBridge()

        @JvmField
        val INSTANCE_4 = SdkBridge()

        @JvmField
        val INSTANCE_5 = SdkBridge()

        @JvmField
        val INSTANCE_6 = SdkBridge()

        @JvmField
        val INSTANCE_7 = SdkBridge()

        @JvmField
        val INSTANCE_8 = SdkBridge()

        /**
         * Looks up getParameters on the runtime class of the member object itself, such as
         * java.lang.reflect.Method. If that class has no such method, it returns a cache with both
         * methods null instead of failing. Otherwise it loads java.lang.reflect.Parameter through
         * that class's loader and pairs getParameters with Parameter.getName; a missing Parameter
         * class or getName method still throws.
         */
        @JvmStatic
        @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun loadParameterNamesCache(member: Member): Java8ParameterNamesLoader.Cache {
            val clazz = member.javaClass
            val getParameters: Method = try {
                clazz.getMethod("getParameters")
            } catch (exception: NoSuchMethodException) {
                return Java8ParameterNamesLoader.Cache(
                    null,
                    null
                )
            }
            val parameterClass: Class<*> = clazz.safeClassLoader.loadClass("java.lang.reflect.Parameter")
            return Java8ParameterNamesLoader.Cache(
                getParameters,
                parameterClass.getMethod("getName")
            )
        }

        @JvmStatic
        fun `throwArgumentError`(arg: Int): Nothing {
            val format = arrayOfNulls<Any>(3)
            when (arg) {
                1 -> format[0] = "unresolvedSuperClasses"
                else -> format[0] = "descriptor"
            }
            format[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter\$1"
            when (arg) {
                2 -> format[2] = "reportCannotInferVisibility"
                else -> format[2] = "reportIncompleteHierarchy"
            }

            val message = String.format(
                /* format = */ "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                /* ...args = */ *format
            )



            throw IllegalArgumentException(message)
        }
    }

    /**
     * The three decorate overloads return their argument unchanged, so decorating adds no
     * behavior.
     */
    override fun decorate(controller: WindowAreaController): WindowAreaController {
        return controller
    }

    override fun decorate(windowSdkExtensions: WindowSdkExtensions): WindowSdkExtensions {
        return windowSdkExtensions
    }

    override fun decorate(tracker: WindowInfoTracker): WindowInfoTracker {
        return tracker
    }

    /**
     * Only a null argument has an effect, throwing with code 2; a non-null descriptor returns
     * without reporting anything.
     */
    override fun reportCannotInferVisibility(callableMemberDescriptor: CallableMemberDescriptor?) {
        if (callableMemberDescriptor == null) {
            throwArgumentError(2)
        }
    }

    /**
     * descriptor is checked first, so when both arguments are null the message names descriptor;
     * code 1 is reached only when descriptor is present and the list is null.
     */
    override fun reportIncompleteHierarchy(
        descriptor: ClassDescriptor?,
        unresolvedSuperClasses: List<String?>?,
    ) {
        if (descriptor == null) {
            throwArgumentError(0)
        }
        if (unresolvedSuperClasses == null) {
            throwArgumentError(1)
        }
    }

    /**
     * The asynchronous requests hand the caller's handler to o2 inside a ResponseHandlerAdapter,
     * and each request kind passes its own adapter code.
     */
    override fun get(url: String?, responseHandler: OneSignalApiResponseHandler, str: String?) {
        o2.a(url, ResponseHandlerAdapter(responseHandler, 2), str)
    }

    /**
     * The blocking variants all go through o2.b with method name, body, adapter and a fixed
     * number. GET passes null for method and body, and only GET forwards str.
     */
    override fun getSync(url: String?, responseHandler: OneSignalApiResponseHandler, str: String?) {
        o2.b(url, null, null, ResponseHandlerAdapter(responseHandler, 3), 60000, str)
    }

    /**
     * Preference reads and writes pass name, str and the value or default to j2 without any
     * checks.
     */
    override fun getBool(name: String, str: String, defaultValue: Boolean): Boolean {
        return j2.b(name, str, defaultValue)
    }

    override fun getInt(name: String, str: String, defaultValue: Int): Int {
        // The result of j2.a is cast, so a null or differently typed result throws here.
        return j2.a(name, str, Integer::class.java, defaultValue) as Int
    }

    override fun getLong(name: String, str: String, defaultValue: Long): Long {
        return j2.c(name, str, defaultValue)
    }
    /**
     * Graph edges lead from a parameter to the original form of each parameter it overrides; a
     * parameter that overrides nothing has no neighbors.
     */
    override fun getNeighbors(current: ValueParameterDescriptor): Iterable<ValueParameterDescriptor> {
        val descriptorUtilsField = DescriptorUtilsKt.a
        val overriddenDescriptors: Iterable<ValueParameterDescriptor> = current.overriddenDescriptors
        val outContainer = ArrayList<ValueParameterDescriptor>(CollectionSizes.collectionSizeOrDefault(overriddenDescriptors, 10))
        for (descriptor in overriddenDescriptors) {
            outContainer.add(descriptor.original)
        }
        return outContainer
    }

    override fun getObject(name: String, str: String, defaultValue: Any): Any {
        return j2.a(name, str, Any::class.java, defaultValue)
    }

    override fun getOutcomesV2KeyName(): String {
        return "PREFS_OS_OUTCOMES_V2"
    }

    /**
     * Every call returns the same name, "OneSignal".
     */
    override fun getPreferencesName(): String {
        val prefs = j2.a
        return "OneSignal"
    }

    override fun getString(name: String, str: String, defaultValue: String): String {
        return j2.e(name, str, defaultValue)
    }

    /**
     * The cast to a set of nullable strings cannot check element types at runtime.
     */
    override fun getStringSet(name: String, str: String, defaultValue: Set<String>?): Set<String?>? {
        return j2.a(name, str, Set::class.java, defaultValue) as Set<String?>?
    }

    override fun post(url: String?, body: JSONObject?, responseHandler: OneSignalApiResponseHandler) {
        o2.c(url, body, ResponseHandlerAdapter(responseHandler, 1))
    }

    override fun postSync(url: String?, requestBody: JSONObject?, responseHandler: OneSignalApiResponseHandler) {
        o2.b(url, "POST", requestBody, ResponseHandlerAdapter(responseHandler, 5), 120000, null)
    }

    override fun put(url: String?, response: JSONObject?, responseHandler: OneSignalApiResponseHandler) {
        o2.d(url, response, ResponseHandlerAdapter(responseHandler, 0))
    }

    override fun putSync(url: String?, response: JSONObject?, responseHandler: OneSignalApiResponseHandler) {
        o2.b(url, "PUT", response, ResponseHandlerAdapter(responseHandler, 4), 120000, null)
    }

    /**
     * Every save method except saveBool uses the same j2.f entry point, whatever the value type.
     */
    override fun saveBool(name: String, str: String, value: Boolean) {
        j2.g(name, str, value)
    }

    override fun saveInt(name: String, str: String, value: Int) {
        j2.f(name, str, value)
    }

    override fun saveLong(name: String, str: String, value: Long) {
        j2.f(name, str, value)
    }

    override fun saveObject(name: String, str: String, value: Any?) {
        j2.f(name, str, value)
    }

    override fun saveString(name: String, str: String, value: String?) {
        j2.f(name, str, value)
    }

    override fun saveStringSet(name: String, str: String, defaultValue: Set<String>?) {
        j2.f(name, str, defaultValue)
    }
    /**
     * Reads the whole body into memory and returns a new ResponseBody over that buffer with the
     * same content type and length, so the result can still be read after the original is closed.
     * The finally block closes the original whether copying succeeds or throws. An argument that
     * is not a ResponseBody fails the cast before the try, so nothing is closed in that case.
     */
    override fun convert(responseBody: Any): Any {
        val body = responseBody as ResponseBody
        try {
            val buffer = Buffer()
            body.source().readAll(buffer)
            val contentType = body.contentType()
            val contentLength = body.contentLength()
            val result = ResponseBody.create(contentType, contentLength, buffer)
            return result
        } finally {
            body.close()
        }
    }
}
