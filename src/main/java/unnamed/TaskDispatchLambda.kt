/*
 * Runs a no-argument task whose integer kind decides what it builds and how its three untyped
 * slots are cast. Kinds 0 and 2 run side-effecting work and return Unit. Kind 1 builds ValhallaJni
 * from a bundled JSON config, kind 3 builds an authentication interceptor, and any other kind
 * builds a sealed serial descriptor. A kind paired with the wrong objects fails with a
 * ClassCastException at the first cast.
 */
package unnamed

import android.app.Application
import com.amplitude.experiment.DefaultExperimentClient
import com.amplitude.experiment.ExperimentUser
import com.amplitude.experiment.FetchOptions
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.dalsatix.auth.AppAuthController
import com.dalsatix.di.ApplicationModule
import com.dalsatix.locations.Track
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel
import com.dalsatix.util.FileUtil
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.http.AuthenticationInterceptor
import com.weldatia.ValhallaJni
import java.io.File
import java.util.concurrent.ExecutionException
import javax.inject.Provider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor

class TaskDispatchLambda(private val first: Any?, private val kind: Int, private val second: Any?, private val third: Any?) : Function0<Any?> {
    override fun invoke(): Any? =
            when (kind) {
                0, 2 -> dispatchTask()
                1 -> loadValhalla()
                3 -> createAuthInterceptor()
                else -> createSealedDescriptor()
            }

    private fun loadValhalla(): ValhallaJni {
        val app = this.first as Application
        // Reads all of the bundled valhalla.json, and use closes both the stream and the reader
        // even if reading throws.
        val configText = app.baseContext.assets.open("valhalla.json").use { stream ->
            stream.bufferedReader().use { it.readText() }
        }
        val fileUtil = this.second as FileUtil
        // When FileUtil gives no directory, this logs the problem and falls back to a
        // ValhallaTiles folder under filesDir, creating that folder if it is absent.
        val valhallaTilesPath = fileUtil.getSubDirInAppDir("ValhallaTiles")?.absolutePath ?: run {
            ApplicationModule.logger.error("Unable to get subdir to inject ValhallaJni.")
            val subDir = File(app.filesDir, "ValhallaTiles")
            if (!subDir.exists()) subDir.mkdir()
            subDir.absolutePath
        }
        val mapper = this.third as ObjectMapper
        val jsonConfig = mapper.readTree(configText)
        // The config must hold an object under mjolnir, because a missing key or another node type
        // makes this cast throw.
        val mjolnir = jsonConfig["mjolnir"] as ObjectNode
        // put replaces any tile_dir already in the file, so the engine gets the path chosen above.
        mjolnir.put("tile_dir", valhallaTilesPath)
        val updatedJson = mapper.writeValueAsString(jsonConfig)
        return ValhallaJni(updatedJson)
    }

    private fun createAuthInterceptor(): AuthenticationInterceptor {
        val appAuthController = this.first as Provider<AppAuthController>
        val authService = this.second as AppAuthController
        val httpUtils = this.third as HttpUtils
        // The user agent is computed once here and is passed to the interceptor as a fixed string.
        val userAgent = httpUtils.getUserAgent(httpUtils.context)
        return AuthenticationInterceptor(appAuthController, authService, userAgent)
    }

    private fun createSealedDescriptor(): Any {
        val classPrefix = this.first as String
        val skipShift = this.second as SealedClassSerializer<*>
        val baseProps = this.third as Array<out KSerializer<*>>
        // No type parameters are given, and the builder receives the sealed serializer together
        // with the serializer array.
        return buildSerialDescriptor(classPrefix, PolymorphicKind.SEALED, *emptyArray<SerialDescriptor>(), builder = DispatchLambda(16, skipShift, baseProps))
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun dispatchTask() {
        when (this.kind) {
            0 -> {
                val experiment = this.first as DefaultExperimentClient
                val user = this.second as ExperimentUser
                val lambda = this.third as FetchOptions
                val experimentKey = experiment.k
                experiment.fetchInternal(user, experimentKey, false, lambda)
            }
            else -> {
                val viewModel = this.first as SaveAndDownloadViewModel
                val controller = viewModel.activitiesController
                val activityId = this.second as String
                val activityType = controller.findActivityById(activityId)
                // An unknown id changes nothing. Otherwise the track's activity list becomes this
                // single id, and both LiveData values are posted with postValue, which may be
                // called from any thread.
                if (activityType != null) {
                    val track = this.third as Track
                    track.activity.clear()
                    track.activity.add(activityId)
                    viewModel.getGivenActivityType().postValue(activityType)
                    viewModel.getChosenEndeavorTitle().postValue(activityType.displayName)
                }
            }
        }
    }
}
