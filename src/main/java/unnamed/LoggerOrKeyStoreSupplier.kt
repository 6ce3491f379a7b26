/*
 * Supplies one of two things, chosen by a kind fixed at construction: a logger for a given utility
 * class, or a loaded Android key store that holds an RSA key pair under the alias
 * com.dalsatix.util. The companion holds one prebuilt supplier per kind, and callers must cast the
 * Any that invoke returns. Each key-store call loads a new store, so the pair is generated only
 * while the alias is absent and later calls reuse the stored pair.
 */
package unnamed

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import com.dalsatix.util.DateUtils
import com.dalsatix.util.FileImporter
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import com.dalsatix.util.PermissionCheck

import java.security.KeyPairGenerator
import java.security.KeyStore

import org.slf4j.Logger

class LoggerOrKeyStoreSupplier(
  private val kind: Int,
) : () -> Any {

  // Kinds 0-4 supply a logger; any other kind supplies the Android key store holding the RSA key pair.
  override fun invoke(): Any = when (kind) {
    0, 1, 2, 3, 4 -> logger()
    else -> KeyStore.getInstance("AndroidKeyStore").apply {
      // Before the keystore can be accessed, it must be loaded.
      load(null)

      if (!containsAlias("com.dalsatix.util")) {
        // If the key doesn't exist yet, create it
        val keyPairGenerator = KeyPairGenerator.getInstance(
          KeyProperties.KEY_ALGORITHM_RSA,
          "AndroidKeyStore"
        )
        val parameterSpecCompat = KeyGenParameterSpec.Builder(
          "com.dalsatix.util",
          KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).run {
          // These settings apply only to a newly generated pair, never to one already stored.
          setKeySize(2048)
          setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
          setDigests(KeyProperties.DIGEST_SHA256)
          build()
        }
        keyPairGenerator.initialize(parameterSpecCompat)
        // The returned pair is dropped here, and the key store keeps it under the alias.
        keyPairGenerator.generateKeyPair()
      }
    }
  }

  /**
   * Only kinds 0-4 reach this from invoke, and any other kind would get the PermissionCheck
   * logger.
   */
  fun logger(): Logger = when (kind) {
    0 -> LogUtil.getLogger(DateUtils::class.java)
    1 -> LogUtil.getLogger(FileImporter::class.java)
    2 -> LogUtil.getLogger(GeometryUtil::class.java)
    3 -> LogUtil.getLogger(HttpUtils::class.java)
    else -> LogUtil.getLogger(PermissionCheck::class.java)
  }

  companion object {
    val dateUtilsLogger = LoggerOrKeyStoreSupplier(0)
    val fileImporterLogger = LoggerOrKeyStoreSupplier(1)
    val geometryUtilLogger = LoggerOrKeyStoreSupplier(2)
    val httpUtilsLogger = LoggerOrKeyStoreSupplier(3)
    val permissionCheckLogger = LoggerOrKeyStoreSupplier(4)
    val androidKeyStore = LoggerOrKeyStoreSupplier(5)
  }
}
