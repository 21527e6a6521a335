/*
 * Room row for a top filter tied to a category by categoryId, with a type code and two titles;
 * hashCode and toString are overridden, while equals stays the generated one over all five fields.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity

@Entity(tableName = "top_filter")
data class TopFilterEntity(
    val id: Long,
    val categoryId: Long,
    val type: Int,
    val title: String,
    val popupTitle: String
) {
    // Hashes and prints the type last, after the titles
    override fun hashCode(): Int {
        // Each step multiplies by 31, then adds the next field's hash; type is an Int, so it is
        // added as is.
        var result = id.hashCode()
        result = result * 31 + categoryId.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + popupTitle.hashCode()
        return result * 31 + type
    }

    override fun toString(): String =
        "TopFilterEntity(id=$id, categoryId=$categoryId, title=$title, popupTitle=$popupTitle, type=$type)"
}
