/*
 * Reads a stored setting and decrypts it with an RSA private key from the Android keystore,
 * returning the plaintext as UTF-8 or null. settingsController must be assigned before the first
 * read. The keystore is loaded only on the first decryption. An absent key returns null without
 * touching the keystore, and any decoding or decryption failure is logged and also yields null.
 */
package app.util3

import android.util.Base64
import app.support2.SettingsStore
import org.slf4j.LoggerFactory
import java.security.KeyStore
import java.security.PrivateKey
import javax.crypto.Cipher

class EncryptedSettingsReader {

    lateinit var settingsController: SettingsStore

    private val keyStore = lazy { KeyStore.getInstance("AndroidKeyStore").apply { load(null) } }

    companion object {
        private val logger = LoggerFactory.getLogger(EncryptedSettingsReader::class.java)
    }

    fun readDecryptedSetting(key: String): String? = if (settingsController.sharedPreferences.contains(key)) {
        val encryptedValue = settingsController.getString(key, null) ?: ""
        try {
            // A missing keystore entry makes this cast throw, and the generic catch below turns
            // that into null.
            val privateKey = keyStore.value.getKey("com.dalsatix.util", null) as PrivateKey
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            // The stored value is standard Base64 of an RSA ciphertext made for the keystore key.
            cipher.init(Cipher.DECRYPT_MODE, privateKey)
            cipher.doFinal(Base64.decode(encryptedValue, Base64.DEFAULT))
        } catch (e2: IllegalArgumentException) {
            logger.error("IllegalArgumentException exception: ", e2)
            null
        } catch (e: Exception) {
            logger.error("Decrypt exception: ", e)
            null
        }?.let { bytes ->
            String(bytes, kotlin.text.Charsets.UTF_8)
        }
    } else null
}
