/*
 * Stores string values in the app's shared preferences encrypted with an RSA key pair held in the
 * Android Keystore under the alias "com.dalsatix.util". putString encrypts with the public key
 * from that alias's certificate and saves Base64 text, and getString decodes and decrypts with the
 * private key. Both methods use the injected settingsController, so they must run only after
 * injection, and neither creates the key pair.
 */
package com.dalsatix.util

import android.util.Base64
import com.google.common.base.Charsets
import com.dalsatix.MapApplication
import com.dalsatix.settings.SettingsController
import java.security.KeyStore
import java.security.PrivateKey
import javax.crypto.Cipher
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class SecurePreferences @Inject constructor(){
    companion object {
        @JvmStatic
        private val logger = LogUtil.getLogger(SecurePreferences::class.java)
    }

    @Inject lateinit var mapApplication: MapApplication
    @Inject lateinit var settingsController: SettingsController

    /**
     * Created on first use; load(null) is how the Android Keystore provider is initialised.
     */
    private val keyStore = lazy {
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    }

    fun putString(key: String, value: String){
        val preferenceEditor = settingsController.sharedPreferences.edit()
        val publicKey = keyStore.value.getCertificate("com.dalsatix.util").publicKey

        val secretBytes = try{
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            // RSA with PKCS1 padding fits at most the key size minus 11 bytes in one doFinal, e.g.
            // 245 bytes for a 2048-bit key, so a longer UTF-8 value throws and is caught below.
            cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        } catch (e:Exception){
            logger.error("Encryption issue: ", e)
            null
        }

        // On failure any previously stored value under this key is removed.
        if(secretBytes == null) {
            preferenceEditor.remove(key).apply()
            return
        }
        val encrypted = Base64.encode(secretBytes, Base64.DEFAULT)
        preferenceEditor.putString(key, String(encrypted, Charsets.UTF_8)).apply()
    }

    fun getString(key: String): String? {
        var secretKeyData: String? = null
        if(settingsController.sharedPreferences.contains(key)){
            val encrypted = settingsController.getString(key, null) ?: ""
            val decrypted = try {
                val privateKey = keyStore.value.getKey("com.dalsatix.util", null) as PrivateKey
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.DECRYPT_MODE, privateKey)
                cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT))
            } catch (e: IllegalArgumentException) {
                logger.error("IllegalArgumentException exception: ", e)
                null
            } catch (e: Exception) {
                logger.error("Decrypt exception: ", e)
                null
            }
            // A value that cannot be decrypted returns null, the same as a key that was never
            // stored.
            if(decrypted != null) secretKeyData = String(decrypted, Charsets.UTF_8)
        }
        return secretKeyData
    }

    fun clear(){
        // Empties the whole shared preferences file, including entries not written by this class.
        settingsController.sharedPreferences.edit().clear().apply()
    }

    fun remove(key: String){
        settingsController.sharedPreferences.edit().remove(key).apply()
    }
}
