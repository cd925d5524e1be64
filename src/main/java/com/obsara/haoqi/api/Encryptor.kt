/*
 * Turns a plain string into the Base64 ciphertext carried by the request bodies, using the fixed
 * key and transformation held as constants.
 */
package com.obsara.haoqi.api

import android.util.Base64
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

/** Encrypts request JSON with the key shared with the server: AES/ECB/PKCS5Padding, Base64 out. */
object Encryptor {
    const val KEY = "HaoQi#2018!Obsar"
    const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class,
            IllegalBlockSizeException::class, BadPaddingException::class)
    fun encrypt(text: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The key string's UTF-8 bytes are used as the AES key unchanged, so their count must be
        // 16, 24 or 32, or init throws InvalidKeyException.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"))
        // NO_WRAP keeps the Base64 output on one line, with no newline.
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
