/*
 * Holds an ad's category ids and level names, and renders the names as one line.
 */
package com.lorvotro.domain.entity.addetails

data class AdDetailsCategoryObject(
    val id: Long,
    val rootCategoryId: Long,
    val secondLevelCategoryId: Long,
    val level1: String,
    val level2: String,
    val level3: String?
) {
    /**
     * Joins non-empty level1 and level2 with an Arabic comma and ignores level3: "A","B" gives "A،
     * B", and an empty level1 gives "، B".
     */
    override fun toString(): String {
        val builder = StringBuilder()
        if (level1.isNotEmpty()) builder.append(level1)
        if (level2.isNotEmpty()) builder.append("، $level2")
        return builder.toString()
    }
}
