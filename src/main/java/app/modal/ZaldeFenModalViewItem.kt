/*
 * Describes a selection sheet's content and its options, with each property read by Gson from the
 * JSON key given in SerializedName.
 */
package app.modal

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class ZaldeFenModalViewItem(
    @SerializedName("sheetTitle") val sheetTitle: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("description") val description: String,
    @SerializedName("selectionTitle") val selectionTitle: String,
    @SerializedName("confirmActionText") val confirmActionText: String,
    @SerializedName("options") val options: List<ZaldeFenSelectionOptionViewItem>
)
