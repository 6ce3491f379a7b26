/*
 * Builds one value per integer kind, and is passed to lazy as its initializer, as DeviceInfo does
 * with kind 0, so the value is made on first access. Most kinds yield an SLF4J logger. Others
 * yield a WorkManager constraint, a key store holding an RSA key pair, polymorphic serializers, an
 * OkHttp client, a key-renaming map, Unit or a SubscriptionModel. The result is typed Any?, so
 * each caller must cast it to the type its kind produces.
 */
package app.util3

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.work.Constraints
import androidx.work.NetworkType
import app.fragments.ColorPickerFragment
import app.fragments.IconPickerFragment
import com.dalsatix.routing.TurnByTurnRoutingBehavior
import app.model.ServerConfig
import app.model.ServerResponse
import app.webauth.WebAuthRepository
import com.dalsatix.experimentation.ExperimentController
import com.dalsatix.elements.models.PublicWaypointElementModel
import com.dalsatix.paywall.PaywallCarouselFragment
import com.dalsatix.paywall.RouteBuilderPaywallDrawer
import com.dalsatix.routing.TurnByTurnRoutingService
import com.dalsatix.saveObjectFragments.EditWaypointFragment
import kotlinx.serialization.PolymorphicSerializer
import net.valsarex.PersistentCookieJar
import okhttp3.OkHttpClient
import org.slf4j.LoggerFactory
import pom.SubscriptionModel
import java.security.KeyPairGenerator
import java.security.KeyStore

class ComponentFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        @Suppress("UNUSED_EXPRESSION")
        return when (kind) {
            // LogSetup.initialized is read before LoggerFactory.getLogger, so that property is
            // evaluated first; the same pattern repeats for every logger kind below.
            0 -> LogSetup.initialized.let { LoggerFactory.getLogger(DeviceInfo::class.java) }
            1 -> LogSetup.initialized.let { LoggerFactory.getLogger("app.util3.MapImportController") }
            2 -> LogSetup.initialized.let { LoggerFactory.getLogger(GeometryUtils::class.java) }
            3 -> LogSetup.initialized.let { LoggerFactory.getLogger(HttpApiClient::class.java) }
            // Requires a connected network for WorkManager work built with this constraint.
            4 -> Constraints(NetworkType.CONNECTED)
            5 -> LogSetup.initialized.let { LoggerFactory.getLogger(NetworkMonitor::class.java) }
            6 -> LogSetup.initialized.let { LoggerFactory.getLogger("app.util3.MultiTypeHandler") }
            // An Android key store must be loaded, here with null parameters, before any alias
            // lookup; also returns the key store whether or not a key was created.
            7 -> KeyStore.getInstance("AndroidKeyStore").also { ks ->
                ks.load(null)
                // Create the RSA key pair the first time the key store is opened
                if (!ks.containsAlias("com.dalsatix.util")) {
                    // The pair is generated by the AndroidKeyStore provider, so it is stored there
                    // under the alias in the spec below.
                    val keyGenerator: KeyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")

                    val parameterSpec: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
                        "com.dalsatix.util",
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    ).apply {
                        // Uses 2048-bit RSA with PKCS#1 padding and a SHA-256 digest, and the key
                        // is allowed only for encryption and decryption.
                        setKeySize(2048)
                        setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        setDigests(KeyProperties.DIGEST_SHA256)
                    }.build()

                    // The spec, which carries the alias and these restrictions, must be set before
                    // generateKeyPair is called.
                    keyGenerator.initialize(parameterSpec)

                    // The returned pair is dropped because the key store now holds it; later calls
                    // find the alias and skip creation.
                    keyGenerator.generateKeyPair()
                }
            }
            8 -> PolymorphicSerializer(ServerConfig::class)
            // Kinds 9 and 10 both produce a serializer for ServerResponse.
            9 -> PolymorphicSerializer(ServerResponse::class)
            10 -> PolymorphicSerializer(ServerResponse::class)
            11 -> LogSetup.initialized.let { LoggerFactory.getLogger(PaywallCarouselFragment::class.java) }
            12 -> LogSetup.initialized.let { LoggerFactory.getLogger(RouteBuilderPaywallDrawer::class.java) }
            13 -> LogSetup.initialized.let { LoggerFactory.getLogger(PersistentCookieJar::class.java) }
            14 -> OkHttpClient.Builder().build()
            15 -> LogSetup.initialized.let { LoggerFactory.getLogger(
                PublicWaypointElementModel::class.java) }
            16 -> LogSetup.initialized.let { LoggerFactory.getLogger("app.user3.UserFetcher") }
            17 -> LogSetup.initialized.let { LoggerFactory.getLogger(WebAuthRepository::class.java) }
            18 -> LogSetup.initialized.let { LoggerFactory.getLogger("app.webauth.BaseDeviceFeature") }
            // Maps five internal field names to af_-prefixed parameter names.
            19 -> mapOf(
                "category" to "af_content_type",
                "productid" to "af_content_id",
                "currencycode" to "af_currency",
                "price" to "af_price",
                "revenue" to "af_revenue"
            )
            20 -> LogSetup.initialized.let { LoggerFactory.getLogger(TurnByTurnRoutingBehavior::class.java) }
            21 -> LogSetup.initialized.let { LoggerFactory.getLogger(TurnByTurnRoutingService::class.java) }
            22 -> Unit
            23 -> Unit
            24 -> Unit
            25 -> SubscriptionModel()
            26 -> LogSetup.initialized.let { LoggerFactory.getLogger(ExperimentController::class.java) }
            27 -> ColorPickerFragment.DEFAULT_INDEX.let {
                LogSetup.initialized.let { LoggerFactory.getLogger(ColorPickerFragment::class.java) }
            }
            // Any kind not listed, including negative values, falls through to the
            // IconPickerFragment logger in the else branch.
            28 -> LogSetup.initialized.let { LoggerFactory.getLogger(EditWaypointFragment::class.java) }
            else -> LogSetup.initialized.let { LoggerFactory.getLogger(IconPickerFragment::class.java) }
        }
    }
}
