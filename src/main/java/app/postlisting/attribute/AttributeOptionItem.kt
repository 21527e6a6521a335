/*
 * One choice of an attribute, whose selected flag is read from and written to the JSON key
 * isSelected.
 */
package app.postlisting.attribute

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName as JsonKey

@Immutable
data class AttributeOptionItem(
    @JsonKey("id") val id: Long,
    @JsonKey("title") val title: String,
    @JsonKey("isSelected") val selected: Boolean = false
)
