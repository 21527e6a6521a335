/*
 * Describes one option of a selection sheet, mapped by Gson from the JSON keys in SerializedName.
 */
package app.modal

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class ZaldeFenSelectionOptionViewItem @JvmOverloads constructor(
    @SerializedName("uId") val uId: String,
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("price") val price: String,
    @SerializedName("isDefault") val isDefault: Boolean,
    @SerializedName("remaining") val remaining: Int = 0,
    val key: String = ""
)
