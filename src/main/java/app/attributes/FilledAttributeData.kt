/*
 * Holds one attribute value filled in by the user, read from the JSON keys attributeID and
 * attributeValue.
 */
package app.attributes

import com.google.gson.annotations.SerializedName
import com.lorvotro.postlisting.domain.entity.FilledAttribute

data class FilledAttributeData(
        @SerializedName("attributeID")
        val id: Long,
        @SerializedName("attributeValue")
        val value: String
) {
    /**
     * Copies id and value one to one into the domain FilledAttribute.
     */
    fun toFilledAttribute(): FilledAttribute {
        return FilledAttribute(
                id = id,
                value = value
        )
    }
}
