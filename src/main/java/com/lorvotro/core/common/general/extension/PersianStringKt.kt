package com.lorvotro.core.common.general.extension

import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

const val initialValue = 0

/**
 * The match needs a preceding letter, so a leading capital gets no underscore.
 */
private val camelToSnakeRegex = "(?<=[a-zA-Z])[A-Z]".toRegex()

fun String?.isNotNullOrEmpty(): Boolean {
    return !this.isNullOrEmpty()
}

/**
 * Empty text also yields the fallback.
 */
fun String?.orDefault(value: String): String {
    if (this.isNullOrEmpty()) {
        return value
    }
    return this
}

/**
 * Maps Persian digits to ASCII by index, so "۱۲a" becomes "12a".
 */
fun String.toEnglishDigits(): String {
    var divisor = this
    (0..9).forEach {
        divisor = divisor.replace("۰۱۲۳۴۵۶۷۸۹"[it], "0123456789"[it])
    }
    return divisor
}

/** Whether the text holds anything but letters and digits (a space, a sign, a symbol). */
fun String.hasSpecialCharsOrSpace(): Boolean = any { !it.isLetterOrDigit() }

fun String.toPersianDigits(): String {
    var divisor = this
    (0..9).forEach {
        divisor = divisor.replace("0123456789"[it], "۰۱۲۳۴۵۶۷۸۹"[it])
    }
    return divisor
}

fun String.decodeUrl(): String {
    return URLDecoder.decode(this, StandardCharsets.UTF_8.name())
}

fun String.encodeUrl(): String {
    return URLEncoder.encode(this, StandardCharsets.UTF_8.name())
}

/**
 * Non-numeric or out-of-range text yields null instead of throwing.
 */
fun String?.formatPrice(): String? {
    return this?.toLongOrNull()?.formatNumber()
}

/**
 * Zero-width joiners and non-joiners become spaces, so the text keeps its length and indices.
 */
fun String.removeZwj(): String = replace('\u200c', ' ').replace('\u200d', ' ')
