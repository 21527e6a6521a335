/*
 * Wraps a String read from the JSON key "path"; as a value class it usually runs as a bare String.
 */
package app.attributes

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmInline

@JvmInline
value class FilePath(
        @SerializedName("path")
        val path: String
)
