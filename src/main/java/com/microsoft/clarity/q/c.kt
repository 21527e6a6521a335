/*
 * Encodes bytes as Base64, and double-hashes an input with a digest the caller passes in,
 * returning URL-safe Base64 with padding kept. The shared field holds an MD5 instance.
 */
package com.microsoft.clarity.q

import java.security.MessageDigest
import java.util.Base64

internal object c {
    @JvmField
    val a: MessageDigest = MessageDigest.getInstance("MD5")

    fun a(bytes: ByteArray, urlSafe: Boolean): String {
        val encoded = if (urlSafe)
            Base64.getUrlEncoder().encodeToString(bytes)
        else
            Base64.getEncoder().encodeToString(bytes)

        return encoded.trim()
    }

    fun a(digest: MessageDigest, input: ByteArray?): String {
        // The input is hashed, and that hash is hashed once more
        val inputDigest = digest.digest(if (input != null) digest.digest(input) else digest.digest())
        return a(inputDigest, true)
    }
}
