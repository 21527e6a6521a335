/*
 * Parses a listing's category path and turns it into a domain Category chain with the leaf at the
 * bottom and up to two ancestors above it.
 */
package com.lorvotro.core.common.data.network.response

import com.google.gson.annotations.SerializedName
import com.lorvotro.core.common.domain.entity.Category
import com.lorvotro.core.common.general.extension.invokeIf
import com.lorvotro.core.common.general.extension.orFalse

data class AdDetailsCategoryData(
    @SerializedName("categoryID") val id: Long,
    @SerializedName("rootCategoryId") val rootCategoryId: Long,
    @SerializedName("secondLevelCategoryID") val secondLevelCategoryId: Long,
    @SerializedName("c1") val level1: String,
    @SerializedName("c2") val level2: String?,
    @SerializedName("c3") val level3: String?
) {
    /**
     * Builds the leaf from id and the deepest non-empty title, then hangs the ancestors off it
     * through parentCategory.
     */
    fun mapToCategory(): Category {
        // If invokeIf yields null when c3 is null or empty, the title falls back to c2, or to an
        // empty string when c2 is also null; for example c3 "" and c2 "Cars" gives "Cars".
        val title = level3?.isNotEmpty().orFalse().invokeIf {
            level3.orEmpty()
        } ?: level2.orEmpty()
        // A positive second-level id requires c2 to be non-null, since level2!! throws otherwise;
        // the chain is then second-level over root.
        val parent = if (secondLevelCategoryId > 0)
            Category(
                id = secondLevelCategoryId,
                title = level2!!,
                hasChildren = true,
                parentCategory = Category(
                    id = rootCategoryId,
                    title = level1,
                    hasChildren = true
                )
            )
        else if (rootCategoryId > 0)
            // Used when there is no second level but a positive root id, so the parent is the root
            // alone.
            Category(
                id = rootCategoryId,
                title = level1,
                hasChildren = true
            )
        else null

        // For root 1, second 5 and id 9 the result is 9 under 5 under 1; only this leaf has
        // hasChildren false.
        return Category(
            id = id,
            title = title,
            hasChildren = false,
            parentCategory = parent
        )
    }
}
