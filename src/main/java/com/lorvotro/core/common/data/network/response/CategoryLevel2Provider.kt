package com.lorvotro.core.common.data.network.response

/**
 * Supplies the level2 value of the given category data on demand.
 */
internal class CategoryLevel2Provider(
    private val categoryData: AdDetailsCategoryData
) : () -> String {

    /**
     * Reads level2 on every call, so it reflects categoryData's current value.
     */
    override fun invoke(): String = categoryData.level2.orEmpty()
}
