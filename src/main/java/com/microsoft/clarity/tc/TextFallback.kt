package com.microsoft.clarity.tc

import com.lorvotro.core.common.general.extension.orDefault

/** The text, or the fallback when it is null or empty (the update dialog's download link). */
object TextFallback {
    @JvmStatic
    fun orDefault(value: String?, default: String): String = value.orDefault(default)
}
