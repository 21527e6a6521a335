/*
 * Wraps a Long read from the JSON key "name"; as a value class it usually runs as a bare Long.
 */
package app.attributes

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmInline

@JvmInline
value class FileName(
        @SerializedName("name")
        val name: Long
)
